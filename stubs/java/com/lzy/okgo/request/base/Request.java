// Stand-in for OkGo 3 (com.lzy.okgo.request.base.Request): the common part of a request, its
// parameters and the sync/async execution on OkHttp.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.ResponseBody;

public abstract class Request<T, R extends Request> {

    private static Handler delivery;

    protected String url;

    /** Each key keeps its values in the order they were put. */
    protected final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    /** isReplace defaults to true: a key put again replaces its earlier values instead of adding one. */
    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        boolean replace = isReplace == null || isReplace.length == 0 || isReplace[0];
        if (key != null && value != null) {
            List<String> values = urlParamsMap.get(key);
            if (values == null) {
                values = new ArrayList<>();
                urlParamsMap.put(key, values);
            }
            if (replace) {
                values.clear();
            }
            values.add(value);
        }
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    /** The OkHttp request for this url, method and parameters. */
    protected abstract okhttp3.Request generateRequest();

    protected final void forEachParam(ParamVisitor visitor) {
        for (Map.Entry<String, List<String>> entry : urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                visitor.visit(entry.getKey(), value);
            }
        }
    }

    protected interface ParamVisitor {
        void visit(String key, String value);
    }

    /**
     * Runs the request on the calling thread. The body comes back read into memory, so the
     * connection is free again whether or not the caller closes the response.
     */
    public okhttp3.Response execute() throws IOException {
        // OkGo hands back the call's live response, whose body the caller must read and close;
        // this one is already buffered.
        try (okhttp3.Response response = OkGo.getInstance().getOkHttpClient().newCall(generateRequest()).execute()) {
            ResponseBody body = response.body();
            return response.newBuilder()
                    .body(body == null ? null : ResponseBody.create(body.contentType(), body.bytes()))
                    .build();
        }
    }

    /**
     * Runs the request on OkHttp's dispatcher. onStart runs on the main thread before it is sent,
     * convertResponse on the worker thread, then onSuccess or onError and finally onFinish on the
     * main thread.
     */
    public void execute(final Callback<T> callback) {
        final Request<T, R> request = this;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onStart(request);
                final Call rawCall;
                try {
                    rawCall = OkGo.getInstance().getOkHttpClient().newCall(generateRequest());
                } catch (Throwable e) {
                    deliver(callback, Response.<T>error(null, e));
                    return;
                }
                rawCall.enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Reported at once; OkGo first retries a timed-out call, up to its retry
                        // count.
                        deliver(callback, Response.<T>error(null, e));
                    }

                    @Override
                    public void onResponse(Call call, okhttp3.Response response) {
                        try {
                            // Any non-2xx status is an error here, while OkGo sends only 404 and
                            // 5xx to onError and converts the rest.
                            if (!response.isSuccessful()) {
                                deliver(callback, Response.<T>error(response,
                                        new IOException("HTTP " + response.code() + " " + response.message())));
                                return;
                            }
                            T body;
                            try {
                                body = callback.convertResponse(response);
                            } catch (Throwable e) {
                                deliver(callback, Response.<T>error(response, e));
                                return;
                            }
                            deliver(callback, Response.success(body, response));
                        } finally {
                            response.close();
                        }
                    }
                });
            }
        });
    }

    private static <T> void deliver(final Callback<T> callback, final Response<T> response) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (response.isSuccessful()) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }

    private static void runOnUiThread(Runnable runnable) {
        synchronized (Request.class) {
            if (delivery == null) {
                delivery = new Handler(Looper.getMainLooper());
            }
        }
        delivery.post(runnable);
    }
}
