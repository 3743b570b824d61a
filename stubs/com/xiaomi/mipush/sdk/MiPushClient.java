/*
 * Plain stand-in written for this project (stubs/) for Xiaomi push (com.xiaomi.mipush.sdk,
 * com.xiaomi.channel), which no registry serves. Nothing registers with a push server: there is no
 * registration id, and messages arrive only if something sends the receiver an intent carrying them.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

/**
 * Push registration: nothing is registered, so there is no registration id.
 */
public class MiPushClient {

    public static final String COMMAND_REGISTER = "register";

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
        Logger.log("registerPush ignored: no push server in this build");
    }

    /** The registration id: none. */
    public static String getRegId(Context context) {
        return null;
    }

    /** The push registration id the app stores: none. */
    public static String o(Context context) {
        return null;
    }
}
