/*
 * Runs a two-step login inside a StereoView: one page for the phone number and the next for the
 * password. Users move between the pages with arrow buttons or keyboard actions. doLogin checks
 * both fields and sends request type 101. postSuccess stores the returned user fields in
 * preferences and plays an exit animation that opens MainActivity and finishes this screen. The
 * activity registers with EventBus in initListener and unregisters in onDestroy; a "LOGINSUCCESS"
 * event also closes it. The exit animation uses translateY, which is measured once the layout has
 * run.
 */
package com.velbenia.jxedu.module.login;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.Config;
import com.velbenia.jxedu.common.base.BaseActivity;
import com.velbenia.jxedu.common.bean.ExListBean;
import com.velbenia.jxedu.common.event.StringEvent;
import com.velbenia.jxedu.common.utils.LogUtils;
import com.velbenia.jxedu.common.utils.PrefUtils;
import com.velbenia.jxedu.common.utils.StringUtils;
import com.velbenia.jxedu.common.utils.ToastUtils;
import com.velbenia.jxedu.common.widget.LoginButton;
import com.velbenia.jxedu.common.widget.PasswordEditText;
import com.velbenia.jxedu.common.widget.StereoView;
import com.velbenia.jxedu.common.widget.loader.Loader;
import com.velbenia.jxedu.module.login.api.LoginApi;
import com.velbenia.jxedu.module.login.bean.LoginBean;
import com.velbenia.jxedu.module.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.login_phone)
    EditText loginPhone;
    @BindView(R.id.login_phonenext)
    ImageView loginPhonenext;
    @BindView(R.id.login_pwdup)
    ImageView login_pwdup;
    @BindView(R.id.login_pwd)
    PasswordEditText loginPwd;
    @BindView(R.id.login_pwdnext)
    LoginButton loginPwdnext;
    @BindView(R.id.login_phonedel)
    ImageView login_phonedel;
    @BindView(R.id.login_stereoView)
    StereoView loginStereoView;
    @BindView(R.id.main_back)
    ImageView mainBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.main_right)
    TextView mainRight;

    /**
     * Screen Y of the StereoView's top edge; it stays 0 until the posted runnable in initData has
     * run after layout.
     */
    private int translateY;


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initListener() {
        // Paired with unregister in onDestroy; without the pair, the bus would keep a reference to
        // a destroyed activity.
        EventBus.getDefault().register(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void initData() {
        // INVISIBLE keeps the back icon's space, so the header layout does not shift.
        mainBack.setVisibility(View.INVISIBLE);
        mainTitle.setText("登录");
        mainRight.setText("注册");
        mainRight.setVisibility(View.VISIBLE);

        // The code treats item 1 as the phone page and item 2 as the password page (see doLogin).
        loginStereoView.setStartScreen(1);
        // Posting defers the measurement until after layout; read earlier, getLocationOnScreen
        // would report 0.
        loginStereoView.post(new Runnable() {
            @Override
            public void run() {
                int[] ints = new int[2];
                loginStereoView.getLocationOnScreen(ints);
                translateY = ints[1];
            }
        });

        loginStereoView.setiStereoListener(new StereoView.IStereoListener() {
            @Override
            public void toPre(int currentItem) {
                // Whenever the listener reports item 0, the view is pushed forward again, so users
                // are not left on item 0.
                if (currentItem == 0) {
                    loginStereoView.toNext();
                }
            }

            @Override
            public void toNext(int currentItem) {
                Log.e("Aooo", "" + currentItem);
                if (currentItem == 0) {
                    loginStereoView.toNext();
                }
            }
        });

        loginPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                loginStereoView.toNext();
                // Returns true only for a hardware Enter key event; IME actions arrive with a null
                // KeyEvent and return false, so default handling still runs.
                return keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });
        loginPwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The password field's keyboard action submits the login just as the next button
                // does.
                doLogin();
                return keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });

    }


    @OnClick({R.id.main_right, R.id.login_phonedel, R.id.login_forgotpwd, R.id.login_phonenext, R.id.login_pwdup, R.id.login_pwdnext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_right:
                RegisterActivity.intoRegister(this);
                break;
            case R.id.login_phonedel:
                loginPhone.setText("");
                break;
            case R.id.login_forgotpwd:
                // Mode 0 opens the reset screen with the forgot-password title.
                ForgetPwdActivity.intoForgetPwd(this, 0);
                break;
            case R.id.login_phonenext:
                loginStereoView.toNext();
                break;
            case R.id.login_pwdup:
                loginStereoView.toPre();
                break;
            case R.id.login_pwdnext:
                doLogin();
                break;
        }
    }

    private void doLogin() {
        String phone = loginPhone.getText().toString().trim();
        String password = loginPwd.getText().toString().trim();
        // The phone is checked first; an empty field shows a toast and jumps to the page that
        // holds it.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("请输入手机号!");
            loginStereoView.setItem(1);
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showShortToast("请输入密码!");
            loginStereoView.setItem(2);
        } else {
            // The keyboard is hidden and the button animation starts before the request; postFail
            // calls gotoNew to restore the button.
            hideKeyboard();
            loginPwdnext.startAnim();
            //登录
            onPost(101, "http://www.edu-app.example/jianzhumobile/mobile/", LoginApi.class,
                    "logins", phone, password, "APP_CODE_PLACEHOLDER");
        }
    }

    /**
     * 请求失败
     *
     * @param dataType
     * @param status
     */
    @Override
    protected void postFail(Integer dataType, Integer status, String msg) {
        // Restores the login button from its animating state so the user can retry.
        loginPwdnext.gotoNew();
        Loader.dismiss();
        LogUtils.Ao(msg);
        ToastUtils.showShortToast(StringUtils.isEmpty(msg) ? "网络异常" : msg);
    }


    @Override
    protected void postSuccess(Integer dataType, Object result) {
        Loader.dismiss();
        // The type is not checked because 101 is the only request this screen sends; only the
        // first entry of data is used.
        final ExListBean<LoginBean> listBean = (ExListBean<LoginBean>) result;
        LoginBean loginBean = listBean.getData().get(0);
        //登录成功保存信息
        PrefUtils.setString(Config.USERID, loginBean.getUserId());
        PrefUtils.setString(Config.USERPHONE, loginBean.getPhone());
        PrefUtils.setString(Config.USERNAME, loginBean.getName());
        PrefUtils.setString(Config.USERHEAD, loginBean.getLogoUrl());
        PrefUtils.setString(Config.AccessToken, loginBean.getAccessToken());
        //登录成功跳转
        loginPwdnext.gotoNew();
        // Navigation waits until the exit animation ends.
        startExitAnim();

    }

    private void startExitAnim() {
        // Keyframes dip the view 100 px down and then lift it by its own screen offset, e.g. a top
        // at y=240 goes 0 → 100 → -240, ending with its top at the screen edge.
        ObjectAnimator anim = ObjectAnimator.ofFloat(loginStereoView,
                "translationY", 0, 100, -translateY);
        anim.setDuration(500).start();
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Opens the main screen, and finish removes the login screen from the back stack.
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when no view has focus or the focused view has no window token.
        if (imm != null && imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * MAIN thread mode makes finish run on the UI thread, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(StringEvent event) {
        if (event.getmMsg().equals("LOGINSUCCESS")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching the activity while it is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
