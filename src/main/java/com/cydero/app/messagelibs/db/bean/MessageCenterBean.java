/*
 * Holds one message-centre entry parsed from a server JSON object, and preformats its start and
 * end times into a display string during parsing. It implements MultiItemEntity so an adapter can
 * pick a layout through getItemType, which always returns 0 because itemType is never changed.
 */
package com.cydero.app.messagelibs.db.bean;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * @Description:消息中心
 */

public class MessageCenterBean implements MultiItemEntity {

    private String messageId;
    private int activeId;
    private String coverImage;
    private long createTime;
    private long startTime;
    private long endTime;
    private int status;
    private String title;
    private int type;
    private String urls;

    private String timeRange;
    private boolean enabled = true;
    private int itemType = 0;

    public MessageCenterBean() {
    }

    public MessageCenterBean(JSONObject object) {
        // A null object leaves every field at its Java default, so timeRange stays null.
        if (ObjectUtils.isNotEmpty(object)) {
            messageId = object.optString("_id", "");
            activeId = object.optInt("active_id", 0);
            coverImage = object.optString("cover_image", "");
            // optLong without a fallback still yields 0 when ctime is missing or not numeric.
            createTime = object.optLong("ctime");
            startTime = object.optLong("start_time", 0);
            endTime = object.optLong("end_time", 0);
            status = object.optInt("status", 0);
            title = object.optString("title", "");
            type = object.optInt("type", 0);
            urls = object.optString("urls", "");
            timeRange = formatTimeRange(startTime, endTime);
        }
    }

    public String getCoverImage() {
        return coverImage;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getTitle() {
        return title;
    }

    public String getUrls() {
        return urls;
    }

    public String getTimeRange() {
        return timeRange;
    }

    // times are in seconds
    private String formatTimeRange(long startTime, long endTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
        // Seconds are scaled to milliseconds, so 3600 becomes 3,600,000. Formatting uses the
        // device's default time zone and locale, and a new formatter is built on each call.
        return dateFormat.format(new Date(startTime * 1000)) + " - " + dateFormat.format(new Date(endTime * 1000));
    }


    @Override
    public int getItemType() {
        return itemType;
    }
}
