/*
 * Reads the current rising and falling prices of one code from App.Quotation1.KLine1. get sends
 * the code as a query parameter and blocks on OkGo's execute(), returning the raw okhttp Response
 * for the caller to parse into this class.
 */
package com.mivevo.xinjiyuan.llxbhutil.entity.bean.one;

import com.lzy.okgo.OkGo;

import java.io.IOException;

import okhttp3.Response;

/**
 * Reply of App.Quotation1.KLine1: the current prices to buy rising (z) or falling (d) and the volume
 * offered at each.
 */
public class Quotation1KLine1Bean {

    public int code;
    public String msg;
    public DataBean data;

    /**
     * Unlike the other beans beside it, this request is built with OkGo.get rather than post. Its
     * service and code therefore go into the query string instead of a form body.
     */
    public static Response get(String code) {
        try {
            return OkGo.<String>get("http://api.example/api/")
                    .params("service", "App.Quotation1.KLine1")
                    .params("code", code)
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Prices and volumes all arrive as text. z pairs with z_num and d pairs with d_num, so change
     * each pair together.
     */
    public static class DataBean {

        public String z;
        public String z_num;
        public String d;
        public String d_num;

        public String getZ() {
            return z;
        }

        public void setZ(String z) {
            this.z = z;
        }

        public String getZ_num() {
            return z_num;
        }

        public void setZ_num(String z_num) {
            this.z_num = z_num;
        }

        public String getD() {
            return d;
        }

        public void setD(String d) {
            this.d = d;
        }

        public String getD_num() {
            return d_num;
        }

        public void setD_num(String d_num) {
            this.d_num = d_num;
        }
    }
}
