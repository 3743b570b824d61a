/*
 * Reads one active gold amount from a JSON object and exposes it through a public field, a getter
 * and toString.
 */
package com.cydero.m95xiu.live2.data;

import com.blankj.utilcode.util.ObjectUtils;

import org.json.JSONObject;

public class AnchorActiveGift {

    public int activeGold;

    public AnchorActiveGift(JSONObject jsonObject) {
        // A null object leaves activeGold at 0, and a missing key also yields 0.
        if (ObjectUtils.isNotEmpty(jsonObject)) {
            activeGold = jsonObject.optInt("active_gold",0);
        }
    }

    public int getActiveGold() {
        return activeGold;
    }

    @Override
    public String toString() {
        return "active_gold:" + activeGold;
    }
}
