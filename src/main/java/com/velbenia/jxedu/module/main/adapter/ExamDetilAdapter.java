/*
 * Shows every question of an exam with a score tag for its type and a nested list of options, and
 * collects each answer the user gives. For each question it builds a fresh AnswerAdapter and tells
 * it whether the question is single-answer and which index it sits at. That adapter calls setRight
 * after each tap. setRight writes the result, the chosen ids and the chosen names into the
 * QuesBean and hands it to the activity's saveScore.
 */
package com.velbenia.jxedu.module.main.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.base.CommonAdapter;
import com.velbenia.jxedu.common.base.RecyclerViewHolder;
import com.velbenia.jxedu.common.widget.TagTextView;
import com.velbenia.jxedu.module.main.activity.ExamDetilActivity;
import com.velbenia.jxedu.module.main.bean.QuesBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 作   用：考试详情
 */
public class ExamDetilAdapter extends CommonAdapter<QuesBean> {


    private ExamDetilActivity context;

    public ExamDetilAdapter(ExamDetilActivity context, List<QuesBean> dataSource, int layoutId) {
        super(dataSource, layoutId);
        this.context=context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void setupViewHolder(final RecyclerViewHolder mholder, final int position, final QuesBean item) {
        TagTextView tv_title = mholder.getView(R.id.item_ed_ques);
        List<String> tagList = new ArrayList<>();
        // Type "1" is single choice, "2" multiple choice and "3" true/false; any other type gets
        // no tag.
        switch (item.getType()){
            case "1":
                tagList.add("单选" + item.getScore() + "分");
                break;
            case "2":
                tagList.add("多选" + item.getScore() + "分");
                break;
            case "3":
                tagList.add("判断" + item.getScore() + "分");
                break;
        }
        tv_title.setContentAndTag(item.getTitle(), tagList, item.getType());

        // The correct answer is stored as comma-separated option names, e.g. "A,C" becomes [A, C].
        List<String> mlist = Arrays.asList(item.getAnswer().split(","));


        RecyclerView rv_answers = mholder.getView(R.id.item_ed_answerrv);
        rv_answers.setLayoutManager(new LinearLayoutManager(context));
        // Only type "2" runs in multi-select mode. A new child adapter is made on every bind, so
        // its selection is rebuilt from the options' isSelect flags.
        AnswerAdapter adapter = new AnswerAdapter(!"2".equals(item.getType()),this,position,mlist,item.getOptionList(),R.layout.item_answer);
        rv_answers.setAdapter(adapter);
    }

    /**
     * Called by AnswerAdapter with the question index it was given; it overwrites the stored
     * result each time, so the latest tap wins.
     */
    public void setRight(int pos,boolean isRight,List<String> choselist,List<String> choseIdlist){
        getData().get(pos).setRight(isRight);
        getData().get(pos).setChoseOptId(listToString(choseIdlist));
        getData().get(pos).setOptName(listToString(choselist));
        context.saveScore(getData().get(pos));
    }

    /**
     * Joins with commas and no trailing separator, e.g. [A, C] gives "A,C"; null or empty gives an
     * empty string, which ExamPopAdapter treats as unanswered.
     */
    private String listToString(List<String> val) {
        StringBuilder builder = new StringBuilder();
        if (val != null && val.size() > 0) {
            for (int i = 0; i < val.size(); i++) {
                if (i < val.size() - 1) {
                    builder.append(val.get(i));
                    builder.append(",");
                } else {
                    builder.append(val.get(i));
                }
            }
        }
        return builder.toString();
    }
}
