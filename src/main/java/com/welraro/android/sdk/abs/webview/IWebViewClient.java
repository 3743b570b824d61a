/*
 * Navigation callback contract, receiving the engine-neutral IWebView, for URL interception and
 * page completion.
 */
package com.welraro.android.sdk.abs.webview;

public interface IWebViewClient {
    boolean shouldOverrideUrlLoading(IWebView view, String url);
    void onPageFinished(IWebView view, String url);
}
