/*
 * Represents one feed post, built from a JSON object by parseJson and then read and updated
 * through accessors. Parsing takes the counts and metadata from the top level, and the text, image
 * lists and video info from the nested content object. It builds the author from user_info into an
 * AnchorBean, whose state also backs getIsPlay, getIsFollow and getUserType. Identity is the id
 * string alone, which both equals and hashCode use.
 */
package com.cydero.m95xiu.bean;

import android.text.TextUtils;

import com.welraro.android.sdk.util.XiuLog;
import com.cydero.m95xiu.live2.bean.AnchorBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: DynamicBean
 * @Description: 动态Bean
 */
public class DynamicBean implements Serializable {
    private static final long serialVersionUID = 6200514;

    /**
     * Context values numbered 0 to 6 by offset from TYPE_SQUARE; no code in this class reads them.
     */
    public static final int TYPE_SQUARE = 0;//动态广场
    public static final int TYPE_ATTEND = TYPE_SQUARE + 1;//关注
    public static final int TYPE_TA = TYPE_SQUARE + 2;//TA
    public static final int TYPE_MINE = TYPE_SQUARE + 3;//发布 时 用到
    public static final int TYPE_DETAIL = TYPE_SQUARE + 4;//详情
    public static final int TYPE_MESSAGE = TYPE_SQUARE + 5;//消息
    public static final int TYPE_USER_INFO = TYPE_SQUARE + 6;//动态背景

    private String mId;
    private String mTime;
    private int mDeviceEnum;// 动态来源，1=Android，2=Ios，3=pcweb，4=weixin
    /**
     * Null only when the constructor got null or parsing threw before the user_info step;
     * otherwise an AnchorBean is always built.
     */
    private AnchorBean mUser;
    private String mContent;
    /**
     * parseJson never sets this, so it stays null until setSpanStrBuilder is called.
     */
    private DynamicContentBean spanStrBuilder;
    private int mUrlType;// 0=无图无视频，1=一个视频，2=只有图片
    /**
     * Null when content has no img_urls array, and empty when the array exists but has no
     * elements; mBigContentUrls follows the same rule for bigimg_urls.
     */
    private List<String> mContentUrls;
    private List<String> mBigContentUrls;
    private String videoUrl;
    private String videoPath;

    /**
     * Comes from a "WxH" size string such as "720x1280", which gives width 720 and height 1280; it
     * stays 0 when no usable size is present.
     */
    private int width;//视频宽
    private int height;//视频高

    private int mPraiseCount;
    private int mCommentCount;
    private int video_id;
    /**
     * isDing treats only the value 1 as liked.
     */
    private int is_ding;//判断用户对此动态是否点赞:0=未赞，1=已赞
    private boolean showGiftUser;//是否显示送礼物用户，用于发布动态

    private String userAvatar;
    private String anchorAvatar;//背影主播头像


    public List<String> getmBigContentUrls() {
        return mBigContentUrls;
    }

    public void setmBigContentUrls(List<String> mBigContentUrls) {
        this.mBigContentUrls = mBigContentUrls;
    }

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public String getTime() {
        return mTime;
    }

    public void setTime(String mTime) {
        this.mTime = mTime;
    }

    public int getDeviceEnum() {
        return mDeviceEnum;
    }

    public void setDeviceEnum(int mDeviceEnum) {
        this.mDeviceEnum = mDeviceEnum;
    }

    public AnchorBean getUser() {
        return mUser;
    }

    public void setUser(AnchorBean mUser) {
        this.mUser = mUser;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String mContent) {
        this.mContent = mContent;
    }

    public DynamicContentBean getSpanStrBuilder() {
        return spanStrBuilder;
    }

    public void setSpanStrBuilder(DynamicContentBean spanStrBuilder) {
        this.spanStrBuilder = spanStrBuilder;
    }

    public int getUrlType() {
        return mUrlType;
    }

    public void setUrlType(int mUrlType) {
        this.mUrlType = mUrlType;
    }

    public List<String> getContentUrls() {
        return mContentUrls;
    }

    public void setContentUrls(List<String> mContentUrls) {
        this.mContentUrls = mContentUrls;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getPraiseCount() {
        return mPraiseCount;
    }

    public void setPraiseCount(int mPraiseCount) {
        this.mPraiseCount = mPraiseCount;
    }

    public int getCommentCount() {
        return mCommentCount;
    }

    public void setCommentCount(int mCommentCount) {
        this.mCommentCount = mCommentCount;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    /**
     * 动态对应的主播是否是直播状态
     */
    public boolean getIsPlay() {
        return mUser != null && mUser.getIsPlay() == 1;
    }

    public boolean getIsFollow() {
        // Returns false when no author is attached; follow state 1 counts as followed and any
        // other value as not followed.
        return mUser != null && mUser.getFollowState() == 1;
    }

    public int getUserType() {
        // Falls back to 0 when no author is attached.
        return mUser != null ? mUser.getUserType() : 0;
    }

    public int getVideo_id() {
        return video_id;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }

    public int getIs_ding() {
        return is_ding;
    }

    public void setIs_ding(int is_ding) {
        this.is_ding = is_ding;
    }

    public boolean isDing() {
        return is_ding == 1;
    }


    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isShowGiftUser() {
        return showGiftUser;
    }

    public void setShowGiftUser(boolean showGiftUser) {
        this.showGiftUser = showGiftUser;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getAnchorAvatar() {
        return anchorAvatar;
    }

    public void setAnchorAvatar(String anchorAvatar) {
        this.anchorAvatar = anchorAvatar;
    }

    /**
     * A null argument leaves every field at its default, including a null mUser.
     */
    public DynamicBean(JSONObject json) {
        parseJson(json);
    }

    private void parseJson(JSONObject json) {
        if (null == json) {
            return;
        }
        try {
            // A missing id becomes the string "0".
            mId = json.optString("id",""+0);
            mTime = json.optString("time");
            // optInt returns 0 for missing or non-numeric keys, so these counts never fail
            // parsing.
            mDeviceEnum = json.optInt("from");
            mUrlType = json.optInt("type");
            mPraiseCount = json.optInt("praise_count");
            mCommentCount = json.optInt("comment_count");

            JSONObject content = json.optJSONObject("content");
            // An empty object stands in for a missing content block, so the lookups below run
            // unchanged and simply find nothing.
            if (content == null) {
                content = new JSONObject();
            }
            JSONArray array = content.optJSONArray("img_urls");
            if (null != array) {
                mContentUrls = new ArrayList<String>();
                for (int j = 0; j < array.length(); j++) {
                    // Each element is cast to String, so the array is expected to hold strings.
                    mContentUrls.add((String) array.get(j));
                }
            }
            JSONObject videoJSON = content.optJSONObject("video_info");
            mContent = content.optString("txt_msg");
            if (videoJSON != null) {
                videoUrl = videoJSON.optString("path_image");
                videoPath = videoJSON.optString("path");
                String size = videoJSON.optString("size", "");
                if (!TextUtils.isEmpty(size)) {
                    try {
                        String[] ws = size.split("x");
                        // Only a split into exactly two parts is used. "720x1280" yields 720 and
                        // 1280, while "720" or "1x2x3" leaves the previous values, which are 0 on
                        // a fresh bean.
                        if (ws != null){
                            if (ws.length == 2){
                                width = Integer.valueOf(ws[0]);
                                height = Integer.valueOf(ws[1]);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        width = 0;
                        height = 0;
                    }

                }
                // Read only when video_info exists; otherwise video_id stays 0.
                video_id = videoJSON.optInt("id");
            }

            //高效高清 图片
            JSONArray arrayBig = content.optJSONArray("bigimg_urls");
            if (null != arrayBig) {
                mBigContentUrls = new ArrayList<String>();
                for (int j = 0; j < arrayBig.length(); j++) {
                    mBigContentUrls.add((String) arrayBig.get(j));
                }
            }

            // Built even when user_info is absent, in which case AnchorBean receives null; mUser
            // is therefore non-null whenever parsing reaches this line.
            mUser = new AnchorBean(json.optJSONObject("user_info"));
            is_ding = json.optInt("is_ding");

        } catch (JSONException e) {
            XiuLog.error("Exception", "dynamicBean parse error");
            e.printStackTrace();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }

        DynamicBean other = (DynamicBean) obj;
        // Beans with the same non-empty id are equal even if every other field differs. An empty
        // or null id on either side makes distinct objects unequal, so two different beans that
        // both have id "" differ.
        if (TextUtils.isEmpty(getId()) || TextUtils.isEmpty(other.getId()) || !getId().equals(other.getId())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same id as equals, and equal distinct beans always share a non-empty id, so
        // their hashes agree.
        return mId != null ? mId.hashCode() : 0;
    }


}
