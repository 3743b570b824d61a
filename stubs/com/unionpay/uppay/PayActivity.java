/*
 * Plain stand-in written for this project (stubs/) for the UnionPay payment plugin (com.unionpay), which no
 * registry serves. No payment is made: the pay screen answers "cancel" at once.
 */
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The pay screen: returns RESULT_OK with "pay_result" = "cancel" and closes.
 * Declare it in the manifest: &lt;activity android:name="com.unionpay.uppay.PayActivity"/&gt;.
 */
public class PayActivity extends Activity {

    public static final String EXTRA_TN = "tn";
    public static final String EXTRA_MODE = "mode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("pay_result", "cancel"));
        finish();
    }
}
