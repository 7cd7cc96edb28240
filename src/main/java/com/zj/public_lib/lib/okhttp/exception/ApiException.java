/*
 * The failure passed to Callback.onError. The display text is the exception message, and the cause
 * is null for HTTP error statuses.
 */
package com.zj.public_lib.lib.okhttp.exception;

/**
 * 请求失败，getDisplayMessage()是给用户看的提示
 */
public class ApiException extends Exception {

    public ApiException(String displayMessage, Throwable cause) {
        super(displayMessage, cause);
    }

    public String getDisplayMessage() {
        return getMessage();
    }
}
