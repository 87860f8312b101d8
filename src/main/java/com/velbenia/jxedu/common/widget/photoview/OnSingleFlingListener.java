package com.velbenia.jxedu.common.widget.photoview;

import android.view.MotionEvent;

/**
 * Interface definition for a callback to be invoked when the Photoview is flung.
 */
public interface OnSingleFlingListener {

    /**
     * A callback to receive a callback when the Photoview is flung
     *
     * @param e1        MotionEvent the first down motion event that started the fling.
     * @param e2        MotionEvent the move motion event that triggered the current onFling.
     * @param velocityX float the velocity of this fling measured in pixels per second
     *                  along the x axis.
     * @param velocityY float the velocity of this fling measured in pixels per second
     *                  along the y axis.
     * @return boolean If true, the listener has consumed the event; false otherwise.
     */
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
