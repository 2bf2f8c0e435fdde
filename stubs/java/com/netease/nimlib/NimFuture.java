/*
 * Futures here are already complete when made; setCallback posts the outcome to the main thread,
 * onException is never called, and abort only suppresses a callback that has not yet run.
 */
package com.netease.nimlib;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

/** A call's result, handed to the callback on the main thread once both are known. */
class NimFuture<T> implements AbortableFuture<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private RequestCallback<T> callback;
    private boolean done;
    private boolean aborted;
    private T result;
    private int code;

    static <T> NimFuture<T> success(T result) {
        NimFuture<T> future = new NimFuture<>();
        future.done = true;
        future.code = 200;
        future.result = result;
        return future;
    }

    static <T> NimFuture<T> failed(int code) {
        NimFuture<T> future = new NimFuture<>();
        future.done = true;
        future.code = code;
        return future;
    }

    @Override
    public void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
        if (done && callback != null) {
            MAIN.post(() -> {
                if (aborted) {
                    return;
                }
                if (code == 200) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(code);
                }
            });
        }
    }

    @Override
    public boolean abort() {
        aborted = true;
        return true;
    }
}
