/*
 * Asks the App.Collection1.All service for a page of collections and describes the reply as a
 * code, a message and a list of entries. post runs synchronously through OkGo and returns the
 * okhttp Response unparsed, so the caller turns its body into this class.
 */
package com.mivevo.xinjiyuan.llxbhutil.entity.bean.one;

import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.util.List;

import okhttp3.Response;

/**
 * Reply of App.Collection1.All: one page of the user's collections; code 400 past the last page.
 */
public class Collection1AllBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    /**
     * page and perpage are sent as text, so the caller must format the numbers. To walk every
     * entry, raise page by one per call until code comes back 400.
     */
    public static Response post(String token, String id, String mark, String page, String perpage) {
        try {
            return OkGo.<String>post("http://api.example/api/")
                    .params("service", "App.Collection1.All")
                    .params("token", token)
                    .params("id", id)
                    .params("mark", mark)
                    .params("page", page)
                    .params("perpage", perpage)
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
     * One stored entry. Its six fields are the same six values that Collection1AddBean.post sends
     * after token, id and mark, so an entry saved there comes back here under the same field
     * names.
     */
    public static class DataBean {

        public String title;
        public String url;
        public String time;
        public String other;
        public String other2;
        public String other3;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getOther() {
            return other;
        }

        public void setOther(String other) {
            this.other = other;
        }

        public String getOther2() {
            return other2;
        }

        public void setOther2(String other2) {
            this.other2 = other2;
        }

        public String getOther3() {
            return other3;
        }

        public void setOther3(String other3) {
            this.other3 = other3;
        }
    }
}
