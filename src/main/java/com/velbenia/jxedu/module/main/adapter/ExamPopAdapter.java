/*
 * Draws the numbered question grid in the exam pop-up. The current question is shown in gray,
 * answered ones in green or red, and unanswered ones in plain gray. While binding it also
 * recomputes each question's right flag from its correct answer and its chosen names, then passes
 * the whole list to the pop-up's initUI on every bind.
 */
package com.velbenia.jxedu.module.main.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.TextView;

import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.base.CommonAdapter;
import com.velbenia.jxedu.common.base.RecyclerViewHolder;
import com.velbenia.jxedu.common.widget.pop.ExamDetilPop;
import com.velbenia.jxedu.module.main.bean.QuesBean;

import java.util.Arrays;
import java.util.List;

/**
 * @des 考试题目顶部弹窗适配器
 *
 */

public class ExamPopAdapter extends CommonAdapter<QuesBean> {

    private ExamDetilPop detilPop;

    public ExamPopAdapter(ExamDetilPop detilPop,List<QuesBean> dataSource, int layoutId) {
        super(dataSource, layoutId);
        this.detilPop=detilPop;
    }

    /**
     * Index of the question being viewed; it starts at 0, so the first question is highlighted
     * until initPos is called.
     */
    private int currentPos;
    public void initPos(int pos) {
        currentPos = pos;
        // A full refresh is needed so that both the old and the new current rows are repainted.
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void setupViewHolder(RecyclerViewHolder mholder, int position, QuesBean item) {
        TextView tv_index=mholder.getView(R.id.expop_num);
        tv_index.setText((position+1)+"");
        // The current question keeps the neutral style even when it has been answered, but its
        // right flag is still updated.
        if(currentPos==position){
            //当前点击的item
            if (!TextUtils.isEmpty(item.getOptName())){
                item.setRight(equalList(Arrays.asList(item.getAnswer().split(",")),Arrays.asList(item.getOptName().split(","))));
            }else{
                // An empty chosen-names string counts as wrong.
                item.setRight(false);
            }
            tv_index.setBackgroundResource(R.drawable.circle_gray_content);
            tv_index.setTextColor(tv_index.getContext().getResources().getColor(R.color.text_gray1));
        }else{
            if (!TextUtils.isEmpty(item.getOptName())){
                //已答题的item
                item.setRight(equalList(Arrays.asList(item.getAnswer().split(",")),Arrays.asList(item.getOptName().split(","))));
                tv_index.setTextColor(tv_index.getContext().getResources().getColor(R.color.white));
                if(item.isRight()){
                    //做对了
                    tv_index.setBackgroundResource(R.drawable.circle_green);
                }else{
                    //做错了
                    tv_index.setBackgroundResource(R.drawable.circle_red);
                }
            }else {
                tv_index.setBackgroundResource(R.drawable.circle_gray);
                tv_index.setTextColor(tv_index.getContext().getResources().getColor(R.color.text_gray1));
            }
        }
        detilPop.initUI(getData());
    }

    /**
     * Requires the same size and every correct name present among the chosen ones, order ignored;
     * e.g. answer "A,B" against chosen "B,A" is right, and "A" alone is not.
     */
    private boolean equalList(List<String> a,List<String> b){
        if (a.size()!=b.size()){
            return false;
        }else {
            for (String val:a) {
                if (!b.contains(val))
                    return false;
            }
        }
        return true;
    }

}
