/*
 * Supplies the install and app-settings actions that the base force-update receiver calls, both
 * via IntentUtils.
 */
package com.cydero.m95xiu.reciver;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.IntentUtils;
import com.fenretia.android.mmshow.forceupdate.ForceUpdateBroadcastReceiver;

import java.io.File;

/**
 * 强制更新BroadcastReceiver
 */
public class XiuForceUpdateBroadcastReceiver extends ForceUpdateBroadcastReceiver{

    @Override
    protected void installApk(Context context, File apkFile) {
        IntentUtils.installApk(context, apkFile);
    }

    @Override
    protected void openAppSettings(Context context) {
        try {
            // The Context must be an Activity; any other type throws here, and the catch prints it
            // instead of crashing.
            IntentUtils.openAppDetailsSettings((Activity) context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
