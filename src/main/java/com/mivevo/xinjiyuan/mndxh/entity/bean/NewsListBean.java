/*
 * Pages through a news channel: post sends channel and page under service App.News.List and
 * returns at once, passing the reply text to the StringCallback. Decoded, data lists the page's
 * items with title, time and url, and that url is what NewsContentBean.post takes to load the
 * article. No page size is sent, so the server decides how many items a page holds.
 */
package com.mivevo.xinjiyuan.mndxh.entity.bean;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

/**
 * Reply of App.News.List: one page of a news channel; code 400 past the last page.
 */
public class NewsListBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    /**
     * page is a String, so a counter must be converted first; for example, String.valueOf(2)
     * requests the second page.
     */
    public static void post(String channel, String page, StringCallback callback) {
        OkGo.<String>post("http://api.example/api/")
                .params("service", "App.News.List")
                .params("channel", channel)
                .params("page", page)
                .execute(callback);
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

    public static class DataBean {

        public String title;
        public String time;
        public String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
