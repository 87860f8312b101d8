/*
 * Lets the user add or edit a certificate record made of a name, a number and an image.
 * intoAddSign passes a mode and a CertBean through the intent; initListener reads them and sets up
 * the header, and initData prefills the form in edit mode. Picking an image goes through a choice
 * dialog, then ImagePicker (gallery or camera, with cropping), then Luban compression, whose
 * success stores a Base64 string in imgPath. doSave validates the input and posts saveCert or
 * updateCert under request id 17. postSuccess and postFail hide the loader and report the outcome.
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
import com.google.gson.Gson;
import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.Config;
import com.velbenia.jxedu.common.base.BaseActivity;
import com.velbenia.jxedu.common.utils.LogUtils;
import com.velbenia.jxedu.common.utils.PictureUtil;
import com.velbenia.jxedu.common.utils.StringUtils;
import com.velbenia.jxedu.common.utils.ToastUtils;
import com.velbenia.jxedu.common.widget.loader.Loader;
import com.velbenia.jxedu.module.main.api.MainApi;
import com.velbenia.jxedu.module.main.bean.CertBean;
import com.velbenia.jxedu.module.main.bean.PicBean;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.linchaolong.android.imagepicker.cropper.CropImage;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AddSignActivity extends BaseActivity {

    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.my_right)
    TextView myRight;
    @BindView(R.id.my_right_tv)
    ImageView myRightTv;
    @BindView(R.id.as_name_edt)
    EditText asNameEdt;
    @BindView(R.id.as_code_edt)
    EditText asCodeEdt;
    @BindView(R.id.as_img)
    ImageView asImg;
    /**
     * Intent extra keys shared by intoAddSign and initListener.
     */
    private static final String TYPE = "TYPE";
    private static final String BEAN = "BEAN";
    /**
     * 0 means add. Any other value takes the update path in doSave, and exactly 1 also prefills
     * the form in initData.
     */
    private int type;
    private CertBean certBean;
    private ImagePicker imagePicker;
    /**
     * Indexes of the two dialog items, matched against the tapped index in initPicker.
     */
    protected static final int CHOOSE_PICTURE = 0;
    protected static final int TAKE_PICTURE = 1;


    public static void intoAddSign(Context context, int type, CertBean certBean) {
        Intent intent = new Intent(context, AddSignActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(BEAN, certBean);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_addsign;
    }

    @Override
    public void initListener() {
        // Defaults to 0, the add mode, when the extra is absent.
        type = getIntent().getIntExtra(TYPE, 0);
        certBean = (CertBean) getIntent().getSerializableExtra(BEAN);
        // The header and the picker title switch between an "add" and a "modify" wording based on
        // type.
        myTitle.setText(type == 0 ? "添加作业资格" : "修改作业资格");
        myRight.setBackgroundResource(R.drawable.login_bt_shape);
        myRight.setText("保存");
        myRight.setVisibility(View.VISIBLE);
        myRightTv.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        imagePicker = new ImagePicker();
        imagePicker.setTitle(type == 0 ? "添加作业资格" : "修改作业资格");
        imagePicker.setCropImage(true);
        if (type == 1) {
            if (certBean != null) {
                // Prefixing the API picture base turns the bean's stored path into a full address.
                // Glide can then load it, and the as_img handler can pass it to PhotoViewActivity.
                // thumbnail(0.1f) shows a 10%-size version first.
                certBean.setCertPath(Config.API_PIC_URL + certBean.getCertPath());
                Glide.with(this).load(certBean.getCertPath()).thumbnail(0.1f).into(asImg);
                asNameEdt.setText(certBean.getCertName());
                asCodeEdt.setText(certBean.getCertNo());
            }
        }
    }

    /**
     * One handler serves four views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.my_title, R.id.my_right, R.id.as_img, R.id.as_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_title:
                finish();
                break;
            case R.id.my_right:
                doSave();
                break;
            case R.id.as_img:
                // Opens the viewer only when a path is set. That path is either the prefixed
                // server address from initData or the local file path written in compress.
                if (!TextUtils.isEmpty(certBean.getCertPath()))
                    PhotoViewActivity.intoPhotoView(this, certBean.getCertPath());
                break;
            case R.id.as_add:
                showChoosePicDialog();
                break;
        }
    }

    /**
     * Inputs are trimmed, so whitespace-only text counts as empty. Checks run in order: name, then
     * number, then the image (add mode only). The first empty one shows its toast, and nothing is
     * posted.
     */
    private void doSave() {
        String certname = asNameEdt.getText().toString().trim();
        String certcode = asCodeEdt.getText().toString().trim();
        if (!TextUtils.isEmpty(certname)) {
            if (!TextUtils.isEmpty(certcode)) {
                if (type == 0) {
                    if (!TextUtils.isEmpty(imgPath)) {
                        PicBean picBean = new PicBean();
                        picBean.setCertPic(imgPath);
                        Loader.show(this);
                        // Request id 17 is the value postSuccess checks to confirm the save and
                        // close the screen.
                        onPost(17, "http://www.platform.example/jianzhumobile/mobile/", MainApi.class, "saveCert", getAccessToken(), certname, certcode, new Gson().toJson(picBean), "APP_KEY_PLACEHOLDER");
                    } else {
                        ToastUtils.showShortToast("证书图片不能为空");
                    }
                } else {
                    PicBean picBean = new PicBean();
                    picBean.setCertPic(imgPath);
                    Loader.show(this);
                    // In update mode the image is optional. When none was picked, an empty string
                    // is sent instead of the picture JSON, and the existing certId identifies the
                    // record.
                    onPost(17, "http://www.platform.example/jianzhumobile/mobile/", MainApi.class, "updateCert", getAccessToken(),
                            certBean.getCertId(), certname, certcode, !TextUtils.isEmpty(imgPath) ? new Gson().toJson(picBean) : "", "APP_KEY_PLACEHOLDER");
                }
            } else {
                ToastUtils.showShortToast("证件编码不能为空");

            }
        } else {
            ToastUtils.showShortToast("证件名不能为空");
        }
    }

    @Override
    protected void postSuccess(Integer requestId, Object data) {
        Loader.dismiss();
        // The loader is dismissed for every id, but only id 17 shows the success toast and
        // finishes.
        if (requestId == 17) {
            ToastUtils.showShortToast("提交成功");
            finish();
        }
    }

    @Override
    protected void postFail(Integer requestId, Integer errorCode, String error_msg) {
        Loader.dismiss();
        LogUtils.Ao(error_msg);
        // Falls back to a generic network-error message when no message comes back.
        ToastUtils.showShortToast(StringUtils.isEmpty(error_msg) ? "网络异常" : error_msg);
    }

    /**
     * 显示 头像选择对话框
     */
    protected void showChoosePicDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("设置头像");
        String[] items = {"选择本地照片", "拍照"};
        builder.setNegativeButton("取消", null);
        // The tapped item index (0 gallery, 1 camera) is passed to initPicker.
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                initPicker(which);
            }
        });
        builder.create().show();
    }

    private void initPicker(int which) {
        switch (which) {
            case CHOOSE_PICTURE: // 选择本地照片
                // Cropping is enabled in initData, and only onCropImage acts here; the other
                // callbacks are empty.
                imagePicker.startGallery(this, new ImagePicker.Callback() {
                    @Override
                    public void onCropImage(Uri imageUri) {
                        compress(imageUri);
                    }

                    @Override
                    public void cropConfig(CropImage.ActivityBuilder builder) {

                    }

                    @Override
                    public void onPickImage(Uri imageUri) {

                    }

                    @Override
                    public void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults) {

                    }
                });
                break;
            case TAKE_PICTURE: // 拍照
                imagePicker.startCamera(this, new ImagePicker.Callback() {
                    @Override
                    public void onCropImage(Uri imageUri) {
                        compress(imageUri);
                    }

                    @Override
                    public void cropConfig(CropImage.ActivityBuilder builder) {

                    }

                    @Override
                    public void onPickImage(Uri imageUri) {

                    }

                    @Override
                    public void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults) {
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's gallery, camera and crop results reach its callbacks only through this
        // forwarding.
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so ImagePicker can continue after the user answers a camera or storage
        // permission request.
        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Base64 of the compressed image. It is null until a compression succeeds and reset to null on
     * failure, and doSave blocks add mode while it is empty.
     */
    private String imgPath;

    /**
     * 压缩图片并保存裁剪后的图片路径
     */
    private void compress(Uri imageUri) {
        try {
            // The preview and certBean get the cropped file right away, but imgPath is set only
            // later, when Luban's listener fires. A save tapped before then sees the earlier
            // imgPath value.
            final String filePath = PictureUtil.getRealFilePath(AddSignActivity.this, imageUri);
            asImg.setImageURI(imageUri);
            certBean.setCertPath(filePath);
            Luban.with(this)
                    .load(filePath)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            imgPath = PictureUtil.bitmapToBase64(file.getAbsolutePath());
                        }

                        @Override
                        public void onError(Throwable e) {
                            imgPath = null;
                            ToastUtils.showShortToast("图片压缩失败");
                        }
                    }).launch();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
