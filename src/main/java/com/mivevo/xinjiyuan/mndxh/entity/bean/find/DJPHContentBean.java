/*
 * Holds the JSON reply of the App.Find.DJPHContent service and sends that request. post() issues
 * one OkGo POST carrying the service name and the article url, and hands the reply text to the
 * callback undecoded.
 */
package com.mivevo.xinjiyuan.mndxh.entity.bean.find;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

/**
 * Reply of App.Find.DJPHContent: the HTML body of the ranking article at url.
 */
public class DJPHContentBean {

    public int code;
    public String msg;
    public String data;

    /**
     * OkGo's execute returns at once and the callback gets the raw body; code, msg and data stay
     * unset until something decodes that text into this bean.
     */
    public static void post(String url, StringCallback callback) {
        OkGo.<String>post("http://api.example/api/")
                .params("service", "App.Find.DJPHContent")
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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
