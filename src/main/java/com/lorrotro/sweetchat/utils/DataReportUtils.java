package com.lorrotro.sweetchat.utils;

import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sends app events to Firebase Analytics. Failures (for example Firebase not configured) are
 * printed and never reach the caller.
 */
public class DataReportUtils {

    private static volatile DataReportUtils instance;

    private DataReportUtils() {
    }

    public static DataReportUtils getInstance() {
        if (instance == null) {
            synchronized (DataReportUtils.class) {
                if (instance == null) {
                    instance = new DataReportUtils();
                }
            }
        }
        return instance;
    }

    public void report(String eventName) {
        report(eventName, null);
    }

    /**
     * @param params event parameters, may be null
     */
    public void report(String eventName, Bundle params) {
        try {
            FirebaseAnalytics.getInstance(Utils.getApp()).logEvent(eventName, params);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
