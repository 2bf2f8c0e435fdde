// Stand-in for OkGo 2.x (com.lzy.okgo), not served by any registry: only the members this app calls, sending real requests with okhttp3.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One HTTP request being built: url, tag, parameters and timeouts; execute sends it.
 * <p>
 * execute runs the call on OkHttp's worker threads. A 2xx response goes through
 * {@link AbsCallback#convertSuccess} on that thread, then {@link AbsCallback#onSuccess} is posted to
 * the main looper. A network failure, a non-2xx status or an exception from convertSuccess posts
 * {@link AbsCallback#onError} to the main looper instead. Calls cancelled through
 * {@link OkGo#cancelTag} report nothing, as in OkGo.
 * <p>
 * If the system property {@code sweetchat.server} holds a base url, the request keeps its path and
 * query (repeated slashes in the path collapsed to one) and goes to that scheme, host and port.
 */
public abstract class BaseRequest<R extends BaseRequest> {

    /** Names the base url that replaces the scheme, host and port of every request. */
    private static final String SERVER_PROPERTY = "sweetchat.server";

    final String url;
    final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    private Object tag;
    private long connectTimeout = -1;
    private long readTimeout = -1;
    private long writeTimeout = -1;

    public BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Adds every entry, replacing earlier values of the same keys; null values are left out. */
    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                params(entry.getKey(), entry.getValue());
            }
        }
        return (R) this;
    }

    /** Adds one field, replacing an earlier value of the key; a null key or value is left out. */
    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R connTimeOut(long connTimeOut) {
        this.connectTimeout = connTimeOut;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R readTimeOut(long readTimeOut) {
        this.readTimeout = readTimeOut;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R writeTimeOut(long writeTimeOut) {
        this.writeTimeout = writeTimeOut;
        return (R) this;
    }

    /** Sends the request asynchronously and reports to callback as described on the class. */
    public <T> void execute(final AbsCallback<T> callback) {
        Call call;
        try {
            call = client().newCall(buildRequest());
        } catch (IllegalArgumentException e) {
            // An unusable url (empty, no scheme, ...) fails like a network error.
            postError(callback, null, null, new IOException("bad url: " + url, e));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    postError(callback, call, null, e);
                }
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    postError(callback, call, response,
                            new IOException("HTTP " + response.code() + " " + response.message()));
                    return;
                }
                final T result;
                try {
                    result = callback.convertSuccess(response);
                } catch (Exception e) {
                    postError(callback, call, response, e);
                    return;
                } finally {
                    response.close();
                }
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(result, call, response);
                    }
                });
            }
        });
    }

    /** Builds the okhttp request for the final url: method, body and, for GET, the query. */
    abstract Request generateRequest(HttpUrl target, Request.Builder builder);

    private Request buildRequest() {
        HttpUrl target = HttpUrl.get(url);
        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null && server.trim().length() > 0) {
            HttpUrl base = HttpUrl.get(server.trim());
            target = target.newBuilder()
                    .scheme(base.scheme())
                    .host(base.host())
                    .port(base.port())
                    .encodedPath(target.encodedPath().replaceAll("/{2,}", "/"))
                    .build();
        }
        Request.Builder builder = new Request.Builder();
        if (tag != null) {
            builder.tag(tag);
        }
        return generateRequest(target, builder);
    }

    /** The shared client, or one derived from it (same dispatcher) when a timeout was set. */
    private OkHttpClient client() {
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        if (connectTimeout < 0 && readTimeout < 0 && writeTimeout < 0) {
            return client;
        }
        OkHttpClient.Builder builder = client.newBuilder();
        if (connectTimeout >= 0) {
            builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        }
        if (readTimeout >= 0) {
            builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        }
        if (writeTimeout >= 0) {
            builder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        }
        return builder.build();
    }

    private static <T> void postError(final AbsCallback<T> callback, final Call call,
                                      final Response response, final Exception e) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e);
            }
        });
    }

    /** Posts to the Android main looper; runs in place when there is none (plain JVM). */
    private static void runOnMain(Runnable runnable) {
        Looper mainLooper = Looper.getMainLooper();
        if (mainLooper == null) {
            runnable.run();
        } else {
            new Handler(mainLooper).post(runnable);
        }
    }
}
