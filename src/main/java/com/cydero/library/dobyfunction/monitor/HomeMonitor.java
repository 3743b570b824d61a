/*
 * Watches for the system broadcast that closes system dialogs and turns its reason extra into
 * callbacks on an OnHomeListener. startMonitoring registers one HomeWatcherReceiver on the
 * activity, and stopMonitoring unregisters it. Both methods check the receiver field, so repeated
 * calls register or unregister nothing extra. The receiver is an inner class and reads the
 * listener of its enclosing monitor, so a monitor built without a listener only logs. For each
 * broadcast with a non-empty reason, at most one specific callback fires, followed by onHomeEvent.
 */
package com.cydero.library.dobyfunction.monitor;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.welraro.android.sdk.util.XiuLog;

/**
 * HomeKey事件监听
 */
public class HomeMonitor {
    private Activity activity;
    /**
     * Set only by the two-argument constructor; when it is null every callback in the receiver is
     * skipped.
     */
    private OnHomeListener listener = null;
    private HomeWatcherReceiver receiver = null;

    public HomeMonitor(Activity activity) {
        this.activity = activity;
    }

    public HomeMonitor(Activity activity, OnHomeListener listener) {
        this(activity);
        this.listener = listener;
    }

    public void startMonitoring() {
        // The null check on receiver keeps a second call from registering a second receiver; a
        // null activity makes the call a no-op.
        if (receiver == null && activity != null) {
            try {
                receiver = new HomeWatcherReceiver();
                activity.registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void stopMonitoring() {
        try {
            // Clearing receiver after unregistering lets a later startMonitoring register again,
            // since activity is kept.
            if (receiver != null && activity != null) {
                activity.unregisterReceiver(receiver);
                receiver = null;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    private class HomeWatcherReceiver extends BroadcastReceiver {

        private static final String TAG = "HomeReceiver";
        private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
        private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
        private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
        private static final String SYSTEM_DIALOG_REASON_LOCK = "lock";
        private static final String SYSTEM_DIALOG_REASON_ASSIST = "assist";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            XiuLog.info(TAG, "onReceive: action: " + action);
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                // android.intent.action.CLOSE_SYSTEM_DIALOGS
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                // Broadcasts without a reason extra are dropped here, so onHomeEvent is not called
                // for them either.
                if (TextUtils.isEmpty(reason)) {
                    return;
                }
                XiuLog.info(TAG, SYSTEM_DIALOG_REASON_KEY + ": " + reason);
                // The switch has no default: a reason other than the four constants fires no
                // specific callback but still reaches onHomeEvent below. Both recentapps and
                // assist go to onAssistOrRecentApps, so the listener tells them apart by the
                // reason string.
                switch (reason) {
                    case SYSTEM_DIALOG_REASON_HOME_KEY:
                        // 短按Home键
                        XiuLog.info(TAG, SYSTEM_DIALOG_REASON_HOME_KEY);
                        if (HomeMonitor.this.listener != null) {
                            HomeMonitor.this.listener.onHomeKey(reason);
                        }
                        break;
                    case SYSTEM_DIALOG_REASON_RECENT_APPS:
                        // 长按Home键 或者 activity切换键
                        XiuLog.info(TAG, "long press home key or activity switch");
                        if (HomeMonitor.this.listener != null) {
                            HomeMonitor.this.listener.onAssistOrRecentApps(reason);
                        }
                        break;
                    case SYSTEM_DIALOG_REASON_LOCK:
                        // 锁屏
                        XiuLog.info(TAG, SYSTEM_DIALOG_REASON_LOCK);
                        if (HomeMonitor.this.listener != null) {
                            HomeMonitor.this.listener.onLockScreen(reason);
                        }
                        break;
                    case SYSTEM_DIALOG_REASON_ASSIST:
                        // 助手
                        XiuLog.info(TAG, SYSTEM_DIALOG_REASON_ASSIST);
                        if (HomeMonitor.this.listener != null) {
                            HomeMonitor.this.listener.onAssistOrRecentApps(reason);
                        }
                        break;
                }
                // Runs after the specific callback, so a homekey broadcast calls onHomeKey and
                // then onHomeEvent with the same reason.
                if (HomeMonitor.this.listener != null) {
                    HomeMonitor.this.listener.onHomeEvent(reason);
                }
            }
        }
    }

    /**
     * Each method gets the raw reason string from the broadcast; onHomeEvent can also receive
     * values that match none of the receiver's constants.
     */
    public interface OnHomeListener {
        /**
         * reason参考SYSTEM_DIALOG_REASON
         */
        void onHomeKey(String reason);

        /**
         * reason参考SYSTEM_DIALOG_REASON
         */
        void onAssistOrRecentApps(String reason);

        /**
         * reason参考SYSTEM_DIALOG_REASON
         */
        void onLockScreen(String reason);

        /**
         * reason参考SYSTEM_DIALOG_REASON
         */
        void onHomeEvent(String reason);
    }

    /**
     * 用于简化OnHomeListener的方法
     */
    public static class OnHomeListenerAdapter implements HomeMonitor.OnHomeListener {

        /**
         * Every method here is empty, so a subclass overrides only the callbacks it needs and the
         * rest do nothing.
         */
        @Override
        public void onHomeKey(String reason) {
        }

        @Override
        public void onAssistOrRecentApps(String reason) {
        }

        @Override
        public void onLockScreen(String reason) {
        }

        @Override
        public void onHomeEvent(String reason) {
        }
    }
}
