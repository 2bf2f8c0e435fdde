package com.lorrotro.sweetchat.callback;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch listener that reports two taps close together as a double click. The touch is not
 * consumed, so the view's own click handling still runs.
 */
public class OnDoubleClickListener implements View.OnTouchListener {

    /** Longest gap between the two taps, in milliseconds. */
    private static final long DOUBLE_TIME = 300;

    private final DoubleClickCallback mCallback;
    private long mLastDownTime = 0;

    public OnDoubleClickListener(DoubleClickCallback callback) {
        this.mCallback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long now = System.currentTimeMillis();
            if (now - mLastDownTime < DOUBLE_TIME) {
                mLastDownTime = 0;
                if (mCallback != null) {
                    mCallback.onDoubleClick();
                }
            } else {
                mLastDownTime = now;
            }
        }
        return false;
    }

    public interface DoubleClickCallback {
        void onDoubleClick();
    }
}
