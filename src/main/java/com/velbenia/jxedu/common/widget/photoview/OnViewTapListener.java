package com.velbenia.jxedu.common.widget.photoview;

import android.view.View;

/**
 * Receives the tapped view along with a tap position measured against the drawable.
 */
public interface OnViewTapListener {

    /**
     *一个回调接收用户在哪里轻拍击。
     *
     * @param view      View that was tapped.
     * @param x         - where the user tapped from the left of the Drawable, as percentage of the
     *                  Drawable width.
     * @param y         - where the user tapped from the top of the Drawable, as percentage of the
     *                  Drawable height.
     */
    void onViewTap(View view, float x, float y);
}
