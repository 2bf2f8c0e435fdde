package com.lorrotro.sweetchat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;

/**
 * ViewPager that remembers the page view built for each position, so a caller can reach the view
 * of any page (also the neighbours of the current one) by its index.
 */
public class NoViewPager extends ViewPager {
    private final HashMap<Integer, View> mObjs = new HashMap<>();

    public NoViewPager(Context context) {
        super(context);
    }

    public NoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Records the view the adapter built for position (called from instantiateItem).
     */
    public void setObjectForPosition(View view, int position) {
        mObjs.put(position, view);
    }

    /**
     * The view recorded for position, or null when none was.
     */
    public View findViewFromObject(int position) {
        return mObjs.get(position);
    }
}
