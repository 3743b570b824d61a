/*
 * Holds one comment on a video, filled from a server JSON object and used as an adapter item whose
 * view type comes from getItemType. The JSON constructor copies only the raw fields. contentSpan
 * and replySpan stay null until a caller sets them through their setters, and itemType stays 0
 * until setItemType is called.
 */
package com.cydero.m95xiu.avclip.bean;

import android.text.SpannableString;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.json.JSONObject;

public class CommentDetailBean implements MultiItemEntity {

    private int videoId;
    private int commentId;
    private int userId;
    private String nickname;
    private String content;
    private long createTime;
    private String headImage;
    private int replyCommentId;
    private int replyUid;
    private String commentNickname;
    private String time;
    /**
     * Rendered version of content with expression images; CommentFeature builds it and stores it
     * here through setContentSpan.
     */
    private SpannableString contentSpan;
    /**
     * Returned by getItemType to pick the row layout in a multi-type adapter; 0 unless setItemType
     * is called.
     */
    private int itemType;

    public String getReplyCommentContent() {
        return replyCommentContent;
    }

    private SpannableString replySpan;
    private String replyCommentContent;

    /**
     * Leaves every field at its Java default: 0 for numbers and null for strings and spans.
     */
    public CommentDetailBean(){};

    public CommentDetailBean(JSONObject jo) {
        // With a null or empty object nothing is read, so the strings stay null instead of "". For
        // a missing key, optInt gives 0 and optString gives "".
        if (ObjectUtils.isNotEmpty(jo)){
            videoId = jo.optInt("video_id");
            commentId = jo.optInt("id");
            userId = jo.optInt("uid");
            nickname = jo.optString("nickname","");
            content = jo.optString("content","");
            createTime = jo.optLong("ctime");
            headImage = jo.optString("head_image");
            replyCommentId = jo.optInt("reply_comment_id");
            // CommentFeature treats this comment as a reply only when replyUid is non-zero and
            // commentNickname is not empty.
            replyUid = jo.optInt("reply_uid");
            commentNickname = jo.optString("comment_nickname");
            time = jo.optString("time");
            replyCommentContent = jo.optString("reply_comment_content");
        }
    }

    public int getCommentId() {
        return commentId;
    }

    public int getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getCommentNickname() {
        return commentNickname;
    }

    public String getTime() {
        return time;
    }

    public SpannableString getContentSpan() {
        return contentSpan;
    }

    public void setContentSpan(SpannableString contentSpan) {
        this.contentSpan = contentSpan;
    }

    public SpannableString getReplySpan() {
        return replySpan;
    }

    public void setReplySpan(SpannableString replySpan) {
        this.replySpan = replySpan;
    }

    public int getReplyUid() {
        return replyUid;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
