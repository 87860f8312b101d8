/*
 * Binds each course's study details to a row with a 1-based index, the course name, the minutes
 * studied and a circular progress view. The ring and its label always share one color. The
 * completion percentage parsed from the finished text picks the color band and sets the target of
 * the ring's animation.
 */
package com.velbenia.jxedu.module.main.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.widget.TextView;

import com.velbenia.jxedu.JxApplication;
import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.base.CommonAdapter;
import com.velbenia.jxedu.common.base.RecyclerViewHolder;
import com.velbenia.jxedu.common.widget.CircleProgressView;
import com.velbenia.jxedu.module.main.bean.GradeSourseBean;

import java.util.List;

/**
 * 学习详情
 */

public class StudyDetilAdapter extends CommonAdapter<GradeSourseBean.CourseListBean> {
    public StudyDetilAdapter(List<GradeSourseBean.CourseListBean> dataSource, int layoutId) {
        super(dataSource, layoutId);
    }

    /**
     * 按完成百分比给进度圈和进度文字着色
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void setupViewHolder(RecyclerViewHolder mholder, final int position, final GradeSourseBean.CourseListBean item) {
        TextView tv_index=mholder.getView(R.id.item_sd_index);
        TextView tv_title=mholder.getView(R.id.item_sd_title);
        TextView tv_time=mholder.getView(R.id.item_sd_time);
        TextView tv_cpvtv=mholder.getView(R.id.item_sd_cpvtv);
        CircleProgressView cv_progress=mholder.getView(R.id.item_sd_cpv);
        // Numbers rows from 1, so position 0 shows "1".
        tv_index.setText(""+(position+1));
        tv_title.setText(item.getCourseName());
        tv_time.setText(item.getStudyMinutes()+"分钟");
        tv_cpvtv.setText(item.getFinished());
        // Takes the digits before "%"; e.g. "30%" gives 30, which falls in the 25 to 49 band and
        // colors both the ring and the text #3F51B5. The text must contain "%" preceded by an
        // integer.
        int pro = Integer.valueOf(item.getFinished().substring(0, item.getFinished().indexOf("%")));
        // Uses the same bands as the record list: 75 and up green, 50 to 74 #ffa500, 25 to 49
        // #3F51B5, and below 25 red.
        if (pro>=75){
            cv_progress.setmProgressColor(JxApplication.getInstance().getResources().getColor(R.color.btn_green));
            tv_cpvtv.setTextColor(JxApplication.getInstance().getResources().getColor(R.color.btn_green));
        }else if (pro>=50){
            cv_progress.setmProgressColor(Color.parseColor("#ffa500"));
            tv_cpvtv.setTextColor(Color.parseColor("#ffa500"));
        }else if(pro>=25){
            cv_progress.setmProgressColor(Color.parseColor("#3F51B5"));
            tv_cpvtv.setTextColor(Color.parseColor("#3F51B5"));
        }else {
            cv_progress.setmProgressColor(JxApplication.getInstance().getResources().getColor(R.color.btn_red));
            tv_cpvtv.setTextColor(JxApplication.getInstance().getResources().getColor(R.color.btn_red));
        }
        // Starts the ring animation toward the parsed percentage, with 1000 as the second
        // argument, after both colors have been set.
        cv_progress.startAnimProgress(pro,1000);
    }
}
