/*
 * Models one page of the futures column list and sends the request for it. post() posts the
 * service name and the page, and passes the reply text to the callback undecoded. data holds one
 * DataBean per article row.
 */
package com.mivevo.xinjiyuan.mndxh.entity.bean.find;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

/**
 * Reply of App.Find.QHZL: one page of futures column articles; entityurl is the article address and
 * entitytime its time. code 400 past the last page.
 */
public class QHZLBean {

    public int code;
    public String msg;
    /**
     * Null until a decoded reply or setData fills it.
     */
    public List<DataBean> data;

    /**
     * page is sent exactly as given, as text, with no range check; which page numbers exist is up
     * to the service.
     */
    public static void post(String page, StringCallback callback) {
        OkGo.<String>post("http://api.example/api/")
                .params("service", "App.Find.QHZL")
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

    /**
     * One article row, kept as the reply carries it. All three fields are plain strings, so
     * entitytime is not parsed into a time here and entityurl is not checked.
     */
    public static class DataBean {

        public String title;
        public String entitytime;
        public String entityurl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getEntitytime() {
            return entitytime;
        }

        public void setEntitytime(String entitytime) {
            this.entitytime = entitytime;
        }

        public String getEntityurl() {
            return entityurl;
        }

        public void setEntityurl(String entityurl) {
            this.entityurl = entityurl;
        }
    }
}
