package com.mivevo.xinjiyuan.llxbhutil.entity.bean.conversion.stock;

import com.lzy.okgo.OkGo;

import java.io.IOException;

import okhttp3.Response;

/**
 * Reply of App.Stock.EarningsRatio: the price-earnings ratio, gpjg (share price) / qymgshlr
 * (after-tax earnings per share).
 */
public class StockEarningsRatioBean {

    public int code;
    public String msg;
    public String data;

    /**
     * Share price comes first, then earnings per share. Both are Strings, so swapping them still
     * compiles. Example: 20 / 0.5 gives 40. Blocks on the calling thread.
     */
    public static Response post(String gpjg, String qymgshlr) {
        try {
            return OkGo.<String>post("http://api.example/api/")
                    .params("service", "App.Stock.EarningsRatio")
                    .params("gpjg", gpjg)
                    .params("qymgshlr", qymgshlr)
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
