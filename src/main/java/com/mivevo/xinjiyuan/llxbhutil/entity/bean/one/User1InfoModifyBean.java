/*
 * Sends a profile change: post submits token, id, mark, name, sex and birthday under service
 * App.User1.InfoModify in one blocking call and hands back the raw response. The fields describe
 * the decoded reply. Its data repeats the account's id, token, name and phone, but has no fields
 * for the sex or birthday just sent.
 */
package com.mivevo.xinjiyuan.llxbhutil.entity.bean.one;

import com.lzy.okgo.OkGo;

import java.io.IOException;

import okhttp3.Response;

/**
 * Reply of App.User1.InfoModify: the account after the change.
 */
public class User1InfoModifyBean {

    public int code;
    public String msg;
    public DataBean data;

    /**
     * An empty sex or birthday leaves that field as it was; birthday reads year-month-day.
     */
    public static Response post(String token, String id, String mark, String name, String sex, String birthday) {
        // All six parameters are added on every call. It must run off the main thread, and the
        // caller must read or close the returned Response.
        try {
            return OkGo.<String>post("http://api.example/api/")
                    .params("service", "App.User1.InfoModify")
                    .params("token", token)
                    .params("id", id)
                    .params("mark", mark)
                    .params("name", name)
                    .params("sex", sex)
                    .params("birthday", birthday)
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

        public int id;
        /**
         * A token from the reply, separate from the one passed to post; nothing in this class
         * stores it.
         */
        public String token;
        public String name;
        public String phone;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
