package com.netease.nimlib.sdk;

/** Result of an asynchronous call; code is a NIM response code (200 = ok). Stand-in. */
public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
