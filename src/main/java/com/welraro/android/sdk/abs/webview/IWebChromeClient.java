/*
 * Callback contract for console messages, JavaScript alerts and load progress, each receiving the
 * engine-neutral IWebView.
 */
package com.welraro.android.sdk.abs.webview;

public interface IWebChromeClient {
    boolean onConsoleMessage(ConsoleMessage consoleMessage);
    boolean onJsAlert(IWebView view, String url, String message, JsResult result);
    boolean onProgressChanged(IWebView view, int newProgress);

}
