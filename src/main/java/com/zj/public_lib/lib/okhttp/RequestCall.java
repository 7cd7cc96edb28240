/*
 * Holds one built Request; execute hands it to the OkHttpUtils singleton, so initClient must
 * already have run.
 */
package com.zj.public_lib.lib.okhttp;

import com.zj.public_lib.lib.okhttp.callback.Callback;

import okhttp3.Request;

public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    //异步执行
    public void execute(Callback<?> callback) {
        OkHttpUtils.getInstance().execute(request, callback);
    }
}
