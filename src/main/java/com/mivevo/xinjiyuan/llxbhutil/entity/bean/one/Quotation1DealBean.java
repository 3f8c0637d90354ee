/*
 * Fetches one page of the user's closed deals from App.Quotation1.Deal and describes the reply as
 * a code, a message and a list of deals. post blocks on OkGo's execute() and returns the okhttp
 * Response as is, leaving the caller to parse its body into this class.
 */
package com.mivevo.xinjiyuan.llxbhutil.entity.bean.one;

import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.util.List;

import okhttp3.Response;

/**
 * Reply of App.Quotation1.Deal: one page of closed deals; code 400 past the last page.
 */
public class Quotation1DealBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    /**
     * Only the page number and the login token are sent. page travels as text, and the walk
     * through the pages ends once code is 400.
     */
    public static Response post(String page, String token) {
        try {
            return OkGo.<String>post("http://api.example/api/")
                    .params("service", "App.Quotation1.Deal")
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

    /**
     * A closed deal keeps the price it was entrusted at, the price it was dealt at and the profit,
     * all as text. Unlike Quotation1HoldBean.DataBean it carries no id or entrust_type, so these
     * fields alone cannot tell a rising deal from a falling one.
     */
    public static class DataBean {

        public String name;
        public String code;
        public String entrust_price;
        public String deal_price;
        public String profit;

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

        public String getDeal_price() {
            return deal_price;
        }

        public void setDeal_price(String deal_price) {
            this.deal_price = deal_price;
        }

        public String getProfit() {
            return profit;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }
    }
}
