package com.mivevo.xinjiyuan.llxbhutil.entity.bean.one;

import com.lzy.okgo.OkGo;

import java.io.IOException;

import okhttp3.Response;

/**
 * Reply of App.Quotation1.Buy: data is true when the order was filled and paid from the balance.
 */
public class Quotation1BuyBean {

    public int code;
    public String msg;
    /**
     * A primitive, so it stays false when the reply carries no data. A missing value reads as not
     * filled.
     */
    public boolean data;

    /**
     * type "1" buys rising, "0" buys falling; num is the quantity.
     */
    public static Response post(String code, String type, String num, String token) {
        // Blocks until the reply arrives. code comes from Quotation1Bean.DataBean.code, and the
        // caller closes the returned Response.
        try {
            return OkGo.<String>post("http://api.example/api/")
                    .params("service", "App.Quotation1.Buy")
                    .params("code", code)
                    .params("type", type)
                    .params("num", num)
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

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
