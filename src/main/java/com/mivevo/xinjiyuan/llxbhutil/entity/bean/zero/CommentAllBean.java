package com.mivevo.xinjiyuan.llxbhutil.entity.bean.zero;

import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import okhttp3.Response;

/**
 * Reply of App.Comment.All: one page of comments, newest first; code 400 past the last page.
 * DataBean is Serializable so a comment can travel in fragment arguments.
 */
public class CommentAllBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    /**
     * A non-empty userId lists only that user's comments, a non-empty keyword only comments containing it.
     */
    public static Response post(String page, String perpage, String mark, String userId, String keyword) {
        // page and perpage go out as text. An empty userId or keyword leaves that filter off. The
        // call blocks, and the caller closes the Response.
        try {
            return OkGo.<String>post("http://api.example/api/")
                    .params("service", "App.Comment.All")
                    .params("page", page)
                    .params("perpage", perpage)
                    .params("mark", mark)
                    .params("userId", userId)
                    .params("keyword", keyword)
                    .execute();
        } catch (IOException e) {
            // A network failure gives no response, which BeanUtil.getBean reads as a failed request.
            return null;
        }
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field must stay Serializable for a comment to travel in arguments. String and Integer
     * both are.
     */
    public static class DataBean implements Serializable {

        /**
         * Text id. Pass it as commentId to CommentDeleteBean.post, which removes only the
         * signed-in user's own comments.
         */
        public String id;
        public String user;
        public String content;
        /**
         * Integer, not int: it is null when the reply omits it, and unboxing that null into an int
         * throws NullPointerException.
         */
        public Integer reply_num;
        /**
         * Kept as the server's text. No date parsing is done here.
         */
        public String time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Integer getReply_num() {
            return reply_num;
        }

        public void setReply_num(Integer reply_num) {
            this.reply_num = reply_num;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
