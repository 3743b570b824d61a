package com.cydero.library.dobyfunction.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.SharePreUtils;
import com.cydero.library.dobyfunction.FunctionShareData;
import com.cydero.library.dobyfunction.R;

import java.util.Locale;

/**
 * 多语言工具
 * Strings are read from the application resources, whose locale follows the chosen language type
 * (1 system default, 2 simplified Chinese, 3 traditional Chinese). Texts may hold the placeholders
 * #coin# (the coin unit) and #game# (the game name the server sends as "game_convert").
 */
public class LanguageUtils {
    private static final String KEY_LANGUAGE_TYPE = "language_type";

    public static String getString(int resId) {
        return DobyApp.app().getResources().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return DobyApp.app().getResources().getString(resId, formatArgs);
    }

    /**
     * 替换文字中的 #coin# 和 #game#
     */
    public static String convert(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        return text.replace("#coin#", getString(R.string.common_coin))
                .replace("#game#", FunctionShareData.getInstance().getDisplayName());
    }

    /**
     * 当前语言类型, 1 跟随系统, 2 简体中文, 3 繁体中文
     */
    public static int getLanguageType(Context context) {
        return SharePreUtils.getInt2(KEY_LANGUAGE_TYPE, 1);
    }

    /**
     * Stores the type and applies its locale to the context's and the application's resources, so
     * screens started afterwards use it.
     */
    public static void changeLanguage(Context context, int languageType) {
        SharePreUtils.putInt(KEY_LANGUAGE_TYPE, languageType);
        Locale locale = Locale.getDefault();
        if (languageType == 2) {
            locale = Locale.SIMPLIFIED_CHINESE;
        } else if (languageType == 3) {
            locale = Locale.TRADITIONAL_CHINESE;
        }
        updateLocale(context.getResources(), locale);
        updateLocale(DobyApp.app().getResources(), locale);
    }

    private static void updateLocale(Resources resources, Locale locale) {
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
