/*
 * Switches the status bar to dark icons and text and back. It uses MIUI extra flags, Meizu
 * layout-parameter flags or the standard light-status-bar UI flag. The first successful
 * setLightStatusBar stores the working method in a static cache. Later set and clear calls reuse
 * that method without probing, so clearing only undoes a style that was actually applied. The MIUI
 * and Meizu paths use reflection and return false when the hidden fields or methods are missing.
 */
package com.welraro.android.sdk.util.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class DobyStatusBarHelper {

    public static float statusBarAlphaLight = -1;
    public static float statusBarAlphaDark = -1;

    private static int cachedFlags = -1;

    private static final int STATUS_BAR_STYLE_NONE = 0;// 默认值
    private static final int STATUS_BAR_STYLE_MIUI = 1;
    private static final int STATUS_BAR_STYLE_MEIZU = 2;
    private static final int STATUS_BAR_STYLE_DEFAULT = 3;


    private static int cachedStyle = STATUS_BAR_STYLE_NONE;


    /**
     * Returns false for a null activity or a blocked device, and also below Lollipop when nothing
     * is cached yet. Probing order is MIUI, then Meizu, then the standard flag on M and above, and
     * the first method that succeeds is cached for every later call.
     */
    public static boolean setLightStatusBar(Activity activity) {
        if ( activity == null ) {
            return false;
        }

        // 部分机型不修改状态栏字体颜色
        if ( DobyDeviceHelper.isStatusBarStyleBlocked() ) {
            return false;
        }

        if ( cachedStyle != STATUS_BAR_STYLE_NONE ) {
            return applyStyle(activity, cachedStyle);
        }

        if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ) {
            return false;
        }

        if ( isMiuiStyleDevice() &&
                setMiuiDarkIcon(activity.getWindow(), true) ) {
            cachedStyle = STATUS_BAR_STYLE_MIUI;
            return true;
        }

        // setMeizuDarkIcon applies the standard UI flags before trying reflection, so on a
        // non-Meizu device those flags are already set when it returns false.
        if ( setMeizuDarkIcon(activity.getWindow(), true) ) {
            cachedStyle = STATUS_BAR_STYLE_MEIZU;
            return true;
        }

        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
            setDarkUiFlags(activity.getWindow(), true);
            cachedStyle = STATUS_BAR_STYLE_DEFAULT;
            return true;
        }
        return false;
    }

    /**
     * 是否支持状态栏字体颜色变化
     */
    public static boolean isStatusBarStyleSupported() {
        // True on every M and later device; below M it is true only for MIUI-style devices or for
        // API 21 and 22 devices that the device helper marks as supporting a light status bar.
        return isMiuiStyleDevice() || isLegacyAndroidM() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Re-applies a cached style; NONE or an unknown value yields false.
     */
    private static boolean applyStyle(Activity activity, int style) {
        if ( style == STATUS_BAR_STYLE_MIUI ) {
            return setMiuiDarkIcon(activity.getWindow(), true);
        } else if ( style == STATUS_BAR_STYLE_MEIZU ) {
            return setMeizuDarkIcon(activity.getWindow(), true);
        } else if ( style == STATUS_BAR_STYLE_DEFAULT ) {
            return setDarkUiFlags(activity.getWindow(), true);
        } else {
            return false;
        }
    }

    /**
     * With nothing cached there is nothing to undo, so the call reports success; otherwise the
     * cached method runs with false.
     */
    public static boolean clearLightStatusBar(Activity activity) {
        if ( activity == null ) {
            return false;
        }
        if ( cachedStyle == STATUS_BAR_STYLE_NONE ) {
            // 未修改状态栏字体颜色
            return true;
        } else if ( cachedStyle == STATUS_BAR_STYLE_MIUI ) {
            return setMiuiDarkIcon(activity.getWindow(), false);
        } else if ( cachedStyle == STATUS_BAR_STYLE_MEIZU ) {
            return setMeizuDarkIcon(activity.getWindow(), false);
        } else if ( cachedStyle == STATUS_BAR_STYLE_DEFAULT ) {
            return setDarkUiFlags(activity.getWindow(), false);
        } else {
            return true;
        }
    }

    /**
     * 保留窗口当前已设置的全屏、隐藏导航栏等标志位
     */
    private static int buildVisibilityFlags(Window window, int initialFlags) {
        // Example: if the decor view currently has FULLSCREEN and HIDE_NAVIGATION and the starting
        // value is LIGHT_STATUS_BAR, the result is LIGHT_STATUS_BAR | FULLSCREEN |
        // HIDE_NAVIGATION; bits outside these six, including an existing LIGHT_STATUS_BAR, are not
        // carried over.
        int flags = addFlagIfSet(window, initialFlags, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        flags = addFlagIfSet(window, flags, View.SYSTEM_UI_FLAG_FULLSCREEN);
        flags = addFlagIfSet(window, flags, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        flags = addFlagIfSet(window, flags, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        flags = addFlagIfSet(window, flags, View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        flags = addFlagIfSet(window, flags, View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        return flags;
    }

    /**
     * Adds flagsToAdd only when every one of its bits is already set on the decor view.
     */
    public static int addFlagIfSet(Window window, int flags, int flagsToAdd) {
        return (window.getDecorView().getSystemUiVisibility() & flagsToAdd) == flagsToAdd ?
                flags | flagsToAdd : flags;
    }

    private static boolean setDarkUiFlags(Window window, boolean needDarkToolbar) {
        // Clearing starts from LAYOUT_STABLE instead of LIGHT_STATUS_BAR, and since
        // buildVisibilityFlags never carries LIGHT_STATUS_BAR over, the new visibility drops it.
        int flags = needDarkToolbar ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(buildVisibilityFlags(window, flags));
        // On MIUI 9 the extra flag is updated to match; the method returns true whether or not
        // that update succeeds.
        if (DobyDeviceHelper.isMiuiV9()) {
            setMiuiDarkIcon(window, needDarkToolbar);
        }
        return true;
    }

    /**
     * 设置小米Miui 状态栏暗色模式
     */
    public static boolean setMiuiDarkIcon(Window window, boolean needDarkToolbar) {
        if (window != null) {
            final Class<? extends Window> clazz = window.getClass();
            try {
                // A missing MIUI class, field or method ends in the catch and a false return.
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
                // setExtraFlags receives a value and a mask: passing the flag as both sets the
                // bit, and passing 0 with the flag as mask clears it.
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (needDarkToolbar) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);// 状态栏图标和文字颜色为暗色
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);   // 清除黑色字体
                }
                return true;
            } catch (Exception e) {
            }
        }
        return false;
    }

    private static boolean isMiuiStyleDevice() {
        // MIUI 9 counts only below M, where the standard light-status-bar flag is unavailable;
        // MIUI 5 to 8 count on Lollipop and above.
        if (DobyDeviceHelper.isMiuiV9() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
            return DobyDeviceHelper.isMiuiV5()
                    || DobyDeviceHelper.isMiuiV6()
                    || DobyDeviceHelper.isMiuiV7()
                    || DobyDeviceHelper.isMiuiV8();
        }
        return false;
    }

    private static boolean isLegacyAndroidM() {
        // True only for API 21 and 22.
        boolean isAndroidM = Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        return isAndroidM && DobyDeviceHelper.supportsLightStatusBarPreM();
    }

    public static boolean setMeizuDarkIcon(Window window, boolean needDarkToolbar) {
        if (window != null) {
            setDarkUiFlags(window, needDarkToolbar);
            try {
                WindowManager.LayoutParams params = window.getAttributes();
                // Reads the static bit from MEIZU_FLAG_DARK_STATUS_BAR_ICON and toggles it in the
                // instance meizuFlags field; setAttributes pushes the changed params back to the
                // window.
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(params);
                if (needDarkToolbar) {
                    value |= bit;   // 状态栏图标和文字颜色为暗色
                } else {
                    value &= ~bit;  // 清除黑色字体
                }
                meizuFlags.setInt(params, value);
                window.setAttributes(params);
                return true;
            } catch (Exception e) {
            }
        }
        return false;
    }
}
