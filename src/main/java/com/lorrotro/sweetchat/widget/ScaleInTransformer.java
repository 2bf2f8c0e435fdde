package com.lorrotro.sweetchat.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer that shrinks the pages beside the current one: the centred page has full
 * size and a page one full step away is scaled down to minScale, growing linearly in between.
 * Pages scale towards the side that faces the centre page.
 */
public class ScaleInTransformer implements ViewPager.PageTransformer {
    private final float mMinScale;

    public ScaleInTransformer(float minScale) {
        mMinScale = minScale;
    }

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();
        view.setPivotY(pageHeight / 2f);
        view.setPivotX(pageWidth / 2f);
        if (position < -1) {
            view.setScaleX(mMinScale);
            view.setScaleY(mMinScale);
            view.setPivotX(pageWidth);
        } else if (position <= 1) {
            float scale = mMinScale + (1 - Math.abs(position)) * (1 - mMinScale);
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setPivotX(position < 0 ? pageWidth : 0);
        } else {
            view.setPivotX(0);
            view.setScaleX(mMinScale);
            view.setScaleY(mMinScale);
        }
    }
}
