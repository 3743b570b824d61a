/*
 * Engine-neutral web view contract covering lifecycle (resume, pause, destroy, release), loading
 * by GET or POST, wiring of client and chrome callbacks, and JavaScript bridging. getView returns
 * the Android View to place in a layout.
 */
package com.welraro.android.sdk.abs.webview;

import android.view.View;

public interface IWebView {
    void onResume();
    void onPause();
    void loadUrl(String url);
    void postUrl(String url, byte[] postData);
    void stopLoading();
    IWebSettings getSettings2();
    void setWebViewClient2(IWebViewClient client);
    void setWebChromeClient2(IWebChromeClient client);
    String getUrl();
    View getView();
    void addJavascriptInterface(Object object,String name);
    void destroy();
    void release();
    void clearWebCache();

}
