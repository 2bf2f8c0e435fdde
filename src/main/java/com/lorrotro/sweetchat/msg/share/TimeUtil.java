package com.lorrotro.sweetchat.msg.share;

import java.util.Locale;

/**
 * Formats remaining times for countdowns.
 */
public class TimeUtil {

    private TimeUtil() {
    }

    /** Milliseconds left as "HH:mm:ss" ("00:00:00" when none are left). */
    public static String getElapseTimeForShow(long milliseconds) {
        long seconds = Math.max(0, milliseconds / 1000);
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /** Seconds as "mm:ss", or "HH:mm:ss" from one hour on. */
    public static String secToTime(int time) {
        if (time <= 0) {
            return "00:00";
        }
        int hour = time / 3600;
        int minute = time % 3600 / 60;
        int second = time % 60;
        if (hour > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.US, "%02d:%02d", minute, second);
    }
}
