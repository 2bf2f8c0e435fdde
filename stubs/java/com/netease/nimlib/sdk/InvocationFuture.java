package com.netease.nimlib.sdk;

/** Handle of an asynchronous call; the callback runs on the main thread. Stand-in. */
public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
