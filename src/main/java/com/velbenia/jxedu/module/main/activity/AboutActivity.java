/*
 * Shows a fixed about screen. intoAct launches it, and the BaseActivity overrides supply the
 * layout, set the title text and hide both right-hand header controls. Tapping the title closes
 * the screen.
 */
package com.velbenia.jxedu.module.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.my_right)
    TextView myRight;
    @BindView(R.id.my_right_tv)
    ImageView myRightTv;


    public static void intoAct(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        // NEW_TASK lets callers start the screen from a non-activity Context without startActivity
        // rejecting the call.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initListener() {
        myTitle.setText("关于智学");
    }

    @Override
    public void initData() {
        myRight.setVisibility(View.INVISIBLE);
        myRightTv.setVisibility(View.GONE);
    }

    /**
     * The title view also serves as the back control.
     */
    @OnClick(R.id.my_title)
    public void onViewClicked() {
        finish();
    }
}
