/*
 * Builds GET requests: body() returns null because OkHttp rejects a body on GET.
 */
package com.zj.public_lib.lib.okhttp.builder;

import okhttp3.RequestBody;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    public GetBuilder() {
        super("GET");
    }

    @Override
    RequestBody body() {
        return null;
    }
}
