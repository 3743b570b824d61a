/*
 * Declares a payment driver that takes parameters, starts payment, and receives forwarded activity
 * results.
 */
package com.welraro.android.sdk.flavors.abs;

import android.content.Intent;

public interface IPayHandler {

    void startPay();

    void submitPayParams(Object params);

    void handlePayResult(int requestCode, int resultCode, Intent data);
}
