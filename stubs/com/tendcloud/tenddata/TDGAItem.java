/*
 * Plain stand-in written for this project (stubs/) for TalkingData game analytics
 * (com.tendcloud.tenddata), which no registry serves. Nothing is sent anywhere: calls are only written
 * to the log (tag "TalkingData").
 */
package com.tendcloud.tenddata;

import android.util.Log;

/**
 * Item purchases.
 */
public class TDGAItem {

    private TDGAItem() {
    }

    public static void onPurchase(String item, int itemNumber, double priceInVirtualCurrency) {
        Log.d(TalkingDataGA.TAG, "purchase " + item + " x" + itemNumber + " at " + priceInVirtualCurrency);
    }
}
