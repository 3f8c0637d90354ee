/*
 * Sends a POST through OkGo with a fixed service parameter and the two caller values, and the
 * String reply goes to the given callback.
 */
package com.mivevo.xinjiyuan.mndxh.delete.tempate.entity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

public class TemplateBean {


    public static void post(String aa, String aaa, StringCallback callback) {
        OkGo.<String>post("http://api-host.example/api/")
                .params("service", "serviceaaaaaaa")
                .params("aa", aa)
                .params("aaa", aaa)
                .execute(callback);
    }
}
