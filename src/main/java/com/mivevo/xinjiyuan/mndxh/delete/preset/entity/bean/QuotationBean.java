/*
 * Holds a parsed quotation response and sends the request that fetches it. The static post method
 * sends a fixed service name and the caller's channel as form parameters through OkGo and hands
 * the raw string response to the supplied callback, so turning that string into this class is left
 * to whichever callback the caller passes. The outer object carries a numeric code, a message and
 * a list of DataBean rows, each describing one quoted item with its prices kept as strings and an
 * integer decimalDigits count.
 */
package com.mivevo.xinjiyuan.mndxh.delete.preset.entity.bean;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

public class QuotationBean {

    /**
     * Returns at once; the request runs asynchronously, and its result or error reaches the caller
     * only through the callback. Nothing here checks channel, so whatever value is given is passed
     * on to params unchanged.
     */
    public static void post(String channel, StringCallback callback){
        OkGo.<String>post("http://api.example/api/")
                .params("service", "App.Mixed_Fx168.Hq")
                .params("channel", channel)
                .execute(callback);
    }

    /**
     * code and msg are stored as received; nothing in this class interprets particular code
     * values.
     */
    public int code;
    public String msg;
    /**
     * Stays null until something sets it, so callers should check for null before iterating.
     */
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One quoted item. Prices, range and rangePercent are strings, so any arithmetic or sorting
     * needs them parsed first; decimalDigits is the only numeric field and holds 0 until set.
     */
    public static class DataBean {
        public String quotationNum;
        public String quotationImg;
        public String name;
        public String key;
        public String date;
        public int decimalDigits;
        public String tradePrice;
        public String preClosePrice;
        public String openPrice;
        public String highPrice;
        public String lowPrice;
        public String keyWord;
        public String range;
        public String keyRemark;
        public String rangePercent;

        public String getQuotationNum() {
            return quotationNum;
        }

        public String getQuotationImg() {
            return quotationImg;
        }

        public String getName() {
            return name;
        }

        public String getKey() {
            return key;
        }

        public String getDate() {
            return date;
        }

        public int getDecimalDigits() {
            return decimalDigits;
        }

        public String getTradePrice() {
            return tradePrice;
        }

        public String getPreClosePrice() {
            return preClosePrice;
        }

        public String getOpenPrice() {
            return openPrice;
        }

        public String getHighPrice() {
            return highPrice;
        }

        public String getLowPrice() {
            return lowPrice;
        }

        public String getKeyWord() {
            return keyWord;
        }

        public String getRange() {
            return range;
        }

        public String getKeyRemark() {
            return keyRemark;
        }

        public String getRangePercent() {
            return rangePercent;
        }

        public void setQuotationNum(String quotationNum) {
            this.quotationNum = quotationNum;
        }

        public void setQuotationImg(String quotationImg) {
            this.quotationImg = quotationImg;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDecimalDigits(int decimalDigits) {
            this.decimalDigits = decimalDigits;
        }

        public void setTradePrice(String tradePrice) {
            this.tradePrice = tradePrice;
        }

        public void setPreClosePrice(String preClosePrice) {
            this.preClosePrice = preClosePrice;
        }

        public void setOpenPrice(String openPrice) {
            this.openPrice = openPrice;
        }

        public void setHighPrice(String highPrice) {
            this.highPrice = highPrice;
        }

        public void setLowPrice(String lowPrice) {
            this.lowPrice = lowPrice;
        }

        public void setKeyWord(String keyWord) {
            this.keyWord = keyWord;
        }

        public void setRange(String range) {
            this.range = range;
        }

        public void setKeyRemark(String keyRemark) {
            this.keyRemark = keyRemark;
        }

        public void setRangePercent(String rangePercent) {
            this.rangePercent = rangePercent;
        }
    }
}
