package com.mivevo.xinjiyuan.llxbhutil.entity.template;

import com.lzy.okgo.OkGo;

import java.io.IOException;

import okhttp3.Response;

public class aBean {

    /**
     * Sends a blocking POST with a fixed service name, so it must not run on the main thread;
     * network failures surface as IOException.
     */
    public static Response post(String str,String str1) throws IOException {
        return OkGo.post("http://api.example/api/")
                .params("service", "serviceaaaaaaa")// 服务名称
                .params("aa", str)
                .params("aaa",str1)
                .execute();
    }
}
