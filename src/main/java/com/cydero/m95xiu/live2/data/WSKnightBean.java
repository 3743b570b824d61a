/*
 * Describes one user entry in a live-room list, with level, badge, vip, guard, intimacy and
 * profile fields. The constructor reads these from a JSON object, and getters expose them. rank is
 * not read from the JSON; callers set it with setRank after parsing. WSLoveFansBean and
 * WSManagerBean reuse this parsing unchanged.
 */
package com.cydero.m95xiu.live2.data;

import org.json.JSONObject;

public class WSKnightBean {

    private int uid;
    private int liang;
    private int sid;
    private String avatarUrl;
    private int wealthLevel;
    private String nickname;
    private int guardLevel;
    private long intimateValue;
    private int knight;
    private int vip;
    private String badge;
    private int familyLevel;
    private String badgeName;
    private int talkStatus;
    private String signature;
    private int starLevel;
    private int userType;
    private int guard;
    private boolean hidden;

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getRank() {
        return rank;
    }

    /**
     * Position in the list, which stays 0 until setRank is called because parsing does not read
     * it.
     */
    private int rank;

    /**
     * Leaves every number 0 and every string null, the same state a null JSON object produces.
     */
    public WSKnightBean() {

    }

    /**
     * Every key is read with an opt method, so missing keys give 0 for numbers and "" for strings,
     * and nothing throws.
     */
    public WSKnightBean(JSONObject jsonObj) {
        if (jsonObj == null)
            return;
        uid = jsonObj.optInt("uid");
        liang = jsonObj.optInt("liang");
        sid = jsonObj.optInt("sid");
        avatarUrl = jsonObj.optString("avatar_url");
        wealthLevel = jsonObj.optInt("wealth_lev");
        nickname = jsonObj.optString("nickname");
        guardLevel = jsonObj.optInt("guard_level");
        // Read with optLong, so the full long range of the value is kept in the long
        // field.
        intimateValue = jsonObj.optLong("intimate_value");
        knight = jsonObj.optInt("knight");
        vip = jsonObj.optInt("vip");
        badge = jsonObj.optString("badge");
        familyLevel = jsonObj.optInt("family_level");
        badgeName = jsonObj.optString("badge_name");
        talkStatus = jsonObj.optInt("talk_status");
        signature = jsonObj.optString("signature");
        starLevel = jsonObj.optInt("star_lev");
        userType = jsonObj.optInt("user_type");
        guard = jsonObj.optInt("guard");
    }

    public int getUid() {
        return uid;
    }

    public int getGuard() {
        return guard;
    }


    public boolean isHidden() {
        return hidden;
    }

    public int getKnight() {
        return knight;
    }


    public int getWealthLevel() {
        return wealthLevel;

    }

    public int getVip() {
        return vip;
    }


    public long getIntimateValue() {
        return intimateValue;
    }


    public String getBadge() {
        return badge;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public int getUserType() {
        return userType;
    }

    public int getLiang() {
        return liang;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSid() {
        return sid;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getGuardLevel() {
        return guardLevel;
    }
}
