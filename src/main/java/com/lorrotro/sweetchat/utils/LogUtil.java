package com.lorrotro.sweetchat.utils;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log. The one-argument forms log under a fixed tag; rd is the
 * tag used for the request/device traces.
 */
public class LogUtil {

    private static final String TAG = "sweetchat";
    private static final String TAG_RD = "sweetchat_rd";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, String.valueOf(msg), tr);
    }

    public static void rd(String msg) {
        Log.d(TAG_RD, String.valueOf(msg));
    }
}
