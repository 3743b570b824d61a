/*
 * Carries a family-related message: sender, receiver, status, badge name and family id. Each is
 * read with an opt method, so missing keys give 0 or "", and a missing user object passes null to
 * WSChater.parseFromJson.
 */
package com.cydero.m95xiu.live2.data;

import org.json.JSONObject;

public class WSGroupCollection {


    private int status;
    private WSChater sender;
    private WSChater receiver;
    private int familyId;
    private String badgeName;

    public int getStatus() {
        return status;
    }

    public WSChater getSender() {
        return sender;
    }

    public WSChater getReceiver() {
        return receiver;
    }

    public int getFamilyId() {
        return familyId;
    }

    public WSGroupCollection(JSONObject jobject) {
        if (null == jobject)
            return;
        // optJSONObject returns null for a missing key, so nothing here throws, unlike the beans
        // that use getJSONObject.
        sender = WSChater.parseFromJson(jobject
                .optJSONObject("mSender"));
        receiver = WSChater.parseFromJson(jobject
                .optJSONObject("mReciever"));
        status = jobject.optInt("status");
        badgeName = jobject.optString("badge_name");
        familyId = jobject.optInt("family_id");


    }

}
