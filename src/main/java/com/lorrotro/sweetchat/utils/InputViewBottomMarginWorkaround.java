/*
 * Attaches a global layout listener to the content view. On each layout pass it compares the
 * bottom of the window's visible frame with the largest bottom seen so far. When that bottom
 * changes, the input view's bottom margin is set to the shrink minus a 50dp tab allowance, floored
 * at zero, or reset to zero when there is no shrink.
 */
package com.lorrotro.sweetchat.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Watches the visible window frame of a view and moves an input view up by a bottom margin
 * when the visible area shrinks, resetting the margin when it grows again.
 */
public class InputViewBottomMarginWorkaround {
    /**
     * Observed content view
     */
    private View mChildOfContent;
    private  View mInPutView;
    /**
     * Both start at 0, so the first layout pass sets usableHeightFull to the current bottom and
     * applies a margin of 0.
     */
    private int usableHeightPrevious;
    private int usableHeightFull;

    private int mMainBottomTabHeight= SizeUtils.dp2px(50);

    /**
     * The new object is not stored; the registered layout listener holds it. A null content view
     * registers nothing.
     */
    public static void assistActivity(View content, View inputView) {
        new InputViewBottomMarginWorkaround(content,inputView);
    }

    private InputViewBottomMarginWorkaround(View content, View inputView) {
        if (content == null) {
            return;
        }
        mChildOfContent = content;
        mInPutView=inputView;
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow > usableHeightFull) {
            usableHeightFull = usableHeightNow;
        }
        if (usableHeightNow != usableHeightPrevious) {
            // Example: full bottom 2000 px and current 1200 px give a difference of 800. With a
            // 150 px allowance (50dp at density 3), the margin is 650. A shrink no larger than the
            // allowance gives 0.
            int heightDifference=usableHeightFull-usableHeightNow;
            if(heightDifference<=0){
                setMargins(mInPutView,0,0,0,0);
            }else {
                //可见区域变小：按减少的高度减去底部标签栏高度抬起输入框
                setMargins(mInPutView,0,0,0,Math.max(0,heightDifference-mMainBottomTabHeight));
            }
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom);
    }

    /**
     * 设置margin的px值的方法
     * @param view
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public void setMargins (View view, int left, int top, int right, int bottom) {
        // Only views whose layout params carry margins are changed; others are left as they are.
        // The view must not be null.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }
}
