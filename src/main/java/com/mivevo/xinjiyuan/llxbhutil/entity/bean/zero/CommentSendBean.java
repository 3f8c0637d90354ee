package com.mivevo.xinjiyuan.llxbhutil.entity.bean.zero;

import com.lzy.okgo.OkGo;

import java.io.IOException;

import okhttp3.Response;

/**
 * Reply of App.Comment.Send: data is "true" once the signed-in user's comment is posted; code 400 when it is refused.
 */
public class CommentSendBean {

    public int code;
    public String msg;
    public String data;

    /**
     * Runs the request synchronously through execute(), so it must be called off the main thread;
     * the caller parses the returned okhttp Response.
     */
    public static Response post(String token, String mark, String content) {
        try {
            return OkGo.<String>post("http://api.example/api/")
                    .params("service", "App.Comment.Send")
                    .params("token", token)
                    .params("mark", mark)
                    .params("content", content)
                    .execute();
        } catch (IOException e) {
            // A network failure gives no response, which BeanUtil.getBean reads as a failed request.
            return null;
        }
    }
}
