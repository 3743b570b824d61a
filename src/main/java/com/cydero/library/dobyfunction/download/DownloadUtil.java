/*
 * Holds two static helpers shared by the download classes: one builds the local apk path, the
 * other broadcasts a DownloadBean's state inside the app.
 */
package com.cydero.library.dobyfunction.download;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.welraro.android.sdk.db.bean.DownloadBean;
import com.welraro.android.sdk.util.AppFileManager;

public class DownloadUtil {

    public static void sendDownloadBroadcast(Context context, DownloadBean bean) {
        Intent intent = new Intent();
        // Listeners must register for this exact action with LocalBroadcastManager, and they read
        // the bean from the "bean" extra.
        intent.setAction("android.intent.action.95xiu.download");
        intent.putExtra("bean", bean);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static String buildApkPath(String fileName) {
        String fullName = fileName + ".apk";
        // Only appends ".apk" and joins the name onto AppFileManager.gamePath.
        String savePath = AppFileManager.gamePath + "/" + fullName;
        return savePath;
    }
}
