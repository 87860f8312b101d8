/*
 * Resets or changes an account password using a phone number and an SMS code. Each request goes
 * through onPost with an integer request type: 3 asks the server to text a code, and 4 submits the
 * phone, code and new password. BaseActivity reports the outcome to postSuccess or postFail with
 * that same type. A successful type 3 starts a 60-second countdown that locks the SMS button, and
 * a successful type 4 shows a toast and closes the screen. The timer is created in initview and
 * cancelled in onDestroy.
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
import com.velbenia.jxedu.common.base.BaseActivity;
import com.velbenia.jxedu.common.utils.LogUtils;
import com.velbenia.jxedu.common.utils.StringUtils;
import com.velbenia.jxedu.common.utils.ToastUtils;
import com.velbenia.jxedu.common.widget.loader.Loader;
import com.velbenia.jxedu.module.login.api.LoginApi;

public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.main_back)
    ImageView mainBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.main_right)
    TextView mainRight;
    @BindView(R.id.et_forgetpassword_phone)
    EditText etForgetpasswordPhone;
    @BindView(R.id.et_forgetpassoword_smscode)
    EditText etForgetpassowordSmscode;
    @BindView(R.id.btn_forgetpassoword_smscode)
    Button btnForgetpassowordSmscode;
    @BindView(R.id.et_forgetpassoword_password)
    EditText etForgetpassowordPassword;
    @BindView(R.id.et_forgetpassoword_cfm_password)
    EditText etForgetpassowordCfmPassword;
    @BindView(R.id.btn_forgetpassoword)
    Button btnForgetpassoword;

    /**
     * Intent extra key for the screen mode: 0 shows the "忘记密码" (forgot password) title, and any
     * other value shows "修改密码" (change password).
     */
    private static final String TYPE = "TYPE";
    /**
     * Null until initview runs and again after onDestroy.
     */
    private TimeCount timeCount;
    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-Activity Context, such as
     * the application context.
     */
    public static void intoForgetPwd(Context context,int type){
        Intent intent = new Intent(context,ForgetPwdActivity.class);
        intent.putExtra(TYPE,type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_forgetpwd;
    }

    @Override
    public void initListener() {
        mainRight.setVisibility(View.GONE);
        mainBack.setOnClickListener(this);
        // Draws content behind a transparent status bar; setStatusBarColor only exists from API
        // 21, hence the version check.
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
        initview();
    }

    private void initview() {
        // Defaults to 0 when the extra is absent, so a bare intent opens in forgot-password mode.
        int intExtra = getIntent().getIntExtra(TYPE, 0);
        mainTitle.setText(intExtra == 0 ? "忘记密码" : "修改密码");
        // 60 000 ms in total with a tick every 1 000 ms; the button label counts down the
        // remaining whole seconds.
        timeCount = new TimeCount(60000, 1000);
        btnForgetpassowordSmscode.setOnClickListener(this);
        btnForgetpassoword.setOnClickListener(this);
    }

    @Override
    protected void postSuccess(Integer dataType, Object result) {
        Loader.dismiss();
        switch (dataType){
            case 3://获取验证码
                // The countdown starts only after the server accepts the send, so a failed send
                // leaves the button usable for a retry.
                timeCount.start();
                break;
            case 4://忘记密码
                ToastUtils.showShortToast("密码重置成功");
                finish();
                break;
        }
    }

    @Override
    protected void postFail(Integer dataType, Integer status, String msg) {
        Loader.dismiss();
        LogUtils.Ao(msg);
        // Shows the server message, or a generic network-error text when the message is empty.
        ToastUtils.showShortToast(StringUtils.isEmpty(msg)?"网络异常":msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.main_back:
                finish();
                break;
            case R.id.btn_forgetpassoword_smscode://发送验证码
                Loader.show(this);
                // Sends the trimmed phone number together with the "USER_FIND_PWD" purpose string
                // that goes with this request.
                onPost(3,"http://www.edu-app.example/jianzhumobile/mobile/",LoginApi.class,"sendMsmCode",
                        etForgetpasswordPhone.getText().toString().trim(),"USER_FIND_PWD","APP_CODE_PLACEHOLDER");
                break;
            case R.id.btn_forgetpassoword://修改密码
                //忘记密码
                String code = etForgetpassowordSmscode.getText().toString().trim();//验证码
                String phone = etForgetpasswordPhone.getText().toString().trim();//手机号
                String password = etForgetpassowordPassword.getText().toString().trim();//密码
                String password2 = etForgetpassowordCfmPassword.getText().toString().trim();//确认密码
                // The confirmation must match exactly before the strength check runs; the loader
                // and request happen only when both checks pass.
                if (password.equals(password2)){
                    if (StringUtils.passwordStrong(password)){
                        Loader.show(this);
                        onPost(4,"http://www.edu-app.example/jianzhumobile/mobile/", LoginApi.class,"findPwd",phone,code,password,"APP_CODE_PLACEHOLDER");
                    }else {
                        ToastUtils.showShortToast("密码需由字母与数字组合，且长度在6-16");
                    }
                }else {
                    ToastUtils.showShortToast("密码与重复新密码不一样");
                }
        }

    }

    /**
     * Inner class so the timer callbacks can reach the SMS button of the enclosing activity.
     */
    private class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            btnForgetpassowordSmscode.setText("获取短信验证码");
            btnForgetpassowordSmscode.setClickable(true);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Disabling clicks on every tick blocks a second send while the countdown runs;
            // onFinish re-enables the button.
            btnForgetpassowordSmscode.setClickable(false);
            // Integer division truncates, e.g. 42 700 ms left shows " 重新发送42(s)".
            btnForgetpassowordSmscode.setText(" 重新发送" + millisUntilFinished / 1000 + "(s)");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching views after the activity is
        // destroyed.
        if (timeCount!=null){
            timeCount.cancel();
            timeCount = null;
        }
    }
}
