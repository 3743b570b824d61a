package com.welraro.sdk.secure;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The device id used for activation and registration (sent as device_id). The id is made once per
 * installation and kept in the app's private preferences, so it stays the same across starts and
 * is gone after a reinstall.
 */
public class SecureSDK {

    private static final String PREFS_NAME = "secure_sdk";
    private static final String KEY_DEVICE_ID = "device_id";

    /**
     * Answer of fetchDeviceIdSimple, delivered on the main thread.
     */
    public interface CallBack {
        void onSuccess(String deviceId);

        void onFailure(Exception exception);
    }

    /**
     * The stored id, made on the first call. The channel is not part of the id.
     */
    public static synchronized String getDeviceId(Context context, String channel) {
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String deviceId = preferences.getString(KEY_DEVICE_ID, null);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }

    /**
     * Reads the id off the main thread and answers on it.
     */
    public static void fetchDeviceIdSimple(final Context context, final String channel, final CallBack callBack) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String deviceId = getDeviceId(context, channel);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) {
                                callBack.onSuccess(deviceId);
                            }
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) {
                                callBack.onFailure(e);
                            }
                        }
                    });
                }
            }
        }, "secure-device-id").start();
    }
}
