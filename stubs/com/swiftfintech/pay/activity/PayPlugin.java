/*
 * Plain stand-in written for this project (stubs/) for the SwiftPass pay plugin (com.swiftfintech.pay),
 * which no registry serves. No payment is made: the WeChat mini-program it would open is not there.
 */
package com.swiftfintech.pay.activity;

import android.app.Activity;
import android.util.Log;

import com.swiftfintech.pay.bean.RequestMsg;

/**
 * Opens a payment: nothing opens (the payment stays unpaid).
 */
public class PayPlugin {

    private PayPlugin() {
    }

    public static void unifiedH5Pay(Activity activity, RequestMsg msg) {
        Log.d("SwiftPass", "payment not opened (stand-in): " + (msg == null ? null : msg.getTradeType()));
    }
}
