// Stand-in for OkGo 2.x (com.lzy.okgo), not served by any registry: only the members this app calls.
package com.lzy.okgo.callback;

import com.lzy.okgo.utils.OkLogger;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Result callback of a request. convertSuccess runs on the network thread and turns the response
 * into T; onSuccess and onError run on the Android main thread.
 */
public abstract class AbsCallback<T> {

    /** Turns the raw response into the result handed to onSuccess (network thread). */
    public abstract T convertSuccess(Response response) throws Exception;

    /** Called on the main thread with the value convertSuccess returned. */
    public abstract void onSuccess(T t, Call call, Response response);

    /**
     * Called on the main thread when the request failed (response is null), the server answered
     * with a non-2xx status, or convertSuccess threw.
     */
    public void onError(Call call, Response response, Exception e) {
        OkLogger.e(e);
    }
}
