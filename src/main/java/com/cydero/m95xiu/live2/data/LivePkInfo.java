package com.cydero.m95xiu.live2.data;

import org.json.JSONObject;

/**
 * State of a PK between two anchors (msgType 43): both sides' totals against the goal, the time
 * left and, at the end, the winner. The room's own anchor is put on top.
 */
public class LivePkInfo {
    private LivePkBean topBean;
    private LivePkBean bottomBean;
    private long goal;
    private int remainSeconds;
    private int status;
    private int winnerUid;

    public LivePkInfo(JSONObject json) {
        JSONObject a1 = json.optJSONObject("anchor1");
        JSONObject a2 = json.optJSONObject("anchor2");
        topBean = a1 == null ? null : new LivePkBean(a1);
        bottomBean = a2 == null ? null : new LivePkBean(a2);
        goal = json.optLong("goal", 1);
        remainSeconds = json.optInt("remain_time");
        status = json.optInt("status");
        winnerUid = json.optInt("winner");
    }

    public void swapAnchors() {
        LivePkBean top = topBean;
        topBean = bottomBean;
        bottomBean = top;
    }

    public LivePkBean getTopBean() {
        return topBean;
    }

    public LivePkBean getBottomBean() {
        return bottomBean;
    }

    public long getGoal() {
        return goal;
    }

    public int getRemainSeconds() {
        return remainSeconds;
    }

    /**
     * 1 while the PK runs.
     */
    public int getStatus() {
        return status;
    }

    public int getWinnerUid() {
        return winnerUid;
    }
}
