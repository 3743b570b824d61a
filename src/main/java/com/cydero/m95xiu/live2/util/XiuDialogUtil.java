/*
 * Static helpers that show or hide the shared loading dialog through the LoadingDialogManager
 * singleton. The shorter overloads each fill in defaults and pass down a chain to
 * showLoadingDialogWithMessage, the only show method that calls the manager, while dismissal
 * reaches the same singleton with just the context.
 */
package com.cydero.m95xiu.live2.util;

import android.content.Context;
import android.content.DialogInterface;

import com.welraro.android.sdk.util.LoadingDialogManager;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.live2.base.LiveActivity;

public class XiuDialogUtil {

    /**
     * Shortest entry point: not cancelable, not canceled by an outside touch, no cancel listener,
     * and the localized wait message.
     */
    public static void showLoadingDialog(Context context) {
        showLoadingDialogCancelable(context, false);
    }

    public static void showLoadingDialogCancelable(Context context, boolean cancelable) {
        showLoadingDialogWithListener(context, false, cancelable, null);
    }

    public static void showLoadingDialogWithListener(Context context, boolean canceledOnTouchOutside,
                                                     boolean cancelable, DialogInterface.OnCancelListener onCancelListener) {
        // The default text is the localized common_please_wait string read through LanguageUtils.
        String message = LanguageUtils.getString(R.string.common_please_wait);
        showLoadingDialogWithMessage(context, message, canceledOnTouchOutside, cancelable, onCancelListener);
    }

    public static void showLoadingDialogWithMessage(Context context, String message,
                                                    boolean canceledOnTouchOutside, boolean cancelable, DialogInterface.OnCancelListener onCancelListener) {
        // needCheck is true only when the context is a LiveActivity, and it is passed to the
        // manager unchanged.
        boolean needCheck = (context instanceof LiveActivity);
        LoadingDialogManager.getInstance().showLoading(context, message, canceledOnTouchOutside, cancelable, needCheck, onCancelListener);
    }

    public static void dismissLoadingDialog(Context context) {
        LoadingDialogManager.getInstance().hideLoading(context);
    }

}
