package com.lorrotro.sweetchat.base;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A BaseActivity that closes on a swipe back: a drag that starts at the left edge of the screen
 * and moves right, mostly sideways, over a third of the screen width finishes the activity.
 * Touches that start anywhere else go to the content as usual.
 */
public abstract class BaseSwipeActivity extends BaseActivity {

    /** Width of the edge strip where a swipe back can start, in dp. */
    private static final int EDGE_DP = 20;

    private boolean mTrackingSwipe;
    private float mDownX;
    private float mDownY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                mTrackingSwipe = mDownX <= EDGE_DP * getResources().getDisplayMetrics().density;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTrackingSwipe) {
                    float dx = ev.getRawX() - mDownX;
                    float dy = Math.abs(ev.getRawY() - mDownY);
                    int slop = ViewConfiguration.get(this).getScaledTouchSlop();
                    if (dy > slop && dy > dx) {
                        mTrackingSwipe = false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mTrackingSwipe) {
                    mTrackingSwipe = false;
                    float dx = ev.getRawX() - mDownX;
                    float dy = Math.abs(ev.getRawY() - mDownY);
                    int width = getResources().getDisplayMetrics().widthPixels;
                    if (dx > width / 3f && dx > dy * 2) {
                        finish();
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mTrackingSwipe = false;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
