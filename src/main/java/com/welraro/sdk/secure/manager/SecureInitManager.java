package com.welraro.sdk.secure.manager;

import android.content.Context;

import com.welraro.sdk.secure.SecureSDK;

/**
 * Prepares the secure SDK once, from the app's deferred init (after the privacy agreement): the
 * device id is made and stored then, so later reads are quick.
 */
public class SecureInitManager {

    private static volatile SecureInitManager instance;
    private boolean initialized;

    public static SecureInitManager getInstance() {
        if (instance == null) {
            synchronized (SecureInitManager.class) {
                if (instance == null) {
                    instance = new SecureInitManager();
                }
            }
        }
        return instance;
    }

    private SecureInitManager() {
    }

    public synchronized void init(Context context) {
        if (initialized || context == null) {
            return;
        }
        initialized = true;
        SecureSDK.fetchDeviceIdSimple(context, null, null);
    }
}
