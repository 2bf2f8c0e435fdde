// Stand-in for OkGo 2.x (com.lzy.okgo), not served by any registry: only the members this app calls.
package com.lzy.okgo.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * A GET request: the params go into the query string.
 */
public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    Request generateRequest(HttpUrl target, Request.Builder builder) {
        HttpUrl.Builder urlBuilder = target.newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.url(urlBuilder.build()).get().build();
    }
}
