/*
 * Binds each exam score record to a row showing the exam name, the creation time and the score,
 * all as stored strings with no formatting.
 */
package com.velbenia.jxedu.module.main.adapter;

import android.annotation.SuppressLint;

import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.base.CommonAdapter;
import com.velbenia.jxedu.common.base.RecyclerViewHolder;
import com.velbenia.jxedu.module.main.bean.ExamScoreBean;

import java.util.List;

/**
 * 考试成绩列表
 */

public class ExamScoreAdapter extends CommonAdapter<ExamScoreBean> {
    public ExamScoreAdapter(List<ExamScoreBean> dataSource, int layoutId) {
        super(dataSource, layoutId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void setupViewHolder(RecyclerViewHolder mholder, int position, final ExamScoreBean item) {
        mholder.setText(R.id.item_es_title,item.getExamName());
        mholder.setText(R.id.item_es_time,item.getCreateTime());
        mholder.setText(R.id.item_es_source,item.getExamScore());
    }
}
