// Stand-in for OkGo 3 (com.lzy.okgo.request.GetRequest): a GET whose parameters go into the query.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        final HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        forEachParam(new ParamVisitor() {
            @Override
            public void visit(String key, String value) {
                urlBuilder.addQueryParameter(key, value);
            }
        });
        // Unlike OkGo, which also adds headers and a tag, this sets neither.
        return new okhttp3.Request.Builder().url(urlBuilder.build()).get().build();
    }
}
