/*
 * Event and error reporting entry points with empty bodies: each method ignores its arguments and
 * returns at once, so calls have no effect.
 */
package com.lorrotro.sweetchat.utils;

import android.content.Context;

import java.util.HashMap;

/*
 * Description: 友盟事件统计的空实现
 * */
public class UmengEventUtils {

    public static void onEvent(Context context, String eventID) {
    }

    public static void onEvent(Context context, String eventID, HashMap<String, String> hsmap) {
    }

    /**
     * 报错记录
     */
    public static void onReportError(Context context,Throwable throwable){
    }
}
