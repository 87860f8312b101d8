/*
 * A horizontal scrolling tab bar that keeps a Tab list alongside a LinearLayout strip of
 * TextViews, one per tab in the same order. Clicking a tab calls selectTab, which restyles every
 * tab, scrolls the chosen one toward the middle and notifies listeners. dispatchDraw then paints
 * an underline beneath the selected view. Tabs must pass through addTab to get their view and
 * position, and removeAllTabs detaches them again.
 */
package com.velbenia.jxedu.common.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 可横向滚动的标签栏：每个Tab是一个TextView，选中的Tab文字高亮并带下划线
 */
public class AoTabLayout extends HorizontalScrollView {
    private static final int COLOR_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_SELECTED = Color.parseColor("#3F51B5");
    private final LinearLayout mStrip;
    private final List<Tab> mTabs = new ArrayList<>();
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private final Paint mIndicatorPaint = new Paint();
    private final float mDensity;
    /**
     * Null only while there are no tabs.
     */
    private Tab mSelected;

    public AoTabLayout(Context context) {
        this(context, null);
    }

    public AoTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AoTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = getResources().getDisplayMetrics().density;
        setHorizontalScrollBarEnabled(false);
        // Fill-viewport plus weight 1 per tab: tabs narrower than the bar stretch to share its
        // width, and wider ones scroll.
        setFillViewport(true);
        mStrip = new LinearLayout(context);
        mStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(mStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(COLOR_SELECTED);
    }

    public Tab newTab() {
        return new Tab();
    }

    /**
     * 添加到末尾；第一个加入的Tab默认选中（不回调监听）
     */
    public void addTab(final Tab tab) {
        // Position equals the list index. Tabs are only appended or all cleared, so it stays
        // accurate.
        tab.mPosition = mTabs.size();
        mTabs.add(tab);
        TextView tv = new TextView(getContext());
        int pad = (int) (16 * mDensity);
        tv.setPadding(pad, 0, pad, 0);
        tv.setGravity(Gravity.CENTER);
        tv.setMaxLines(1);
        tv.setMinHeight((int) (44 * mDensity));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setText(tab.mText);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(tab);
            }
        });
        tab.mView = tv;
        mStrip.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        // The first tab is selected silently, so no listener is told of the initial selection.
        if (mSelected == null) mSelected = tab;
        updateTabViews();
    }

    public void removeAllTabs() {
        for (Tab tab : mTabs) {
            tab.mView = null;
            // Detached tabs lose their view, so a later setText only stores the text.
            tab.mPosition = -1;
        }
        mTabs.clear();
        mStrip.removeAllViews();
        mSelected = null;
        scrollTo(0, 0);
        invalidate();
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        // Null and duplicate listeners are ignored.
        if (listener != null && !mListeners.contains(listener)) mListeners.add(listener);
    }

    private void selectTab(Tab tab) {
        Tab old = mSelected;
        if (old == tab) {
            // Iterates over a copy so a listener may add another during the callback without a
            // ConcurrentModificationException.
            for (OnTabSelectedListener l : new ArrayList<>(mListeners)) l.onTabReselected(tab);
            return;
        }
        mSelected = tab;
        updateTabViews();
        if (tab.mView != null) {
            final View v = tab.mView;
            // Centers the tab by taking its left edge minus half the leftover width. A tab at 600
            // with width 200 in a 1000-wide bar scrolls to 200. Values below 0 or past the end are
            // clamped by HorizontalScrollView.
            smoothScrollTo(v.getLeft() - (getWidth() - v.getWidth()) / 2, 0);
        }
        for (OnTabSelectedListener l : new ArrayList<>(mListeners)) {
            // Each listener hears unselected for the old tab before selected for the new one.
            if (old != null) l.onTabUnselected(old);
            l.onTabSelected(tab);
        }
    }

    private void updateTabViews() {
        for (Tab t : mTabs) {
            boolean sel = t == mSelected;
            t.mView.setSelected(sel);
            t.mView.setTextColor(sel ? COLOR_SELECTED : COLOR_NORMAL);
            t.mView.setTypeface(null, sel ? Typeface.BOLD : Typeface.NORMAL);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        //选中Tab下方的指示线
        if (mSelected != null && mSelected.mView != null && mSelected.mView.getWidth() > 0) {
            View v = mSelected.mView;
            // The line spans the middle half of the tab and is 2dp high at its bottom. Strip
            // offsets put it in this view's content coordinates, so it scrolls with the tabs.
            float inset = v.getWidth() / 4f;
            float h = 2 * mDensity;
            float left = mStrip.getLeft() + v.getLeft() + inset;
            float right = mStrip.getLeft() + v.getRight() - inset;
            float bottom = mStrip.getTop() + v.getBottom();
            canvas.drawRect(left, bottom - h, right, bottom, mIndicatorPaint);
        }
    }

    public static class Tab {
        private CharSequence mText;
        /**
         * -1 until added, and again after removeAllTabs.
         */
        private int mPosition = -1;
        private TextView mView;

        public Tab setText(CharSequence text) {
            mText = text;
            if (mView != null) mView.setText(text);
            return this;
        }

        public CharSequence getText() {
            return mText;
        }

        public int getPosition() {
            return mPosition;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
