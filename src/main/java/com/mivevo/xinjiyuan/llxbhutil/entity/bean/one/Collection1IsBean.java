package com.mivevo.xinjiyuan.llxbhutil.entity.bean.one;

import com.lzy.okgo.OkGo;

import java.io.IOException;

import okhttp3.Response;

/**
 * Reply of App.Collection1.Is: data is the collection id of the title, or "0" when it is not collected.
 */
public class Collection1IsBean {

    public int code;
    public String msg;
    /**
     * Test with "0".equals(data). Any other value is the collectionId that
     * Collection1DeleteBean.post expects.
     */
    public String data;

    /**
     * execute() runs synchronously, so call this off the main thread and close the Response when
     * done.
     */
    public static Response post(String token, String id, String mark, String title) {
        try {
            return OkGo.<String>post("http://api.example/api/")
                    .params("service", "App.Collection1.Is")
                    .params("token", token)
                    .params("id", id)
                    .params("mark", mark)
                    .params("title", title)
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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
