/*
 * Wraps one lottery entry parsed from JSON into a code and a name; a null object leaves code at 0
 * and name null.
 */
package com.cydero.m95xiu.live2.zgame.bean;

import org.json.JSONObject;

public class FruitGameLotteryBean {
    private int code;
    private String name;

    public FruitGameLotteryBean(JSONObject jsonObject) {
        if (jsonObject != null && !jsonObject.equals("{}")) {
            code = jsonObject.optInt("");
            name = jsonObject.optString("name");
        }
    }

    public int getCode() {
        return code;
    }
}
