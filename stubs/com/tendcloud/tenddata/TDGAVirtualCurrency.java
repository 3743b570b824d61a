/*
 * Plain stand-in written for this project (stubs/) for TalkingData game analytics
 * (com.tendcloud.tenddata), which no registry serves. Nothing is sent anywhere: calls are only written
 * to the log (tag "TalkingData").
 */
package com.tendcloud.tenddata;

import android.util.Log;

/**
 * Recharge tracking.
 */
public class TDGAVirtualCurrency {

    private TDGAVirtualCurrency() {
    }

    public static void onChargeRequest(String orderId, String iapId, double currencyAmount, String currencyType,
                                       double virtualCurrencyAmount, String paymentType) {
        Log.d(TalkingDataGA.TAG, "charge request " + orderId + " " + iapId + " " + currencyAmount + " " + currencyType);
    }

    public static void onChargeSuccess(String orderId) {
        Log.d(TalkingDataGA.TAG, "charge success " + orderId);
    }
}
