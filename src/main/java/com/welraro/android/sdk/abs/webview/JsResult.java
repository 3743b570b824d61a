/*
 * Empty class passed to IWebChromeClient.onJsAlert; it declares no members.
 */
package com.welraro.android.sdk.abs.webview;

public class JsResult {
}
