// Stand-in for OkGo 3 (com.lzy.okgo.request.PostRequest): a POST whose parameters are sent as a
// form body.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.FormBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        final FormBody.Builder form = new FormBody.Builder();
        forEachParam(new ParamVisitor() {
            @Override
            public void visit(String key, String value) {
                form.add(key, value);
            }
        });
        return new okhttp3.Request.Builder().url(url).post(form.build()).build();
    }
}
