/*
 * Runs requests built by the builder classes on one shared OkHttpClient and delivers each outcome
 * to a Callback on the main thread. The static factories return fresh builders, build() wraps the
 * Request in a RequestCall, and RequestCall.execute reaches execute here through getInstance().
 * initClient must run before any request, because getInstance returns the stored field as is.
 * Parsing runs on OkHttp's worker thread, while onResponse, onError and FileCallBack progress are
 * posted through the single main-looper Handler.
 */
package com.zj.public_lib.lib.okhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zj.public_lib.lib.okhttp.builder.GetBuilder;
import com.zj.public_lib.lib.okhttp.builder.OtherRequestBuilder;
import com.zj.public_lib.lib.okhttp.builder.PostFormBuilder;
import com.zj.public_lib.lib.okhttp.builder.PostStringBuilder;
import com.zj.public_lib.lib.okhttp.callback.Callback;
import com.zj.public_lib.lib.okhttp.exception.ApiException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Description：OkHttp封装，回调都在主线程
 */
public class OkHttpUtils {
    private static final String NO_NET = "没有网络,请检查网络";
    private static final String SERVER_ERROR = "服务器异常";
    /**
     * Set only by initClient; a later call replaces it for every later request.
     */
    private static OkHttpUtils instance;
    private final OkHttpClient client;
    private final Handler delivery = new Handler(Looper.getMainLooper());

    private OkHttpUtils(OkHttpClient client) {
        this.client = client;
    }

    public static OkHttpUtils initClient(OkHttpClient client, Context context) {
        instance = new OkHttpUtils(client);
        return instance;
    }

    public static OkHttpUtils getInstance() {
        return instance;
    }

    public Handler getDelivery() {
        return delivery;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public static OtherRequestBuilder put() {
        return new OtherRequestBuilder("PUT");
    }

    public static OtherRequestBuilder delete() {
        return new OtherRequestBuilder("DELETE");
    }

    <T> void execute(Request request, final Callback<T> callback) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // No HTTP response arrived, for example on a timeout or a refused connection, so
                // the code passed on is 0.
                fail(call, callback, new ApiException(NO_NET, e), 0);
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                // The response is closed when this block ends, so parseNetworkResponse must read
                // everything it needs from the body before it returns.
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        // A 404 reply, for example, reaches onError with the server-error message
                        // and code 404, and its body is never parsed.
                        fail(call, callback, new ApiException(SERVER_ERROR, null), code);
                        return;
                    }
                    final T result = callback.parseNetworkResponse(r, code);
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, code);
                        }
                    });
                } catch (Exception e) {
                    // A parse exception is reported with the no-network message and the HTTP code.
                    // callback.onResponse runs later on the main thread, so exceptions thrown
                    // there are not caught here.
                    fail(call, callback, new ApiException(NO_NET, e), code);
                }
            }
        });
    }

    private void fail(final Call call, final Callback<?> callback, final ApiException e, final int code) {
        delivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, code);
            }
        });
    }
}
