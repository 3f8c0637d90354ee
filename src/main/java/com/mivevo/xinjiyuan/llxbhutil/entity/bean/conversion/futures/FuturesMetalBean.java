package com.mivevo.xinjiyuan.llxbhutil.entity.bean.conversion.futures;

import com.lzy.okgo.OkGo;

import java.io.IOException;

import okhttp3.Response;

/**
 * Reply of App.Futures.Metal: the import cost of a metal in yuan per tonne,
 * (price + premium) (US dollars per tonne) x exchangeRate x (1 + tariff%) x (1 + vat%) + fees (yuan per tonne).
 */
public class FuturesMetalBean {

    public int code;
    public String msg;
    public String data;

    /**
     * Every argument is a String, so swapping premium and fees still compiles, and the request
     * sends them in a different order from this signature. Example: (8000 + 100) × 7 × 1.00 for
     * tariff 0 × 1.13 for vat 13 + fees 50 = 64121. Here fees come after vat, unlike the crude
     * formula.
     */
    public static Response post(String price, String exchangeRate, String tariff, String vat, String premium, String fees) {
        try {
            return OkGo.<String>post("http://api.example/api/")
                    .params("service", "App.Futures.Metal")
                    .params("price", price)
                    .params("premium", premium)
                    .params("exchangeRate", exchangeRate)
                    .params("tariff", tariff)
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
