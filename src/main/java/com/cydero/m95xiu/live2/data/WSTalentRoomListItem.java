package com.cydero.m95xiu.live2.data;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * One slot of the talent show: who performs and when (start and end in seconds, the unit of the
 * list's server time).
 */
public class WSTalentRoomListItem {
    private int uid;
    private String nickname;
    private String avatar;
    private int wealthLevel;
    private int starLev;
    private long startTime;
    private long endTime;

    public WSTalentRoomListItem(JSONObject json) {
        uid = json.optInt("uid");
        nickname = json.optString("nickname", "");
        avatar = json.optString("head_image", "");
        wealthLevel = json.optInt("wealth_level");
        starLev = json.optInt("star_level");
        startTime = json.optLong("start_time");
        endTime = json.optLong("end_time");
    }

    /** The same performer: the programme finds the anchor on now among its slots by it (indexOf). */
    @Override
    public boolean equals(Object o) {
        return o instanceof WSTalentRoomListItem && ((WSTalentRoomListItem) o).uid == uid;
    }

    @Override
    public int hashCode() {
        return uid;
    }

    private static String formatTime(long seconds) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(seconds * 1000));
    }

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getWealthLevel() {
        return wealthLevel;
    }

    public int getStarLev() {
        return starLev;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getStartTimeText() {
        return formatTime(startTime);
    }

    public String getEndTimeText() {
        return formatTime(endTime);
    }
}
