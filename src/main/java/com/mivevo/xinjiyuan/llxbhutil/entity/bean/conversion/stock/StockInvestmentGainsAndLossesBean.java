package com.mivevo.xinjiyuan.llxbhutil.entity.bean.conversion.stock;

import com.lzy.okgo.OkGo;

import java.io.IOException;

import okhttp3.Response;

/**
 * Reply of App.Stock.InvestmentGainsAndLosses: the fees and result of buying and selling a share
 * on the market type (hsag, hsbg, szag, szbg). ghf is the transfer fee (hsag) or the settlement fee (B shares),
 * yhs stamp tax, qsyj commission, sfhj all fees, ztzsy the gain or loss, zykbl the gain or loss in percent
 * of the cost, rmb the gain or loss in yuan (B shares).
 */
public class StockInvestmentGainsAndLossesBean {

    public int code;
    public String msg;
    public DataBean data;

    /**
     * commission and stampTax are percentages; fee is yuan per thousand shares (hsag) or a settlement
     * percentage (B shares) and is not used for szag.
     */
    public static Response post(String type, String buyPrice, String buyNum, String sellPrice, String sellNum, String commission, String stampTax, String fee) {
        try {
            return OkGo.<String>post("http://api.example/api/")
                    .params("service", "App.Stock.InvestmentGainsAndLosses")
                    .params("type", type)
                    .params("buyPrice", buyPrice)
                    .params("buyNum", buyNum)
                    .params("sellPrice", sellPrice)
                    .params("sellNum", sellNum)
                    .params("commission", commission)
                    .params("stampTax", stampTax)
                    .params("fee", fee)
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

    public static class DataBean {

        /**
         * What ghf holds depends on the type sent, so read it together with that type.
         */
        public String ghf;
        public String yhs;
        public String qsyj;
        public String sfhj;
        public String ztzsy;
        /**
         * Percent of the cost. Example: a ztzsy of 970 on a cost of 10000 gives a zykbl of 9.7.
         */
        public String zykbl;
        public String rmb;

        public String getGhf() {
            return ghf;
        }

        public void setGhf(String ghf) {
            this.ghf = ghf;
        }

        public String getYhs() {
            return yhs;
        }

        public void setYhs(String yhs) {
            this.yhs = yhs;
        }

        public String getQsyj() {
            return qsyj;
        }

        public void setQsyj(String qsyj) {
            this.qsyj = qsyj;
        }

        public String getSfhj() {
            return sfhj;
        }

        public void setSfhj(String sfhj) {
            this.sfhj = sfhj;
        }

        public String getZtzsy() {
            return ztzsy;
        }

        public void setZtzsy(String ztzsy) {
            this.ztzsy = ztzsy;
        }

        public String getZykbl() {
            return zykbl;
        }

        public void setZykbl(String zykbl) {
            this.zykbl = zykbl;
        }

        public String getRmb() {
            return rmb;
        }

        public void setRmb(String rmb) {
            this.rmb = rmb;
        }
    }
}
