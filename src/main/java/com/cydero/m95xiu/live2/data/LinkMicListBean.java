/*
 * Plain mutable holder for a link-mic queue: a count and a list of entries, each entry a nested
 * bean of user and session fields with a getter and setter apiece. No parsing is done here; values
 * arrive only through the setters. Nothing ties the count to the list size, so callers must keep
 * the two consistent themselves.
 */
package com.cydero.m95xiu.live2.data;

import java.util.List;

public class LinkMicListBean {

    /**
     * Defaults to 0 and is set independently of mlinkmicList.
     */
    private int mlinkmicCount;

    /**
     * Null until setMlinkmicList is called; the setter keeps the given list reference rather than
     * copying it.
     */
    private List<MlinkmicListBean> mlinkmicList;

    public int getMlinkmicCount() {
        return mlinkmicCount;
    }

    public void setMlinkmicCount(int mlinkmicCount) {
        this.mlinkmicCount = mlinkmicCount;
    }

    /**
     * May return null, and returns the same list object that was set, so changes made through it
     * show up here.
     */
    public List<MlinkmicListBean> getMlinkmicList() {
        return mlinkmicList;
    }

    public void setMlinkmicList(List<MlinkmicListBean> mlinkmicList) {
        this.mlinkmicList = mlinkmicList;
    }

    /**
     * One queued entry. Every int field starts at 0 and every String at null until its setter
     * runs. The getters and setters mirror the underscored field names, as in getWealth_level.
     */
    public static class MlinkmicListBean {
        private int uid;
        private int sid;
        private String headimg;
        private int wealth_level;
        private int vip;
        private String nickname;
        private int ask_time;
        private int stime;
        private int duration;
        private int anchor_id;
        private int type;
        private int status;
        private int isonline;
        private int talk_status;
        private int guard;
        private String badge;
        private String signature;
        private int star_level;
        private int user_type;
        private int family_level;
        private String badge_name;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public int getWealth_level() {
            return wealth_level;
        }

        public void setWealth_level(int wealth_level) {
            this.wealth_level = wealth_level;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        /**
         * ask_time, stime and duration are stored as plain ints, with no unit conversion done
         * here.
         */
        public int getAsk_time() {
            return ask_time;
        }

        public void setAsk_time(int ask_time) {
            this.ask_time = ask_time;
        }

        public int getStime() {
            return stime;
        }

        public void setStime(int stime) {
            this.stime = stime;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getAnchor_id() {
            return anchor_id;
        }

        public void setAnchor_id(int anchor_id) {
            this.anchor_id = anchor_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIsonline() {
            return isonline;
        }

        public void setIsonline(int isonline) {
            this.isonline = isonline;
        }

        public int getTalk_status() {
            return talk_status;
        }

        public void setTalk_status(int talk_status) {
            this.talk_status = talk_status;
        }

        public int getGuard() {
            return guard;
        }

        public void setGuard(int guard) {
            this.guard = guard;
        }

        public String getBadge() {
            return badge;
        }

        public void setBadge(String badge) {
            this.badge = badge;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public int getStar_level() {
            return star_level;
        }

        public void setStar_level(int star_level) {
            this.star_level = star_level;
        }

        public int getUser_type() {
            return user_type;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }

        public int getFamily_level() {
            return family_level;
        }

        public void setFamily_level(int family_level) {
            this.family_level = family_level;
        }

        public String getBadge_name() {
            return badge_name;
        }

        public void setBadge_name(String badge_name) {
            this.badge_name = badge_name;
        }
    }
}
