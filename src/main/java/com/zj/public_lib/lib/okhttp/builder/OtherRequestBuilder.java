/*
 * Builder for PUT and DELETE with an optional body; OkHttp still requires a body for PUT when
 * build() runs.
 */
package com.zj.public_lib.lib.okhttp.builder;

import okhttp3.RequestBody;

/**
 * PUT、DELETE
 */
public class OtherRequestBuilder extends OkHttpRequestBuilder<OtherRequestBuilder> {
    private RequestBody requestBody;

    public OtherRequestBuilder(String method) {
        super(method);
    }

    //json字符串
    public OtherRequestBuilder requestBody(String content) {
        // Wraps the string as a JSON body with a UTF-8 charset.
        return requestBody(RequestBody.create(JSON, content));
    }

    public OtherRequestBuilder requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    @Override
    RequestBody body() {
        return requestBody;
    }
}
