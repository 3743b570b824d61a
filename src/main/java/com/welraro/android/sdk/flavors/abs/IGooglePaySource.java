/*
 * Declares store purchase support: product and token accessors, connection state, a product query
 * reported through a Boolean callback, launching the purchase flow, and price formatting.
 */
package com.welraro.android.sdk.flavors.abs;

import android.app.Activity;

import com.welraro.android.sdk.core.CallBack;

public interface IGooglePaySource {
    String getProductId();

    int getConnectionState();

    void queryProducts(Activity activity, CallBack<Boolean> callBack);

    String formatPriceWithCurrency(String currencyCode, double priceValue);

    String getPurchaseToken();

    void launchPurchaseFlow(Activity activity);

    String formatAmount(double amountValue);
}
