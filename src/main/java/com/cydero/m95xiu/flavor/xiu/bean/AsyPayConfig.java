/*
 * Holds the resolved payment choices for two channels (alipayType, wechatType), a gold exchange
 * ratio and three wechat key strings. They are built from a server JSON object layered over build
 * defaults. The constructor sets defaults from AppEnviron and AppFlavor and then overrides them
 * from the JSON, and the is methods compare each type against the four PAY_TYPE codes.
 * getJsonObject serializes the fields under their SerializedName keys, which is the form the
 * manager stores and later parses back with GSON.
 */
package com.cydero.m95xiu.flavor.xiu.bean;

import com.blankj.utilcode.util.DoubleUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.debug.DebugDispatcher;
import com.welraro.android.sdk.util.AppFlavor;
import com.welraro.android.sdk.util.GSONUtils;
import com.welraro.android.sdk.util.XiuLog;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * 异步支付配置
 */
public class AsyPayConfig {

    @SerializedName(value = "gold_ratio")
    private double goldRatio;
    @SerializedName(value = "alipay_type")
    private int alipayType;
    @SerializedName(value = "wechat_type")
    private int wechatType;
    @SerializedName(value = "wechat_appId")
    private String wechatAppId;
    @SerializedName(value = "wechat_mchId")
    private String wechatMchId;
    @SerializedName(value = "wechat_preorder")
    private String wechatPreorder;
    @SerializedName(value = "rate_format")
    private String rateFormat;

    /**
     * Default gold ratio, used when the JSON lacks gold_ratio or no JSON is given.
     */
    public static final int RATE_RMB = 100;

    /**
     * Codes for alipayType and wechatType; each is method tests for exactly one of them.
     */
    public static final int PAY_TYPE_H5 = 1;
    public static final int PAY_TYPE_SDK = 2;
    public static final int PAY_TYPE_APPLET = 3;
    public static final int PAY_TYPE_CHINAPAY = 4;

    public AsyPayConfig(JSONObject entity) {
        // Defaults kept for a null or empty entity: H5 only under simulation, otherwise SDK.
        alipayType = AppEnviron.isSimulated() ? PAY_TYPE_H5 : PAY_TYPE_SDK;
        wechatType = AppEnviron.isSimulated() ? PAY_TYPE_H5 : PAY_TYPE_SDK;

        wechatAppId = AppFlavor.getInstance().getWechatAppId();
        wechatMchId = AppFlavor.getInstance().getWechatMchId();
        wechatPreorder = AppFlavor.getInstance().getWechatPreorder();

        goldRatio = RATE_RMB;
        rateFormat = "";

        if (ObjectUtils.isNotEmpty(entity)) {
            // With JSON present, a missing type falls back by isPayTypeH5, which also picks H5 for
            // several builds, so this fallback can differ from the defaults above.
            alipayType = entity.optInt("alipay_type", isPayTypeH5() ? PAY_TYPE_H5 : PAY_TYPE_SDK);
            wechatType = entity.optInt("wechat_type", isPayTypeH5() ? PAY_TYPE_H5 : PAY_TYPE_SDK);
            // goldRatio is rounded by DoubleUtils, while rateFormat keeps the raw text of the same
            // key; e.g. "gold_ratio":1.5 sets rateFormat to "1.5", and an absent key gives 100 and
            // an empty string.
            goldRatio = DoubleUtils.roundDouble(entity.optDouble("gold_ratio", RATE_RMB));
            rateFormat = entity.optString("gold_ratio", "");

            // Each of the three keys inside wechat_key falls back to its own AppFlavor value; an
            // empty or non-object wechat_key keeps the defaults.
            if (entity.has("wechat_key")) {
                JSONObject jo = entity.optJSONObject("wechat_key");
                if (ObjectUtils.isNotEmpty(jo)) {
                    wechatAppId = jo.optString("appId", AppFlavor.getInstance().getWechatAppId());
                    wechatMchId = jo.optString("mchId", AppFlavor.getInstance().getWechatMchId());
                    wechatPreorder = jo.optString("preorder", AppFlavor.getInstance().getWechatPreorder());
                }
            }

            // 固定值
            if (DebugDispatcher.getInstance().isMagiskPresent()) {
                wechatAppId = AppFlavor.getInstance().getWechatAppId();
                wechatMchId = AppFlavor.getInstance().getWechatMchId();
                wechatPreorder = AppFlavor.getInstance().getWechatPreorder();
            }
        }

        // Logs the resolved values and the raw entity on every construction, including a null
        // entity.
        XiuLog.info("pay_config", new Object[]{"国内（1=h5,2=sdk）：" +
                "\nalipayType=" + alipayType +
                "\nwechatType=" + wechatType +
                "\ngoldRatio=" + goldRatio +
                "\nwechatAppId=" + wechatAppId +
                "\nwechatMchId=" + wechatMchId +
                "\nwechatPreorder=" + wechatPreorder +
                "\n\n" + entity});
    }

    /**
     * True under simulation or for any of three named builds; otherwise SDK is the fallback.
     */
    private static boolean isPayTypeH5() {
        if (AppEnviron.isSimulated()) return true;
        if (AppEnviron.isYaoraoBuild()) return true;
        if (AppEnviron.isYueaiShowBuild()) return true;
        if (AppEnviron.isMeshowOrMixiuBuild()) return true;
        return false;
    }

    public String getJsonObject() {
        // The output keys are the SerializedName values, so the wechat keys are stored flat rather
        // than nested under wechat_key, and the manager reads them back through GSON, not through
        // this constructor.
        return GSONUtils.toJsonCompact(this);
    }

    /**
     * 是否支付宝H5支付
     */
    public boolean isAlipayH5() {
        return alipayType == PAY_TYPE_H5;
    }

    /**
     * 是否微信H5支付
     */
    public boolean isWechatH5() {
        return wechatType == PAY_TYPE_H5;
    }

    /**
     * 是否支付宝SDK支付
     */
    public boolean isAlipaySDK() {
        return alipayType == PAY_TYPE_SDK;
    }

    /**
     * 是否微信SDK支付
     */
    public boolean isWechatSDK() {
        return wechatType == PAY_TYPE_SDK;
    }

    /**
     * 是否微信小程序支付
     */
    public boolean isWechatApplet() {
        return wechatType == PAY_TYPE_APPLET;
    }

    /**
     * 是否银联微信包名支付
     */
    public boolean isWechatChinapay() {
        return wechatType == PAY_TYPE_CHINAPAY;
    }

    public double getGoldRatio() {
        return goldRatio;
    }

    public String getWechatAppId() {
        return wechatAppId;
    }

    public String getWechatMchId() {
        return wechatMchId;
    }

    public String getWechatPreorder() {
        return wechatPreorder;
    }

    public String getRateFormat() {
        return rateFormat;
    }

}
