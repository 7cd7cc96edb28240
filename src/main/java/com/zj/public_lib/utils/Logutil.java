/*
 * Sends error-level messages to Logcat under one fixed tag.
 */
package com.zj.public_lib.utils;

import android.util.Log;

public class Logutil {
    private static final String TAG = "Logutil";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
