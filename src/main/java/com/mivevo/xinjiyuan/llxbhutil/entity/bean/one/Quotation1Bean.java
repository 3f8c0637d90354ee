package com.mivevo.xinjiyuan.llxbhutil.entity.bean.one;

import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.util.List;

import okhttp3.Response;

/**
 * Reply of App.Quotation1.List: current quotations; zd is the change and zdf the change in percent.
 */
public class Quotation1Bean {

    public int code;
    public String msg;
    public List<DataBean> data;

    /**
     * An empty market lists every quotation; otherwise only those of that market or with that code.
     */
    public static Response post(String market) {
        // A blocking call, so run it off the main thread. The returned Response is the caller's to
        // close.
        try {
            return OkGo.<String>post("http://api.example/api/")
                    .params("service", "App.Quotation1.List")
                    .params("market", market)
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        public String name;
        /**
         * The code that Quotation1KLine1Bean.get and Quotation1BuyBean.post take as code.
         */
        public String code;
        /**
         * Prices and changes arrive as text, so parse them before arithmetic. Against the previous
         * close, close "10.50" with zd "0.50" gives zdf "5.00" (0.50 / 10.00 × 100).
         */
        public String close;
        public String zd;
        public String zdf;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getClose() {
            return close;
        }

        public void setClose(String close) {
            this.close = close;
        }

        public String getZd() {
            return zd;
        }

        public void setZd(String zd) {
            this.zd = zd;
        }

        public String getZdf() {
            return zdf;
        }

        public void setZdf(String zdf) {
            this.zdf = zdf;
        }
    }
}
