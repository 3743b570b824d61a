/*
 * Plain stand-in written for this project (stubs/) for Xiaomi push (com.xiaomi.mipush.sdk,
 * com.xiaomi.channel), which no registry serves. Each registration gets a registration id of its own,
 * kept as the current one and handed to the app's push receiver as the service's "register" answer;
 * messages arrive only if something sends the receiver an intent carrying them.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.UUID;

/**
 * Push registration: each registration gets an id from the service, kept as the current one and
 * answered to the app's receiver.
 */
public class MiPushClient {

    public static final String COMMAND_REGISTER = "register";

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
        final Context app = context.getApplicationContext();
        String regId = UUID.randomUUID().toString().replace("-", "");
        prefs(app).edit().putString("reg_id", regId).apply();
        Logger.log("registerPush " + appId + ": " + regId);
        MiPushCommandMessage answer = new MiPushCommandMessage();
        answer.setCommand(COMMAND_REGISTER);
        answer.setCommandArguments(Collections.singletonList(regId));
        answer.setResultCode(0);
        final Intent intent = new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(app.getPackageName())
                .putExtra(PushMessageReceiver.KEY_COMMAND, answer);
        new Handler(Looper.getMainLooper()).post(() -> app.sendBroadcast(intent));
    }

    /** The registration id: the one registering gave, or null before (and with no context yet). */
    public static String getRegId(Context context) {
        return context == null ? null : prefs(context).getString("reg_id", null);
    }

    /** The push registration id the app stores. */
    public static String o(Context context) {
        return getRegId(context);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("mipush", Context.MODE_PRIVATE);
    }
}
