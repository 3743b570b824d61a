package com.welraro.android.sdk.core;

/**
 * A reply handed to a CallBack: the server's result code, whether the request succeeded, and the
 * data read from it.
 */
public class HttpResult<T> {
    private int code;
    private boolean success;
    private T data;

    public HttpResult(int code, boolean success, T data) {
        this.code = code;
        this.success = success;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }
}
