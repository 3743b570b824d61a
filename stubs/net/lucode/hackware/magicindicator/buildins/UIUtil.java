/*
 * Replacement written for this project (stubs/): a small stand-in for MagicIndicator
 * (net.lucode.hackware.magicindicator), which no registry serves: tabs that show their titles and follow
 * a ViewPager. Only what the app calls, under the names it calls (onPageSelected is a(int),
 * onPageScrollStateChanged b(int)).
 */
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

/**
 * Size helpers.
 */
public final class UIUtil {

    private UIUtil() {
    }

    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
