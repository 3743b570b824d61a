/*
 * Plain stand-in written for this project (stubs/) for TalkingData game analytics
 * (com.tendcloud.tenddata), which no registry serves. Nothing is sent anywhere: calls are only written
 * to the log (tag "TalkingData").
 */
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Set-up, events and play-time tracking.
 */
public class TalkingDataGA {

    static final String TAG = "TalkingData";

    private TalkingDataGA() {
    }

    public static void init(Context context, String appId, String channelId) {
        Log.d(TAG, "init channel " + channelId + " (stand-in, nothing is sent)");
    }

    public static void onEvent(String eventId, Map<String, Object> eventData) {
        Log.d(TAG, "event " + eventId + " " + eventData);
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }
}
