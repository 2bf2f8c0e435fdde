package com.netease.nimlib.sdk;

/** Login state of the IM account. Stand-in. */
public enum StatusCode {
    UNLOGIN, LOGINING, LOGINED, KICKOUT;

    public boolean wontAutoLogin() {
        return this == KICKOUT;
    }
}
