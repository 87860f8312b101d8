/*
 * Public single-method callback that is handed the ImageView when an outside-photo tap is
 * reported.
 */
package com.velbenia.jxedu.common.widget.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {

    /**
     * 外部imageview监听
     *
     * @param imageView - 返回外部Imageview
     */
    void onOutsidePhotoTap(ImageView imageView);
}
