package com.lorrotro.sweetchat.utils;

/**
 * Small shared helpers.
 */
public class Util {

    /** Clicks closer together than this, in milliseconds, count as a repeat. */
    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime = 0;

    /**
     * True when this click follows the previous one within MIN_CLICK_DELAY_TIME, so callers can
     * drop repeated taps. Every call records its own time.
     */
    public static synchronized boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        boolean repeat = now - lastClickTime < MIN_CLICK_DELAY_TIME;
        lastClickTime = now;
        return repeat;
    }
}
