/*
 * Adds pinch zoom, double-tap zoom, drag while zoomed and tap-to-click to an ImageView by
 * switching it to the MATRIX scale type and taking its touch events. Both gesture detectors route
 * into one internal listener that changes only mSuppMatrix. Every change goes through applyMatrix,
 * which clamps the picture to the view edges and sets base-then-user on the view. update()
 * rebuilds the base fit and resets zoom. It runs at construction, on view size changes and, for
 * PhotoView, on image changes.
 */
package com.velbenia.jxedu.common.widget.photoview;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * 给ImageView加上缩放查看：双指缩放、双击放大/还原、放大后拖动、单击回调点击监听
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {
    /**
     * Scales are relative to the fitted picture: 1 is the centered full fit, 2 the double-tap
     * step, 4 the pinch limit.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 2f;
    private static final float MAX_SCALE = 4f;
    private final ImageView mImageView;
    /** 图片适配到View（居中完整显示） */
    private final Matrix mBaseMatrix = new Matrix();
    /** 用户的缩放和拖动 */
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mRect = new RectF();
    private final float[] mValues = new float[9];
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private View.OnClickListener mOnClickListener;
    private ValueAnimator mZoomAnim;

    /** 手势结果 → 矩阵变化 */
    private final OnGestureListener mGestureListener = new OnGestureListener() {
        @Override
        public void onDrag(float dx, float dy) {
            // At fit size the picture is already centered, so a drag is ignored and the parent may
            // keep the scroll.
            if (getScale() <= MIN_SCALE) return;
            mSuppMatrix.postTranslate(dx, dy);
            applyMatrix();
            // Once a drag moves the zoomed picture, the parent may no longer intercept the rest of
            // this gesture.
            if (mImageView.getParent() != null) mImageView.getParent().requestDisallowInterceptTouchEvent(true);
        }

        @Override
        public void onFling(float startX, float startY, float velocityX, float velocityY) {
            //不做惯性滑动
        }

        @Override
        public void onScale(float scaleFactor, float focusX, float focusY) {
            float scale = getScale();
            // Clamps the resulting scale, then applies only the ratio. At scale 3 a factor of 2
            // gives target 4 and f = 4/3, so the scale lands exactly on 4.
            float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * scaleFactor));
            float f = target / scale;
            mSuppMatrix.postScale(f, f, focusX, focusY);
            applyMatrix();
        }
    };

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        if (imageView instanceof PhotoView) ((PhotoView) imageView).mAttacher = this;
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float f = detector.getScaleFactor();
                        // A non-finite factor would corrupt the matrix, so that step is skipped.
                        if (Float.isNaN(f) || Float.isInfinite(f)) return false;
                        mGestureListener.onScale(f, detector.getFocusX(), detector.getFocusY());
                        return true;
                    }
                });
        mGestureDetector = new GestureDetector(imageView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent e) {
                        return true;
                    }

                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                        // Scroll distances are previous minus current, so they are negated to
                        // follow the finger. They are ignored while pinching so two fingers don't
                        // also pan.
                        if (!mScaleDetector.isInProgress()) mGestureListener.onDrag(-distanceX, -distanceY);
                        return true;
                    }

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        if (mOnClickListener != null) mOnClickListener.onClick(mImageView);
                        return true;
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        // Below 2x it zooms to 2x around the tap point. Otherwise, including at
                        // 4x, it returns to the fit.
                        zoomTo(getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE, e.getX(), e.getY());
                        return true;
                    }
                });
        update();
    }

    /**
     * 按当前图片和View大小重新适配，并还原缩放
     */
    public void update() {
        // Stops a running double-tap animation, which would otherwise keep scaling the freshly
        // reset matrix.
        if (mZoomAnim != null) mZoomAnim.cancel();
        mSuppMatrix.reset();
        updateBaseMatrix();
        applyMatrix();
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mImageView.getDrawable() == null) {
            //没有图片时仍然响应单击
            mGestureDetector.onTouchEvent(event);
            return true;
        }
        // The scale detector sees each event first, so onScroll can check isInProgress for the
        // same event.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // Always consumes the event, so the view's own click handling never runs and clicks arrive
        // only through setOnClickListener here.
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a size change refits. A move that keeps the same size keeps the user's zoom.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) update();
    }

    private void zoomTo(final float target, final float focusX, final float focusY) {
        if (mZoomAnim != null) mZoomAnim.cancel();
        final float start = getScale();
        mZoomAnim = ValueAnimator.ofFloat(start, target);
        mZoomAnim.setDuration(200);
        mZoomAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float s = (float) animation.getAnimatedValue();
                // Each frame applies the ratio from the current scale to the animated one around
                // the tap point, so the zoom ends exactly at the target.
                mGestureListener.onScale(s / getScale(), focusX, focusY);
            }
        });
        mZoomAnim.start();
    }

    /**
     * Reads only the user zoom, without the base fit. No rotation is ever applied, so MSCALE_X is
     * the scale.
     */
    private float getScale() {
        mSuppMatrix.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    private int viewWidth() {
        return mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
    }

    private int viewHeight() {
        return mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
    }

    /**
     * Leaves the base as identity while the drawable or view has no size, e.g. before first
     * layout. The layout listener refits once a size arrives.
     */
    private void updateBaseMatrix() {
        mBaseMatrix.reset();
        Drawable d = mImageView.getDrawable();
        int dw = d == null ? 0 : d.getIntrinsicWidth();
        int dh = d == null ? 0 : d.getIntrinsicHeight();
        if (dw <= 0 || dh <= 0 || viewWidth() <= 0 || viewHeight() <= 0) return;
        // CENTER keeps the aspect ratio: a 400x200 picture in a 1000x1000 area scales by 2.5 to
        // 1000x500 and sits at y 250.
        mBaseMatrix.setRectToRect(new RectF(0, 0, dw, dh), new RectF(0, 0, viewWidth(), viewHeight()),
                Matrix.ScaleToFit.CENTER);
    }

    /**
     * 限制边界后把矩阵设置给ImageView
     */
    private void applyMatrix() {
        Drawable d = mImageView.getDrawable();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0
                && viewWidth() > 0 && viewHeight() > 0) {
            mDrawMatrix.set(mBaseMatrix);
            mDrawMatrix.postConcat(mSuppMatrix);
            mRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            mDrawMatrix.mapRect(mRect);
            // Corrects the user matrix itself, so the clamp carries into later gestures.
            mSuppMatrix.postTranslate(boundDelta(mRect.left, mRect.right, viewWidth()),
                    boundDelta(mRect.top, mRect.bottom, viewHeight()));
        }
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        mImageView.setImageMatrix(mDrawMatrix);
    }

    /**
     * 比View小时居中，比View大时不留空白
     */
    private static float boundDelta(float start, float end, int size) {
        float len = end - start;
        // Smaller than the view, it is centered: length 500 in 1000 starting at 100 gives 150.
        // Larger, a gap at either side is pulled back to the edge: start 30 returns -30.
        if (len <= size) return (size - len) / 2f - start;
        if (start > 0) return -start;
        if (end < size) return size - end;
        return 0;
    }
}
