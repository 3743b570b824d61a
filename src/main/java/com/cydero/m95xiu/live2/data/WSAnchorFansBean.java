/*
 * Extends the knight row with fan group data read from the same JSON object: level, status, badge
 * name, group level, integral and an anonymous flag.
 */
package com.cydero.m95xiu.live2.data;

import org.json.JSONObject;

public class WSAnchorFansBean extends WSKnightBean {

    private int fansLevel;
    private int fansStatus;
    private String fansBadgeName;
    private int fansGroupLevel;
    private int fansIntegral;
    private int anonymous;


    public WSAnchorFansBean(JSONObject jsonObj) {
        // The parent constructor reads its own fields from the same object first; a null object
        // leaves every field here at 0 or null.
        super(jsonObj);
        if (jsonObj != null) {
            fansLevel = jsonObj.optInt("fans_level");
            fansStatus = jsonObj.optInt("fans_status");
            // A missing badge name gives an empty string, not null.
            fansBadgeName = jsonObj.optString("fans_badge_name");
            fansGroupLevel = jsonObj.optInt("fans_group_level");
            fansIntegral = jsonObj.optInt("fans_integral");
            anonymous = jsonObj.optInt("anonymous");
        }
    }

    public int getFansLevel() {
        return fansLevel;
    }

    public String getFansBadgeName() {
        return fansBadgeName;
    }

    public int getFansIntegral() {
        return fansIntegral;
    }

    public int getAnonymous() {
        return anonymous;
    }

    /**
     * Fans group rows are never padding rows.
     */
    public boolean isPlaceholder() {
        return false;
    }
}
