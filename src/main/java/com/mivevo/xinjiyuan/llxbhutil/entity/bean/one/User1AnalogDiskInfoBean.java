/*
 * Posts the token to the shared API endpoint under service App.User1.AnalogDiskInfo and returns
 * the raw response. The fields hold the decoded reply, whose data carries a single balance string.
 */
package com.mivevo.xinjiyuan.llxbhutil.entity.bean.one;

import com.lzy.okgo.OkGo;

import java.io.IOException;

import okhttp3.Response;

/**
 * Reply of App.User1.AnalogDiskInfo: the simulated trading account's balance.
 */
public class User1AnalogDiskInfoBean {

    public int code;
    public String msg;
    public DataBean data;

    /**
     * Blocks the calling thread until the reply arrives, so run it off the main thread. The caller
     * owns the returned Response and must read or close its body.
     */
    public static Response post(String token) {
        try {
            return OkGo.<String>post("http://api.example/api/")
                    .params("service", "App.User1.AnalogDiskInfo")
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Held as a String, so any arithmetic needs parsing it first.
         */
        public String balance;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}
