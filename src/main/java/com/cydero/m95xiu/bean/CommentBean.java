/*
 * Holds one comment parsed from JSON for a multi-type list, where itemType marks NORMAL or TOP_ONE
 * rows. The required fields use getString, so a missing key stops parsing at that point. The
 * fields after it are left unset, and the error is logged rather than thrown.
 */
package com.cydero.m95xiu.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.welraro.android.sdk.util.XiuLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: CommentBean
 * @Description: 评论bean
 */
public class CommentBean implements MultiItemEntity {
    /**
     * Values for itemType; a bean stays NORMAL (0) until setItemType changes it.
     */
    public static final int NORMAL = 0;
    public static final int TOP_ONE = 1;
    private String mCommentId;
    private String mUserId;
    /**
     * Holds the pieces of the comma-separated floor string; for example "3,5" gives ["3", "5"].
     * The list comes from Arrays.asList, so it is fixed-size and add or remove on it throws.
     */
    private List<String> mFloors;
    private String mContent;
    private String mTime;
    private String mNickName;
    private String mAvatarUrl;
    private String mWeiboId;
    private int mWealthLev;
    private int itemType;

    public int getWealthLev() {
        return mWealthLev;
    }

    public void setWealthLev(int mWealthLev) {
        this.mWealthLev = mWealthLev;
    }

    public String getCommentId() {
        return mCommentId;
    }

    public String getUserId() {
        return mUserId;
    }

    public List<String> getFloors() {
        return mFloors;
    }

    public String getContent() {
        return mContent;
    }

    public String getTime() {
        return mTime;
    }

    public String getNickName() {
        return mNickName;
    }

    public String getAvatarUrl() {
        return mAvatarUrl;
    }

    public String getWeiboId() {
        return mWeiboId;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public CommentBean() {
    }

    public CommentBean(JSONObject json) {
        if (null != json) {
            try {
                // Keys are read in this order. If ctime is missing, for example, id, uid and
                // content are set, but mTime and every field after it stay null or 0.
                mCommentId = json.getString("id");
                mUserId = json.getString("uid");
                mContent = json.getString("content");
                mTime = json.getString("ctime");
                mNickName = json.getString("nickname");
                mAvatarUrl = json.getString("head_image");
                mWeiboId = json.getString("weibo_id");
                mFloors = new ArrayList<String>();
                mFloors = Arrays.asList(json.getString("floor").split(","));
                // optInt falls back to 0 when wealth_level is absent, but this line is reached
                // only when every earlier key was present.
                mWealthLev = json.optInt("wealth_level", 0);
            } catch (JSONException e) {
                XiuLog.error("Exception", "CommentBean parse error " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

}
