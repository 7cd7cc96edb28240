/*
 * Shared base of the request builders. Each subclass fixes the HTTP method in its constructor and
 * supplies body(); build() joins the url, the accumulated headers and that body into an OkHttp
 * Request. The self-typed parameter T lets url and addHeader return the subclass so calls can be
 * chained.
 */
package com.zj.public_lib.lib.okhttp.builder;

import com.zj.public_lib.lib.okhttp.RequestCall;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * url/addHeader直接修改当前builder并返回它
 */
@SuppressWarnings("unchecked")
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final String method;
    private final Headers.Builder headers = new Headers.Builder();
    private String url;

    OkHttpRequestBuilder(String method) {
        this.method = method;
    }

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public T addHeader(String name, String value) {
        headers.add(name, value);
        return (T) this;
    }

    abstract RequestBody body();

    public RequestCall build() {
        // OkHttp validates the request here: the url must be set, and a POST or PUT whose body()
        // is null throws.
        return new RequestCall(new Request.Builder().url(url).headers(headers.build()).method(method, body()).build());
    }
}
