/*
 * Holds one payment configuration per process. The configuration is loaded lazily from shared
 * preferences and is replaced whenever the base class passes in a JSON object through applyConfig
 * or putExtra. Many overridden queries read a single type flag or string from that AsyPayConfig
 * and fall back to false, an empty string or the default ratio when none is loaded. Several others
 * return fixed values. The two label methods and the verify and auto-renew checks also depend on
 * DebugDispatcher checks, not only on the stored configuration.
 */
package com.cydero.m95xiu.flavor.xiu;

import android.text.TextUtils;

import com.cj.xinhai.show.pay.bean.DebitPayConfig;
import com.cj.xinhai.show.pay.util.BaseAsyPayConfigManager;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.debug.DebugDispatcher;
import com.welraro.android.sdk.util.GSONUtils;
import com.welraro.android.sdk.util.SharePreUtils;
import com.cydero.m95xiu.flavor.xiu.bean.AsyPayConfig;

import org.json.JSONObject;

/**
 * 异步支付配置管理类（Flavor 中实现）
 */
public class AsyPayConfigManager extends BaseAsyPayConfigManager {
    private static AsyPayConfigManager instance;

    /**
     * Cached parsed configuration; it stays null until setConfig runs or getConfig finds stored
     * JSON it can parse.
     */
    private AsyPayConfig config;

    private AsyPayConfigManager() {
    }

    /**
     * Double-checked locking on the class object, so only one manager is created even if the first
     * calls race.
     */
    public static AsyPayConfigManager getInstance() {
        if (null == instance) {
            synchronized (AsyPayConfigManager.class) {
                if (null == instance) {
                    instance = new AsyPayConfigManager();
                }
            }
        }
        return instance;
    }

    public AsyPayConfig getConfig() {
        if (null == this.config) {
            // Reads the JSON that setConfig stored; an empty result leaves config null, so every
            // later call reads preferences again until something parses.
            String strValue = SharePreUtils.getString5("PAY_TYPE", "PAY_TYPE", "");
            if (!TextUtils.isEmpty(strValue)) {
                try {
                    // A parse failure is only printed, which leaves config null so the next call
                    // tries again.
                    config = GSONUtils.fromJson(strValue, AsyPayConfig.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return config;
    }

    public void setConfig(AsyPayConfig config) {
        // A null argument clears only the cached value; the stored JSON is untouched, so the next
        // getConfig reloads it.
        this.config = config;
        if (config != null) {
            try {
                // Persists the GSON form, keyed by the SerializedName values of AsyPayConfig,
                // which is exactly what getConfig parses back.
                SharePreUtils.putString("PAY_TYPE", "PAY_TYPE", config.getJsonObject());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Object getExtra(int typeExtra) {
        // Ignores typeExtra and returns the same empty debit config for every type.
        return DebitPayConfig.empty();
    }

    @Override
    public void applyConfig(JSONObject jo) {
        // Routes through putExtra with type 0, so it both replaces and persists the configuration.
        putExtra(0, jo);
    }

    @Override
    public void putExtra(int typeExtra, JSONObject jo) {
        // Types 0 and 2 both rebuild the config from jo, and any other type is ignored without
        // error; a null jo still yields a config built purely from defaults.
        switch (typeExtra) {
            case 0:
            case 2:
                setConfig(new AsyPayConfig(jo));
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isOfflineAllowed() {
        AsyPayConfig config = getConfig();
        // True only when the loaded wechatType is 1 (H5).
        return config != null && config.isWechatH5();
    }

    @Override
    public boolean isRetryOnFailure() {
        AsyPayConfig config = getConfig();
        // True only when the loaded alipayType is 1 (H5).
        return config != null && config.isAlipayH5();
    }

    @Override
    public double getExchangeRate() {
        AsyPayConfig config = getConfig();
        // Falls back to 100 with no config, the same value AsyPayConfig itself uses as its default
        // ratio.
        return config != null ? config.getGoldRatio()
                : AsyPayConfig.RATE_RMB;
    }

    @Override
    public boolean isCurrencyConverted() {
        // Fixed answers that never consult the config: no conversion, zero limits, no tiers and no
        // sandbox.
        return false;
    }

    @Override
    public double getMinAmount() {
        return 0;
    }

    @Override
    public double getMaxAmount() {
        return 0;
    }

    @Override
    public boolean isAmountLimited() {
        return false;
    }

    @Override
    public Object[] getPriceTiers() {
        // Returns null rather than an empty array, so callers must check for null.
        return null;
    }

    @Override
    public String getCurrencyCode() {
        AsyPayConfig config = getConfig();
        // The configured wechatAppId, or an empty string when nothing is loaded.
        return config != null ? config.getWechatAppId() : "";
    }

    @Override
    public String getCountryCode() {
        AsyPayConfig config = getConfig();
        // The configured wechatMchId, or an empty string when nothing is loaded.
        return config != null ? config.getWechatMchId() : "";
    }

    @Override
    public boolean isTestPayment() {
        AsyPayConfig config = getConfig();
        // True only when alipayType is 2 (SDK).
        return config != null && config.isAlipaySDK();
    }

    @Override
    public boolean isSandboxEnv() {
        return false;
    }

    @Override
    public boolean isDebugMode() {
        AsyPayConfig config = getConfig();
        // True only when wechatType is 2 (SDK).
        return config != null && config.isWechatSDK();
    }

    @Override
    public boolean isVerifyEnabled() {
        // && binds tighter than ||, so this reads as isDebugFlagL(), or else not a dangerous app
        // and wechatType 4.
        return isDebugFlagL()
                || !DebugDispatcher.getInstance().isDangerousApp() && isWechatChinapay();
    }

    @Override
    public boolean isAutoRenew() {
        // Reads as isDebugFlagK(), or else all three of: not a dangerous app, isLocalOnly, and
        // wechatType 3 via isLogEnabled.
        return isDebugFlagK()
                || !DebugDispatcher.getInstance().isDangerousApp()
                && AppEnviron.isLocalOnly()
                && isLogEnabled();
    }

    @Override
    public boolean isLogEnabled() {
        AsyPayConfig config = getConfig();
        // True only when wechatType is 3 (applet).
        return config != null && config.isWechatApplet();
    }

    public boolean isWechatChinapay() {
        AsyPayConfig config = getConfig();
        // True only when wechatType is 4 (chinapay).
        return config != null && config.isWechatChinapay();
    }

    @Override
    public String getNotifyUrl() {
        AsyPayConfig config = getConfig();
        // The configured wechatPreorder string, or an empty string when nothing is loaded.
        return config != null ? config.getWechatPreorder() : "";
    }

    @Override
    public String getOrderPrefix() {
        String wechatPay = "微信支付";
        String wechatH5Pay = "微信H5支付";
        String chinapayWechatPay = "银联微信支付";
        // Trace: not dangerous gives the first label; dangerous with a valid signature gives the
        // H5 label; dangerous, invalid signature, not virtual and tampered gives the chinapay
        // label; every other path gives the first label.
        if (DebugDispatcher.getInstance().isDangerousApp()) {
            if (DebugDispatcher.getInstance().isSignatureValid()) {
                return wechatH5Pay;
            } else {
                if (!DebugDispatcher.getInstance().isVirtualRuntime()) {
                    if (DebugDispatcher.getInstance().isTampered()) {
                        return chinapayWechatPay;
                    }
                }
                return wechatPay;
            }
        } else {
            return wechatPay;
        }
    }

    @Override
    public String getMerchantId() {
        String alipay = "支付宝";
        String alipayH5 = "支付宝 H5 支付";
        // Only a dangerous app with a valid signature gets the H5 label; both other paths return
        // the plain label.
        if (DebugDispatcher.getInstance().isDangerousApp()) {
            if (DebugDispatcher.getInstance().isSignatureValid()) {
                return alipayH5;
            } else {
                return alipay;
            }
        } else {
            return alipay;
        }
    }
}
