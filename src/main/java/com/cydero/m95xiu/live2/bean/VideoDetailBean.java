/*
 * Adds video detail fields on top of VideoMainBean, read from the same JSON after the parent
 * constructor has run. The id is then replaced with "video_id". The title is never parsed and is
 * set only through setTitle.
 */
package com.cydero.m95xiu.live2.bean;

import com.blankj.utilcode.util.ObjectUtils;

import org.json.JSONObject;

public class VideoDetailBean extends VideoMainBean {

    private int commentCount;
    private boolean isOnline;
    private String headImage;
    private boolean isDing;
    private int fansCount;
    private boolean isDeleted;
    private String content2;
    private String title;

    public VideoDetailBean(JSONObject jsonObject) {
        super(jsonObject);
        if (ObjectUtils.isNotEmpty(jsonObject)) {
            this.commentCount = jsonObject.optInt("comment", 0);
            // Defaults to 2 when missing, so only an explicit 1 means online.
            this.isOnline = jsonObject.optInt("isOnline", 2) == 1;
            this.headImage = jsonObject.optString("head_image", "");
            // Like isOnline and isDeleted, true only for exactly 1.
            this.isDing = jsonObject.optInt("is_ding", 0) == 1;
            this.fansCount = jsonObject.optInt("fans_count", 0);
            this.isDeleted = jsonObject.optInt("isdel" , 0) == 1;
            this.content2 = jsonObject.optString("text" , "");
            // Runs after the parent constructor, so "video_id" replaces any id set there; a
            // missing key sets it to 0.
            setId(jsonObject.optInt("video_id" , 0));
        }
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public boolean isOnline() {
        return isOnline;
    }

    @Override
    public String getTag() {
        return headImage;
    }

    public boolean isDing() {
        return isDing;
    }

    public void setDing(boolean ding) {
        isDing = ding;
    }

    public int getFansCount() {
        return fansCount;
    }

    public String getContent() {
        // Returns the value of the "text" key.
        return content2;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
