/*
 * Lists the signed-in user's own comments a page at a time: post sends page, perpage, mark and
 * token under service App.Comment.MyRelease and returns the raw response undecoded. The fields
 * mirror the reply, and data holds the page's comments. A caller paging through keeps raising page
 * until code comes back 400.
 */
package com.mivevo.xinjiyuan.llxbhutil.entity.bean.zero;

import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.util.List;

import okhttp3.Response;

/**
 * Reply of App.Comment.MyRelease: one page of the signed-in user's own comments; code 400 past the last page.
 */
public class CommentMyReleaseBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    /**
     * page and perpage go out exactly as given, so the caller does the counting; for example, page
     * "2" with perpage "10" asks for the second page of ten entries. The call blocks, and the
     * caller must read or close the returned Response.
     */
    public static Response post(String page, String perpage, String mark, String token) {
        try {
            return OkGo.<String>post("http://api.example/api/")
                    .params("service", "App.Comment.MyRelease")
                    .params("page", page)
                    .params("perpage", perpage)
                    .params("mark", mark)
                    .params("token", token)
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
     * Unlike CommentAllBean.DataBean, this type has no reply_num and is not Serializable, so it
     * cannot be used where that type is expected.
     */
    public static class DataBean {

        public String id;
        public String user;
        public String content;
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

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
