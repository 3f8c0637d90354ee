package com.mivevo.xinjiyuan.llxbhutil.entity.bean.zero;

import com.lzy.okgo.OkGo;

import java.io.IOException;

import okhttp3.Response;

/**
 * Reply of App.Comment.Delete: data is "true" once the signed-in user's own comment is removed; code 400 when there is none.
 */
public class CommentDeleteBean {

    public int code;
    public String msg;
    /**
     * Text, not a boolean. Read code first, since 400 means there is no such own comment.
     */
    public String data;

    /**
     * Blocks, and the caller closes the Response. There are no getters, so read the public fields
     * directly.
     */
    public static Response post(String token, String mark, String commentId) {
        try {
            return OkGo.<String>post("http://api.example/api/")
                    .params("service", "App.Comment.Delete")
                    .params("token", token)
                    .params("mark", mark)
                    .params("commentId", commentId)
                    .execute();
        } catch (IOException e) {
            // A network failure gives no response, which BeanUtil.getBean reads as a failed request.
            return null;
        }
    }
}
