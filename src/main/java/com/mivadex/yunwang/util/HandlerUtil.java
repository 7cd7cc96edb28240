/*
 * Hands out one lazily created Handler bound to the main looper. The context only matters on the
 * first call.
 */
package com.mivadex.yunwang.util;

import android.content.Context;
import android.os.Handler;

public class HandlerUtil {
    private static Handler handler;

    public static Handler getInstance(Context context) {
        if (handler == null) {
            handler = new Handler(context.getMainLooper());
        }
        return handler;
    }
}
