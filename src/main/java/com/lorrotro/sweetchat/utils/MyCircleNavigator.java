/*
 * Draws one filled dot per page in a centred row and colours the dot at mCurrentIndex differently.
 * onPageSelected moves that index and redraws; setCircleCount and setCircleSpacing change the
 * row's size and go through notifyDataSetChanged, which measures again and redraws. Scroll offsets
 * are ignored, so the highlight jumps from dot to dot instead of sliding. Both colours stay 0,
 * fully transparent, until their setters are called.
 */
package com.lorrotro.sweetchat.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * A row of page dots for a MagicIndicator, centred: the current page's dot in the circle colour,
 * the others in the not-selected colour.
 */
public class MyCircleNavigator extends View implements IPagerNavigator {

    private int mRadius;
    private int mCircleColor;
    private int mCircleNoSelectColor;
    private int mCircleSpacing;
    private int mCircleCount;
    private int mCurrentIndex;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyCircleNavigator(Context context) {
        super(context);
        mRadius = UIUtil.dip2px(context, 3);
        mCircleSpacing = UIUtil.dip2px(context, 8);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Padding plus one diameter per dot plus one gap between each neighbouring pair: with
        // radius 6, spacing 16 and 5 dots that is 5*12 + 4*16 = 124 px. Math.max keeps a count of
        // 0 from giving a negative gap.
        int width = getPaddingLeft() + getPaddingRight() + mCircleCount * mRadius * 2
                + Math.max(0, mCircleCount - 1) * mCircleSpacing;
        int height = getPaddingTop() + getPaddingBottom() + mRadius * 2;
        // resolveSize lets an exact or at-most spec from the parent cap or replace the wanted
        // size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no dots there is nothing to draw, and rowWidth below would come out negative.
        if (mCircleCount <= 0) {
            return;
        }
        int rowWidth = mCircleCount * mRadius * 2 + (mCircleCount - 1) * mCircleSpacing;
        // The first centre is half the leftover width plus one radius: a width of 200 and a
        // rowWidth of 124 give 38 + 6 = 44, and each next dot sits 12 + 16 = 28 px further right.
        // Padding is not counted here.
        float startX = (getWidth() - rowWidth) / 2f + mRadius;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < mCircleCount; i++) {
            mPaint.setColor(i == mCurrentIndex ? mCircleColor : mCircleNoSelectColor);
            canvas.drawCircle(startX + i * (mRadius * 2 + mCircleSpacing), centerY, mRadius, mPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // position is stored as given; an index outside the dots leaves every dot in the
        // not-selected colour.
        mCurrentIndex = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }

    public void setCircleCount(int count) {
        mCircleCount = count;
        // Pulls the selected index back inside the new range; a count of 0 puts it at 0.
        if (mCurrentIndex >= count) {
            mCurrentIndex = Math.max(0, count - 1);
        }
        notifyDataSetChanged();
    }

    /** Colour of the current page's dot. */
    public void setCircleColor(int circleColor) {
        mCircleColor = circleColor;
        invalidate();
    }

    /** Colour of the other dots. */
    public void setCircleNoSelectColor(int circleNoSelectColor) {
        mCircleNoSelectColor = circleNoSelectColor;
        invalidate();
    }

    /** Gap between dots, in pixels. */
    public void setCircleSpacing(int circleSpacing) {
        mCircleSpacing = circleSpacing;
        notifyDataSetChanged();
    }
}
