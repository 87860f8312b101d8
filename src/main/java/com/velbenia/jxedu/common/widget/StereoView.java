/*
 * Container that stacks its children as pages on the same area and shows one at a time. moveTo
 * records the leaving and arriving pages and runs a 500ms animator that sets mFraction. During the
 * animation dispatchDraw maps both pages onto narrowing trapezoids to look like a rotating cube,
 * and when the animator ends the leaving page is hidden and the listener is told which page is now
 * current. Any new move or detach first calls stopAnim, which ends a transition without a
 * callback.
 */
package com.velbenia.jxedu.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * 立体翻页容器：子View作为一页页叠放（0..n-1），每次只显示一页并铺满；
 * 切换时像立方体一样上下翻转。toNext/toPre 循环移动一页，动画结束后回调监听
 */
public class StereoView extends ViewGroup {
    private static final int DURATION = 500;
    /** 远端边缘最大收窄比例，形成透视感 */
    private static final float DEPTH = 0.2f;
    private final Matrix mMatrix = new Matrix();
    /**
     * Four corner points as x,y pairs, in order top-left, top-right, bottom-right, bottom-left;
     * mSrc is the page rectangle and mDst the trapezoid.
     */
    private final float[] mSrc = new float[8];
    private final float[] mDst = new float[8];
    private int mCurrentItem;
    /** 动画中正在离开的页，-1 表示没有动画 */
    private int mOutItem = -1;
    /** 1：向后（内容上移），-1：向前（内容下移） */
    private int mDirection;
    /**
     * Animation progress from 0 to 1, read by dispatchDraw.
     */
    private float mFraction;
    private ValueAnimator mAnimator;
    private IStereoListener mListener;

    public interface IStereoListener {
        void toPre(int currentItem);

        void toNext(int currentItem);
    }

    public StereoView(Context context) {
        this(context, null);
    }

    public StereoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StereoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setiStereoListener(IStereoListener listener) {
        mListener = listener;
    }

    /**
     * 直接显示某一页，无动画、不回调
     */
    public void setStartScreen(int item) {
        stopAnim();
        // With 5 children, 9 becomes 4 and -2 becomes 0.
        mCurrentItem = clamp(item);
        updateVisibility();
    }

    /**
     * 翻到某一页
     */
    public void setItem(int item) {
        if (getChildCount() == 0) return;
        item = clamp(item);
        // Direction comes from comparing indices: moving from 1 to 3 plays forward and reports
        // toNext. An equal index does nothing because moveTo returns early.
        moveTo(item, item > mCurrentItem ? 1 : -1);
    }

    public void toNext() {
        int n = getChildCount();
        if (n == 0) return;
        // Wraps around: with 4 pages, 3 goes to 0 and plays forward.
        moveTo((mCurrentItem + 1) % n, 1);
    }

    public void toPre() {
        int n = getChildCount();
        if (n == 0) return;
        // Adding n before the modulo keeps the index non-negative: from 0 with 4 pages it goes to
        // 3.
        moveTo((mCurrentItem - 1 + n) % n, -1);
    }

    private void moveTo(final int item, final int direction) {
        // Any running transition is ended first, so at most two pages are ever visible.
        stopAnim();
        if (item == mCurrentItem) return;
        mOutItem = mCurrentItem;
        mCurrentItem = item;
        mDirection = direction;
        mFraction = 0;
        View in = getChildAt(item);
        // Only the arriving page is shown here; the leaving page is still visible from before.
        in.setVisibility(VISIBLE);
        in.requestFocus();
        final ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(DURATION);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mFraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // stopAnim nulls mAnimator before cancelling, and cancel still fires
                // onAnimationEnd, so an interrupted animator fails this identity check and skips
                // the callback.
                if (mAnimator != animator) return; //已被打断
                mAnimator = null;
                mOutItem = -1;
                updateVisibility();
                if (mListener != null) {
                    if (direction > 0) mListener.toNext(item);
                    else mListener.toPre(item);
                }
            }
        });
        mAnimator = animator;
        animator.start();
        invalidate();
    }

    /**
     * 打断动画（不回调），只留当前页可见
     */
    private void stopAnim() {
        if (mAnimator != null) {
            ValueAnimator a = mAnimator;
            // Clearing the field before cancel is what lets the end listener see the animation as
            // interrupted.
            mAnimator = null;
            a.cancel();
        }
        mOutItem = -1;
        updateVisibility();
    }

    private void updateVisibility() {
        for (int i = 0; i < getChildCount(); i++) {
            // INVISIBLE rather than GONE keeps hidden pages in measure and layout, so their size
            // is ready when they flip in.
            getChildAt(i).setVisibility(i == mCurrentItem || i == mOutItem ? VISIBLE : INVISIBLE);
        }
        invalidate();
    }

    private int clamp(int item) {
        // With no children this gives 0.
        return Math.max(0, Math.min(item, Math.max(0, getChildCount() - 1)));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after XML children are added, so only the start page is visible initially.
        mCurrentItem = clamp(mCurrentItem);
        updateVisibility();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnim();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxW = 0, maxH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            maxW = Math.max(maxW, child.getMeasuredWidth());
            maxH = Math.max(maxH, child.getMeasuredHeight());
        }
        // The container takes the largest child plus padding, within the parent's constraints.
        int w = resolveSize(Math.max(maxW + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()), widthMeasureSpec);
        int h = resolveSize(Math.max(maxH + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(w, h);
        //每页铺满
        int cw = MeasureSpec.makeMeasureSpec(Math.max(0, w - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int ch = MeasureSpec.makeMeasureSpec(Math.max(0, h - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cw, ch);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every page sits at the same padding origin, one on top of another.
            child.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        View out = mOutItem >= 0 ? getChildAt(mOutItem) : null;
        View in = getChildAt(mCurrentItem);
        // Without an animation, or with an index out of range, children draw normally and only
        // visible ones appear.
        if (mAnimator == null || out == null || in == null) {
            super.dispatchDraw(canvas);
            return;
        }
        float f = mFraction;
        // All pages share one size, so the arriving page's top and height also serve for the
        // leaving page.
        int top = in.getTop(), h = in.getHeight();
        if (mDirection > 0) {
            //离开页向上收起（远端为上边），新页从下方翻上来（远端为下边）
            drawFace(canvas, out, top, top + (1 - f) * h, f, 0);
            drawFace(canvas, in, top + (1 - f) * h, top + h, 0, 1 - f);
        } else {
            // Backward mirrors forward: the leaving page slides down into f*h..h and the arriving
            // page grows from the top.
            drawFace(canvas, out, top + f * h, top + h, 0, f);
            drawFace(canvas, in, top, top + f * h, 1 - f, 0);
        }
    }

    /**
     * 把一页画进 [faceTop, faceBottom] 的梯形里，上/下边按角度收窄
     */
    private void drawFace(Canvas canvas, View child, float faceTop, float faceBottom, float topTilt, float bottomTilt) {
        // A face under 1px tall, or a page without size, is skipped because its mapping would be
        // degenerate.
        if (faceBottom - faceTop < 1 || child.getWidth() <= 0 || child.getHeight() <= 0) return;
        float l = child.getLeft(), r = child.getRight(), t = child.getTop(), b = child.getBottom();
        // Inset per side is width times DEPTH times tilt over 2: a 400px page at tilt 1 loses 40px
        // on each side, making that edge 20% narrower.
        float it = (r - l) * DEPTH * topTilt / 2f, ib = (r - l) * DEPTH * bottomTilt / 2f;
        mSrc[0] = l; mSrc[1] = t; mSrc[2] = r; mSrc[3] = t;
        mSrc[4] = r; mSrc[5] = b; mSrc[6] = l; mSrc[7] = b;
        mDst[0] = l + it; mDst[1] = faceTop; mDst[2] = r - it; mDst[3] = faceTop;
        mDst[4] = r - ib; mDst[5] = faceBottom; mDst[6] = l + ib; mDst[7] = faceBottom;
        // setPolyToPoly returns false when it cannot solve the four-point mapping, and the page is
        // then not drawn.
        if (!mMatrix.setPolyToPoly(mSrc, 0, mDst, 0, 4)) return;
        // Saving and restoring keeps this page's transform from affecting the next drawFace.
        int save = canvas.save();
        canvas.concat(mMatrix);
        drawChild(canvas, child, getDrawingTime());
        canvas.restoreToCount(save);
    }
}
