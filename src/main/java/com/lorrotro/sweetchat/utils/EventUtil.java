/*
 * Wraps the default EventBus so screens can register, unregister and post without handling errors:
 * register and unregister check isRegistered first, and any exception is printed rather than
 * thrown.
 */
package com.lorrotro.sweetchat.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册EventBus
 */

public class EventUtil {

    /**
     * 注册页面
     */
    public static void register(Object object) {
        try {

            // Checked first because EventBus rejects registering the same subscriber twice, so
            // repeated register calls do nothing.
            if (!EventBus.getDefault().isRegistered(object)) {
                EventBus.getDefault().register(object);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 注销页面
     */
    public static void unregister(Object object) {
        try {

            if (EventBus.getDefault().isRegistered(object)) {
                EventBus.getDefault().unregister(object);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 发布事件
     */
    public static void post(Object object) {

        try {

            EventBus.getDefault().post(object);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
