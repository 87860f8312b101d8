/*
 * Binds each certificate to a row showing its name and its certificate number.
 */
package com.velbenia.jxedu.module.main.adapter;

import android.annotation.SuppressLint;

import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.base.CommonAdapter;
import com.velbenia.jxedu.common.base.RecyclerViewHolder;
import com.velbenia.jxedu.module.main.bean.CertBean;

import java.util.List;

/**
 * 证书列表
 */

public class SignAdapter extends CommonAdapter<CertBean> {
    public SignAdapter(List<CertBean> dataSource, int layoutId) {
        super(dataSource, layoutId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void setupViewHolder(RecyclerViewHolder mholder, int position, final CertBean item) {
        mholder.setText(R.id.item_sign_title,item.getCertName());
        mholder.setText(R.id.item_sign_name,item.getCertNo());
    }
}
