/*
 * Ring progress indicator: startAnimProgress runs a ValueAnimator from 0 to the clamped target,
 * each update stores mProgress and invalidates, and onDraw paints the gray track and then the
 * colored arc.
 */
package com.velbenia.jxedu.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * 圆环进度：灰色底环 + 彩色进度弧（从12点方向顺时针），进度 0~100
 */
public class CircleProgressView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Default colors; only the progress color can be changed afterwards.
     */
    private int mProgressColor = Color.parseColor("#3F51B5");
    private int mBgColor = Color.parseColor("#E6E6E6");
    /**
     * Current progress, in the 0..100 range.
     */
    private float mProgress;
    private ValueAnimator mAnimator;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * 进度弧的颜色
     */
    public void setmProgressColor(int color) {
        mProgressColor = color;
        invalidate();
    }

    /**
     * 从0动画到 progress（0~100），duration 毫秒
     */
    public void startAnimProgress(int progress, int duration) {
        // A running animation is cancelled, and the new one always restarts from 0, not from the
        // current progress.
        if (mAnimator != null) mAnimator.cancel();
        // Progress is clamped to 0..100, so 150 animates to 100 and -5 to 0.
        float target = Math.max(0, Math.min(100, progress));
        mAnimator = ValueAnimator.ofFloat(0, target);
        mAnimator.setDuration(Math.max(0, duration));
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        //结束动画，直接停在目标进度
        if (mAnimator != null) mAnimator.end();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        int size = Math.min(w, h);
        if (size <= 0) return;
        // Stroke is the larger of 2dp and 8% of the side; at density 3 with a 200px side that is
        // max(6, 16) = 16px.
        float stroke = Math.max(2 * getResources().getDisplayMetrics().density, size * 0.08f);
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        // The stroke is subtracted so the whole line stays inside the view: 200px side with a 16px
        // stroke gives r = 92.
        float r = (size - stroke) / 2f;
        mRect.set(cx - r, cy - r, cx + r, cy + r);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(mBgColor);
        canvas.drawArc(mRect, 0, 360, false, mPaint);
        // Zero progress skips the arc; the sweep scales linearly, so 25 gives 90 degrees.
        if (mProgress > 0) {
            mPaint.setColor(mProgressColor);
            canvas.drawArc(mRect, -90, 360 * mProgress / 100f, false, mPaint);
        }
    }
}
