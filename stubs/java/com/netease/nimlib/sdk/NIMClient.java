package com.netease.nimlib.sdk;

import com.netease.nimlib.NimCore;

/**
 * Entry of the IM SDK stand-in: hands out the services, all served by the in-process NimCore.
 */
public class NIMClient {

    private NIMClient() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        return (T) NimCore.get();
    }

    public static StatusCode getStatus() {
        return NimCore.get().getStatus();
    }

    public static void toggleNotification(boolean on) {
        NimCore.get().setNotificationOn(on);
    }
}
