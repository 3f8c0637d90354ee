package com.mivevo.xinjiyuan.llxbhutil.entity.bean.one;

import com.lzy.okgo.OkGo;

import java.io.IOException;

import okhttp3.Response;

/**
 * Reply of App.VerificationCode1.Send: data is "true" when a code was sent, else "false"; msg says why.
 */
public class VerificationCode1Bean {

    public int code;
    public String msg;
    /**
     * Text, not a boolean, so test it with "true".equals(data). On "false", show msg.
     */
    public String data;

    /**
     * type "1" asks for a code to register, "2" for a code to reset the password.
     */
    public static Response post(String phone, String mark, String type) {
        // mark comes before type here. The call blocks, and the caller closes the returned
        // Response.
        try {
            return OkGo.<String>post("http://api.example/api/")
                    .params("service", "App.VerificationCode1.Send")
                    .params("phone", phone)
                    .params("mark", mark)
                    .params("type", type)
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
