/*
 * Settings contract with a single member, setCacheMode, taking an int mode.
 */
package com.welraro.android.sdk.abs.webview;

public interface IWebSettings {
    void setCacheMode(int server);
}
