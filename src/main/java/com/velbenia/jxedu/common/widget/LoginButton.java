/*
 * Login button drawn entirely in onDraw. startAnim animates mShrink from its current value to 1,
 * squeezing the rounded rectangle into a circle while the label fades; when that finishes it
 * starts an endless rotation that moves a white arc. gotoNew cancels both animators and resets the
 * state, and mLoading decides whether a finished shrink may start rotating and whether attaching
 * resumes it.
 */
package com.velbenia.jxedu.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 登录按钮：圆角按钮上绘制“登录”；startAnim() 收缩成圆形并显示旋转的加载弧，gotoNew() 恢复原样
 */
public class LoginButton extends View {
    private static final String TEXT = "登录";
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mBgColor = Color.parseColor("#3F51B5");
    /** 收缩进度 0（按钮）~ 1（圆形） */
    private float mShrink;
    /** 加载弧的起始角度 */
    private float mAngle;
    /**
     * True from startAnim until gotoNew; while true, the pressed shade is not shown.
     */
    private boolean mLoading;
    private ValueAnimator mShrinkAnim;
    private ValueAnimator mRotateAnim;

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        mArcPaint.setColor(Color.WHITE);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setStrokeWidth(2.5f * density);
        setClickable(true);
    }

    /**
     * 开始加载动画：收缩成圆，然后转圈
     */
    public void startAnim() {
        // Repeat calls while loading are ignored, so the animation does not restart.
        if (mLoading) return;
        mLoading = true;
        cancelAnims();
        // Starting from the current mShrink keeps the shape continuous if a partial shrink was
        // left in place.
        mShrinkAnim = ValueAnimator.ofFloat(mShrink, 1f);
        mShrinkAnim.setDuration(300);
        mShrinkAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mShrink = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mShrinkAnim.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                // ValueAnimator.cancel also fires onAnimationEnd, so this flag stops a cancelled
                // shrink from starting the rotation.
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled && mLoading) startRotate();
            }
        });
        mShrinkAnim.start();
    }

    private void startRotate() {
        // One turn takes 800ms at constant speed and repeats until cancelled.
        mRotateAnim = ValueAnimator.ofFloat(0, 360);
        mRotateAnim.setDuration(800);
        mRotateAnim.setInterpolator(new LinearInterpolator());
        mRotateAnim.setRepeatCount(ValueAnimator.INFINITE);
        mRotateAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mAngle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mRotateAnim.start();
    }

    /**
     * 结束加载，恢复成按钮
     */
    public void gotoNew() {
        mLoading = false;
        cancelAnims();
        mShrink = 0;
        mAngle = 0;
        invalidate();
    }

    private void cancelAnims() {
        if (mShrinkAnim != null) mShrinkAnim.cancel();
        if (mRotateAnim != null) mRotateAnim.cancel();
        // Nulling the references lets onAttachedToWindow tell that no rotation is running.
        mShrinkAnim = null;
        mRotateAnim = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        //重新显示时继续转圈
        if (mLoading && mRotateAnim == null) {
            cancelAnims();
            mShrink = 1f;
            startRotate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnims();
        super.onDetachedFromWindow();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Redraws on press-state changes so the darker pressed color appears and clears.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) return;
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        float d = Math.min(w, h);
        //宽度从 w 收缩到 d
        float curW = w - (w - d) * mShrink;
        mRect.set(cx - curW / 2f, cy - h / 2f, cx + curW / 2f, cy + h / 2f);
        // Radius goes from d/8 to d/2: 12.5 to 50 for d 100, so at full shrink the 100x100
        // rectangle becomes a circle.
        float radius = d / 8f + (d / 2f - d / 8f) * mShrink;
        mBgPaint.setColor(isPressed() && !mLoading ? darker(mBgColor) : mBgColor);
        canvas.drawRoundRect(mRect, radius, radius, mBgPaint);
        if (mShrink < 1f) {
            // The label fades linearly with the shrink and is not drawn once the shape is a
            // circle.
            mTextPaint.setAlpha((int) (255 * (1f - mShrink)));
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // Subtracting half of ascent plus descent puts the text's visual center on cy.
            canvas.drawText(TEXT, cx, cy - (fm.ascent + fm.descent) / 2f, mTextPaint);
        }
        if (mLoading && mShrink >= 1f) {
            // The spinner radius is 0.3 of d, inside the circle; the 270-degree sweep leaves a
            // 90-degree gap that mAngle turns.
            float r = d / 2f - d / 5f;
            mRect.set(cx - r, cy - r, cx + r, cy + r);
            canvas.drawArc(mRect, mAngle, 270, false, mArcPaint);
        }
    }

    private static int darker(int color) {
        // Each channel is scaled to 4/5 with integer division, so 0x3F51B5 becomes (50, 64, 144);
        // the result is fully opaque.
        return Color.rgb(Color.red(color) * 4 / 5, Color.green(color) * 4 / 5, Color.blue(color) * 4 / 5);
    }
}
