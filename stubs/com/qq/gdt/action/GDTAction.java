/*
 * Plain stand-in written for this project (stubs/) for Tencent GDT ad conversion tracking
 * (com.qq.gdt.action), which no registry serves. Nothing is sent anywhere: actions are only logged.
 */
package com.qq.gdt.action;

import android.content.Context;
import android.util.Log;

/**
 * Ad conversion actions.
 */
public class GDTAction {

    private GDTAction() {
    }

    public static void init(Context context, String userActionSetId, String appSecretKey) {
        Log.d("GDTAction", "init (stand-in, nothing is sent)");
    }

    public static void logAction(String actionType) {
        Log.d("GDTAction", "action " + actionType);
    }
}
