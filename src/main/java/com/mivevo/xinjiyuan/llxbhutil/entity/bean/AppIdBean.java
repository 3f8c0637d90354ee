package com.mivevo.xinjiyuan.llxbhutil.entity.bean;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

/**
 * Reply of the start config service: the two web addresses, the share text and the state
 * ("1" opens the native app, anything else the web address).
 */
public class AppIdBean {

    public int code;
    public String msg;
    public DataBean data;

    /**
     * Posts the app id as the form field appid to the given config service address.
     */
    public static void post(String url, String appId, StringCallback callback) {
        // Asynchronous: execute(callback) returns at once and the reply arrives only through
        // callback. The futures and stock beans, by contrast, block and return a Response.
        OkGo.<String>post(url)
                .params("appid", appId)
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All four values are strings, including manage_app_state, whose states the class doc gives as
     * text such as "1".
     */
    public static class DataBean {

        public String manage_app_url1;
        public String manage_app_url2;
        public String manage_app_share;
        public String manage_app_state;

        public String getManage_app_url1() {
            return manage_app_url1;
        }

        public void setManage_app_url1(String manage_app_url1) {
            this.manage_app_url1 = manage_app_url1;
        }

        public String getManage_app_url2() {
            return manage_app_url2;
        }

        public void setManage_app_url2(String manage_app_url2) {
            this.manage_app_url2 = manage_app_url2;
        }

        public String getManage_app_share() {
            return manage_app_share;
        }

        public void setManage_app_share(String manage_app_share) {
            this.manage_app_share = manage_app_share;
        }

        public String getManage_app_state() {
            return manage_app_state;
        }

        public void setManage_app_state(String manage_app_state) {
            this.manage_app_state = manage_app_state;
        }
    }
}
