/*
 * Converts dp to pixels, reads screen, status bar and navigation bar sizes, and sets system UI
 * flags for a transparent status bar, a hidden navigation bar and full-screen dialogs. The size
 * getters go through private helpers: metrics for DisplayMetrics, realSize for the whole physical
 * display including system bars, appSize for the area left to the app, and dimenOfSystem for
 * framework dimension resources. Each helper falls back to the application context from
 * DobyApp.app() when given null, and hasNavigationBar compares realSize with appSize.
 */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.welraro.android.sdk.application.DobyApp;

/**
 * Description: 屏幕相关（尺寸、状态栏、导航栏）
 */
public class ScreenUtils {

    /** 隐藏导航栏并保持沉浸的 systemUiVisibility */
    private static final int HIDE_NAVIGATION_FLAGS = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    /**
     * dp 转 px
     */
    public static int dp2px(float dpValue) {
        final float scale = DobyApp.app().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5
        // + 0.5, which truncates to 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕真实高度（含状态栏、导航栏）
     */
    public static int getScreenRealHeight(Activity activity) {
        return getScreenRealSize(activity)[1];
    }

    /**
     * 透明状态栏：内容延伸到状态栏下；false 时恢复
     */
    public static void setStatusBarTransparent(Activity activity, boolean translucent) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        // LAYOUT_FULLSCREEN lets content draw under the status bar; LAYOUT_STABLE keeps the insets
        // fixed while bars show or hide.
        int layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        int visibility = decorView.getSystemUiVisibility();
        if (translucent) {
            // FLAG_TRANSLUCENT_STATUS would draw a system scrim, so it is cleared;
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            decorView.setSystemUiVisibility(visibility | layoutFlags);
        } else {
            // Only the two layout flags are removed; the window flags and transparent color set by
            // an earlier call stay as they were.
            decorView.setSystemUiVisibility(visibility & ~layoutFlags);
        }
    }

    /**
     * 隐藏窗口的导航栏
     */
    public static void hideNavigationBar(Window window) {
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        // OR-ing keeps the existing systemUiVisibility bits; IMMERSIVE_STICKY lets a swipe show
        // the bar briefly before it hides again.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | HIDE_NAVIGATION_FLAGS);
    }

    /**
     * 隐藏导航栏（作用于尚未添加的窗口参数）
     */
    public static void hideNavigationBar(WindowManager.LayoutParams params) {
        if (params == null) {
            return;
        }
        // For a window that has not been added yet there is no decor view, so the flags go into
        // its layout params.
        params.systemUiVisibility |= HIDE_NAVIGATION_FLAGS;
    }

    /**
     * 弹框全屏：每次显示时窗口全屏并隐藏导航栏
     */
    public static void setDialogFullScreen(final DialogFragment dialogFragment) {
        if (dialogFragment == null) {
            return;
        }
        // Works through a lifecycle observer because the dialog's window exists only after the
        // dialog is created; ON_START fires on every show, so the flags are applied again each
        // time.
        dialogFragment.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_START && dialogFragment.getDialog() != null) {
                    Window window = dialogFragment.getDialog().getWindow();
                    if (window != null) {
                        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        hideNavigationBar(window);
                    }
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    // Removes itself at ON_DESTROY so the observer is not kept past the fragment's
                    // end.
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
    }

    /**
     * 导航栏高度
     */
    public static int getNavigationBarHeight() {
        return dimenOfSystem(DobyApp.app(), "navigation_bar_height");
    }

    /**
     * 屏幕高度（应用可用区域）
     */
    public static int getScreenHeight(Context context) {
        // DisplayMetrics height covers the app area, so it can be smaller than
        // getScreenRealHeight, which uses the real display size.
        return metrics(context).heightPixels;
    }

    /**
     * 屏幕宽度（应用可用区域）
     */
    public static int getAppScreenWidth(Activity activity) {
        return appSize(activity).x;
    }

    /**
     * 屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    /**
     * 屏幕高度（应用可用区域）
     */
    public static int getAppScreenHeight(Activity activity) {
        return appSize(activity).y;
    }

    /**
     * 屏幕真实高度（含状态栏、导航栏）
     */
    public static int getScreenRealHeight(Context context) {
        return realSize(context).y;
    }

    /**
     * 页面窗口中状态栏所占高度（全屏页面为 0）
     */
    public static int getVisibleStatusBarHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // frame.top is where the visible window area begins, which is the status bar height when
        // the bar is shown and 0 on a full-screen page.
        return frame.top;
    }

    /**
     * 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        return dimenOfSystem(context, "status_bar_height");
    }

    /**
     * 是否有导航栏（真实尺寸大于应用可用区域）
     */
    public static boolean hasNavBar(Activity activity) {
        return hasNavigationBar(activity);
    }

    /**
     * 屏幕真实尺寸 {宽, 高}
     */
    public static int[] getScreenRealSize(Activity activity) {
        Point real = realSize(activity);
        return new int[]{real.x, real.y};
    }

    static boolean hasNavigationBar(Context context) {
        Point real = realSize(context);
        Point app = appSize(context);
        // Either axis counts, since in landscape the bar can take width instead of height; real
        // 1080x2400 against app 1080x2274 gives true.
        return real.y > app.y || real.x > app.x;
    }

    private static DisplayMetrics metrics(Context context) {
        return (context != null ? context : DobyApp.app()).getResources().getDisplayMetrics();
    }

    private static Display display(Context context) {
        WindowManager wm = (WindowManager) (context != null ? context : DobyApp.app()).getSystemService(Context.WINDOW_SERVICE);
        // Null when no WindowManager service is available; realSize and appSize then fall back to
        // DisplayMetrics.
        return wm == null ? null : wm.getDefaultDisplay();
    }

    private static Point realSize(Context context) {
        Point point = new Point();
        Display display = display(context);
        if (display != null) {
            // getRealSize includes the status and navigation bars.
            display.getRealSize(point);
        } else {
            DisplayMetrics dm = metrics(context);
            // With no display, real and app size both come from DisplayMetrics and are equal, so
            // hasNavigationBar returns false.
            point.set(dm.widthPixels, dm.heightPixels);
        }
        return point;
    }

    private static Point appSize(Context context) {
        Point point = new Point();
        Display display = display(context);
        if (display != null) {
            // getSize leaves out system decorations such as the navigation bar.
            display.getSize(point);
        } else {
            DisplayMetrics dm = metrics(context);
            point.set(dm.widthPixels, dm.heightPixels);
        }
        return point;
    }

    private static int dimenOfSystem(Context context, String name) {
        Resources res = (context != null ? context : DobyApp.app()).getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 when the name is not found, giving a size of 0.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
