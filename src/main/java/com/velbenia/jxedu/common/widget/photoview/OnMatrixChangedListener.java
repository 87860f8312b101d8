package com.velbenia.jxedu.common.widget.photoview;

import android.graphics.RectF;

/**
 * Receives the drawable's displayed bounds each time the display matrix is changed.
 */
public interface OnMatrixChangedListener {

    /**
     * 当一个改变到 Photoview 的显示matrix时调用此方法
     *
     * @param rect - 返回了基于其薄片的drawable的矩形
     */
    void onMatrixChanged(RectF rect);
}
