/*
 * An ImageView that tells its PhotoViewAttacher to refit and reset zoom whenever the picture
 * changes through setImageDrawable or setImageResource.
 */
package com.velbenia.jxedu.common.widget.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 可缩放查看的ImageView，手势由 {@link PhotoViewAttacher} 处理；换图时通知它重新适配
 */
public class PhotoView extends AppCompatImageView {
    /**
     * Set by the PhotoViewAttacher constructor. While it is null, an image change skips the refit.
     */
    PhotoViewAttacher mAttacher;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (mAttacher != null) mAttacher.update();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (mAttacher != null) mAttacher.update();
    }
}
