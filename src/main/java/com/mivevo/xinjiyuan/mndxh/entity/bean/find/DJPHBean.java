/*
 * Loads a ranking list: post sends type under service App.Find.DJPH and returns without blocking,
 * handing the reply text to the StringCallback. Decoded, data is the list of entries, each with a
 * title and a url. Unlike the news list, the request has no page parameter.
 */
package com.mivevo.xinjiyuan.mndxh.entity.bean.find;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

/**
 * Reply of App.Find.DJPH: the ranking list of the given type, all on one page.
 */
public class DJPHBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static void post(String type, StringCallback callback) {
        OkGo.<String>post("http://api.example/api/")
                .params("service", "App.Find.DJPH")
                .params("type", type)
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

    /**
     * Holds just a title and a url for each entry; there is no rank field.
     */
    public static class DataBean {

        public String title;
        public String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
