package com.netease.nimlib.sdk;

/** An InvocationFuture that can be cancelled before it completes. Stand-in. */
public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
