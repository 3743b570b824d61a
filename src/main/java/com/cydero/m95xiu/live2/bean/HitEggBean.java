/*
 * Holds a gift id and a count read from an egg-hit JSONObject.
 */
package com.cydero.m95xiu.live2.bean;

import org.json.JSONObject;

public class HitEggBean {
    private int count;
    private int giftId;

    public int getGiftId() {
        return this.giftId;
    }

    public int getCount() {
        return this.count;
    }

    public HitEggBean(JSONObject eggJsonObject) {
        if (eggJsonObject != null) {
            // The count comes from the key "acount". A null object or a missing key leaves the
            // value at 0.
            this.count = eggJsonObject.optInt("acount");
            this.giftId = eggJsonObject.optInt("gift_id");
        }
    }
}
