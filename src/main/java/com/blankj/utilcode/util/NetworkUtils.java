/*
 * Reports connectivity through the platform ConnectivityManager and TelephonyManager. It tells
 * whether a network is connected, whether it is Wi-Fi or mobile, the rough mobile generation, the
 * Wi-Fi switch state and the operator name. All checks on the active network share
 * activeNetworkInfo, which falls back to the application context when given null.
 */
package com.blankj.utilcode.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.welraro.android.sdk.application.DobyApp;

/**
 * Description: 网络相关
 */
public class NetworkUtils {

    /**
     * NETWORK_NO means no usable active network. NETWORK_UNKNOWN covers links that are neither
     * Wi-Fi nor mobile, and mobile subtypes outside the lists below.
     */
    public enum NetWorkEnum {
        NETWORK_WIFI,
        NETWORK_4G,
        NETWORK_3G,
        NETWORK_2G,
        NETWORK_UNKNOWN,
        NETWORK_NO
    }

    /**
     * 网络是否可用
     */
    public static boolean isNetworkAvailable() {
        return isConnected(DobyApp.app());
    }

    /**
     * 当前网络类型
     */
    public static NetWorkEnum getNetworkType(Context context) {
        NetworkInfo info = activeNetworkInfo(context);
        // This uses isAvailable rather than isConnected, so a network that is available but still
        // connecting is classified by its type instead of being reported as NETWORK_NO.
        if (info == null || !info.isAvailable()) {
            return NetWorkEnum.NETWORK_NO;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetWorkEnum.NETWORK_WIFI;
        }
        // Anything other than Wi-Fi or mobile, such as ethernet or a VPN, is reported as unknown.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NetWorkEnum.NETWORK_UNKNOWN;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GSM:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NetWorkEnum.NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NetWorkEnum.NETWORK_3G;
            // IWLAN and NR are grouped with LTE, so a 5G connection also reports NETWORK_4G.
            case TelephonyManager.NETWORK_TYPE_IWLAN:
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_NR:
                return NetWorkEnum.NETWORK_4G;
            default:
                return NetWorkEnum.NETWORK_UNKNOWN;
        }
    }

    /**
     * wifi 是否打开
     */
    public static boolean isWifiEnabled(Context context) {
        try {
            // Fetched from the application context; any exception while querying is reported as
            // Wi-Fi disabled.
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wm != null && wm.isWifiEnabled();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 运营商名称
     */
    public static String getNetworkOperatorName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Empty when the device exposes no telephony service.
        return tm != null ? tm.getNetworkOperatorName() : "";
    }

    /**
     * 是否有网络连接
     */
    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetworkInfo(context);
        // Connected requires more than available: an active network that is still connecting
        // returns false here.
        return info != null && info.isConnected();
    }

    /**
     * 是否连接了 wifi
     */
    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 是否连接了移动网络
     */
    public static boolean isMobileConnected(Context context) {
        NetworkInfo info = activeNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    private static NetworkInfo activeNetworkInfo(Context context) {
        // A null context falls back to the application context from DobyApp.app(). A missing
        // ConnectivityManager or no active network yields null, which every caller treats as not
        // connected.
        ConnectivityManager cm = (ConnectivityManager) (context != null ? context : DobyApp.app())
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
