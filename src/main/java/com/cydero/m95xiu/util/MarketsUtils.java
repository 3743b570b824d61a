/*
 * Stores, in static fields, the time of the last market-details launch attempt and the boolean
 * that IntentUtils.openMarketDetails returned for it.
 */
package com.cydero.m95xiu.util;

import android.content.Context;

import com.blankj.utilcode.util.IntentUtils;

public class MarketsUtils {
    public static boolean marketAvailable;
    public static long lastCheckTime;

    public static void checkMarketAvailable(Context context, String targetUri) {
        lastCheckTime = System.currentTimeMillis();
        marketAvailable = IntentUtils.openMarketDetails(context, targetUri);
    }
}
