package com.mivevo.xinjiyuan.llxbhutil.entity.bean.conversion.futures;

import com.lzy.okgo.OkGo;

import java.io.IOException;

import okhttp3.Response;

/**
 * Reply of App.Futures.Gold: a gold price turned between the inner disk (yuan per gram) and the
 * outer disk (US dollars per troy ounce) at the server's exchange rate.
 */
public class FuturesGoldBean {

    public int code;
    public String msg;
    public String data;

    /**
     * innerDisk true: price is an inner disk price and the outer disk price comes back; false the
     * other way round.
     */
    public static Response post(String price, boolean innerDisk) {
        // Blocks on the calling thread and returns null on a network failure. The caller must
        // close a returned Response.
        try {
            return OkGo.<String>post("http://api.example/api/")
                    .params("service", "App.Futures.Gold")
                    .params("price", price)
                    .params("innerDisk", innerDisk ? "1" : "0")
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
