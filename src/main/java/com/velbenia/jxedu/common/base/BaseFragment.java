/*
 * Base fragment that inflates a layout chosen by the subclass, binds it with ButterKnife, and
 * passes the root to initView. It keeps the arguments bundle in a field for subclasses. A
 * reflective factory creates fragments with their arguments. The request helpers, empty result
 * hooks and session getters mirror those in BaseActivity.
 */
package com.velbenia.jxedu.common.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.velbenia.jxedu.common.Config;
import com.velbenia.jxedu.common.net.retrofit.Post;
import com.velbenia.jxedu.common.utils.PrefUtils;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {
    protected View root;
    protected Bundle args;

    /**
     * 获取Fragment实例
     *
     * @param clazz
     * @param args
     * @param <T>
     * @return
     */
    public static <T extends Fragment> T newInstance(Class<?> clazz, Bundle args) {
        Fragment instance = null;
        try {
            // Requires an accessible no-argument constructor; if creation fails, the stack trace
            // is printed and null is returned without arguments being set.
            instance = (Fragment) clazz.newInstance();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        if (instance != null) {
            instance.setArguments(args);
        }
        // Unchecked cast: T is inferred at the call site, and a mismatch only shows as a
        // ClassCastException there.
        return (T) instance;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Stored before getContentView and initView run, so both can read the arguments.
            args = getArguments();
            int resId = getContentView();
            // A positive id inflates the layout and binds it; zero or a negative id calls
            // initView(null) and falls back to the superclass view.
            if (resId > 0) {
                // attachToRoot is false because the fragment manager adds the returned view to the
                // container itself.
                root = inflater.inflate(resId, container, false);
                ButterKnife.bind(this, root);
                initView(root);
                return root;
            }
            initView(null);
        } catch (Exception e) {
            // Any failure during inflation or setup is rethrown unchecked, which crashes the host.
            throw new RuntimeException(e);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 布局ID
     *
     * @return 资源ID
     */
    protected abstract int getContentView();

    /**
     * 视图
     *
     * @param root 根视图
     */
    protected abstract void initView(android.view.View root);

    /**
     * post
     */

    protected void onPost(int wcfid, String servicesName, Class<?> objectClass, String method, Object... params) {
        Post.post(wcfid, servicesName, objectClass, method, this, params);
    }

    protected <T> void onPost(int wcfid, Object args, String servicesName, Class<?> objectClass, String method, Object... params) {
        Post.post(wcfid, args, servicesName, objectClass, method, this, params);
    }

    public void onPost() {

    }

    protected void postFail(Integer wcfid, Integer wcfmsgid, String errmessage) {

    }

    protected void postFail(Integer wcfid, Integer wcfmsgid, String errmessage, Object data) {

    }

    protected void postSuccess(Integer postid, Object obj) {
    }

    protected void postSuccess(Integer postid, Object obj, Object obj2) {
    }

    protected int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    protected int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取  AccessToken
     */
    public String getAccessToken() {
        return PrefUtils.getString(Config.AccessToken, "");
    }
    /**
     * 获取  名字
     */
    public String getNames() {
        return PrefUtils.getString(Config.USERNAME, "");
    }
    /**
     * 获取  头像
     */
    public String getHead() {
        return PrefUtils.getString(Config.USERHEAD, "");
    }
    /**
     * 获取  手机号
     */
    public String getPhones() {
        return PrefUtils.getString(Config.USERPHONE, "");
    }
}
