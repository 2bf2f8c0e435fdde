package com.lorrotro.sweetchat.msg.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The unread-count bubble of a conversation row. It hands its touch (down, move in screen
 * coordinates, up) to a listener, which lets DropManager clear the count when the bubble is
 * dragged away.
 */
public class DropFake extends AppCompatTextView {

    /** Touch steps of a drag on the bubble. */
    public interface ITouchListener {
        void onDown();

        void onMove(float rawX, float rawY);

        void onUp();
    }

    private ITouchListener mTouchListener;

    public DropFake(Context context) {
        super(context);
    }

    public DropFake(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchListener(ITouchListener listener) {
        mTouchListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mTouchListener == null || getVisibility() != VISIBLE) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                mTouchListener.onDown();
                return true;
            case MotionEvent.ACTION_MOVE:
                mTouchListener.onMove(event.getRawX(), event.getRawY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                mTouchListener.onUp();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
