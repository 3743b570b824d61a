/*
 * Plain stand-in written for this project (stubs/) for the UnionPay payment plugin (com.unionpay), which no
 * registry serves. No payment is made: the pay screen answers "cancel" at once.
 */
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

/**
 * Starts a UnionPay payment.
 */
public class UPPayAssistEx {

    public static final int REQUEST_CODE = 10;
    public static final int PLUGIN_VALID = 0;
    public static final int PLUGIN_NOT_FOUND = -1;

    private UPPayAssistEx() {
    }

    /**
     * Opens the pay screen for the order number tn, for a result (REQUEST_CODE) whose extra
     * "pay_result" is "success", "fail" or "cancel" (always "cancel" here). Returns PLUGIN_NOT_FOUND when
     * the pay screen is not declared in the manifest.
     */
    public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        Intent intent = new Intent(activity, PayActivity.class)
                .putExtra(PayActivity.EXTRA_TN, tn)
                .putExtra(PayActivity.EXTRA_MODE, mode);
        if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
            return PLUGIN_NOT_FOUND;
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
        return PLUGIN_VALID;
    }
}
