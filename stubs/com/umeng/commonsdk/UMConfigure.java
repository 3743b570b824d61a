/*
 * Plain stand-in written for this project (stubs/) for Umeng analytics (com.umeng), which no registry
 * serves. Nothing is sent anywhere: events and errors are only written to the log (tag "Umeng").
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.commonsdk.listener.OnGetOaidListener;

/**
 * Umeng set-up.
 */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static boolean logEnabled;

    private UMConfigure() {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        if (logEnabled) {
            Log.d("Umeng", "init (stand-in, nothing is sent)");
        }
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    static boolean isLogEnabled() {
        return logEnabled;
    }

    /** Reports no OAID (null) on the main thread. */
    public static void getOaid(Context context, final OnGetOaidListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onGetOaid(null);
                }
            });
        }
    }
}
