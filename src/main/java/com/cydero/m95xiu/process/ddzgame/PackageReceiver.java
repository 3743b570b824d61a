/*
 * Forwards a broadcast to the callback when its action equals the stored action and its data
 * string contains the stored package name.
 */
package com.cydero.m95xiu.process.ddzgame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class PackageReceiver extends BroadcastReceiver {

    private PackageCallback callback;

    private String packageName;

    private String action;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(action)) {
            String dataString = intent.getDataString();
            // Matching is by substring, so data "package:com.example.game" matches packageName
            // "com.example.game", and so would any longer name containing it.
            if (!TextUtils.isEmpty(dataString) && dataString.contains(packageName)) {
                if (callback != null) {
                    callback.onPackageMatched();
                }
            }
        }
    }

    public interface PackageCallback {
        void onPackageMatched();
    }
}
