/*
 * Base screen for the app that runs a fixed setup in onCreate and relies on subclasses for the
 * layout, listeners and data. Subclasses must supply getLayoutId, initListener and initData, which
 * are called in that order. It styles the status bar according to the platform version. It
 * registers the activity with ActivityUtils and removes it in onDestroy. Its request helpers hand
 * calls to Post.post, and the empty postSuccess and postFail methods are hooks that subclasses may
 * override. The session getters read the stored login data through PrefUtils.
 */
package com.velbenia.jxedu.common.base;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.Config;
import com.velbenia.jxedu.common.net.retrofit.Post;
import com.velbenia.jxedu.common.utils.ActivityUtils;
import com.velbenia.jxedu.common.utils.PrefUtils;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * 是否使用主题的色,不影响图片SatusBar
     */
    protected boolean useThemestatusBarColor = true;
    /**
     * 是否使用当前色 ,不影响图片SatusBar
     */
    protected boolean useStatusBarColor = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters here: the no-title request must come before setContentView, or the
        // framework throws, and ButterKnife can only bind after the layout is set.
        super.onCreate(savedInstanceState);
        //竖屏
        this.setRequestedOrientation(Config.PORTRAIT ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        //点击外围关闭
        this.setFinishOnTouchOutside(Config.OUTSIDE);
        //去除title
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //  设置透明背景，避免直接继承Theme.Translucent
        this.getWindow().setBackgroundDrawable(new ColorDrawable());
        //视图
        setContentView(getLayoutId());
        //绑定
        ButterKnife.bind(this);
        //状态栏
        setStatusBar();
        //监听
        initListener();
        //数据
        initData();
        // Registration comes last, so if any earlier step throws, the activity is never attached.
        ActivityUtils.getInstance().attach(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attach in onCreate.
        ActivityUtils.getInstance().detach(this);
    }

    /**
     * 状态栏
     */
    protected void setStatusBar() {
        //android5.0 及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置状态栏颜色
            View decorView = getWindow().getDecorView();
            //SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN，SYSTEM_UI_FLAG_LAYOUT_STABLE
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // These layout flags let content draw under the status bar, while STABLE keeps the
            // reported insets steady.
            decorView.setSystemUiVisibility(option);
            // When true, the bar takes R.color.bg_maintitle; otherwise it becomes transparent and
            // shows the content drawn beneath it.
            if (useThemestatusBarColor) {//使用主题色
                getWindow().setStatusBarColor(getResources().getColor(R.color.bg_maintitle));
            } else {//透明
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            //android4.4 及以上版本
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = this.getWindow().getAttributes();
            // ORs the translucent-status flag into the existing window flags, so flags already set
            // are kept.
            localLayoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags;
        } else {
            // Below 4.4 there is no status bar styling, and only a short toast is shown.
            Toast.makeText(this, "低于4.4的android系统版本不存在沉浸式状态栏", Toast.LENGTH_SHORT).show();
        }
        //android6.0 以上,设置状态栏字体颜色为深色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && useStatusBarColor) {
            // This call replaces the flags set above rather than adding to them, so LAYOUT_STABLE
            // is cleared, leaving dark status icons and the fullscreen layout.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * 获取  AccessToken
     */
    public String getAccessToken() {
        // Returns an empty string when nothing has been stored under the key, for example before
        // login.
        return PrefUtils.getString(Config.AccessToken, "");
    }
    /**
     * 获取  名字
     */
    public String getNames() {
        return PrefUtils.getString(Config.USERNAME, "");
    }
    /**
     * 获取  手机号
     */
    public String getPhones() {
        return PrefUtils.getString(Config.USERPHONE, "");
    }
    /**
     * 获取  头像
     */
    public String getHead() {
        return PrefUtils.getString(Config.USERHEAD, "");
    }

    /**
     * 设置布局
     *
     * @return 返回ResId
     */
    public abstract int getLayoutId();

    /**
     * 监听器
     */
    public abstract void initListener();

    /**
     * 数据
     */
    public abstract void initData();

    /**
     * post
     */

    protected void onPost(int wcfid, String servicesName, Class<?> objectClass, String method, Object... params) {
        // Forwards the request id, service, class and method names, and arguments to Post, with
        // this activity as the caller.
        Post.post(wcfid, servicesName, objectClass, method, this, params);
    }

    protected <T> void onPost(int wcfid, Object args, String servicesName, Class<?> objectClass, String method, Object... params) {
        Post.post(wcfid, args, servicesName, objectClass, method, this, params);
    }

    public void onPost() {

    }

    /**
     * Empty by default; subclasses override it to react to a failed request.
     */
    protected void postFail(Integer wcfid, Integer wcfmsgid, String errmessage) {

    }

    protected void postFail(Integer wcfid, Integer wcfmsgid, String errmessage, Object data) {

    }

    protected void postSuccess(Integer postid, Object obj) {
    }

    protected void postSuccess(Integer postid, Object obj, Object obj2) {
    }

    /**
     * Read from the current display metrics, so the width and height swap when the orientation
     * changes.
     */
    protected int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    protected int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }
}
