package com.welraro.android.sdk.util.statusbar;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Which ROM the device runs, for the status bar font colour: MIUI versions come from the system
 * property ro.miui.ui.version.name (for example "V9").
 */
public class DobyDeviceHelper {

    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static String miuiVersionName;

    private static String getMiuiVersionName() {
        if (miuiVersionName == null) {
            miuiVersionName = getSystemProperty(KEY_MIUI_VERSION_NAME);
        }
        return miuiVersionName;
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class, String.class);
            String value = (String) get.invoke(null, key, "");
            return value == null ? "" : value.trim();
        } catch (Throwable e) {
            return "";
        }
    }

    private static boolean isMiui() {
        return !TextUtils.isEmpty(getMiuiVersionName());
    }

    public static boolean isMiuiV5() {
        return "V5".equals(getMiuiVersionName());
    }

    public static boolean isMiuiV6() {
        return "V6".equals(getMiuiVersionName());
    }

    public static boolean isMiuiV7() {
        return "V7".equals(getMiuiVersionName());
    }

    public static boolean isMiuiV8() {
        return "V8".equals(getMiuiVersionName());
    }

    public static boolean isMiuiV9() {
        return "V9".equals(getMiuiVersionName());
    }

    private static boolean isMeizu() {
        return "Meizu".equalsIgnoreCase(Build.MANUFACTURER) || (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme"));
    }

    /**
     * Before Android M only MIUI and Flyme can darken the status bar icons.
     */
    public static boolean supportsLightStatusBarPreM() {
        return isMiui() || isMeizu();
    }

    /**
     * Devices whose status bar font colour is left alone: ZTE and Essential phones before Android M
     * ignore the flags and leave white icons on a white bar.
     */
    public static boolean isStatusBarStyleBlocked() {
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase();
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M && (brand.contains("zte") || brand.contains("essential"));
    }
}
