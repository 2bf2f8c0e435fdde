/*
 * Displays an image through three matrices: a base matrix that fits and centres it in the view, a
 * supplementary matrix holding the user's zoom and pan, and their product set as the image matrix.
 * Every touch goes to a ScaleGestureDetector, and to the GestureDetector only while no pinch is
 * running. Pinches and double taps both change the zoom through zoomBy, which keeps the total
 * scale between 1x and 4x. Loading a drawable or resizing the view refits the image and drops any
 * zoom.
 */
package com.lorrotro.sweetchat.msg.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import com.lorrotro.sweetchat.msg.inter.ImageGestureListener;

/**
 * Full-size image viewer: fits the image, zooms between 1x and 4x with two fingers (double tap
 * toggles 1x / 2x), pans a zoomed image, and reports single tap, long press and a downward fling
 * (at 1x) to an ImageGestureListener.
 */
public class MultiTouchZoomableImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDisplayMatrix = new Matrix();
    private float mScale = 1f;
    private ImageGestureListener mListener;
    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleDetector;

    public MultiTouchZoomableImageView(Context context) {
        this(context, null);
    }

    public MultiTouchZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mListener != null) {
                    mListener.onImageGestureSingleTapConfirmed();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Example: at 1x the target is 2 and the factor 2; at 2.5x the target is 1 and the
                // factor 0.4, so zoomBy lands exactly on the target.
                float target = mScale > 1f ? 1f : DOUBLE_TAP_SCALE;
                zoomBy(target / mScale, e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mListener != null) {
                    mListener.onImageGestureLongPress();
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mScale > 1f) {
                    // distanceX and distanceY are the previous position minus the current one, so
                    // negating them moves the image with the finger; at 1x nothing pans.
                    mSuppMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Screen y grows downward, so a positive velocityY larger than the horizontal
                // speed means a mostly downward fling; zoomed images ignore flings.
                if (mScale <= 1f && velocityY > Math.abs(velocityX) && mListener != null) {
                    mListener.onImageGestureFlingDown();
                }
                return true;
            }
        });
    }

    public void setImageGestureListener(ImageGestureListener listener) {
        mListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        // During a pinch the gesture detector gets no events, so finger movement in a pinch is not
        // also read as a scroll or tap.
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        return true;
    }

    private void fitImage() {
        Drawable d = getDrawable();
        mBaseMatrix.reset();
        mSuppMatrix.reset();
        mScale = 1f;
        // Without a drawable, a laid-out size or an intrinsic size there is nothing to fit, so the
        // identity matrices are applied.
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            applyMatrix();
            return;
        }
        // Example: a 540x540 image in a 1080x1920 view gets scale min(2, 3.56) = 2 and is moved
        // down by (1920 - 1080) / 2 = 420 to centre it.
        float scale = Math.min(getWidth() / (float) d.getIntrinsicWidth(), getHeight() / (float) d.getIntrinsicHeight());
        mBaseMatrix.postScale(scale, scale);
        mBaseMatrix.postTranslate((getWidth() - d.getIntrinsicWidth() * scale) / 2f, (getHeight() - d.getIntrinsicHeight() * scale) / 2f);
        applyMatrix();
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // Example: at 3x a factor of 2 is clamped to target 4, so the matrix is scaled by 4/3
        // around the focus point.
        float target = Math.max(1f, Math.min(MAX_SCALE, mScale * factor));
        float applied = target / mScale;
        mScale = target;
        mSuppMatrix.postScale(applied, applied, focusX, focusY);
        // Back at 1x any leftover pan is dropped, so the image returns exactly to its fitted
        // position.
        if (mScale == 1f) {
            mSuppMatrix.reset();
        }
        applyMatrix();
    }

    private void applyMatrix() {
        mDisplayMatrix.set(mBaseMatrix);
        mDisplayMatrix.postConcat(mSuppMatrix);
        setImageMatrix(mDisplayMatrix);
    }
}
