/*
 * Package-private callback contract for drag deltas, a fling's start point and velocity, and a
 * scale factor with its focus point.
 */
package com.velbenia.jxedu.common.widget.photoview;

interface OnGestureListener {
    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);

}
