/*
 * Extends AnchorBean with a contribution string, a gift count and a gift id, all read from the
 * same JSONObject.
 */
package com.cydero.m95xiu.live2.bean;

import org.json.JSONObject;

public class HonerUserBean extends AnchorBean{
    public String contribution;
    public int giftCount, giftId;

    public HonerUserBean(JSONObject j){
        // The base class handles j first. The extra fields are read only for a non-null j, and
        // missing keys give "" and 0.
        super(j);
        if(j != null) {
            contribution = j.optString("contribution");
            giftCount = j.optInt("gift_count");
            giftId = j.optInt("gift_id");
        }
    }

    public String getContribution() {
        return contribution;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public int getGiftId() {
        return giftId;
    }
}
