/*
 * Declares initialising the web engine and creating an IWebView, where creation may signal failure
 * with IllegalStateException.
 */
package com.welraro.android.sdk.flavors.abs;

import android.content.Context;

import com.welraro.android.sdk.abs.webview.IWebView;

public interface IX5Webview {
    void initializeX5Web(Context context);

    IWebView createX5Webview(Context context) throws IllegalStateException;
}
