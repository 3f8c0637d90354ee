package com.mivevo.xinjiyuan.llxbhutil.entity.bean.one;

import com.lzy.okgo.OkGo;

import java.io.IOException;

import okhttp3.Response;

/**
 * Reply of App.Collection1.Delete: data is "1" when the entry was removed, "0" when there was none.
 */
public class Collection1DeleteBean {

    /**
     * A primitive, so code stays 0 when the reply carries none, which matches neither success nor
     * 400.
     */
    public int code;
    public String msg;
    /**
     * This is text, not a number. "1".equals(data) also reads a null data as nothing removed.
     */
    public String data;

    /**
     * Blocks the calling thread until the reply arrives, and the caller closes the returned
     * Response. collectionId is the non-"0" data from Collection1IsBean.
     */
    public static Response post(String token, String id, String mark, String collectionId) {
        try {
            return OkGo.<String>post("http://api.example/api/")
                    .params("service", "App.Collection1.Delete")
                    .params("token", token)
                    .params("id", id)
                    .params("mark", mark)
                    .params("collectionId", collectionId)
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
