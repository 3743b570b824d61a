package com.blankj.utilcode.util;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.abs.ILibsDispatcher;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.AppFlavor;
import com.qq.gdt.action.GDTAction;

/**
 * Initialises GDTAction only once per process, and only when AppEnviron.isFeatureY() holds and the
 * dispatcher found through ARouter reports offline. logAction calls initGdt on each call until it
 * succeeds, and it forwards the action only after a successful init. The initialized flag is
 * static and is never reset.
 */
public class GDTActionUtils {

    public static boolean initialized = false;
    /**
     * The id and key are read once from AppFlavor, when the class is first loaded.
     */
    public static String appId = AppFlavor.getInstance().getGdtId();
    public static String appKey = AppFlavor.getInstance().getGdtKey();


    public static boolean initGdt(Context context) {
        if (initialized) {
            return true;
        }
        // The dispatcher is looked up by its route path on every call until initialisation has
        // succeeded.
        ILibsDispatcher dispatcher = (ILibsDispatcher) ARouter.getInstance().build("/xapp/libs/dispatcher").navigation();
        if (AppEnviron.isFeatureY() && dispatcher.isOffline()) {
            GDTAction.init(context, appId, appKey);
            initialized = true;
            return true;
        }
        return false;
    }

    public static void logAction(String actionType) {
        if (AppEnviron.isFeatureY() && isGdtAvailable()) {
            GDTAction.logAction(actionType);
        }
    }

    private static boolean isGdtAvailable() {
        return initGdt(DobyApp.app());
    }
}
