/*
 * Parses a video's like and stats JSON: like count, comment count, online state, uploader data and
 * file info. Only the like count, comment count, like flag and video id have getters. A null or
 * empty object leaves every field at its default of 0, false or null.
 */
package com.cydero.m95xiu.avclip.bean;

import com.blankj.utilcode.util.ObjectUtils;

import org.json.JSONObject;

public class VideoDingBean {
    private int dingCount;
    private int commentCount;
    private int isOnline;
    private String onlineText;
    private int uid;
    private int hit;
    private String headImage;
    private boolean dingFlag;
    private int videoId;
    private int fansCount;
    private long ctime;
    private int isDel;
    private String path;
    private String size;

    public int getDingCount() {
        return dingCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public boolean isDing() {
        return dingFlag;
    }

    public int getVideoId() {
        return videoId;
    }

    public VideoDingBean(JSONObject jo){
        if (ObjectUtils.isNotEmpty(jo)){
            dingCount = jo.optInt("ding",0);
            commentCount = jo.optInt("comment",0);
            isOnline = jo.optInt("isOnline",0);
            // Reads the same "isOnline" key as the line above, this time as text; a numeric value
            // of 1 comes back as "1".
            onlineText = jo.optString("isOnline","");
            uid = jo.optInt("uid",0);
            hit = jo.optInt("hit",0);
            headImage = jo.optString("head_image","");
            // True only when is_ding is exactly 1; a missing key, 0 or any other number gives
            // false.
            dingFlag = jo.optInt("is_ding",0) == 1;
            videoId = jo.optInt("video_id",0);
            fansCount = jo.optInt("fans_count",0);
            ctime = jo.optLong("ctime",0);
            isDel = jo.optInt("isdel",0);
            path = jo.optString("path","");
            size = jo.optString("size","");
        }

    }

}
