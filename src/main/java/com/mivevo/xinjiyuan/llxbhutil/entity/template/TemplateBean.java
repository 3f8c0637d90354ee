/*
 * Sends a form POST with a fixed service name and the two given values to one endpoint through
 * OkGo, and returns the raw OkHttp Response synchronously on the calling thread.
 */
package com.mivevo.xinjiyuan.llxbhutil.entity.template;

import com.lzy.okgo.OkGo;

import java.io.IOException;

import okhttp3.Response;

public class TemplateBean {

    public static Response post(String aa,String aaa) throws IOException {
        return OkGo.post("http://api.example/api/")
                .params("service", "serviceaaaaaaa")// 服务名称
                .params("aa", aa)
                .params("aaa",aaa)
                .execute();
    }
}
