/*
 * Posts an id and a page under a different fixed service name and models the reply as msg, code
 * and a list of entries holding Title, Url and time strings.
 */
package com.mivevo.xinjiyuan.mndxh.entity.bean.find;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

public class ZJJGTwoBean {

    public String msg;
    public int code;
    public List<DataBean> data;

    /**
     * id comes before page; e.g. post("7", "1", cb) sends id=7 and page=1.
     */
    public static void post(String id, String page, StringCallback callback) {
        OkGo.<String>post("http://api-host.example/api/")
                .params("service", "App.Mixed_Cnfol.Mjzl")
                .params("id", id)
                .params("page", page)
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

    public static class DataBean {

        /**
         * Title and Url are capitalised but time is not; a parser that maps by field name needs
         * those exact keys, while the accessors follow ordinary bean naming.
         */
        public String Title;
        public String Url;
        public String time;

        public String getTitle() {
            return Title;
        }

        /**
         * this. is needed because the parameter shares the field's name Title.
         */
        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
