/*
 * Holds one red pack message: users, ids, gold, content, type and duration parsed from JSON, plus
 * sendTime and endTime set by callers afterwards. Some getters return the same field: getReceiver
 * and getReceiverInfo both return receiver, and getStatus and getStatusCode both return status.
 */
package com.cydero.m95xiu.live2.data;

import org.json.JSONObject;

public class WSRedPackBean {
    private WSChater sender;
    private WSChater receiver;
    private int redId;
    private int status;
    private int times;
    private int gold;// int 金币数
    private int giftId;
    private String content; // string 红包内容
    private long sendTime;
    private int type;
    private int duration;
    private long endTime;

    /**
     * sendTime is not read from the JSON, so it stays 0 until a caller sets it.
     */
    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getContent() {
        return content;
    }

    public WSChater getReceiver() {
        return receiver;
    }

    public int getRedId() {
        return redId;
    }

    public int getStatus() {
        return status;
    }

    public int getTimes() {
        return times;
    }

    public WSChater getSender() {
        return sender;
    }

    public WSChater getReceiverInfo() {
        return receiver;
    }

    public int getStatusCode() {
        return status;
    }

    public int getGold() {
        return gold;
    }

    public int getGiftId() {
        return giftId;
    }

    /**
     * For the red pack list (msgType 44): 0 announced, 2 open for grabbing.
     */
    public int getType() {
        return type;
    }

    /**
     * Seconds the red pack stays open.
     */
    public int getDuration() {
        return duration;
    }

    /**
     * endTime is not in the JSON; the listener sets it when the message arrives.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public WSRedPackBean() {
    }

    public WSRedPackBean(JSONObject jsonObj) {
        if (null == jsonObj || jsonObj.equals("{}"))
            return;
        // Every key is read with an opt method, so nothing throws. A missing user object passes
        // null to WSChater.parseFromJson.
        sender = WSChater.parseFromJson(jsonObj.optJSONObject("mSender"));
        receiver = WSChater.parseFromJson(jsonObj.optJSONObject("mReciever"));
        redId = jsonObj.optInt("redid");
        // Status comes from "mStatus", defaulting to 0.
        status = jsonObj.optInt("mStatus", 0);
        times = jsonObj.optInt("times");
        gold = jsonObj.optInt("gold");
        // gift_id defaults to 702 when absent, while the other ints default to 0.
        giftId = jsonObj.optInt("gift_id", 702);
        content = jsonObj.optString("mContent", "");
        type = jsonObj.optInt("type");
        duration = jsonObj.optInt("duration");
    }
}
