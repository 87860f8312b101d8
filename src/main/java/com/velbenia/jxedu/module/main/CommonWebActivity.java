/*
 * Shows a URL passed in through an Intent extra in a full-screen WebView with JavaScript on, with
 * a progress bar that tracks page loading. intoCommonWeb stores the URL under the WEBURL key, and
 * initData reads it back and loads it. The back button only finishes the activity. Both request
 * callbacks close the loader, and failures also log the message and show it as a toast.
 */
package com.velbenia.jxedu.module.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.base.BaseActivity;
import com.velbenia.jxedu.common.utils.LogUtils;
import com.velbenia.jxedu.common.utils.StringUtils;
import com.velbenia.jxedu.common.utils.ToastUtils;
import com.velbenia.jxedu.common.widget.loader.Loader;

/**
 * 通用加载界面
 */
public class CommonWebActivity extends BaseActivity {

    @BindView(R.id.wv_common)
    WebView wvCommon;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;

    /**
     * Intent extra key shared by intoCommonWeb, which writes the URL, and initData, which reads
     * it.
     */
    private static final String WEBURL = "WEBURL";

    /**
     * 跳转方法
     */
    public static void intoCommonWeb(Context context, String url){
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra(WEBURL, url);
        // FLAG_ACTIVITY_NEW_TASK lets this be started from a Context that is not an Activity, such
        // as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initListener() {
        if (Build.VERSION.SDK_INT >= 21){
            View decorView = getWindow().getDecorView();
            // From API 21 on, content is laid out under a transparent status bar, so the page
            // draws behind it.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra(WEBURL);
        wvCommon.getSettings().setJavaScriptEnabled(true);
        wvCommon.getSettings().setDefaultTextEncodingName("utf-8");
        wvCommon.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden once loading reports 100 and shown again with the new value
                // for anything lower, so a later navigation brings it back.
                if (newProgress == 100) {
                    pbProgress.setVisibility(View.GONE);
                } else {
                    pbProgress.setVisibility(View.VISIBLE);
                    pbProgress.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        wvCommon.loadUrl(url);
    }

    @OnClick({R.id.main_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_back:
                this.finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commonweb;
    }

    @Override
    protected void postSuccess(Integer requestcode, Object object) {
        Loader.dismiss();
        switch (requestcode) {

        }
    }

    @Override
    protected void postFail(Integer requestcode, Integer errorcode, String errmsgstr) {
        Loader.dismiss();
        LogUtils.Ao(errmsgstr);
        // An empty or null message falls back to the generic network error text.
        ToastUtils.showShortToast(StringUtils.isEmpty(errmsgstr) ? "网络异常" : errmsgstr);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
