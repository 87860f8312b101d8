/*
 * WebView that forwards every scroll change to one listener, and on the same change also reports
 * reaching the bottom or top of the page.
 */
package com.velbenia.jxedu.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 可监听滚动的WebView：每次滚动回调 onScrollChanged，滚到底/顶时另外回调 onPageEnd/onPageTop
 */
public class MyWebView extends WebView {
    private OnScrollChangeListener mOnScrollChangeListener;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        mOnScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangeListener == null) return;
        //网页内容的实际高度
        float contentHeight = getContentHeight() * getScale();
        // A 1px tolerance absorbs rounding; an empty page (height 0) never reports the end.
        if (contentHeight > 0 && t + getHeight() >= contentHeight - 1) {
            mOnScrollChangeListener.onPageEnd(l, t, oldl, oldt);
        }
        // Order is end, then top, then the general callback; a page shorter than the view scrolled
        // to 0 reports both end and top.
        if (t == 0) {
            mOnScrollChangeListener.onPageTop(l, t, oldl, oldt);
        }
        mOnScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
    }

    public interface OnScrollChangeListener {
        void onScrollChanged(int left, int top, int oldLeft, int oldTop);

        void onPageEnd(int left, int top, int oldLeft, int oldTop);

        void onPageTop(int left, int top, int oldLeft, int oldTop);
    }
}
