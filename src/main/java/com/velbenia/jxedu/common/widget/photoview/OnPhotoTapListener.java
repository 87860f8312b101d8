package com.velbenia.jxedu.common.widget.photoview;

import android.widget.ImageView;

/**
 * Tap positions are relative to the drawable's size, not view pixels, so callers must scale them
 * back before using them as pixel positions.
 */
public interface OnPhotoTapListener {

    /**
     * A callback to receive where the user taps on a photo. You will only receive a callback if
     * the user taps on the actual photo, tapping on 'whitespace' will be ignored.
     *
     * @param view Imageview
     * @param x    - where the user tapped from the left of the Drawable, as percentage of the
     *             Drawable width.
     * @param y    - where the user tapped from the top of the Drawable, as percentage of the
     *             Drawable height.
     */
    void onPhotoTap(ImageView view, float x, float y);
}
