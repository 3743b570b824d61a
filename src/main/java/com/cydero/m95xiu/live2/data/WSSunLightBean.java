/*
 * Parses a sunlight message into sender, receiver and the anchor's sunlight count; the no-argument
 * constructor leaves all three unset.
 */
package com.cydero.m95xiu.live2.data;

import org.json.JSONException;
import org.json.JSONObject;

public class WSSunLightBean {

    private WSChater sender;
    private WSChater receiver;
    private int sunLightCount;

    public WSSunLightBean() {
    }

    public WSSunLightBean(JSONObject jsonObject) {
        if (jsonObject == null || jsonObject.equals("{}")) {
            return;
        }
        // getJSONObject throws when a key is missing, so a missing "mSender" also leaves receiver
        // and count unset; the exception is printed and not rethrown.
        try {
            sender = WSChater.parseFromJson(jsonObject.getJSONObject("mSender"));
            receiver = WSChater.parseFromJson(jsonObject.getJSONObject("mReciever"));
            sunLightCount = jsonObject.optInt("mAnchorSunLightCount", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
