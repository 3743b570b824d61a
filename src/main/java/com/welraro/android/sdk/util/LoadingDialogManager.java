/*
 * Shows one progress dialog per activity and keeps a message stack for it, so nested show and hide
 * calls from the same screen share a single dialog. Every showLoading overload funnels into
 * showDialog, which either reuses the dialog found in dialogMap or creates one through ARouter.
 * hideLoading pops the newest message through dismissMessage, which either shows the next message
 * on the main thread or, once the stack is empty, dismisses the dialog. Both maps are keyed by the
 * activity, so later calls must pass that same activity to find its entries.
 */
package com.welraro.android.sdk.util;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.R;
import com.welraro.android.sdk.abs.ILibsDispatcher;
import com.welraro.android.sdk.view.ProgressDialogView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps one progress dialog per FragmentActivity, plus a stack of the messages pushed for that
 * activity. The dialog shows the newest message and closes when the stack empties or the user
 * cancels it; both map entries for the activity are removed in either case.
 */
public class LoadingDialogManager {
    /**
     * Created lazily by getInstance; the second null check inside the class lock keeps two racing
     * callers from each building an instance.
     */
    private static LoadingDialogManager instance;
    /**
     * Messages for each activity in push order; the last element is the one the dialog shows.
     */
    private Map<FragmentActivity, List<String>> messageStack = new HashMap<>();

    /**
     * An entry here means later showDialog calls for that activity only push and display a new
     * message.
     */
    private Map<FragmentActivity, ProgressDialogView> dialogMap = new HashMap<>();

    public static LoadingDialogManager getInstance() {
        if (null == instance) {
            synchronized (LoadingDialogManager.class) {
                if (null == instance) {
                    instance = new LoadingDialogManager();
                }
            }
        }
        return instance;
    }

    public void showLoading(Context context) {
        showLoading(context, false);
    }

    /**
     * This overload always passes false for cancelable, whatever cancelOnTouchOutside is.
     */
    public void showLoading(Context context, boolean cancelOnTouchOutside) {
        showLoading(context, false, cancelOnTouchOutside, null);
    }

    /**
     * Uses the common_please_wait string as the message and no fullscreen.
     */
    public void showLoading(Context context, boolean cancelable, boolean cancelOnTouchOutside, DialogInterface.OnCancelListener listener) {
        showLoading(context, ApplicationUtil.getString2(R.string.common_please_wait), cancelable, cancelOnTouchOutside, false, listener);
    }

    public void showLoading(Context context, String msg, boolean cancelable, boolean cancelOnTouchOutside, boolean fullscreen, DialogInterface.OnCancelListener listener) {
        showLoading(context, msg, cancelable, cancelOnTouchOutside, fullscreen, false, listener);
    }

    /**
     * Wraps the caller's listener so that a user cancel first drops both map entries for the
     * activity. Without that, the next showDialog would find the cancelled dialog in dialogMap and
     * only update its text.
     */
    public void showLoading(Context context, String msg, boolean cancelable, boolean cancelOnTouchOutside, boolean fullscreen, boolean isBackground, DialogInterface.OnCancelListener cancelListener) {
        showDialog(context, msg, cancelable, cancelOnTouchOutside, fullscreen, isBackground, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialogMap.remove(context);
                messageStack.remove(context);
                if (cancelListener != null)
                    cancelListener.onCancel(dialog);
            }
        });
    }

    public void showDialog(Context context, String msg, boolean cancelable, boolean cancelOnTouchOutside, boolean fullscreen, boolean isBackground, DialogInterface.OnCancelListener listener) {
        // Contexts that are not FragmentActivity are ignored, since both maps are keyed by the
        // activity.
        if (null == context || !(context instanceof FragmentActivity))
            return;
        ProgressDialogView progressDialogView = dialogMap.get(context);
        // A second or later call for the same activity pushes its message and updates the existing
        // dialog instead of opening another one.
        if (null != progressDialogView) {
            pushMessage(context, msg);
            progressDialogView.showMessage(msg);
            return;
        }
        Bundle bundle = new Bundle();
        // The dialog's initial message argument is msg only in the test environment or for
        // background dialogs and an empty string otherwise, while msg is still pushed onto the
        // stack below.
        ProgressDialogView dialog = (ProgressDialogView) ARouter.getInstance().build("/welraroSdk/fragment/progressDialog").with(bundle)
                .withString("message", AppEnviron.isTestEnvironment() || isBackground ? msg : "")
                .withBoolean("isvisible", true)
                .withBoolean("is_not_focusable", true)
                .withBoolean("is_background", isBackground)
                .navigation();
        progressDialogView = dialog;
        progressDialogView.setCancelable(cancelable);
        if (null != listener)
            progressDialogView.setOnCancelListener(listener);
        if (fullscreen)
            ScreenUtils.setDialogFullScreen(dialog);

        // Registered before showing, so a call that arrives right after reuses this dialog.
        dialogMap.put((FragmentActivity) context, progressDialogView);
        pushMessage(context, msg);
        try {
            // Exceptions from showing are printed, not rethrown.
            ApplicationUtil.showDialogSafely(context, progressDialogView, "ProgressDialogView");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pops only the newest message, so a caller that showed three messages needs three hideLoading
     * calls before the dialog closes. It does nothing when the activity has no stack.
     */
    public void hideLoading(Context context) {
        try {
            List<String> list = messageStack.get(context);
            if (ObjectUtils.isNotEmpty(list)) {
                dismissMessage(context, list.get(list.size() - 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes one occurrence of msg. It then either shows the new top message or, when none
     * remain, dismisses the dialog and drops both map entries.
     */
    public void dismissMessage(Context context, String msg) {
        if (!(context instanceof FragmentActivity))
            return;
        try {
            List<String> list = messageStack.get(context);
            if (ObjectUtils.isNotEmpty(list)) {
                // List.remove(Object) takes out the first equal entry. With [A, B, A], dismissing
                // A leaves [B, A], and A is shown again.
                if (list.contains(msg))
                    list.remove(msg);
                ProgressDialogView dialog = dialogMap.get(context);
                if (list.size() > 0) {
                    final String nextMessage = list.get(list.size() - 1);
                    // The next message is posted through the dispatcher's runOnMainThread, so the
                    // dialog text changes on the main thread.
                    ILibsDispatcher libsDispatcher = (ILibsDispatcher) ARouter.getInstance().build("/xapp/libs/dispatcher").navigation();
                    libsDispatcher.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (dialog != null)
                                dialog.showMessage(nextMessage);
                        }
                    });
                } else {
                    if (dialog != null)
                        dialog.dismissAllowingStateLoss();
                    // Debug builds log the call stack that closed the dialog.
                    if (AppEnviron.isDebugBuild()) {
                        XiuLog.infoDefault("LoadingDialogManager", ApplicationUtil.getStackTraceString());
                    }
                    dialogMap.remove(context);
                    messageStack.remove(context);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null or empty messages are pushed too, so every shown message leaves a stack entry for
     * hideLoading to pop.
     */
    private void pushMessage(Context context, String message) {
        if (messageStack == null || context == null)
            return;
        List<String> list = messageStack.get(context);
        if (list == null) {
            list = new ArrayList<>();
            // Only showDialog calls this, after its FragmentActivity check, so the cast holds.
            messageStack.put((FragmentActivity) context, list);
        }
        list.add(message);
    }
}
