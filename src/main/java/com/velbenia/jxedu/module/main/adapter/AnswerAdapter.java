/*
 * Renders the options of one question as tappable rows and reports each selection to the owning
 * ExamDetilAdapter. On every bind the check flag is re-read from the option's isSelect string, so
 * "Y"/"N" in isSelect is the state that survives rebinding. In single mode a tap clears every
 * option and marks one. In multi mode a tap toggles only the tapped row and repaints it in place.
 * After each tap it decides whether the chosen names match the correct answers and passes that
 * flag, the chosen names and the chosen ids to setRight with the question's index.
 */
package com.velbenia.jxedu.module.main.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.base.CommonAdapter;
import com.velbenia.jxedu.common.base.RecyclerViewHolder;
import com.velbenia.jxedu.module.main.bean.QuesBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 作   用：答案列表适配器
 */
public class AnswerAdapter extends CommonAdapter<QuesBean.OptionListBean> {

    /**
     * True for single-choice and true/false questions; it switches both the tap behaviour and how
     * choseList and choseIdList collect the selection.
     */
    private boolean isSingle;

    private ExamDetilAdapter examDetilAdapter;
    /**
     * Index of this question in the outer exam list, passed back to setRight so the result lands
     * on the right QuesBean.
     */
    private int pos;
    @SuppressLint("UseSparseArrays")
    private Map<Integer,Boolean> checkMap=new HashMap<>();
    /**
     * Row last tapped in single mode; it stays -1 until the first tap, and while it is -1 the
     * single-mode lists come out empty.
     */
    private int mSelectedPos = -1;
    /**
     * Correct option names for this question, compared against the chosen names by equalList.
     */
    private List<String> rightAns;

    AnswerAdapter(boolean isSingle,ExamDetilAdapter examDetilAdapter,int pos,List<String> rightAns,List<QuesBean.OptionListBean> dataSource, int layoutId) {
        super(dataSource, layoutId);
        this.rightAns=rightAns;
        this.isSingle=isSingle;
        this.pos=pos;
        this.examDetilAdapter=examDetilAdapter;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void setupViewHolder(final RecyclerViewHolder mholder, final int position, final QuesBean.OptionListBean item) {
        LinearLayout rl_aroot = mholder.getView(R.id.answer_root);
        TextView tv_aindex = mholder.getView(R.id.answer_index);
        TextView tv_acontent = mholder.getView(R.id.answer_content);
        tv_acontent.setText(item.getOptContent());
        // Reloads the check flag from isSelect on every bind, so the full refresh after a
        // single-choice tap repaints all rows from the strings set in the click handler.
        item.setCheck(item.getIsSelect().equals("Y"));//用户选择的答案
        if(item.isCheck()){//选中
            tv_aindex.setText("");
            tv_aindex.setBackgroundResource(R.mipmap.choose_right);
        }else{
            tv_aindex.setText(item.getOptName());
            tv_aindex.setBackgroundResource(R.drawable.circle_gray);
        }
        rl_aroot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isSingle){
                    //单选或判断
                    for (QuesBean.OptionListBean bean:getData()) {
                        // Clearing every option before marking the tapped one leaves at most one
                        // option at "Y", and the full refresh then repaints the row that was
                        // chosen before.
                        bean.setCheck(false);
                        bean.setIsSelect("N");
                    }
                    mSelectedPos =position;
                    item.setCheck(true);
                    item.setIsSelect("Y");
                    notifyDataSetChanged();
                }else{
                    //多选
                    if(item.isCheck()){
                        item.setCheck(false);
                        item.setIsSelect("N");
                        // Multi mode repaints just this row directly instead of refreshing the
                        // whole list.
                        tv_aindex.setText(item.getOptName());
                        tv_aindex.setBackgroundResource(R.drawable.circle_gray);
                        // The multi-choice branches of choseList and choseIdList read isSelect, so
                        // options chosen before this adapter was built (a resumed exam) still count.
                        checkMap.put(position,false);
                    }else{
                        item.setCheck(true);
                        item.setIsSelect("Y");
                        tv_aindex.setText("");
                        tv_aindex.setBackgroundResource(R.mipmap.choose_right);
                        checkMap.put(position,true);
                    }
                }
                // Runs after either branch, so the stored result is rewritten on every tap,
                // including one that deselects the last option and leaves both lists empty.
                examDetilAdapter.setRight(pos,equalList(),choseList(),choseIdList());
            }
        });
    }

    /**
     * Returns the chosen option names: in single mode the one at mSelectedPos when it is in range,
     * in multi mode every option whose isSelect is "Y", in list order.
     */
    private  List<String> choseList(){
        List<String> mlist=new ArrayList<>();
        if (isSingle){
            //单选或判断
            mlist.clear();
            if (mSelectedPos >= 0 && mSelectedPos < getData().size() && getData().get(mSelectedPos) != null)
                mlist.add(getData().get(mSelectedPos).getOptName());
        }else {
            mlist.clear();
            for (int index=0;index<getData().size();index++){
                if ("Y".equals(getData().get(index).getIsSelect())){
                    mlist.add(getData().get(index).getOptName());
                }
            }
        }
        return mlist;
    }


    /**
     * Follows the same selection rules as choseList but collects option ids, which setRight stores
     * as the chosen ids.
     */
    private  List<String> choseIdList(){
        List<String> mlist=new ArrayList<>();
        if (isSingle){
            //单选或判断
            mlist.clear();
            if (mSelectedPos >= 0 && mSelectedPos < getData().size() && getData().get(mSelectedPos) != null)
                mlist.add(getData().get(mSelectedPos).getOptId());
        }else {
            mlist.clear();
            for (int index=0;index<getData().size();index++){
                if ("Y".equals(getData().get(index).getIsSelect())){
                    mlist.add(getData().get(index).getOptId());
                }
            }
        }
        return mlist;
    }
    /**
     * Correct when both lists have the same size and every correct name appears among the chosen
     * ones, order ignored; e.g. correct [A, C] with chosen [C, A] gives true, while chosen [A, C,
     * D] fails the size check.
     */
    private boolean equalList(){
        List<String> choselist=choseList();
        if (rightAns.size()!=choselist.size()){
            return false;
        }else {
            for (String val:rightAns) {
                if (!choselist.contains(val))
                    return false;
            }
        }
        return true;
    }
}
