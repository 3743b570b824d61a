/*
 * Static shortcuts over the SharedPreferences of DobyApp, opened in private mode. Methods without
 * a file name use the app's default preferences file. The overloads with a name address any file,
 * such as the ones SdkShareData keeps for permission data. Writes go through apply, so the
 * in-memory value changes at once and the disk write happens in the background.
 */
package com.welraro.android.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.welraro.android.sdk.application.DobyApp;

/**
 * SharedPreferences utils.
 */
public class SharePreUtils {

    /**
     * 获取配置文件
     */
    public static SharedPreferences getDefaultPreferences() {
        // Returns null while DobyApp has no instance, so callers must check the result.
        SharedPreferences sp = null;
        DobyApp app = DobyApp.app();
        if (app != null) {
            sp = getPreferences("com.cydero.android.gamemarket.mmshow_preferences");
        }
        return sp;
    }

    public static SharedPreferences getPreferences(String name) {
        DobyApp app = DobyApp.app();
        // Null when the application object is not available. Every accessor below dereferences
        // this result directly, so all of them need DobyApp.app() to be set.
        return app == null ? null : app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void putInt(String key, int value) {
        putInt("com.cydero.android.gamemarket.mmshow_preferences", key, value);
    }

    /**
     * Each put opens its own editor and applies a single key; writing several keys together needs
     * direct use of getPreferences.
     */
    public static void putInt(String name, String key, int value) {
        SharedPreferences.Editor editor = getPreferences(name).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * A missing key reads as 0.
     */
    public static int getInt4(String key) {
        return getInt3("com.cydero.android.gamemarket.mmshow_preferences", key, 0);
    }

    public static int getInt2(String key, int def) {
        return getInt3("com.cydero.android.gamemarket.mmshow_preferences", key, def);
    }

    /**
     * The default applies only when the key is absent. A key stored with another type makes getInt
     * throw ClassCastException.
     */
    public static int getInt3(String name, String key, int def) {
        return getPreferences(name).getInt(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        putBoolean("com.cydero.android.gamemarket.mmshow_preferences", key, value);
    }

    public static void putBoolean(String name, String key, boolean value) {
        SharedPreferences.Editor editor = getPreferences(name).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean getBoolean2(String key) {
        return getBoolean4("com.cydero.android.gamemarket.mmshow_preferences", key, false);
    }

    public static boolean getBoolean5(String fileName, String key) {
        return getBoolean4(fileName, key, false);
    }

    public static boolean getBoolean3(String key, boolean def) {
        return getBoolean4("com.cydero.android.gamemarket.mmshow_preferences", key, def);
    }

    public static boolean getBoolean4(String name, String key, boolean def) {
        return getPreferences(name).getBoolean(key, def);
    }

    public static void putString(String key, String value) {
        putString("com.cydero.android.gamemarket.mmshow_preferences", key, value);
    }

    public static void putString(String name, String key, String value) {
        SharedPreferences.Editor editor = getPreferences(name).edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * A missing key comes back empty, which SdkShareData.getLocation treats as not stored.
     */
    public static String getString3(String key) {
        return getString5("com.cydero.android.gamemarket.mmshow_preferences", key, "");
    }

    public static String getString4(String key, String def) {
        return getString5("com.cydero.android.gamemarket.mmshow_preferences", key, def);
    }

    public static String getString5(String name, String key, String def) {
        return getPreferences(name).getString(key, def);
    }

    public static void putLong(String key, long value) {
        putLong("com.cydero.android.gamemarket.mmshow_preferences", key, value);
    }

    public static void putLong(String name, String key, long value) {
        SharedPreferences.Editor editor = getPreferences(name).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static long getLong2(String key) {
        return getLong4("com.cydero.android.gamemarket.mmshow_preferences", key, 0);
    }

    public static long getLong3(String key, long def) {
        return getLong4("com.cydero.android.gamemarket.mmshow_preferences", key, def);
    }

    /**
     * All long getters end here. SdkShareData calls it with 0 as the never-set value for both
     * rates and request times.
     */
    public static long getLong4(String name, String key, long def) {
        return getPreferences(name).getLong(key, def);
    }

    /**
     * Clear all entries of this preferences file.
     */
    public static void clearPreferences(String name) {
        // Removes every key in the named file. The write is asynchronous, but readers see the
        // cleared file immediately.
        getPreferences(name).edit().clear().apply();
    }

    /**
     * remove this key in default xml.
     */
    public static void removePreference(String key) {
        // Works only on the default file; no single-key remove here takes a file name.
        getPreferences("com.cydero.android.gamemarket.mmshow_preferences").edit().remove(key)
                .apply();
    }

    /**
     * @param key The name of the preference to check
     * @return {@code true} if the preference exists in the preferences,
     * otherwise {@code false}
     */
    public static boolean containsDefault(String key) {
        return contains2("com.cydero.android.gamemarket.mmshow_preferences", key);
    }

    /**
     * @param key The name of the preference to check
     * @return {@code true} if the preference exists in the preferences,
     * otherwise {@code false}
     */
    public static boolean contains2(String fileName, String key) {
        // True even when the stored value has a different type than the caller expects.
        return getPreferences(fileName).contains(key);
    }
}
