/*
 * Shows and edits the user's profile fields: ID number, home address, current address, emergency
 * contact and emergency phone. initData starts a request with code 18, and postSuccess copies the
 * returned UserBean into both the five String fields and the matching TextViews. Tapping a row
 * opens inputTitleDialog with a type from 1 to 5. Confirming non-empty text updates one field and
 * its view, then posts all five fields together with request code 58. The String fields therefore
 * hold the whole profile that every save sends, so edits must go through them.
 */
package com.velbenia.jxedu.module.main.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.base.BaseActivity;
import com.velbenia.jxedu.common.bean.ExDataBean;
import com.velbenia.jxedu.common.utils.LogUtils;
import com.velbenia.jxedu.common.utils.StringUtils;
import com.velbenia.jxedu.common.utils.ToastUtils;
import com.velbenia.jxedu.common.widget.loader.Loader;
import com.velbenia.jxedu.module.main.api.MainApi;
import com.velbenia.jxedu.module.main.bean.UserBean;

public class ProfileActivity extends BaseActivity {

    @BindView(R.id.profile_people)
    TextView profilePeople;
    @BindView(R.id.profile_phone)
    TextView profilePhone;
    @BindView(R.id.profile_nowlive)
    TextView profileNowlive;
    @BindView(R.id.profile_homelive)
    TextView profileHomelive;
    @BindView(R.id.profile_idcode)
    TextView profileIdcode;
    @BindView(R.id.my_right)
    TextView myRight;
    @BindView(R.id.my_title)
    TextView myTitle;

    /**
     * Cached profile values. They are filled from the code-18 response and prefill the edit
     * dialog, and all five are resent on every save, so a value not yet loaded is passed as null.
     */
    private String address;
    private String current_address;
    private String idcard;
    private String emergency_contact;
    private String emergency_phone;


    /**
     * Dialog titles, indexed by type - 1: type 1 picks the first entry and type 5 the last. The
     * order must match the type numbers used in onViewClicked and inputTitleDialog.
     */
    private static final String  strings[] = {"修改身份证", "修改家庭住址", "修改当前住址", "修改紧急联系人", "修改紧急联系电话"};

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be called from a Context that is not an Activity.
     */
    public static void intoAct(Context context) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    public void initData() {
        // This loader is dismissed by postSuccess or postFail, whichever handles the response.
        Loader.show(this);
        onPost(18, "https://www.app-server.example/jianzhumobile/mobile/", MainApi.class, "getPersonData", getAccessToken(), "APP_KEY_PLACEHOLDER");
    }

    @Override
    public void initListener() {
        myTitle.setText("个人资料");
        myRight.setVisibility(View.GONE);
    }

    @Override
    protected void postSuccess(Integer requestCode, Object result) {
        Loader.dismiss();
        // Only code 18 fills the screen. The save response (58) just dismisses the loader, since
        // the fields and views were set before that request was sent.
        if (requestCode == 18) {
            UserBean userBean = ((ExDataBean<UserBean>) result).getData();
            // A null data object leaves the cached fields and views unchanged.
            if (userBean != null) {
                idcard = userBean.getIdCard();
                address = userBean.getAddress();
                current_address = userBean.getCurrentAddress();
                emergency_contact = userBean.getEmergencyContact();
                emergency_phone = userBean.getEmergencyPhone();
                profileIdcode.setText(userBean.getIdCard());
                profileHomelive.setText(userBean.getAddress());
                profileNowlive.setText(userBean.getCurrentAddress());
                profilePeople.setText(userBean.getEmergencyContact());
                profilePhone.setText(userBean.getEmergencyPhone());
            }
        }

    }

    @Override
    protected void postFail(Integer requestCode, Integer code, String error) {
        Loader.dismiss();
        // Logs the error, then toasts it, or a fixed network-error text when StringUtils.isEmpty
        // reports it empty.
        LogUtils.Ao(error);
        ToastUtils.showShortToast(StringUtils.isEmpty(error) ? "网络异常" : error);
    }

    /**
     * The title text acts as the back control. Each row container maps to an edit type from 1 to
     * 5, which selects both the dialog title and the field edited.
     */
    @OnClick({R.id.my_title, R.id.profile_idcode_ll, R.id.profile_homelive_ll, R.id.profile_nowlive_ll, R.id.profile_people_ll, R.id.profile_phone_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_title:
                finish();
                break;

            case R.id.profile_idcode_ll:
                inputTitleDialog(1);
                break;
            case R.id.profile_homelive_ll:
                inputTitleDialog(2);
                break;

            case R.id.profile_nowlive_ll:
                inputTitleDialog(3);
                break;

            case R.id.profile_people_ll:
                inputTitleDialog(4);
                break;

            case R.id.profile_phone_ll:
                inputTitleDialog(5);
                break;
        }
    }

    private void inputTitleDialog(final int type) {
        // Prefilled with the cached value for the chosen type; a null cached value gives an empty
        // box.
        final EditText inputServer = new EditText(this);
        inputServer.setFocusable(true);
        switch (type){
            case 1:
                inputServer.setText(idcard);
                break;
            case 2:
                inputServer.setText(address);
                break;
            case 3:
                inputServer.setText(current_address);
                break;
            case 4:
                inputServer.setText(emergency_contact);
                break;
            case 5:
                inputServer.setText(emergency_phone);
                break;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(strings[type-1]).setView(
                inputServer).setNegativeButton("取消", null);
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        String inputName = inputServer.getText().toString();
                        // Empty input gets a toast and no request. Whitespace-only text passes,
                        // because TextUtils.isEmpty only tests for null or zero length.
                        if (!TextUtils.isEmpty(inputName)) {
                            switch (type){
                                case 1:
                                    // Only type 1 is validated. An invalid ID number returns
                                    // before any field, view or request changes.
                                    if (!personIdValidation(inputName)){
                                        ToastUtils.showShortToast("身份证格式不对");
                                        return;
                                    }else {
                                        idcard = inputName;
                                        profileIdcode.setText(idcard);
                                    }

                                    break;
                                case 2:
                                    address = inputName;
                                    profileHomelive.setText(address);
                                    break;
                                case 3:
                                    current_address = inputName;
                                    profileNowlive.setText(current_address);
                                    break;
                                case 4:
                                    emergency_contact = inputName;
                                    profilePeople.setText(emergency_contact);
                                    break;
                                case 5:
                                    emergency_phone = inputName;
                                    profilePhone.setText(emergency_phone);
                                    break;
                            }
                            // Sends all five cached values, including the one just edited, so the
                            // server gets the whole profile each time. The reply reaches
                            // postSuccess or postFail with code 58.
                            Loader.show(ProfileActivity.this);
                            onPost(58, "https://www.app-server.example/jianzhumobile/mobile/", MainApi.class, "setPData", getAccessToken(), idcard, address, current_address, emergency_contact, emergency_phone, "APP_KEY_PLACEHOLDER");
                            dialog.dismiss();
                        }else {
                            ToastUtils.showShortToast("内容不能为空");
                        }

                    }
                });
        builder.show();
    }


    /**
     * 身份证验证（18 15）
     */
    public  boolean personIdValidation(String idCard) {
        // Accepts exactly 15 digits, exactly 18 digits, or 17 digits followed by an x or X.
        // String.matches must cover the whole string, so no anchors are needed.
        String regularExpression = "[0-9]{17}[xX]";
        boolean idCard18x =  idCard.matches(regularExpression);

        regularExpression =  "[0-9]{15}";
        boolean idCard15 =  idCard.matches(regularExpression);

        regularExpression =  "[0-9]{18}";
        boolean idCard18 =  idCard.matches(regularExpression);

        // For example, 18 digits pass via idCard18, and 17 digits plus X pass via idCard18x.
        // Sixteen digits, or 17 digits plus Y, fail all three. A null argument would throw from
        // matches, but the only caller passes non-empty text.
        return idCard18x || idCard15 || idCard18;

    }

}
