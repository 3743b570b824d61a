/*
 * Gson-mapped base reply with a result code and a message. Success means result is exactly 1,
 * while the JSONObject path in OnHttpListener.checkResult accepts any positive code.
 */
package com.welraro.android.sdk.http;

import com.google.gson.annotations.Expose;

public class Resultable implements IResultable {
    @Expose
    protected String msg;
    @Expose
    protected int result;

    @Override
    public boolean isHttpSuccess() {
        return result == 1;
    }

    @Override
    public String obtainHttpErrorMsg() {
        return msg;
    }

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }
}
