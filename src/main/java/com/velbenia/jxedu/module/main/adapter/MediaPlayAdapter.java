/*
 * Shows the attachments of a course as numbered tiles. A tile whose item is flagged as selected
 * gets green text and a green background, and all others are drawn in gray. The adapter only reads
 * the select flag, so a change to that flag shows up on the next bind.
 */
package com.velbenia.jxedu.module.main.adapter;

import android.annotation.SuppressLint;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.base.CommonAdapter;
import com.velbenia.jxedu.common.base.RecyclerViewHolder;
import com.velbenia.jxedu.module.main.bean.CourseInfoBean;

import java.util.List;

/**
 * @des 媒体播放的附件序号列表
 *
 */

public class MediaPlayAdapter extends CommonAdapter<CourseInfoBean.AttachListBean> {


    public MediaPlayAdapter(List<CourseInfoBean.AttachListBean> dataSource, int layoutId) {
        super(dataSource, layoutId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void setupViewHolder(final RecyclerViewHolder mholder, final int position, final CourseInfoBean.AttachListBean item) {
        TextView tv_index=mholder.getView(R.id.iplayer_tv) ;
        RelativeLayout rl_index=mholder.getView(R.id.iplayer_ll);
        // Numbers tiles from 1, so position 0 shows "1".
        tv_index.setText(""+(position+1));
        if(item.isSelect()){
            //选中状态
            tv_index.setTextColor(tv_index.getContext().getResources().getColor(R.color.btn_green));
            rl_index.setBackgroundResource(R.drawable.common_bg_green);
        }else{
            //未选中
            tv_index.setTextColor(tv_index.getContext().getResources().getColor(R.color.gray_767676));
            rl_index.setBackgroundResource(R.drawable.common_bg_shape);
        }
    }
}
