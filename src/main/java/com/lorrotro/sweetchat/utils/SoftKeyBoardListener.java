/*
 * On every global layout of the decor view, it reads the visible frame height and compares it with
 * the last height it accepted. A drop of more than KEYBOARD_MIN_HEIGHT calls keyBoardShow and a
 * rise calls keyBoardHide, each with the difference. The constructor registers at once, so
 * removeListener is needed to unregister. Changes seen before setListener are still tracked, just
 * not reported.
 */
package com.lorrotro.sweetchat.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * Watches an activity's visible window height to tell when the soft keyboard opens or closes,
 * and reports the keyboard height. A change of more than 200 px counts as the keyboard.
 */
public class SoftKeyBoardListener {

    /**
     * A change of 200 px or less leaves the baseline as it was, so later heights are still
     * measured against it.
     */
    private static final int KEYBOARD_MIN_HEIGHT = 200;

    private final View rootView;
    /**
     * 0 means no frame has been measured yet.
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            // The first layout only records the baseline.
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            if (rootViewVisibleHeight == visibleHeight) {
                return;
            }
            // Example: with a baseline of 1800 and a visible height of 1000, keyBoardShow gets 800
            // and the baseline becomes 1000; a return to 1800 then calls keyBoardHide with 800.
            if (rootViewVisibleHeight - visibleHeight > KEYBOARD_MIN_HEIGHT) {
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                }
                // The baseline is updated even with no listener set, so the next hide is measured
                // from the height while the keyboard is open.
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            if (visibleHeight - rootViewVisibleHeight > KEYBOARD_MIN_HEIGHT) {
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                }
                rootViewVisibleHeight = visibleHeight;
            }
        }
    };

    public SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void setListener(OnSoftKeyBoardChangeListener listener) {
        this.onSoftKeyBoardChangeListener = listener;
    }

    /**
     * Stops watching; call when the screen goes away.
     */
    public void removeListener() {
        onSoftKeyBoardChangeListener = null;
        // Removal works only because this is the same listener object that the constructor added.
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Hides the soft keyboard that view's window shows.
     */
    public static void HideSoftKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
