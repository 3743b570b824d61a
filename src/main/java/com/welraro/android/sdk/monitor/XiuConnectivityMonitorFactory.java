/*
 * Supplies Glide with connectivity monitors driven by NetReceiver. Each monitor built subscribes
 * itself to NetReceiver in onStart, unsubscribes in onStop, and forwards only the overall
 * connected flag to Glide's listener. Glide therefore hears of changes only while the monitor is
 * started and NetReceiver's receiver is registered.
 */
package com.welraro.android.sdk.monitor;

import android.content.Context;

import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.manager.ConnectivityMonitorFactory;
import com.welraro.android.sdk.util.XiuLog;

public class XiuConnectivityMonitorFactory implements ConnectivityMonitorFactory {

        @Override
        public ConnectivityMonitor build(Context context, ConnectivityMonitor.ConnectivityListener listener) {
            return new XiuConnectivityMonitor(context, listener);
        }

        /**
         * Inner non-static class, so each monitor also holds a reference to the factory that built
         * it.
         */
        private class XiuConnectivityMonitor implements ConnectivityMonitor, INetworkStateCallback {
            private final String TAG = XiuConnectivityMonitor.class.getSimpleName();
            Context context;
            ConnectivityMonitor.ConnectivityListener listener;

            public XiuConnectivityMonitor(Context context, ConnectivityMonitor.ConnectivityListener listener) {
                this.context = context;
                this.listener = listener;
            }

            @Override
            public void onStart() {
                XiuLog.info(TAG, new Object[]{"onStart call"});
                // addCallback ignores duplicates, so repeated onStart calls keep a single
                // subscription.
                NetReceiver.addCallback(this);
            }

            @Override
            public void onStop() {
                XiuLog.info(TAG, new Object[]{"onStop call"});
                NetReceiver.removeCallback(this);
            }

            /**
             * Destroy does not unsubscribe; only onStop removes the callback from NetReceiver.
             */
            @Override
            public void onDestroy() {
                XiuLog.info(TAG, new Object[]{"onDestroy call"});
            }

            @Override
            public void onNetworkAvailable(int neType, boolean netWorkConnected, boolean wifiEnable, boolean wifiConnected, boolean mobileConnected) {
                XiuLog.info(TAG, new Object[]{"onNetworkAvailable call neType=" + neType + ",netWorkConnected=" + netWorkConnected +
                        ",wifiEnable=" + wifiEnable + ",wifiConnected=" + wifiConnected + ",mobileConnected=" + mobileConnected});
                if (listener != null) {
                    // Wi-Fi, mobile and type values are only logged; Glide receives just the
                    // overall connected flag.
                    listener.onConnectivityChanged(netWorkConnected);
                }
            }
        }
}
