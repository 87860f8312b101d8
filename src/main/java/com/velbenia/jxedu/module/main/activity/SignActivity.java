/*
 * Fetches the user's certificate list with request code 16 and shows it in a RecyclerView through
 * a SignAdapter that shares beanList. initListener creates the adapter; initData attaches it, adds
 * the item listener and starts the request. initData therefore needs initListener to have run
 * first, or signAdapter is still null there. postSuccess replaces the contents of beanList and
 * notifies the adapter.
 */
package com.velbenia.jxedu.module.main.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.base.BaseActivity;
import com.velbenia.jxedu.common.base.CommonAdapter;
import com.velbenia.jxedu.common.bean.ExListBean;
import com.velbenia.jxedu.common.utils.LogUtils;
import com.velbenia.jxedu.common.utils.StringUtils;
import com.velbenia.jxedu.common.utils.ToastUtils;
import com.velbenia.jxedu.common.widget.loader.Loader;
import com.velbenia.jxedu.module.main.adapter.SignAdapter;
import com.velbenia.jxedu.module.main.api.MainApi;
import com.velbenia.jxedu.module.main.bean.CertBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's certificates. A tapped item opens AddSignActivity with 1 and that entry, and
 * the add icon passes 0 and a new, empty CertBean.
 */
public class SignActivity extends BaseActivity {

    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.my_right_tv)
    ImageView myRight;
    @BindView(R.id.sign_rv)
    RecyclerView signRv;

    /**
     * Shared with signAdapter, so it is changed in place and never reassigned. Adapter positions
     * index straight into it.
     */
    private List<CertBean> beanList = new ArrayList<>();
    private SignAdapter signAdapter;


    public static void intoAct(Context context) {
        Intent intent = new Intent(context, SignActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    public void initData() {
        signRv.setLayoutManager(new LinearLayoutManager(this));
        signRv.setAdapter(signAdapter);

        signAdapter.addOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                AddSignActivity.intoAddSign(getBaseContext(), 1, beanList.get(position));
            }
        });

        // Dismissed by postSuccess or postFail once the response arrives.
        Loader.show(this);
        onPost(16, "https://www.app-server.example/jianzhumobile/mobile/", MainApi.class, "getCertList", getAccessToken(), "APP_KEY_PLACEHOLDER");


    }

    @Override
    public void initListener() {
        myTitle.setText("作业资格");
        myRight.setVisibility(View.VISIBLE);
        // The right icon serves as the add button; its clicks go to onViewClicked.
        myRight.setBackgroundResource(R.mipmap.ic_add_more);
        // Built on beanList itself, so later changes to that list show after notifyDataSetChanged.
        signAdapter = new SignAdapter(beanList, R.layout.item_sign);
    }

    @Override
    protected void postSuccess(Integer requestCode, Object result) {
        Loader.dismiss();
        if (requestCode == 16){
            List<CertBean> certBeans = ((ExListBean<CertBean>) result).getData();
            // Cleared even when the response is null or empty, so a repeated load never duplicates
            // entries and an empty answer empties the list.
            beanList.clear();
            if (certBeans != null && certBeans.size() >0){
                beanList.addAll(certBeans);
            }
            signAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void postFail(Integer requestCode, Integer code, String error) {
        Loader.dismiss();
        // On error the previous list stays on screen; only the toast is added.
        LogUtils.Ao(error);
        ToastUtils.showShortToast(StringUtils.isEmpty(error) ? "网络异常" : error);
    }

    @OnClick({R.id.my_title, R.id.my_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_title:
                finish();
                break;
            case R.id.my_right_tv:
                AddSignActivity.intoAddSign(this, 0, new CertBean());
                break;
        }
    }
}
