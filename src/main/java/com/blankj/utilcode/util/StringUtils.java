/*
 * Reads a string resource through the application context from DobyApp.app(), so callers need no
 * Context.
 */
package com.blankj.utilcode.util;

import androidx.annotation.StringRes;

import com.welraro.android.sdk.application.DobyApp;

/**
 * Description: 字符串相关
 */
public class StringUtils {

    /**
     * 取字符串资源
     */
    public static String getString(@StringRes int id) {
        return DobyApp.app().getResources().getString(id);
    }
}
