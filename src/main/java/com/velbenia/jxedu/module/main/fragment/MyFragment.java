/*
 * Shows the signed-in user's avatar, name and phone at the top of the profile tab, and opens a
 * different screen from each of its five entries. onResume reloads the header from the inherited
 * getHead, getNames and getPhones each time the tab becomes visible, so changes made in an opened
 * screen show on return. onViewClicked picks the target screen by the clicked view's id.
 */
package com.velbenia.jxedu.module.main.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.base.BaseFragment;
import com.velbenia.jxedu.module.main.activity.ExamRecordActivity;
import com.velbenia.jxedu.module.main.activity.PersonActivity;
import com.velbenia.jxedu.module.main.activity.ProfileActivity;
import com.velbenia.jxedu.module.main.activity.SetActivity;
import com.velbenia.jxedu.module.main.activity.SignActivity;

/**我的 信息
 */

public class MyFragment extends BaseFragment {


    @BindView(R.id.my_head)
    ImageView myHead;
    @BindView(R.id.my_name)
    TextView myName;
    @BindView(R.id.my_code)
    TextView myCode;


    @Override
    public void onResume() {
        super.onResume();
        // Glide loads the avatar in the background, and with(this) ties the request to this
        // fragment's lifecycle.
        Glide.with(this).load(getHead()).into(myHead);
        // The view named myCode is filled with the phone value from getPhones.
        myCode.setText(getPhones());
        myName.setText(getNames());
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView(View view) {



    }

    @OnClick({R.id.my_personll, R.id.my_person, R.id.my_sign, R.id.my_record, R.id.my_set})
    public void onViewClicked(View view) {
        // Each case opens a new Activity and leaves this fragment in place.
        switch (view.getId()) {
            case R.id.my_personll:////个人信息
                PersonActivity.intoAct(getContext());
                break;
            case R.id.my_person://资料完善
                ProfileActivity.intoAct(getContext());
                break;
            case R.id.my_sign:////签到扫码
                SignActivity.intoAct(getContext());
                break;
            case R.id.my_record:////考试记录
                ExamRecordActivity.intoAct(getContext());
                break;
            case R.id.my_set://设置退出
                // Settings is opened with an explicit Intent from the host activity, while the
                // other four entries use each target's static intoAct.
                startActivity(new Intent(getActivity(), SetActivity.class));
                break;
        }
    }


}
