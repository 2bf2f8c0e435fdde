// Stand-in for Twitter Kit for Android (com.twitter.sdk.android), not served by any registry: only the members this app calls.
package com.twitter.sdk.android.core;

import retrofit2.Response;

/**
 * A successful result: the data and the HTTP response it came from (null when none).
 */
public class Result<T> {

    public final T data;
    public final Response response;

    public Result(T data, Response response) {
        this.data = data;
        this.response = response;
    }
}
