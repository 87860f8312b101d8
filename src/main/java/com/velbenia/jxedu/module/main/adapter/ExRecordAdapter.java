/*
 * Binds each course study record to a row showing a numbered title, the minutes studied and the
 * completion text, with the completion text colored by how far the course is done.
 */
package com.velbenia.jxedu.module.main.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.widget.TextView;

import com.velbenia.jxedu.JxApplication;
import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.base.CommonAdapter;
import com.velbenia.jxedu.common.base.RecyclerViewHolder;
import com.velbenia.jxedu.module.main.bean.GradeSourseBean;

import java.util.List;

/**
 * 体验，课程学习记录
 */

public class ExRecordAdapter extends CommonAdapter<GradeSourseBean.CourseListBean> {
    public ExRecordAdapter(List<GradeSourseBean.CourseListBean> dataSource, int layoutId) {
        super(dataSource, layoutId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void setupViewHolder(RecyclerViewHolder mholder, final int position, final GradeSourseBean.CourseListBean item) {
        TextView tv_title = mholder.getView(R.id.item_erl_title);
        TextView tv_time = mholder.getView(R.id.item_erl_time);
        TextView tv_jindu = mholder.getView(R.id.item_erl_jindu);

        // Numbers rows from 1, e.g. position 0 puts "1、" before the course name.
        tv_title.setText((position + 1) + "、" + item.getCourseName());
        tv_time.setText(item.getStudyMinutes() + "分钟");
        tv_jindu.setText(item.getFinished());
        // Parses the digits before the "%" as the percentage; e.g. "60%" gives 60, which lands in
        // the 50 to 74 band. The text must contain "%" preceded by an integer.
        int pro = Integer.valueOf(item.getFinished().substring(0, item.getFinished().indexOf("%")));
        // The bands are 75 and up green, 50 to 74 #ffa500, 25 to 49 #3F51B5, and below 25 red.
        if (pro>=75){
            tv_jindu.setTextColor(JxApplication.getInstance().getResources().getColor(R.color.btn_green));
        }else if (pro>=50){
            tv_jindu.setTextColor(Color.parseColor("#ffa500"));
        }else if(pro>=25){
            tv_jindu.setTextColor(Color.parseColor("#3F51B5"));
        }else {
            tv_jindu.setTextColor(JxApplication.getInstance().getResources().getColor(R.color.btn_red));
        }
    }
}
