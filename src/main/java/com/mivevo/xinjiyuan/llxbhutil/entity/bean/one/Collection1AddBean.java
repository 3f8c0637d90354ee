/*
 * Sends one collection entry to the App.Collection1.Add service and describes the reply, whose
 * data holds the new entry's id and title. post blocks the calling thread on OkGo's execute() and
 * hands back the raw okhttp Response, so parsing into these fields happens in the caller.
 */
package com.mivevo.xinjiyuan.llxbhutil.entity.bean.one;

import com.lzy.okgo.OkGo;

import java.io.IOException;

import okhttp3.Response;

/**
 * Reply of App.Collection1.Add: the new collection entry.
 */
public class Collection1AddBean {

    public int code;
    public String msg;
    public DataBean data;

    /**
     * Every argument goes out as a form field of the same name. token, id and mark are the three
     * fields that each Collection1 request in this package sends. title, url, time, other, other2
     * and other3 match the fields that Collection1AllBean lists back.
     */
    public static Response post(String token, String id, String mark, String title, String url, String time, String other, String other2, String other3) {
        try {
            return OkGo.<String>post("http://api.example/api/")
                    .params("service", "App.Collection1.Add")
                    .params("token", token)
                    .params("id", id)
                    .params("mark", mark)
                    .params("title", title)
                    .params("url", url)
                    .params("time", time)
                    .params("other", other)
                    .params("other2", other2)
                    .params("other3", other3)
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Both values arrive as text, so the id stays a String here.
     */
    public static class DataBean {

        public String id;
        public String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
