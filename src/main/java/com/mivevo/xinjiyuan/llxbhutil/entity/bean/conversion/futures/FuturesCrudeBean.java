package com.mivevo.xinjiyuan.llxbhutil.entity.bean.conversion.futures;

import com.lzy.okgo.OkGo;

import java.io.IOException;

import okhttp3.Response;

/**
 * Reply of App.Futures.Crude: the crude oil price in yuan per tonne,
 * (price (US dollars per barrel) x barrelsPerTon x exchangeRate + fees (yuan per tonne)) x (1 + vat%).
 */
public class FuturesCrudeBean {

    public int code;
    public String msg;
    public String data;

    /**
     * Blocks on the calling thread, so call it off Android's main thread. The caller owns a
     * returned Response and must close it. Example: 80 × 7.33 barrels × 7 = 4104.8; adding fees of
     * 100 gives 4204.8, and × 1.13 for vat 13 gives 4751.424.
     */
    public static Response post(String price, String exchangeRate, String barrelsPerTon, String vat, String fees) {
        try {
            return OkGo.<String>post("http://api.example/api/")
                    .params("service", "App.Futures.Crude")
                    .params("price", price)
                    .params("exchangeRate", exchangeRate)
                    .params("barrelsPerTon", barrelsPerTon)
                    .params("vat", vat)
                    .params("fees", fees)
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
