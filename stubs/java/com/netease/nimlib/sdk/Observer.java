package com.netease.nimlib.sdk;

import java.io.Serializable;

/** Listener of an SDK event stream. Stand-in. */
public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
