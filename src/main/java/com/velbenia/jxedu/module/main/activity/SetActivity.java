/*
 * A settings screen with a back title, a link to the password screen, an about page, and a logout
 * that clears stored user data and returns to login.
 */
package com.velbenia.jxedu.module.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.Config;
import com.velbenia.jxedu.common.base.BaseActivity;
import com.velbenia.jxedu.common.utils.ActivityUtils;
import com.velbenia.jxedu.common.utils.PrefUtils;
import com.velbenia.jxedu.module.login.ForgetPwdActivity;
import com.velbenia.jxedu.module.login.LoginActivity;

public class SetActivity extends BaseActivity {

    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.my_right)
    TextView myRight;
    @BindView(R.id.my_right_tv)
    ImageView myRightTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        myTitle.setText("设置");
        // INVISIBLE rather than GONE keeps the right-hand slots taking space, so the title bar
        // layout stays the same.
        myRight.setVisibility(View.INVISIBLE);
        myRightTv.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.my_title, R.id.set_safe, R.id.set_about, R.id.set_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_title:
                finish();
                break;
            case R.id.set_safe:
                ForgetPwdActivity.intoForgetPwd(this, 1);
                break;
            case R.id.set_about:
                AboutActivity.intoAct(this);
                break;
            case R.id.set_exit:
                // Logout first sets the five stored user keys, including the access token, to
                // null. Only then does it call ActivityUtils.getInstance().exit() and start
                // LoginActivity, so the login screen finds no saved session.
                PrefUtils.setString(Config.USERID,null);
                PrefUtils.setString(Config.USERPHONE, null);
                PrefUtils.setString(Config.USERNAME, null);
                PrefUtils.setString(Config.USERHEAD, null);
                PrefUtils.setString(Config.AccessToken, null);
                ActivityUtils.getInstance().exit();
                startActivity(new Intent(this, LoginActivity.class));
                // Also finishes this screen after LoginActivity is started.
                finish();
                break;
        }
    }
}
