package com.mivevo.xinjiyuan.llxbhutil.entity.bean.one;

import com.lzy.okgo.OkGo;

import java.io.IOException;

import okhttp3.Response;

/**
 * Reply of App.Quotation1.Sell: data is true when the holding was closed at the current price.
 */
public class Quotation1SellBean {

    public int code;
    public String msg;
    /**
     * A primitive, so it reads false both on a refused sale and when the reply omits data.
     */
    public boolean data;

    /**
     * holdId is a Quotation1HoldBean.DataBean id as text. The call blocks, and the caller closes
     * the Response.
     */
    public static Response post(String holdId, String token) {
        try {
            return OkGo.<String>post("http://api.example/api/")
                    .params("service", "App.Quotation1.Sell")
                    .params("holdId", holdId)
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
