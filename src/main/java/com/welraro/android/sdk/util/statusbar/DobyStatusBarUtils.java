/*
 * Sizes and styles a placeholder view that stands in for the status bar, and sets the activity's
 * status bar color and icon style. Heights come from ScreenUtils on Lollipop and above and are
 * zero below it, and every background setter skips pre-Lollipop devices. Background and color
 * choices branch on DobyStatusBarHelper.isStatusBarStyleSupported, taking the given resource or
 * color where it is supported and a fallback otherwise.
 */
package com.welraro.android.sdk.util.statusbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.R;
import com.jaeger.library.StatusBarUtil;

/**
 * 状态栏工具类
 */
public class DobyStatusBarUtils {

    public static boolean isLollipopOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ;
    }

    /**
     * 获取状态栏高度，5.0以下返回0
     */
    public static int getStatusBarHeight(Context context) {
        // Below Lollipop the result stays 0, so placeholders sized with it collapse.
        int navigationBarHeight = 0;
        if (isLollipopOrAbove()) {
            navigationBarHeight = ScreenUtils.getStatusBarHeight(context);
        }
        return navigationBarHeight;
    }

    /**
     * 设置状态栏高度占位及背景
     */
    public static void applyStatusBarPadding(Context context, View statusBar) {
        // On pre-Lollipop devices this collapses the view to 0 height and leaves its background
        // untouched.
        setViewHeightToStatusBar(context, statusBar);
        applyStatusBarBackground(context, statusBar);
    }

    public static void setViewHeightToStatusBar(Context context, View view) {
        if (view == null || context == null) {
            return;
        }
        // Works under any parent layout because only the generic height field is changed; a view
        // without layout params is left alone.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            lp.height = getStatusBarHeight(context);
            view.setLayoutParams(lp);
        }
    }

    /**
     * 设置View 高度与状态栏高度一样
     */
    public static void setViewTopMargin(Context context, View view) {
        // Sets the view's height, not a margin, to the status bar height, and only under the three
        // parent types handled below.
        setViewHeightByParent(context, view, getStatusBarHeight(context));
    }

    /**
     * 按父布局类型设置View 高度
     */
    public static void setViewHeightByParent(Context context, View view, int statusBarHeight) {
        if (view == null || context == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent == null) {
            return;
        }
        // Any parent other than RelativeLayout, LinearLayout or ConstraintLayout leaves the view
        // unchanged.
        if (parent instanceof RelativeLayout) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
            if (lp != null) {
                lp.height = statusBarHeight;
                view.setLayoutParams(lp);
            }
        } else if (parent instanceof LinearLayout) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
            if (lp != null) {
                lp.height = statusBarHeight;
                view.setLayoutParams(lp);
            }
        } else if (parent instanceof ConstraintLayout) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            if (lp != null) {
                lp.height = statusBarHeight;
                view.setLayoutParams(lp);
            }
        }
    }

    /**
     * 当前View 为LinearLayout，设置高度与状态栏高度一样
     */
    public static void setLinearViewHeight(Context context, View view) {
        if ( view == null ) {
            return;
        }
        // The cast requires LinearLayout.LayoutParams; a view with any other params type throws
        // ClassCastException here.
        LinearLayout.LayoutParams lp =
                (LinearLayout.LayoutParams) view.getLayoutParams();
        if ( lp != null ) {
            lp.height = getStatusBarHeight(context);
            view.setLayoutParams(lp);
        }
    }


    /**
     * 设置状态栏背景,5.0以下不显示
     */
    public static void applyStatusBarBackground(Context context, View statusBar) {
        if (statusBar == null || context == null ) {
            return;
        }

        // Supported devices get status_bar_other and all others get status_bar_normal; below
        // Lollipop nothing is set.
        if ( isLollipopOrAbove() ) {
            // 根据手机型号的状态栏字体是否能改变颜色，显示不同的背景图片
            if ( DobyStatusBarHelper.isStatusBarStyleSupported() ) {
                setBackgroundResourceIfSupported(statusBar, R.drawable.status_bar_other);
            } else {
                setBackgroundResourceIfSupported(statusBar, R.drawable.status_bar_normal);
            }
        }
    }

    /**
     * otherBgRes is used where the status bar style can change and normalBgRes elsewhere; null
     * views and pre-Lollipop devices are skipped.
     */
    public static void applyBackgroundByStyle(View statusBar, int otherBgRes, int normalBgRes) {
        if (statusBar == null || !isLollipopOrAbove() ) {
            return;
        }

        if ( DobyStatusBarHelper.isStatusBarStyleSupported() ) {
            setBackgroundResourceIfSupported(statusBar, otherBgRes);
        } else {
            setBackgroundResourceIfSupported(statusBar, normalBgRes);
        }
    }

    public static void applyLiveMainBackground(View statusBar) {
        applyBackgroundByStyle(statusBar,
                R.drawable.bg_live_main_status_bar_other,
                R.drawable.bg_live_main_status_bar_normal);
    }

    public static void applyLiveOtherBackground(View statusBar) {
        applyBackgroundByStyle(statusBar,
                R.drawable.bg_live_other_status_bar_other,
                R.drawable.bg_live_other_status_bar_normal);
    }

    public static void applyLoginBackground(View statusBar) {
        // Supported devices get the white login drawable, others the black one.
        applyBackgroundByStyle(statusBar,
                R.drawable.bg_login_status_bar_white,
                R.drawable.bg_login_status_bar_black);
    }

    /**
     * 安全设置颜色，5.0以下不显示
     */
    public static void setBackgroundColorIfSupported(View view, int color) {
        if (view == null || !isLollipopOrAbove()) {
            return;
        }
        view.setBackgroundColor(color);
    }

    /**
     * 安全设置背景图片，5.0以下不显示
     */
    public static void setBackgroundResourceIfSupported(View view, int res) {
        if (view == null || !isLollipopOrAbove()) {
            return;
        }
        view.setBackgroundResource(res);
    }

    /**
     * 设置状态栏颜色，不支持字体颜色变化时使用黑色
     */
    public static void setActivityStatusBarColor(Activity activity, int color) {
        // Unsupported devices always get black, whatever color was requested.
        if (DobyStatusBarHelper.isStatusBarStyleSupported()) {
            StatusBarUtil.b(activity, color, 0);
        } else {
            StatusBarUtil.b(activity, Color.BLACK, 0);
        }
    }

    /**
     * 根据手机型号的状态栏字体是否能改变颜色，来修改状态栏的字体颜色，
     * 白色透明、黑色字体
     */
    public static void applyActivityStatusBar(Activity activity) {
        // Nothing happens on unsupported devices, and setLightStatusBar can still return false on
        // blocked devices.
        if (DobyStatusBarHelper.isStatusBarStyleSupported()) {
            DobyStatusBarHelper.setLightStatusBar(activity);
        }
    }

    public static void applyActivityStatusBarStyle(Activity activity, boolean isLight) {
        // Every case other than a supported device with isLight true clears the light style;
        // clearing reports success when no style was ever cached.
        if ( DobyStatusBarHelper.isStatusBarStyleSupported() && isLight ) {
            DobyStatusBarHelper.setLightStatusBar(activity);
        } else {
            DobyStatusBarHelper.clearLightStatusBar(activity);
        }
    }

}
