// Stand-in for the Bmob SDK (cn.bmob.v3.AsyncCustomEndpoints): calls a Bmob cloud function over
// its REST endpoint and reports the reply on the main thread.
package cn.bmob.v3;

import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CloudCodeListener;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class AsyncCustomEndpoints {

    private static final String FUNCTIONS_URL = "http://api.bmob.example/1/functions/";

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private static OkHttpClient client;

    /** POSTs params (an empty object when null) to the cloud function and hands its reply to listener. */
    public void callEndpoint(String name, JSONObject params, final CloudCodeListener listener) {
        String json = params == null ? "{}" : params.toString();
        Request.Builder request = new Request.Builder()
                .url(FUNCTIONS_URL + name)
                .post(RequestBody.create(JSON, json));
        if (Bmob.applicationId != null) {
            request.header("X-Bmob-Application-Id", Bmob.applicationId);
        }
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        client().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(mainHandler, listener, null, new BmobException(9016, e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ResponseBody body = response.body();
                    String text = body == null ? "" : body.string();
                    if (response.isSuccessful()) {
                        deliver(mainHandler, listener, text, null);
                    } else {
                        deliver(mainHandler, listener, null, new BmobException(response.code(), text));
                    }
                } catch (IOException e) {
                    deliver(mainHandler, listener, null, new BmobException(9016, e.toString()));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliver(Handler handler, final CloudCodeListener listener, final Object result,
                                final BmobException e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.done(result, e);
            }
        });
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
