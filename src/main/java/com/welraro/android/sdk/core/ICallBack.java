/*
 * Result listener with a success hook taking data and an error hook.
 */
package com.welraro.android.sdk.core;

public interface ICallBack<T> {

    public void onSuccess(T responseData);
    public void onError(int errorCode,String msg);
}
