package com.lorrotro.sweetchat.msg.share;

import android.util.Log;

/**
 * Log output of the IM code under one tag.
 */
public class ImLog {
    private static final String TAG = "ImLog";

    private ImLog() {
    }

    public static void log(String msg) {
        Log.i(TAG, msg == null ? "null" : msg);
    }
}
