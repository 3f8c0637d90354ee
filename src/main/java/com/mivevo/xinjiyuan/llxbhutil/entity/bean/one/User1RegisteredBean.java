package com.mivevo.xinjiyuan.llxbhutil.entity.bean.one;

import com.lzy.okgo.OkGo;

import java.io.IOException;

import okhttp3.Response;

/**
 * Reply of App.User1.Registered: data is "true" when the account was created, else "false" with the reason in msg.
 */
public class User1RegisteredBean {

    public int code;
    public String msg;
    /**
     * Text, not a boolean. "true".equals(data) also treats a null data as not created.
     */
    public String data;

    /**
     * code is the verification code sent by VerificationCode1Bean (type "1").
     */
    public static Response post(String phone, String password, String code, String mark) {
        // The parameter order differs from User1PasswordForgetBean.post: password comes before
        // code here. The call blocks, and the caller closes the Response.
        try {
            return OkGo.<String>post("http://api.example/api/")
                    .params("service", "App.User1.Registered")
                    .params("phone", phone)
                    .params("password", password)
                    .params("code", code)
                    .params("mark", mark)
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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
