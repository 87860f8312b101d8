/*
 * Registration screen: the user asks for an SMS code, then submits phone, code, name and password.
 * Both requests go through onPost with a type, 1 for the code and 2 for registering. The shared
 * loading dialog is shown before each request and dismissed in postSuccess or postFail for either
 * type. A successful code request starts a 60-second countdown that keeps the code button
 * unclickable. A successful registration shows a toast and closes the page.
 */
package com.velbenia.jxedu.module.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.Config;
import com.velbenia.jxedu.common.base.BaseActivity;
import com.velbenia.jxedu.common.utils.LogUtils;
import com.velbenia.jxedu.common.utils.StringUtils;
import com.velbenia.jxedu.common.utils.ToastUtils;
import com.velbenia.jxedu.common.widget.loader.Loader;
import com.velbenia.jxedu.module.login.api.LoginApi;
import com.velbenia.jxedu.module.main.CommonWebActivity;

/**
 * 注册：短信验证码、姓名、密码
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.main_back)
    ImageView mainBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.main_right)
    TextView mainRight;
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.et_register_smscode)
    EditText etRegisterSmscode;
    @BindView(R.id.btn_register_smscode)
    Button btnRegisterSmscode;
    @BindView(R.id.et_register_name)
    EditText etRegisterName;
    @BindView(R.id.et_register_password)
    EditText etRegisterPassword;
    @BindView(R.id.et_register_cfm_password)
    EditText etRegisterCfmPassword;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.tv_register_agree)
    TextView tvRegisterAgree;

    private TimeCount timeCount;

    /**
     * NEW_TASK lets a non-Activity context start this page.
     */
    public static void intoRegister(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initListener() {
        mainRight.setVisibility(View.GONE);
        mainBack.setOnClickListener(this);
        btnRegisterSmscode.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        tvRegisterAgree.setOnClickListener(this);
        // On API 21 and later the content is laid out behind a transparent status bar.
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
        mainTitle.setText("注册");
        // 60 s in 1 s ticks. It is created once and restarted on each successful code request.
        timeCount = new TimeCount(60000, 1000);
    }

    @Override
    protected void postSuccess(Integer dataType, Object result) {
        Loader.dismiss();
        // The types are the numbers passed to onPost in onClick. Any other value only closes the
        // spinner.
        switch (dataType) {
            case 1://获取验证码
                // The countdown starts only after the server accepts, so the button stays usable
                // when sending fails.
                timeCount.start();
                break;
            case 2://注册
                ToastUtils.showShortToast("注册成功");
                finish();
                break;
        }
    }

    @Override
    protected void postFail(Integer dataType, Integer status, String msg) {
        Loader.dismiss();
        LogUtils.Ao(msg);
        // A null or empty server message falls back to a generic network error.
        ToastUtils.showShortToast(StringUtils.isEmpty(msg) ? "网络异常" : msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_back:
                finish();
                break;
            case R.id.tv_register_agree://注册协议
                CommonWebActivity.intoCommonWeb(this, Config.REGISTERAGREE);
                break;
            case R.id.btn_register_smscode://发送验证码
                // The trimmed phone text is sent together with the purpose string and the token.
                Loader.show(this);
                onPost(1, Config.API_BASE_URL, LoginApi.class, "sendMsmCode",
                        etRegisterPhone.getText().toString().trim(), "USER_REGISTER", Config.TOKEN);
                break;
            case R.id.btn_register://注册
                String phone = etRegisterPhone.getText().toString().trim();//手机号
                String code = etRegisterSmscode.getText().toString().trim();//验证码
                String name = etRegisterName.getText().toString().trim();//姓名
                String password = etRegisterPassword.getText().toString().trim();//密码
                String password2 = etRegisterCfmPassword.getText().toString().trim();//确认密码
                // The checks run in order: the confirmation match first, then the strength rule.
                // The request is sent only if both pass. Phone, code and name are passed on
                // unchecked.
                if (password.equals(password2)) {
                    if (StringUtils.passwordStrong(password)) {
                        Loader.show(this);
                        onPost(2, Config.API_BASE_URL, LoginApi.class, "register", phone, password, code, name, Config.TOKEN);
                    } else {
                        ToastUtils.showShortToast("密码需由字母与数字组合，且长度在6-16");
                    }
                } else {
                    ToastUtils.showShortToast("密码与重复密码不一样");
                }
                break;
        }
    }

    private class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            btnRegisterSmscode.setText("获取短信验证码");
            btnRegisterSmscode.setClickable(true);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            // Disables the button on every tick, and onFinish restores its text and clickability.
            // The seconds shown round down, so 59400 ms remaining shows 59.
            btnRegisterSmscode.setClickable(false);
            btnRegisterSmscode.setText(" 重新发送" + millisUntilFinished / 1000 + "(s)");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching the button after the page is destroyed.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }
}
