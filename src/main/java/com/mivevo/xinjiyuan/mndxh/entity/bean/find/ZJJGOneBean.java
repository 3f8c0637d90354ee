/*
 * Posts a paged query through OkGo with a fixed service name plus the caller's page and channel,
 * and models the reply as msg, code and a list of DataBean rows. Every DataBean field is a String,
 * so any value, numeric or not, is held as text, and any conversion falls to whoever reads it.
 * Accessors mirror the public fields one to one.
 */
package com.mivevo.xinjiyuan.mndxh.entity.bean.find;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

public class ZJJGOneBean {

    public String msg;
    public int code;
    /**
     * Stays null until it is set, so a reader should check it before iterating.
     */
    public List<DataBean> data;

    /**
     * Parameters are page then channel, the reverse of QHKXBean.get; e.g. post("1", "abc", cb)
     * sends page=1 and channel=abc, and swapping the arguments still compiles because both are
     * Strings.
     */
    public static void post(String page, String channel, StringCallback callback) {
        OkGo.<String>post("http://api-host.example/api/")
                .params("service", "App.Mixed_Cnfol.Zl")
                .params("page", page)
                .params("channel", channel)
                .execute(callback);
    }


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One row of the data list; an unset field is null, so a reader has to check before parsing or
     * displaying it.
     */
    public static class DataBean {

        public String id;
        public String type;
        public String txlj;
        public String xingming;
        public String gongsiwz;
        public String suoshugs;
        public String jianjie;
        /**
         * tjzs and ycwzs are Strings, so any numeric use needs an explicit parse, which throws on
         * text that isn't a number.
         */
        public String tjzs;
        public String ycwzs;
        public String zhuanlanid;
        public String lastArt;
        public String lastUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTxlj() {
            return txlj;
        }

        public void setTxlj(String txlj) {
            this.txlj = txlj;
        }

        public String getXingming() {
            return xingming;
        }

        public void setXingming(String xingming) {
            this.xingming = xingming;
        }

        public String getGongsiwz() {
            return gongsiwz;
        }

        public void setGongsiwz(String gongsiwz) {
            this.gongsiwz = gongsiwz;
        }

        public String getSuoshugs() {
            return suoshugs;
        }

        public void setSuoshugs(String suoshugs) {
            this.suoshugs = suoshugs;
        }

        public String getJianjie() {
            return jianjie;
        }

        public void setJianjie(String jianjie) {
            this.jianjie = jianjie;
        }

        public String getTjzs() {
            return tjzs;
        }

        public void setTjzs(String tjzs) {
            this.tjzs = tjzs;
        }

        public String getYcwzs() {
            return ycwzs;
        }

        public void setYcwzs(String ycwzs) {
            this.ycwzs = ycwzs;
        }

        public String getZhuanlanid() {
            return zhuanlanid;
        }

        public void setZhuanlanid(String zhuanlanid) {
            this.zhuanlanid = zhuanlanid;
        }

        public String getLastArt() {
            return lastArt;
        }

        public void setLastArt(String lastArt) {
            this.lastArt = lastArt;
        }

        public String getLastUrl() {
            return lastUrl;
        }

        public void setLastUrl(String lastUrl) {
            this.lastUrl = lastUrl;
        }
    }
}
