/*
 * No-op ICallBack base whose success and error handlers ignore their arguments.
 */
package com.welraro.android.sdk.core;

public class CallBack<T> implements ICallBack<T>{

    @Override
    public void onSuccess(T responseData) {

    }

    @Override
    public void onError(int errorCode, String msg) {

    }
}
