/*
 * Response types that the HTTP callback may deserialize from JSON through GSON.
 */
package com.welraro.android.sdk.http;

/**
 * 实现此接口的类由GSON从JSON解析得到
 */
public interface IResultable {

    public boolean isHttpSuccess();

    public String obtainHttpErrorMsg();
}
