/*
 * Registered as an ARouter provider, it supplies the HTTP layer with a state page of each kind:
 * loading, empty, error, timeout and login. Every call returns a new instance, so no page view or
 * text is shared between callers.
 */
package com.cydero.m95xiu.loadsir.callback;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.welraro.android.sdk.http.OnHttpListener;

/**
 * 通用的加载页面提供者
 */

public class LSCallbackProvider implements IProvider, OnHttpListener.ILSCallbackProvider {

    /**
     * Nothing to set up; each page gets its Context later, when its view is built.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public OnHttpListener.LSCallback loadingCallback() {
        return new LoadingCallback();
    }

    @Override
    public OnHttpListener.LSCallback emptyCallback() {
        return new EmptyCallback();
    }

    @Override
    public OnHttpListener.LSCallback errorCallback() {
        return new ErrorCallback();
    }

    @Override
    public OnHttpListener.LSCallback timeoutCallback() {
        return new TimeoutCallback();
    }

    @Override
    public OnHttpListener.LSCallback loginCallback() {
        return new LoginCallback();
    }

}
