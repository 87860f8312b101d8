/*
 * Full-screen image viewer: the image address comes from an intent extra, Glide loads it into a
 * zoomable PhotoView, and a tap on the image closes the screen.
 */
package com.velbenia.jxedu.module.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.base.BaseActivity;
import com.velbenia.jxedu.common.widget.photoview.PhotoView;
import com.velbenia.jxedu.common.widget.photoview.PhotoViewAttacher;

/**
 *
 * Description：图片放大查看Activity
 */
public class PhotoViewActivity extends BaseActivity {
    @BindView(R.id.pv_photoview)
    PhotoView pvPhotoview;

    private final static String IMGURL = "imgurl";

    public static void intoPhotoView(Context mContext, String imgUrl) {
        Intent intent = new Intent(mContext, PhotoViewActivity.class);
        intent.putExtra(IMGURL, imgUrl);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // The fullscreen flag is set in the layout getter, so it takes effect whenever the base
        // class requests the layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_photoview;
    }

    @Override
    public void initListener() {
        initview();
    }

    @Override
    public void initData() {

    }

    private void initview() {
        String imgUrl = getIntent().getStringExtra(IMGURL);

        // The attacher adds zoom and tap handling to the view. update() is called after the Glide
        // load request is made.
        PhotoViewAttacher attacher = new PhotoViewAttacher(pvPhotoview);
        //加载网络图片到PhotoView中
        Glide.with(this).load(imgUrl).into(pvPhotoview);
        attacher.update();
        attacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any tap on the photo closes the viewer.
                finish();
            }
        });
        
    }
}
