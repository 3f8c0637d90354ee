package com.mivevo.xinjiyuan.llxbhutil.entity.bean.conversion.stock;

import com.lzy.okgo.OkGo;

import java.io.IOException;

import okhttp3.Response;

/**
 * Reply of App.Stock.HandlingFee: the fees of one trade of num shares at price, with commission in
 * percent of the amount, for the market type (shag, shbg, szag, szbg). total is the sum of the fees the
 * market charges: yhs stamp tax, yj commission, ghf transfer fee, jsf settlement fee, jggsf supervision and
 * handling fee, jygf trading fee.
 */
public class StockHandlingFeeBean {

    public int code;
    public String msg;
    public DataBean data;

    /**
     * type takes shag, shbg, szag or szbg. The gains-and-losses service spells Shanghai as hsag
     * and hsbg, so the codes are not interchangeable. Blocks on the calling thread, and the caller
     * must close a returned Response.
     */
    public static Response post(String type, String price, String num, String commission) {
        try {
            return OkGo.<String>post("http://api.example/api/")
                    .params("service", "App.Stock.HandlingFee")
                    .params("type", type)
                    .params("price", price)
                    .params("num", num)
                    .params("commission", commission)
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
     * Example of the commission: price 10 × num 1000 = 10000, and commission 0.03 gives a yj of
     * 10000 × 0.03% = 3.
     */
    public static class DataBean {

        /**
         * Every fee, total included, arrives as a string and has to be parsed before any
         * arithmetic.
         */
        public String total;
        public String yhs;
        public String yj;
        public String ghf;
        public String jsf;
        public String jggsf;
        public String jygf;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getYhs() {
            return yhs;
        }

        public void setYhs(String yhs) {
            this.yhs = yhs;
        }

        public String getYj() {
            return yj;
        }

        public void setYj(String yj) {
            this.yj = yj;
        }

        public String getGhf() {
            return ghf;
        }

        public void setGhf(String ghf) {
            this.ghf = ghf;
        }

        public String getJsf() {
            return jsf;
        }

        public void setJsf(String jsf) {
            this.jsf = jsf;
        }

        public String getJggsf() {
            return jggsf;
        }

        public void setJggsf(String jggsf) {
            this.jggsf = jggsf;
        }

        public String getJygf() {
            return jygf;
        }

        public void setJygf(String jygf) {
            this.jygf = jygf;
        }
    }
}
