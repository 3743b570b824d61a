/*
 * Reads byte counts from TrafficStats and estimates Wi-Fi traffic as total received bytes minus
 * mobile received bytes.
 */
package com.blankj.utilcode.util;

import android.net.TrafficStats;

/**
 * Description:
 * 流量操作类
 */
public class FlowUtil {

    /**
     * 获取手机2g/3g/4g的数据接收量
     */
    public static long getMobileRxBytes() {
        return TrafficStats.getMobileRxBytes();
    }

    /**
     * 获取WiFi的数据接收量(总接收量减去移动网络接收量)
     */
    public static long getWifiRxBytes() {
        return TrafficStats.getTotalRxBytes() - getMobileRxBytes();
    }
}
