/*
 * Fetches one page of the user's open holdings from App.Quotation1.Hold and describes the reply as
 * a code, a message and a list of holdings. post runs synchronously through OkGo and returns the
 * unparsed okhttp Response, which the caller maps onto this class.
 */
package com.mivevo.xinjiyuan.llxbhutil.entity.bean.one;

import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.util.List;

import okhttp3.Response;

/**
 * Reply of App.Quotation1.Hold: one page of open holdings; entrust_type 1 is a rising buy.
 * code 400 past the last page.
 */
public class Quotation1HoldBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    /**
     * Takes the same two arguments as Quotation1DealBean.post and pages the same way, stopping at
     * code 400.
     */
    public static Response post(String page, String token) {
        try {
            return OkGo.<String>post("http://api.example/api/")
                    .params("service", "App.Quotation1.Hold")
                    .params("page", page)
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The holding's own number, kept as an int while the other fields are text.
         */
        public int id;
        public String name;
        public String code;
        public String entrust_price;
        /**
         * This is an int, while Quotation1BuyBean.post sends the same choice as the text "1" or
         * "0". Comparing it with a string would never match, so test entrust_type == 1 for a
         * rising buy.
         */
        public int entrust_type;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public String getEntrust_price() {
            return entrust_price;
        }

        public void setEntrust_price(String entrust_price) {
            this.entrust_price = entrust_price;
        }

        public int getEntrust_type() {
            return entrust_type;
        }

        public void setEntrust_type(int entrust_type) {
            this.entrust_type = entrust_type;
        }
    }
}
