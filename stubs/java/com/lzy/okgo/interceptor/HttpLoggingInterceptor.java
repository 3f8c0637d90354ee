// Stand-in for OkGo 3 (com.lzy.okgo.interceptor.HttpLoggingInterceptor): an OkHttp interceptor that
// logs requests and responses under a tag, as much as the print level asks for.
package com.lzy.okgo.interceptor;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpLoggingInterceptor implements Interceptor {

    /**
     * Only NONE and BASIC exist here; OkGo's interceptor also offers HEADERS and BODY levels,
     * which log headers and bodies.
     */
    public enum Level {
        NONE,       // nothing
        BASIC       // request and response lines
    }

    private final String tag;

    private volatile Level printLevel = Level.NONE;

    public HttpLoggingInterceptor(String tag) {
        this.tag = tag;
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Level level = printLevel;
        if (level == Level.NONE) {
            return chain.proceed(request);
        }

        log("--> " + request.method() + ' ' + request.url() + ' '
                + (chain.connection() != null ? chain.connection().protocol() : ""));

        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        log("<-- " + response.code() + ' ' + response.message() + ' ' + response.request().url()
                + " (" + tookMs + "ms)");
        return response;
    }

    private void log(String message) {
        Log.i(tag, message);
    }
}
