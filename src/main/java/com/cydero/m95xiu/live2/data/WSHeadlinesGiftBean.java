package com.cydero.m95xiu.live2.data;

import org.json.JSONObject;

/**
 * The headlines (top gift) race of the room (msgType 42): the room's rank, the countdown to the
 * end of the round, the first place's, the previous round's and the current hot values, and the
 * rule page.
 */
public class WSHeadlinesGiftBean {
    private int status;
    private int rank;
    private int countdown;
    private long first;
    private long previous;
    private long hot;
    private String webUrl;

    public WSHeadlinesGiftBean(JSONObject json) {
        status = json.optInt("status");
        rank = json.optInt("rank");
        countdown = json.optInt("countdown");
        first = json.optLong("first");
        previous = json.optLong("previous");
        hot = json.optLong("hot");
        webUrl = json.optString("web_url", "");
    }

    public int getStatus() {
        return status;
    }

    /**
     * 0 when the room is not on the list.
     */
    public int getRank() {
        return rank;
    }

    /**
     * The previous round's value.
     */
    public long getPrevious() {
        return previous;
    }

    /**
     * The current hot value.
     */
    public long getHot() {
        return hot;
    }

    /**
     * The first place's value.
     */
    public long getFirst() {
        return first;
    }

    /**
     * Seconds until the round ends.
     */
    public int getCountdown() {
        return countdown;
    }

    /**
     * The rule page.
     */
    public String getWebUrl() {
        return webUrl;
    }
}
