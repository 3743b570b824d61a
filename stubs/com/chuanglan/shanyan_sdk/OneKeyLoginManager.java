/*
 * Plain stand-in written for this project (stubs/) for the Shanyan one-key login SDK
 * (com.chuanglan.shanyan_sdk), which no registry serves. There is no operator to ask for the phone
 * number: init succeeds (code 1022, the SDK is ready), every request reports failure (code 1023) to its
 * listener on the main thread, so the app keeps to its other login ways.
 */
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * The one-key login manager (a() gives the instance). Names as the app calls them:
 * a(context, appId, listener) init, a(GetPhoneInfoListener) pre-fetch the number, a(ShanYanUIConfig)
 * the login page's look, a(boolean, OpenLoginAuthListener, OneKeyLoginListener) open the login page,
 * b() close it.
 */
public class OneKeyLoginManager {

    public static final int CODE_FAILED = 1023;
    public static final int CODE_INIT_OK = 1022;
    static final String UNAVAILABLE = "one-key login is not available (stand-in)";

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private ShanYanUIConfig uiConfig;

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager a() {
        return INSTANCE;
    }

    public void a(Context context, String appId, final InitListener listener) {
        if (listener != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.a(CODE_INIT_OK, "init ok (stand-in)");
                }
            });
        }
    }

    public void a(final GetPhoneInfoListener listener) {
        if (listener != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.a(CODE_FAILED, UNAVAILABLE);
                }
            });
        }
    }

    public void a(ShanYanUIConfig config) {
        uiConfig = config;
    }

    public void a(boolean autoFinish, final OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        if (openListener != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    openListener.a(CODE_FAILED, UNAVAILABLE);
                }
            });
        }
    }

    /** Closes the login page (none is open). */
    public void b() {
    }
}
