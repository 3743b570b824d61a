/*
 * Declares a read-only view of payment settings (flags, merchant and currency values, amount
 * bounds and price tiers), plus slot-indexed extras and one JSON entry point that loads the whole
 * configuration.
 */
package com.welraro.android.sdk.flavors.abs;

import org.json.JSONObject;

public interface IAsyPayConfig {
    boolean isDebugMode();

    boolean isLogEnabled();

    boolean isSandboxEnv();

    boolean isAutoRenew();

    boolean isVerifyEnabled();

    String getMerchantId();

    String getOrderPrefix();

    /**
     * getExtra returns an untyped Object, so callers must know what was stored in that slot.
     */
    Object getExtra(int slot);

    void putExtra(int slot, JSONObject data);

    void applyConfig(JSONObject configData);

    boolean isInitialized();

    boolean isPayEnabled();

    boolean isRefundEnabled();

    boolean isSubscriptionEnabled();

    Object[] getPriceTiers();

    boolean isAmountLimited();

    boolean isCurrencyConverted();

    double getMinAmount();

    double getMaxAmount();

    double getExchangeRate();

    String getCurrencyCode();

    String getCountryCode();

    String getNotifyUrl();

    boolean isRetryOnFailure();

    boolean isOfflineAllowed();

    boolean isTestPayment();
}
