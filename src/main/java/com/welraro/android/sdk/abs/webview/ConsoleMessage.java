/*
 * Wraps one console message string, given at construction, for IWebChromeClient.onConsoleMessage.
 */
package com.welraro.android.sdk.abs.webview;

public class ConsoleMessage {
    String message;

    public ConsoleMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
