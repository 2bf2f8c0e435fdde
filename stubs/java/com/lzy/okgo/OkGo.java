// Stand-in for OkGo 2.x (com.lzy.okgo), not served by any registry: only the members this app calls, sending real requests with okhttp3.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Entry point: builds POST and GET requests and cancels the calls of a tag. All requests share one
 * OkHttpClient (and so one dispatcher), which is what lets cancelTag find them.
 * <p>
 * When the system property {@code sweetchat.server} is set (for example "http://127.0.0.1:18080"),
 * every request keeps its path and query but goes to that scheme, host and port instead.
 */
public class OkGo {

    /** Default connect, read and write timeout, as in OkGo 2.x. */
    private static final long DEFAULT_MILLISECONDS = 60000;

    private static volatile OkGo sInstance;

    private final OkHttpClient okHttpClient;

    private OkGo() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .build();
    }

    public static OkGo getInstance() {
        if (sInstance == null) {
            synchronized (OkGo.class) {
                if (sInstance == null) {
                    sInstance = new OkGo();
                }
            }
        }
        return sInstance;
    }

    /** The shared client; requests with their own timeouts derive from it and keep its dispatcher. */
    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /** Cancels every queued or running call whose request was tagged with tag. */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        Dispatcher dispatcher = okHttpClient.dispatcher();
        for (Call call : dispatcher.queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : dispatcher.runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
