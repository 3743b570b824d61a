/*
 * Holds the result of a guard purchase parsed from one JSON object: sender and receiver chatters,
 * gold, integral, status and a display text. All values are read once in the constructor and are
 * exposed only through getters.
 */
package com.cydero.m95xiu.live2.data;

import org.json.JSONObject;

public class BuyGuardBean {

    private WSChater sender;
    private WSChater receiver;
    private int gold;
    private int integral;
    private int status;
    private String showText;

    public WSChater getSender() {
        return sender;
    }

    public int getStatus() {
        return status;
    }

    public WSChater getReceiver() {
        return receiver;
    }

    public String getShowText() {
        return showText;
    }

    public int getGold() {
        return gold;
    }

    public int getIntegral() {
        return integral;
    }

    public BuyGuardBean(JSONObject jsonObj) {
        if (jsonObj != null) {
            sender = WSChater.parseFromJson(jsonObj.optJSONObject("mSender"));
            // The key is read exactly as spelled, mReciever.
            receiver = WSChater.parseFromJson(jsonObj.optJSONObject("mReciever"));
            gold = jsonObj.optInt("mGold");
            integral = jsonObj.optInt("a_integral");
            status = jsonObj.optInt("mStatus");
            // When showtext is absent the fixed fallback text is used, while a null object leaves
            // showText null instead.
            showText = jsonObj.optString("showtext", "购买失败");
        }
    }
}
