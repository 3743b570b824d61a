/*
 * Reports screen-on and screen-off broadcasts to a ScreenStatusListener as a boolean.
 * startMonitoring registers one ScreenStatusReceiver on the activity for both actions.
 * stopMonitoring unregisters it and clears the field, so monitoring can start again with the same
 * activity.
 */
package com.cydero.library.dobyfunction.monitor;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 监听屏幕状态
 */
public class ScreenStatusMonitor {
    Activity activity;
    ScreenStatusListener listener;
    ScreenStatusReceiver receiver;

    public ScreenStatusMonitor(Activity activity) {
        this.activity = activity;
    }

    public ScreenStatusMonitor(Activity activity, ScreenStatusListener listener) {
        this(activity);
        this.listener = listener;
    }

    /**
     * 开始监听
     */
    public void startMonitoring() {
        try {

            // Checking receiver keeps repeated calls from registering twice; a null activity makes
            // the call a no-op.
            if (activity != null && receiver == null) {
                receiver = new ScreenStatusReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_SCREEN_ON);
                filter.addAction(Intent.ACTION_SCREEN_OFF);
                activity.registerReceiver(receiver, filter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止监听
     */
    public void stopMonitoring() {
        try {
            if (activity != null && receiver != null) {
                activity.unregisterReceiver(receiver);
                receiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class ScreenStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Any other action is ignored, and with no listener set neither branch does
                // anything.
                if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                    if (listener != null) {
                        listener.onScreenStateChanged(true);
                    }
                } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                    if (listener != null) {
                        listener.onScreenStateChanged(false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public interface ScreenStatusListener {
        /**
         * 屏幕状态变化.
         *
         * @param isOn true:打开; false:关闭;
         */
        void onScreenStateChanged(boolean isOn);
    }
}
