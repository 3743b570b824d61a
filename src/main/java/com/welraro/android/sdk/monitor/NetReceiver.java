/*
 * Keeps process-wide network flags in static fields and reports changes to registered callbacks.
 * The flags start from NetworkUtils readings when the class loads. register installs one receiver
 * for Wi-Fi state and connectivity broadcasts, and onReceive updates the flags, marks which ones
 * changed and calls every callback when any did. Static getters return the stored flags, and
 * refreshNetworkConnected and updateNetworkConnected re-read the connection flag outside
 * broadcasts.
 */
package com.welraro.android.sdk.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.arouter.RP;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.XiuLog;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * @Description 网络监听广播类
 */

public class NetReceiver extends BroadcastReceiver {
    private static final String TAG = NetReceiver.class.getSimpleName();

    /**
     * Seeded once at class initialization, so the first connectivity broadcast is compared with
     * the state found at startup; a broadcast that matches it reports no change.
     */
    private static boolean wifiEnabled = NetworkUtils.isWifiEnabled(DobyApp.app());
    private static boolean wifiConnected = NetworkUtils.isWifiConnected(DobyApp.app());//判断是否有wifi连接
    private static boolean mobileConnected = NetworkUtils.isMobileConnected(DobyApp.app());//判断是否有mobile连接
    private static boolean networkConnected = NetworkUtils.isConnected(DobyApp.app());//判断是否有网络连接

    /**
     * Each connectivity broadcast sets these afresh, so they describe only the latest broadcast,
     * not any earlier change.
     */
    private static boolean networkChanged = false;
    private static boolean wifiChanged = false;
    private static boolean mobileChanged = false;

    /**
     * Non-null after register has created the receiver and until unregister clears it.
     */
    private static NetReceiver instance;

    /**
     * Wrapped so each single add, remove, contains or get call is synchronized.
     */
    private static List<INetworkStateCallback> callbacks = Collections.synchronizedList(new LinkedList<INetworkStateCallback>());

    /**
     * Only a call with a non-null context while no receiver is registered registers; later calls
     * keep that one receiver until unregister.
     * It listens for Wi-Fi state and connectivity changes.
     */
    public static synchronized void register(Context context) {
        if (instance == null && context != null) {
            try {
                instance = new NetReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                context.registerReceiver(instance, filter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void unregister(Context context) {
        // instance is cleared even when unregisterReceiver throws, so a later register creates a
        // fresh receiver.
        if (context != null && instance != null) {
            try {
                context.unregisterReceiver(instance);
            } catch (Exception e) {
                e.printStackTrace();
            }
            instance = null;
        }
    }

    public static void addCallback(INetworkStateCallback callback) {
        // contains uses equals, so adding the same callback twice keeps one entry.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public static void removeCallback(INetworkStateCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts are ignored unless RP.Dispatchers.getDispatcher().isOffline() returns true.
        if (!RP.Dispatchers.getDispatcher().isOffline()) {
            return;
        }
        // netType becomes 4 only in the Wi-Fi state branch, but callbacks run only in the
        // connectivity branch and an intent carries one action, so callbacks always receive 0.
        int netType = 0;
        try {
            // 当Application启动但没有同意隐私政策。默认不加载
            if (!RP.Dispatchers.getDispatcher().isOffline()) {
                XiuLog.info(TAG, new Object[]{"!isProtocolAgreed return"});
                return;
            }

            if (intent != null) {
                XiuLog.info(TAG, new Object[]{"current action is " + intent.getAction()});
            }

            // A Wi-Fi state broadcast only updates wifiEnabled and notifies no one; the new value
            // reaches callbacks with the next connectivity broadcast that reports a change.
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                netType = 4;
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                XiuLog.info(TAG, new Object[]{"wifiState ---> " + wifiState});
                // States other than disabled and enabled, such as transitional ones, leave
                // wifiEnabled as it was.
                switch (wifiState) {
                    case WifiManager.WIFI_STATE_DISABLED:
                        wifiEnabled = false;
                        break;
                    case WifiManager.WIFI_STATE_ENABLED:
                        wifiEnabled = true;
                        break;
                }
            }

            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                boolean phoneNetConnected = false;
                boolean wifiNetConnected = false;
                boolean netConnected = false;
                // Connection state comes from the current active network, not from the broadcast's
                // extras.
                ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = conn != null ? conn.getActiveNetworkInfo() : null;
                if (info != null) {
                    if (info.isConnected()) {
                        netConnected = true;
                        // A connected network of another type counts as connected but sets neither
                        // the Wi-Fi nor the mobile flag.
                        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                            // WiFi网络
                            XiuLog.info(TAG, new Object[]{"当前WiFi连接可用 "});
                            phoneNetConnected = false;
                            wifiNetConnected = true;
                        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                            // 移动网络
                            XiuLog.info(TAG, new Object[]{"当前移动网络连接可用 "});
                            phoneNetConnected = true;
                            wifiNetConnected = false;
                        }
                    } else {
                        XiuLog.info(TAG, new Object[]{"当前没有网络连接，请确保你已经打开网络 "});
                        phoneNetConnected = false;
                        wifiNetConnected = false;
                        netConnected = false;
                    }
                    XiuLog.info(TAG, new Object[]{"info.getTypeName()" + info.getTypeName()});
                    XiuLog.info(TAG, new Object[]{"getSubtypeName()" + info.getSubtypeName()});
                    XiuLog.info(TAG, new Object[]{"getState()" + info.getState()});
                    XiuLog.info(TAG, new Object[]{"getDetailedState()" + info.getDetailedState().name()});
                    XiuLog.info(TAG, new Object[]{"getDetailedState()" + info.getExtraInfo()});
                    XiuLog.info(TAG, new Object[]{"getType()" + info.getType()});
                } else {
                    XiuLog.info(TAG, new Object[]{"当前没有网络连接，请确保你已经打开网络 "});
                    netConnected = false;
                    phoneNetConnected = false;
                    wifiNetConnected = false;
                }

                // Example: if the stored flag is true and there is no active network, netConnected
                // is false, so the stored flag becomes false and networkChanged true; an identical
                // second broadcast leaves networkChanged false.
                if (netConnected != networkConnected) {
                    networkConnected = netConnected;
                    networkChanged = true;
                } else {
                    networkChanged = false;
                }
                if (AppEnviron.isDebugBuild() && networkChanged) {//debug环境才显示Toast
                    ApplicationUtil.showShortToast("网络改变为：" + (networkConnected ? "连接" : "断开"));
                }

                if (wifiNetConnected != wifiConnected) {
                    wifiConnected = wifiNetConnected;
                    wifiChanged = true;
                } else {
                    wifiChanged = false;
                }
                if (AppEnviron.isDebugBuild() && wifiChanged) {//debug环境才显示Toast
                    ApplicationUtil.showShortToast("wifi改变为：" + (wifiConnected ? "连接" : "断开"));
                }

                if (phoneNetConnected != mobileConnected) {
                    mobileConnected = phoneNetConnected;
                    mobileChanged = true;
                } else {
                    mobileChanged = false;
                }
                if (AppEnviron.isDebugBuild() && mobileChanged) {//debug环境才显示Toast
                    ApplicationUtil.showShortToast("移动网络改变为：" + (mobileConnected ? "连接" : "断开"));
                }

                XiuLog.info(TAG, new Object[]{"是否有网络连接：" + networkConnected});
                XiuLog.info(TAG, new Object[]{"网络连接是否改变：" + networkChanged});
                XiuLog.info(TAG, new Object[]{"是否有wifi连接：" + wifiConnected});
                XiuLog.info(TAG, new Object[]{"wifi连接是否改变：" + wifiChanged});
                XiuLog.info(TAG, new Object[]{"是否有mobile连接：" + mobileConnected});
                XiuLog.info(TAG, new Object[]{"mobile连接是否改变：" + mobileChanged});

                // Callbacks run only when at least one flag changed. Walking from the last index
                // down lets a callback remove itself without shifting entries not yet visited.
                if (ObjectUtils.isNotEmpty(callbacks) && (networkChanged || wifiChanged || mobileChanged)) {
                    for (int i = callbacks.size() - 1; i >= 0; i--) {
                        if (callbacks.get(i) != null) {
                            // wifiEnabled here is the value left by the latest Wi-Fi state
                            // broadcast, or by the startup reading.
                            callbacks.get(i).onNetworkAvailable(netType, networkConnected, wifiEnabled, wifiConnected, mobileConnected);
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Any exception ends handling for this broadcast; flags already updated keep their new
            // values.
            e.printStackTrace();
        }
    }

    /**
     * Re-reads the connection flag and returns it without touching networkChanged.
     */
    public static boolean refreshNetworkConnected() {
        networkConnected = NetworkUtils.isConnected(DobyApp.app());
        return networkConnected;
    }

    public static void updateNetworkConnected(boolean newState) {
        // XOR is true only when newState differs from the stored flag. For example, a stored true
        // and a newState of false re-reads the flag from NetworkUtils instead of adopting
        // newState, while equal values change nothing.
        boolean state = newState ^ networkConnected;//比较如果状态有变化，则更新一次状态
        if (state) {
            networkConnected = NetworkUtils.isConnected(DobyApp.app());
        }
    }

    /**
     * The argument is ignored here and in the Wi-Fi and mobile variants; each returns the flag set
     * by the latest connectivity broadcast.
     */
    public static boolean isNetworkChanged(int netType) {
        return networkChanged;
    }

    /**
     * The argument is ignored; the flag is the connected state last read.
     */
    public static boolean isNetworkConnected(int netType) {
        return networkConnected;
    }

    public static boolean isWifiChanged(int netType) {
        return wifiChanged;
    }

    public static boolean isMobileChanged(int netType) {
        return mobileChanged;
    }
}
