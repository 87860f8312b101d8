package com.velbenia.jxedu.common.widget.photoview;

/**
 * Receives drag movement along both axes; the sign of dx and dy gives the direction.
 */
public interface OnViewDragListener {

    /**
     * 回调。
     *
     * @param dx - 增量 dx x轴方向 the direction of the drag over the x-axis
     * @param dy - 增量 dy y轴方向 the direction of the drag over the y-axis
     */
    void onDrag(float dx, float dy);
}
