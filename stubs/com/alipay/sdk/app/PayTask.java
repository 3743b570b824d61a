/*
 * Plain stand-in written for this project (stubs/) for the Alipay SDK (com.alipay.sdk), which no registry
 * serves. Nothing is paid: every payment answers "cancelled by the user" (resultStatus 6001).
 */
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * One Alipay payment. pay() blocks (call it off the main thread) and returns Alipay's result string.
 */
public class PayTask {

    public static final String RESULT_CANCELLED = "resultStatus={6001};memo={操作已经取消。};result={}";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Pays the signed order: always cancelled. */
    public String pay(String orderInfo, boolean showPayLoading) {
        return RESULT_CANCELLED;
    }

    public String getVersion() {
        return "stand-in";
    }
}
