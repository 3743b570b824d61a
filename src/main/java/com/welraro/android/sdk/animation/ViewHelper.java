package com.welraro.android.sdk.animation;

import android.view.View;
import android.webkit.WebView;

import com.welraro.android.sdk.util.WebViewUtil;

/**
 * Small helpers for views that ran animations.
 */
public class ViewHelper {

    /**
     * Puts a view back where it was before property animations: no translation, rotation or
     * scale, full alpha.
     */
    public static void reset(View view) {
        if (view == null) {
            return;
        }
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setRotation(0f);
        view.setRotationX(0f);
        view.setRotationY(0f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setAlpha(1f);
    }

    /**
     * Same as WebViewUtil.destroyWebView.
     */
    public static void destroyWebView(WebView webView) {
        WebViewUtil.destroyWebView(webView);
    }
}
