/*
 * Answers questions about the system navigation bar. Height and presence come from ScreenUtils,
 * while visibility and colour are read from or set on the given activity's window.
 */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import com.welraro.android.sdk.application.DobyApp;

/**
 * Description: 导航栏相关
 */
public class BarUtils {

    /**
     * 导航栏高度
     */
    public static int getNavBarHeight() {
        return ScreenUtils.getNavigationBarHeight();
    }

    /**
     * 页面的导航栏是否显示
     */
    public static boolean isNavBarVisible(Activity activity) {
        // The navigationBarBackground id is only looked up from Lollipop on; below that, or with a
        // null activity, the bar counts as not visible.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        View navigationBar = activity.getWindow().getDecorView().findViewById(android.R.id.navigationBarBackground);
        // A missing view also counts as not visible.
        return navigationBar != null && navigationBar.getVisibility() == View.VISIBLE;
    }

    /**
     * 设置导航栏颜色（5.0 及以上）
     */
    public static void setNavBarColor(Activity activity, int color) {
        // Below Lollipop, or with a null activity, nothing is changed.
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setNavigationBarColor(color);
        }
    }

    /**
     * 设备是否有导航栏
     */
    public static boolean isSupportNavBar() {
        return ScreenUtils.hasNavigationBar(DobyApp.app());
    }
}
