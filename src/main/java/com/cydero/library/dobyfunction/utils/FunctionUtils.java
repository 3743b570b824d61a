package com.cydero.library.dobyfunction.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import com.welraro.android.sdk.widget.HideNavgationBarPopWindow;

import com.fenretia.android.mmshow.router.Go;

/**
 * 通用功能: opening web pages and building popup windows.
 */
public class FunctionUtils {

    /**
     * Opens the web page screen with the bundle as its extras ("web_url", "web_title", ...).
     */
    public static void openWebActivity(Context context, Bundle bundle) {
        Go.webLoadActivity(context).mergeExtras(bundle).navigate();
    }

    public static void openWebActivity(Context context, String url, String title, String back) {
        openWebActivity(context, url, title, back, null);
    }

    /**
     * @param back             返回按钮文字
     * @param dispatcherRouter 页面 js 调用的分发路由, 可为空
     */
    public static void openWebActivity(Context context, String url, String title, String back, String dispatcherRouter) {
        Bundle bundle = new Bundle();
        bundle.putString("web_url", url);
        bundle.putString("web_title", title);
        bundle.putString("left_sub", back);
        if (dispatcherRouter != null) {
            bundle.putString("dispatcher_router", dispatcherRouter);
        }
        openWebActivity(context, bundle);
    }

    /**
     * 打开跳转目标(网页地址)
     */
    public static void openTarget(Context context, String target) {
        openWebActivity(context, target, "", "");
    }

    /**
     * A focusable popup that a touch outside closes.
     */
    public static HideNavgationBarPopWindow createPopupWindow(View contentView, int width, int height) {
        HideNavgationBarPopWindow popupWindow = new HideNavgationBarPopWindow(contentView, width, height);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }
}
