/*
 * Loads the banner slides for one language: post sends language and url under service
 * App.Banner.List and returns at once, and the reply arrives later as text through the given
 * StringCallback. Once decoded, the fields hold a list of slides, each with an image address, a
 * title and the url of its article, which BannerContentBean.post takes to fetch the article body.
 */
package com.mivevo.xinjiyuan.mndxh.delete.preset.entity.bean;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

/**
 * Reply of App.Banner.List: the banner slides (image, title, linked article) of a language.
 */
public class BannerBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    /**
     * Asynchronous: it does not block, and the callback must handle both success and failure.
     */
    public static void post(String language, String url, StringCallback callback) {
        OkGo.<String>post("http://api.example/api/")
                .params("service", "App.Banner.List")
                .params("language", language)
                .params("url", url)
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

        public String img;
        public String title;
        public String url;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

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
