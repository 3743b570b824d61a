/*
 * Describes one PK tool effect sent by the server. Its start and end are kept both as server
 * seconds and as local milliseconds, so timers can compare them with SystemClock directly. equals
 * and hashCode let two messages about the same tool use count as one, for example in a set.
 */
package com.cydero.m95xiu.live2.data;

import android.os.SystemClock;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.socket.InitOpenData;
import com.welraro.android.sdk.util.XiuLog;

import org.json.JSONObject;

public class WSUserPkToolItemBean {
    private int id;
    private int anchorId;
    private int toolId;
    private int toolType;
    private String toolName;
    private double ratio;
    private long startTime;//秒
    private long endTime;//秒
    private long localStartTime;//本地时间,默认为SystemClock.elapsedRealtime()的毫秒值
    private long localEndTime;//本地时间,默认为SystemClock.elapsedRealtime()的毫秒值
    private int endTimeSec;//剩余时间

    /**
     * initOpenData is dereferenced whenever the JSON is non-empty, so it must not be null in that
     * case.
     */
    public WSUserPkToolItemBean(JSONObject jsonObject, InitOpenData initOpenData) {
        if (ObjectUtils.isNotEmpty(jsonObject)) {
            id = jsonObject.optInt("id");
            anchorId = jsonObject.optInt("anchor_id");
            toolId = jsonObject.optInt("tool_id");
            toolType = jsonObject.optInt("tool_type");
            toolName = jsonObject.optString("tool_name");
            ratio = jsonObject.optDouble("ratio");
            startTime = jsonObject.optLong("stime");
            endTime = jsonObject.optLong("etime");
            endTimeSec = jsonObject.optInt("endtime");
            // Seconds become milliseconds before the offset is added; for example stime 100 with
            // an offset of 2000 ms gives a local start of 102000.
            localStartTime = startTime * 1000 + initOpenData.getTimeOffset();
            localEndTime = endTime * 1000 + initOpenData.getTimeOffset();
            // Each logged difference is positive once the start or end has passed on the local
            // clock.
            XiuLog.info("loc_stime", "loc_stime=" + localStartTime + ",loc_etime=" + localEndTime +
                    ",start_diff=" + (SystemClock.elapsedRealtime() - localStartTime) +
                    ",end_diff=" + (SystemClock.elapsedRealtime() - localEndTime));

        }
    }

    public int getToolId() {
        return toolId;
    }

    public int getToolType() {
        return toolType;
    }

    /**
     * 开始时间，秒级时间戳
     */
    public long getStartTime() {
        return startTime;
    }

    /**
     * 结束时间，秒级时间戳
     */
    public long getEndTime() {
        return endTime;
    }

    /**
     * 本地时间,毫秒级，开始
     */
    public long getLocalStartTime() {
        return localStartTime;
    }

    /**
     * 本地时间,毫秒级，结束
     */
    public long getLocalEndTime() {
        return localEndTime;
    }

    public int getAnchorId() {
        return anchorId;
    }

    public int getEndTimeSec() {
        return endTimeSec;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity is anchor, tool id, tool type and start time. id, ratio and end time are
        // ignored, so a repeated message with a new end time still matches.
        return obj instanceof WSUserPkToolItemBean && anchorId == ((WSUserPkToolItemBean) obj).getAnchorId()
                && toolId == ((WSUserPkToolItemBean) obj).getToolId() && toolType == ((WSUserPkToolItemBean) obj).getToolType()
                && startTime == ((WSUserPkToolItemBean) obj).getStartTime();
    }

    @Override
    public int hashCode() {
        // Uses only fields that equals compares, so equal items always hash alike.
        return anchorId + toolId + toolType + Long.valueOf(startTime / 1000).intValue();
    }
}
