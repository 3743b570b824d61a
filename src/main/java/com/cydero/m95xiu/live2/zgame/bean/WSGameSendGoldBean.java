/*
 * Describes a gold-giving result through public fields, built either from its own JSON reply or
 * from a GameBetBean. The second constructor copies only the result and the display text, so
 * rawJson stays null, giveGold and totals stay 0, and flag is false unless a caller sets it.
 */
package com.cydero.m95xiu.live2.zgame.bean;

import org.json.JSONObject;

public class WSGameSendGoldBean {

    public WSGameSendGoldBean(JSONObject jsonObject) {
        if (jsonObject != null && !jsonObject.equals("{}")) {
            rawJson = jsonObject;
            result = jsonObject.optInt("result", 0);
            showText = jsonObject.optString("showtext", "");
            giveGold = jsonObject.optInt("give_gold", 0);
            totals = jsonObject.optInt("totals", 0);
        }
    }

    public WSGameSendGoldBean(GameBetBean bean) {
        if (bean != null) {
            result = bean.getResult();
            showText = bean.getShowText();
        }
    }

    public JSONObject rawJson;//json原始数据
    public boolean flag;
    public int result;
    public String showText;
    public int giveGold;//需要赠送金币
    public int totals;
}
