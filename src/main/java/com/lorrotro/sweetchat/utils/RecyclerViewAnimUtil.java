/*
 * Sets all four durations of the current item animator to zero and, for a SimpleItemAnimator,
 * switches change animations off, so list updates appear at once.
 */
package com.lorrotro.sweetchat.utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

/**
 * RecyclerView animation switches.
 */
public class RecyclerViewAnimUtil {

    /**
     * Turns off the default item animations, so notifyItemChanged does not flash the row.
     */
    public static void closeDefaultAnimator(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // A RecyclerView without an item animator has nothing to turn off.
        if (animator == null) {
            return;
        }
        animator.setAddDuration(0);
        animator.setChangeDuration(0);
        animator.setMoveDuration(0);
        animator.setRemoveDuration(0);
        // Without this a change can still swap an old and a new holder for the same row.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }
}
