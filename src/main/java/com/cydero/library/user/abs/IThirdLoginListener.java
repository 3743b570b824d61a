/*
 * Provides a do-nothing base for ShareSDK login callbacks. Its three PlatformActionListener
 * callbacks are empty, every should* hook returns false and onReset does nothing. A subclass
 * overrides only the callbacks and hooks it needs and inherits a neutral default for the rest.
 */
package com.cydero.library.user.abs;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public class IThirdLoginListener implements PlatformActionListener {

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }

    /**
     * Each hook answers false, so a caller that checks it goes on with its normal handling unless
     * a subclass returns true.
     */
    public boolean shouldInterceptTouch(View v) { return false; }

    public boolean shouldInterceptClick(View v) { return false; }

    public boolean shouldInterceptLongClick(View v) { return false; }

    public boolean shouldInterceptKey(View v) { return false; }

    public boolean shouldHandleBack(View v) { return false; }

    public boolean shouldHandleScroll(View v) { return false; }

    public boolean shouldHandleDrag(View v) { return false; }

    public void onReset() {}
}
