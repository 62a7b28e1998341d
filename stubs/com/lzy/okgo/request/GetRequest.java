/* Stand-in for OkGo's GET request (OkGo is not served here): the form values go in the query. */
package com.lzy.okgo.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest<T> extends BaseRequest<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request.Builder build() {
        HttpUrl.Builder target = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> value : params.values.entrySet()) {
            target.addQueryParameter(value.getKey(), value.getValue());
        }
        return new Request.Builder().url(target.build()).get();
    }
}
