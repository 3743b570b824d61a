/*
 * Plain mutable holder for ten values (message, duration, interval, score, code, timestamp, a
 * switch flag, a VIP flag, user level and fan count), with a getter and setter for each and no
 * parsing or checks. Until a setter runs, numbers read 0, flags read false and message is null.
 */
package com.cydero.m95xiu.live2.bean;

public class BootBean {

    private String message;
    private int duration;
    private int interval;
    private int score;
    private int code;
    /**
     * timestamp is the only long field, so its accessors take and return long rather than int.
     */
    private long timestamp;
    private boolean switchOn;
    private int userLevel;
    private int fansCount;
    private boolean vipFlag;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * The boolean fields use is-prefixed getters (isSwitchOn, isVipFlag); all the others use get.
     */
    public boolean isSwitchOn() {
        return switchOn;
    }

    public void setSwitchOn(boolean switchOn) {
        this.switchOn = switchOn;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public boolean isVipFlag() {
        return vipFlag;
    }

    public void setVipFlag(boolean vipFlag) {
        this.vipFlag = vipFlag;
    }
}
