/*
 * Binds each exam to a row showing the activity name, the exam name, an action label and the last
 * score.
 */
package com.velbenia.jxedu.module.main.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.base.CommonAdapter;
import com.velbenia.jxedu.common.base.RecyclerViewHolder;
import com.velbenia.jxedu.module.main.bean.ExamBean;

import java.util.List;

/**
 * 在线考试列表
 */

public class ExamListAdapter extends CommonAdapter<ExamBean> {
    public ExamListAdapter(List<ExamBean> dataSource, int layoutId) {
        super(dataSource, layoutId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void setupViewHolder(RecyclerViewHolder mholder, int position, final ExamBean item) {
        mholder.setText(R.id.item_el_title,item.getActName());
        mholder.setText(R.id.item_el_name,item.getExamName());
        // An empty or null score means the exam has not been taken, so the label reads "考试" and
        // the score cell stays blank; any score switches the label to "重考" and shows the score.
        mholder.setText(R.id.item_el_status,TextUtils.isEmpty(item.getExamScore())?"考试":"重考");
        mholder.setText(R.id.item_el_num,TextUtils.isEmpty(item.getExamScore())?"":item.getExamScore());
    }
}
