/*
 * Parses one split PK message into a snapshot of both anchors, timings, punishment and ranking
 * fields. All values are read once in the constructor and only read back afterwards, except that
 * swapAnchors can reorder the two anchors. computeRemainingTime turns the server's countdown into
 * a local one by subtracting the delay since the server stamped the message. It uses the clock
 * offset that getRemainingTime takes from InitOpenData.
 */
package com.cydero.m95xiu.live2.data;

import android.os.SystemClock;
import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.socket.InitOpenData;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.m95xiu.live2.bean.AnchorBean;

import org.json.JSONObject;

public class WSSplitpkBean {

    private int pk;
    private boolean started;
    private int status;
    private LivePkBean anchor1;
    private LivePkBean anchor2;
    private long startTime;
    private long endTime;
    private int limitTime;
    private int winAnchorId;
    private long serverTime;
    private long punishEtime;
    private int punishEndtime;
    private String punishName;
    private String pullId;
    private int giftId;
    private int giftCount;
    private boolean qualifying;
    private int winNum;
    private int hrMinTotal;

    private int bpStatus;

    public WSSplitpkBean(JSONObject jsonObject) {
        if (ObjectUtils.isNotEmpty(jsonObject)) {
            pk = jsonObject.optInt("pk", 0);
            // Any positive "start" value counts as started; zero, negative or missing means not
            // started.
            started = jsonObject.optInt("start") > 0;
            status = jsonObject.optInt("status");
            anchor1 = new LivePkBean(jsonObject.optJSONObject("mAnchor1"));
            anchor2 = new LivePkBean(jsonObject.optJSONObject("mAnchor2"));
            startTime = jsonObject.optLong("stime");
            endTime = jsonObject.optLong("etime");
            limitTime = jsonObject.optInt("endtime");
            winAnchorId = jsonObject.optInt("win_anchor_id");
            serverTime = jsonObject.optLong("server_time", 0);
            punishEtime = jsonObject.optLong("punish_etime", 0);
            punishEndtime = jsonObject.optInt("punish_endtime", 0);
            punishName = jsonObject.optString("punish_name", "");
            pullId = jsonObject.optString("pull_id", "");
            // Gift id and count are read only for status 6; for any other status they stay 0 even
            // if the JSON carries them.
            if (status == 6) {
                giftId = jsonObject.optInt("mGiftId");
                giftCount = jsonObject.optInt("mGiftCount");
            }
            qualifying = jsonObject.optInt("qualifying", 0) > 0;
            winNum = jsonObject.optInt("win_num", 0);
            hrMinTotal = jsonObject.optInt("hr_min_total", 0);

            bpStatus = jsonObject.optInt("bp_status", 0);
        }
    }

    /**
     * Puts the local anchor in anchor1. When the given anchor's uid matches anchor2 the two are
     * exchanged; otherwise, or if any of the three is null, the order is kept.
     */
    public void swapAnchors(AnchorBean localAnchorBean) {
        if (anchor2 != null && anchor1 != null && localAnchorBean != null &&
                anchor2.getUid() == localAnchorBean.getUid()) {
            LivePkBean swap = anchor2;
            anchor2 = anchor1;
            anchor1 = swap;
        }
    }

    /**
     * Without InitOpenData no transit delay can be worked out, so the raw limitTime is returned
     * unadjusted and, unlike computeRemainingTime, it may be 0 or negative.
     */
    public int getRemainingTime(InitOpenData initOpenData) {
        if (initOpenData != null) {
            return computeRemainingTime(initOpenData.getTimeOffset());
        }
        return limitTime;
    }

    public int computeRemainingTime(long timeOffset) {
        int time = status == 3 ? punishEndtime : limitTime;
        if (timeOffset != 0 && serverTime != 0) {
            // Status 3 counts down punishEndtime instead of limitTime. Subtracting the offset maps
            // the local elapsedRealtime onto the server clock in milliseconds, so tran is how long
            // ago serverTime was stamped. When either value is 0 the correction is skipped.
            // Example: limitTime 300 s and tran 2400 ms round to 2 s, leaving 298.
            long tran = SystemClock.elapsedRealtime() - timeOffset - serverTime;
            // A negative transit caused by clock skew is clamped to 0 so it never adds time.
            int transTime = Math.round(Math.max(0, tran) / 1000f);
            time -= transTime;
            XiuLog.info("trans_time", "传输耗时：" + tran + "(" + transTime + "秒)," + "实际剩余时间：" + time + "秒(服务器limitTime="
                    + limitTime + "秒，punishEndtime=" + punishEndtime + "秒)," + "与服务器时间差：" + timeOffset);
        }
        // Never returns less than 1, so a countdown that has already run out still yields 1
        // second.
        return Math.max(1, time);
    }

    public boolean isStarted() {
        return started;
    }

    public int getStatus() {
        return status;
    }

    public LivePkBean getAnchor1() {
        return anchor1;
    }

    public LivePkBean getAnchor2() {
        return anchor2;
    }

    public int getWinAnchorId() {
        return winAnchorId;
    }

    public String getPunishName() {
        return punishName;
    }

    public int getPk() {
        return pk;
    }

    public String getPullId() {
        if (AppEnviron.alwaysTrue()) {
            return pullId;
        } else {
            return "";
        }
    }

    /**
     * Drops the first "p" and parses the rest, so "p12" gives 12; a null, empty or unparsable id
     * gives 0.
     */
    public int getPullIdNumber() {
        int value = 0;
        if (!TextUtils.isEmpty(pullId)) {
            try {
                value = Integer.valueOf(pullId.replaceFirst("p", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    public boolean isQualifying() {
        return qualifying;
    }

    public int getWinNum() {
        return winNum;
    }

    public int getHrMinTotal() {
        return hrMinTotal;
    }

    public int getBpStatus() {
        return bpStatus;
    }

    public boolean isBpActive() {
        return this.bpStatus == 1;
    }

    public boolean isSpecialStatus() {
        return getStatus() == 8;
    }
}
