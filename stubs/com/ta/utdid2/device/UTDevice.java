/*
 * Plain stand-in written for this project (stubs/) for Alibaba's UTDID device id (com.ta.utdid2), which
 * no registry serves. The id is a random one made on first use and kept in the app's preferences, so it
 * stays the same for this installation.
 */
package com.ta.utdid2.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

/**
 * The installation's device id (a(context): 24 URL-safe characters).
 */
public class UTDevice {

    private static final String PREFS = "utdid_stand_in";
    private static final String KEY = "utdid";
    private static String cached;

    private UTDevice() {
    }

    public static synchronized String a(Context context) {
        if (cached != null) {
            return cached;
        }
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (id == null) {
            byte[] bytes = new byte[18];
            new SecureRandom().nextBytes(bytes);
            id = Base64.encodeToString(bytes, Base64.NO_WRAP | Base64.URL_SAFE | Base64.NO_PADDING);
            prefs.edit().putString(KEY, id).apply();
        }
        cached = id;
        return id;
    }
}
