/*
 * Receives compatibility broadcasts and acts on the integer extra forceupdate_compat_type. Type 1
 * hands an existing APK file to installApk, and type 2 opens this app's system details screen. Any
 * other value, including the default 0 when the extra is absent, does nothing.
 */
package com.fenretia.android.mmshow.forceupdate;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.File;

public class ForceUpdateBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        int type = intent.getIntExtra("forceupdate_compat_type", 0);
        switch (type){
            case 1://安装应用
                String path = intent.getStringExtra("forceupdate_compat_apk");
                // An empty or missing path, or a file that no longer exists, is dropped silently,
                // so installApk only ever receives an existing file.
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    if (file.exists()) {
                        tryInstall(context, file);
                    }
                }
                break;


            case 2://App详情页面
                openAppSettings(context);
                break;
        }
    }

    /**
     * 尝试安装
     */
    private void tryInstall(Context context, File file){
        try {
            installApk(context, file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 默认不做任何事,由子类覆盖以安装下载好的APK
     */
    protected void installApk(Context context, File file) {
    }

    /**
     * APP详情
     */
    protected void openAppSettings(Context context) {
        try {
            context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.parse("package:" + context.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            try {
                context.startActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }


}
