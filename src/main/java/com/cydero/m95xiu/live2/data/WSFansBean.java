/*
 * A mutable row of a fans or contribution ranking, filled through setters in the way
 * WSFansList.parseList fills it from each JSON entry. Most fields have both a getter and a setter,
 * but some do not: extraInfo, fansGroupLevel and title can only be written here, and starLevel and
 * anonymous can only be read.
 */
package com.cydero.m95xiu.live2.data;

public class WSFansBean {
    private int liang;
    private int sid;
    private int uid;
    private String nickname;
    /**
     * Kept as text copied from contribution_val; the parser stores an empty string when the key is
     * missing.
     */
    private String contributionVal;
    private String avatarUrl;
    private int wealthLevel;
    private int vip;
    /**
     * WSFansList.parseList does not fill this, so rows from that parser report false unless a
     * caller sets it.
     */
    private boolean enabled;
    private int guard;// 是否为守护
    private int fansLevel;
    private String extraInfo;
    private int fansGroupLevel;// 粉丝团等级
    private String fansBadgeName;// 粉丝团名称

    public int getLiang() {
        return liang;
    }

    public void setLiang(int liang) {
        this.liang = liang;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getContributionVal() {
        return contributionVal;
    }

    public void setContributionVal(String contributionVal) {
        this.contributionVal = contributionVal;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getWealthLevel() {
        return wealthLevel;
    }

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Read as an int from the guard key; parseList stores 0 when the key is missing.
     */
    public int getGuard() {
        return guard;
    }

    public void setGuard(int guard) {
        this.guard = guard;
    }

    public int getFansLevel() {
        return fansLevel;
    }

    public void setFansLevel(int fansLevel) {
        this.fansLevel = fansLevel;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    //---------------------粉丝团---------------------------
    public void setFansGroupLevel(int fansGroupLevel) {
        this.fansGroupLevel = fansGroupLevel;
    }

    public String getFansBadgeName() {
        return fansBadgeName;
    }

    public void setFansBadgeName(String fansBadgeName) {
        this.fansBadgeName = fansBadgeName;
    }

    /**
     * Rows built by WSFansList.parseList report 0 from both of these getters, because neither
     * field is set there.
     */
    private int starLevel;
    private int anonymous;
    /**
     * Defaults to false, and only setPlaceholder changes it; parseList does not call it.
     */
    private boolean placeholder;
    /**
     * parseList does not set this; WSFansList holds its own title for each list instead.
     */
    private String title;

    public int getStarLevel() {
        return starLevel;
    }

    public int getAnonymous() {
        return anonymous;
    }

    /**
     * An empty row the ranking list pads with; clicks on it do nothing.
     */
    public boolean isPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(boolean placeholder) {
        this.placeholder = placeholder;
    }

    /**
     * The ranking (this show, 7 days, 30 days) the row belongs to.
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
