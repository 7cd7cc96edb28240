/*
 * Three hooks driven by OkHttpUtils.execute. The int passed to each hook is the HTTP status code,
 * except that onError gets 0 when no response arrived.
 */
package com.zj.public_lib.lib.okhttp.callback;

import com.zj.public_lib.lib.okhttp.exception.ApiException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * parseNetworkResponse在子线程执行，onError/onResponse在主线程回调
 */
public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, ApiException e, int code);

    public abstract void onResponse(T response, int id);
}
