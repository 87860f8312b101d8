/*
 * Shows and edits the user's profile. Avatar, phone and name are filled from base-class helpers,
 * and the avatar and name rows open dialogs. A new avatar goes through ImagePicker (gallery or
 * camera, then an oval crop), is shown at once, compressed with Luban, encoded to Base64 and
 * uploaded as request 56. The response to that request stores the new logo URL in preferences. A
 * new name is saved to preferences and shown before request 57 is sent. Activity and permission
 * results are passed on to the picker so it can finish its steps.
 */
package com.velbenia.jxedu.module.main.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.Config;
import com.velbenia.jxedu.common.base.BaseActivity;
import com.velbenia.jxedu.common.bean.ExListBean;
import com.velbenia.jxedu.common.utils.PictureUtil;
import com.velbenia.jxedu.common.utils.PrefUtils;
import com.velbenia.jxedu.common.utils.ToastUtils;
import com.velbenia.jxedu.common.widget.loader.Loader;
import com.velbenia.jxedu.module.main.api.MainApi;
import com.velbenia.jxedu.module.main.bean.PersonalHeadBean;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.linchaolong.android.imagepicker.cropper.CropImage;
import com.linchaolong.android.imagepicker.cropper.CropImageView;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 *
 * Description：个人信息类
 */

public class PersonActivity extends BaseActivity {

    /* 拍照 */
    protected static final int TAKE_PICTURE = 1;
    /* 从相册中选择 */
    protected static final int CHOOSE_PICTURE = 0;
    /**
     * The title view doubles as the back control: onViewClicked finishes the activity on a tap.
     */
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.my_right)
    TextView myRight;
    @BindView(R.id.person_head)
    ImageView personHead;
    @BindView(R.id.person_name)
    TextView personName;
    @BindView(R.id.person_code)
    TextView personCode;
    /**
     * Created in initData and reused for every pick; the two result forwarders below need it to
     * exist.
     */
    private ImagePicker imagePicker;
    /**
     * Base64 text of the most recently compressed avatar, sent with the upload request.
     */
    private String imgPath;

    public static void intoAct(Context mContext) {
        Intent intent = new Intent(mContext, PersonActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person;
    }

    @Override
    public void initListener() {
        Glide.with(this).load(getHead()).into(personHead);
        personCode.setText(getPhones());
        personName.setText(getNames());
    }

    @Override
    public void initData() {
        myTitle.setText("基本资料");
        myRight.setVisibility(View.GONE);
        imagePicker = new ImagePicker();
        imagePicker.setTitle("选择头像");
        // With cropping enabled, the callbacks below act on the cropped image in onCropImage and
        // leave onPickImage empty.
        imagePicker.setCropImage(true);
    }

    @OnClick({R.id.my_title, R.id.person_headll, R.id.person_namell})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_title:
                finish();
                break;
            case R.id.person_headll:
                showChoosePicDialog();
                break;
            case R.id.person_namell:
                inputTitleDialog();
                break;
        }
    }

    @Override
    protected void postSuccess(Integer status, Object o) {
        // The loader is closed for every response, including the name change (57).
        Loader.dismiss();
        // Only the avatar upload's response is handled. The first element of the returned list
        // carries the new logo URL, which is saved under USERHEAD.
        if (status == 56) {
            ExListBean bean = (ExListBean) o;
            PrefUtils.setString(Config.USERHEAD, ((PersonalHeadBean) bean.getData().get(0)).getLogoUrl());
        }
    }

    /**
     * 显示选择对话框
     */
    protected void showChoosePicDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("设置头像");
        // Item order must match the constants: index 0 is the local-photo entry and maps to
        // CHOOSE_PICTURE, and index 1 is the camera entry and maps to TAKE_PICTURE.
        String[] items = { "选择本地照片", "拍照" };
        builder.setNegativeButton("取消", null);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                initPicker(which);
            }
        });
        builder.create().show();
    }

    /**
     * Starts the gallery or the camera for the dialog index pos; any other value does nothing.
     */
    private void initPicker(int pos) {
        switch (pos) {
            case CHOOSE_PICTURE:
                imagePicker.startGallery(this, new ImagePicker.Callback() {
                    @Override
                    public void onPickImage(Uri uri) {

                    }

                    @Override
                    public void onCropImage(Uri uri) {
                        compress(uri);
                    }

                    @Override
                    public void cropConfig(CropImage.ActivityBuilder builder) {
                        // Sets an oval crop with a 9:9 (square) ratio, a requested 540x540 output,
                        // and guidelines and multi-touch off. The camera branch uses the same
                        // settings.
                        builder.setMultiTouchEnabled(false).setGuidelines(CropImageView.Guidelines.OFF)
                                .setCropShape(CropImageView.CropShape.OVAL).setRequestedSize(540, 540)
                                .setAspectRatio(9, 9);
                    }

                    @Override
                    public void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults) {

                    }
                });
                break;
            case TAKE_PICTURE:
                imagePicker.startCamera(this, new ImagePicker.Callback() {
                    @Override
                    public void onPickImage(Uri uri) {

                    }

                    @Override
                    public void onCropImage(Uri uri) {
                        compress(uri);
                    }

                    @Override
                    public void cropConfig(CropImage.ActivityBuilder builder) {
                        builder.setMultiTouchEnabled(false).setGuidelines(CropImageView.Guidelines.OFF)
                                .setCropShape(CropImageView.CropShape.OVAL).setRequestedSize(540, 540)
                                .setAspectRatio(9, 9);
                    }

                    @Override
                    public void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults) {

                    }

                });
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes each result on to the picker so it can continue its gallery, camera or crop step
        // and call the callbacks above.
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed to the picker the same way.
        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private void compress(Uri imgUri) {
        try {
            // Resolves the crop result to a file path, because Luban is given a path rather than
            // the Uri.
            String filePath = PictureUtil.getRealFilePath(this, imgUri);
            // The preview updates before compression and upload, so it shows the new image even if
            // either later step fails.
            personHead.setImageURI(imgUri);
            Luban.with(this)
                    .load(filePath)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            // The compressed file is read back as Base64 text, which the upload
                            // call sends along with the access token.
                            imgPath = PictureUtil.bitmapToBase64(file.getAbsolutePath());
                            Loader.show(PersonActivity.this);
                            onPost(56, "http://www.course-host.example/jianzhumobile/mobile/", MainApi.class, "uploadUserLogo", imgPath, getAccessToken(), "YOUR_APP_ID");
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showShortToast("图片压缩失败");
                        }
                    }).launch();
        } catch (Exception e) {
            // Errors while resolving the path or starting Luban are only printed. No upload
            // happens, and the preview may already show the new image.
            e.printStackTrace();
        }
    }

    private void inputTitleDialog() {
        final EditText inputServer = new EditText(this);
        inputServer.setFocusable(true);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("修改名称").setView(inputServer).setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String inputName = inputServer.getText().toString();
                // Blank input is rejected with a toast. Otherwise the name is stored locally and
                // shown before request 57 is sent, so the screen changes even if the request later
                // fails.
                if (!TextUtils.isEmpty(inputName)) {
                    Loader.show(PersonActivity.this);
                    PrefUtils.setString(Config.USERNAME, inputName);
                    personName.setText(getNames());
                    onPost(57, "http://www.course-host.example/jianzhumobile/mobile/", MainApi.class, "setName", getAccessToken(), inputName, "YOUR_APP_ID");
                    dialog.dismiss();
                } else {
                    ToastUtils.showShortToast("名称不能为空");
                }
            }
        });
        builder.show();
    }
}
