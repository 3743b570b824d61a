/*
 * Holds one guard subscription's start and end times, knight level and active flag, and computes
 * how many days remain.
 */
package com.cydero.m95xiu.live2.data;

import com.blankj.utilcode.util.ObjectUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class WSGuardInfoBean implements Serializable {
    private long startTime;
    private long endTime;

    private int knightLevel;
    private boolean active;

    public WSGuardInfoBean(JSONObject jsonObject) {
        if (ObjectUtils.isNotEmpty(jsonObject)) {
            startTime = jsonObject.optLong("stime");
            endTime = jsonObject.optLong("etime");
            knightLevel = jsonObject.optInt("knight", 0);
            active = jsonObject.optInt("mStatus", 0) > 0;
        }
    }

    public int getRemainingDays() {
        int rDay = 0;
        // Returns 0 unless the subscription is active and its knight level is above 0.
        if (active && knightLevel > 0) {
            // The times are treated as seconds since the epoch, since the current time is divided
            // by 1000 before the subtraction. Both spans are floored to whole 86400-second days.
            // Example: a 30-day span started 10.5 days ago gives 30 - 10 = 20.
            Long totalDays = (endTime - startTime) / (24 * 60 * 60);
            Long passedDays = (System.currentTimeMillis() / 1000 - startTime) / (24 * 60 * 60);
            rDay = totalDays.intValue() - passedDays.intValue();
        }
        return rDay;
    }

}
