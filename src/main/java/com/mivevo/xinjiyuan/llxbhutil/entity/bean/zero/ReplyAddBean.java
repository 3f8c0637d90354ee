package com.mivevo.xinjiyuan.llxbhutil.entity.bean.zero;

import com.lzy.okgo.OkGo;

import java.io.IOException;

import okhttp3.Response;

/**
 * Reply of App.Reply.Add: the reply the signed-in user added to a comment; code 400 when it was refused.
 */
public class ReplyAddBean {

    public int code;
    public String msg;
    /**
     * Shares ReplyAllBean.DataBean, so an added reply has the same user, content and time fields
     * as a listed one.
     */
    public ReplyAllBean.DataBean data;

    /**
     * Blocking execute() call, so it must run off the main thread; all five arguments go out
     * unchanged as form parameters.
     */
    public static Response post(String token, String id, String commentId, String content, String mark) {
        try {
            return OkGo.<String>post("http://api.example/api/")
                    .params("service", "App.Reply.Add")
                    .params("token", token)
                    .params("id", id)
                    .params("commentId", commentId)
                    .params("content", content)
                    .params("mark", mark)
                    .execute();
        } catch (IOException e) {
            // A network failure gives no response, which BeanUtil.getBean reads as a failed request.
            return null;
        }
    }

    public ReplyAllBean.DataBean getData() {
        return data;
    }
}
