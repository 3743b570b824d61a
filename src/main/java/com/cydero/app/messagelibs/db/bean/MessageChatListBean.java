/*
 * Models one chat message row, built either from a server JSON object or field by field through
 * the long constructor and setters, and attachable to a greenDAO session. getItemType derives
 * layoutType from type, newsType, sendUid and myUid, so myUid must be set before an adapter asks
 * for the item type. Equality depends only on messageId and conversationKey, and getImageUrl
 * prefers a local image path over the remote one. conversationKey, localImageUrl and unreadCount
 * come only from the long constructor or setters, and selected and spannableText come only from
 * setters.
 */
package com.cydero.app.messagelibs.db.bean;

import android.text.SpannableString;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cydero.app.messagelibs.greendao.gen.DaoSession;
import com.cydero.app.messagelibs.greendao.gen.MessageChatListBeanDao;

import org.json.JSONObject;

/**
 * @Description: 聊天列表数据
 */
public class MessageChatListBean implements MultiItemEntity {

    /**
     * Both fields are transient, so Java serialization skips them; attachSession sets them
     * together, and they stay null until then.
     */
    private transient MessageChatListBeanDao dao;
    private transient DaoSession daoSession;

    public static final Object[] sampleValues = new Object[]{1, 2, 3, 4, 5, 6, 7};

    private int type;
    private String messageId;
    private String phoneId;
    private String conversationKey;

    private int newsType;
    private int receiverUid;
    private String receiverNickname;
    private String receiverHeadImage;

    private int sendUid;
    private String sendNickname;
    private String sendHeadImage;

    private boolean all;
    private String content;
    private String processing;
    private boolean image;
    private int unreadCount;

    private int imageWidth = 0; // 图片宽
    private int imageHeight = 0; // 图片高
    private String imageUrl;
    private String localImageUrl;

    private String title;
    private String url;
    private String webUrl;

    private long createTime;

    private long actStartTime;
    private long actEndTime;
    private int anchorId;
    private int videoId;
    private int weiboId;
    private String comment;

    /**
     * Defaults to 1 here and also when the JSON lacks an activate key, so a bean from the no-arg
     * constructor starts at 1 as well.
     */
    private int activate = 1;

    private String fid;
    private String firstExtra;
    private String secondExtra;
    private String thirdExtra;

    /**
     * Id of the current user, compared with sendUid in getItemType; because it defaults to 0, a
     * sender uid of 0 counts as the current user until this is set.
     */
    private int myUid;
    /**
     * Holds the last result of getItemType; a value stored by the three-argument constructor is
     * overwritten by the next getItemType call.
     */
    private int layoutType;
    private boolean selected;

    /**
     * Clickable display text built from content by PassThroughMessage.fromJson; neither
     * constructor sets it.
     */
    private SpannableString spannableText;

    public MessageChatListBean() {
    }

    /**
     * Parameter order differs from field order in places: imageUrl comes before imageWidth and
     * imageHeight, and fid comes before activate, so callers must follow the signature. It takes
     * no layoutType, selected or spannableText.
     */
    public MessageChatListBean(int type, String messageId, String phoneId, String conversationKey,
            int newsType, int receiverUid, String receiverNickname, String receiverHeadImage, int sendUid,
            String sendNickname, String sendHeadImage, boolean all, String content, String processing, boolean image,
            int unreadCount, String imageUrl, int imageWidth, int imageHeight, String localImageUrl, String title,
            String url, String webUrl, long createTime, long actStartTime, long actEndTime, int anchorId, String fid,
            int activate, String comment, int videoId, int weiboId, int myUid, String firstExtra, String secondExtra,
            String thirdExtra) {
        this.type = type;
        this.messageId = messageId;
        this.phoneId = phoneId;
        this.conversationKey = conversationKey;
        this.newsType = newsType;
        this.receiverUid = receiverUid;
        this.receiverNickname = receiverNickname;
        this.receiverHeadImage = receiverHeadImage;
        this.sendUid = sendUid;
        this.sendNickname = sendNickname;
        this.sendHeadImage = sendHeadImage;
        this.all = all;
        this.content = content;
        this.processing = processing;
        this.image = image;
        this.unreadCount = unreadCount;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.imageUrl = imageUrl;
        this.localImageUrl = localImageUrl;
        this.title = title;
        this.url = url;
        this.webUrl = webUrl;
        this.createTime = createTime;
        this.actStartTime = actStartTime;
        this.actEndTime = actEndTime;
        this.anchorId = anchorId;
        this.fid = fid;
        this.activate = activate;
        this.comment = comment;
        this.videoId = videoId;
        this.weiboId = weiboId;
        this.myUid = myUid;
        this.firstExtra = firstExtra;
        this.secondExtra = secondExtra;
        this.thirdExtra = thirdExtra;
    }

    /**
     * this(object) must run first; myUid and layoutType are then applied on top of the parsed
     * fields, and a null object still receives these two values.
     */
    public MessageChatListBean(int layoutType, int myUid, JSONObject object) {
        this(object);
        this.myUid = myUid;
        this.layoutType = layoutType;
    }

    public MessageChatListBean(JSONObject object) {
        // A null object leaves all fields at their defaults, so activate stays 1 and the strings
        // stay null rather than empty.
        if (ObjectUtils.isNotEmpty(object)) {
            messageId = object.optString("_id", "");
            // A missing _id becomes an empty string, so two parsed beans that both lack _id and
            // have no conversationKey set are equal.
            phoneId = object.optString("_id_phone", "");

            type = object.optInt("type", 0);
            newsType = object.optInt("news_type", 0);
            receiverUid = object.optInt("receiver_uid", 0);
            receiverNickname = object.optString("receiver_nickname", "");
            receiverHeadImage = object.optString("receiver_headimage", "");//receiver_headimage:接收者头像
            sendUid = object.optInt("send_uid", 0);
            sendNickname = object.optString("send_nickname", "");
            sendHeadImage = object.optString("send_headimage", "");
            // optString turns a numeric 1 into "1", so both 1 and "1" give true, while "true" or a
            // missing key gives false.
            all = object.optString("is_all", "").equals("1");

            // No explicit fallback is given here, but optString still returns an empty string when
            // the key is missing.
            content = object.optString("content");
            image = object.optString("is_image", "").equals("1");
            imageUrl = object.optString("image_url", "");

            title = object.optString("title", "");
            url = object.optString("url", "");
            webUrl = object.optString("web_url", "");

            // A missing ctime gives 0.
            createTime = object.optLong("ctime");

            actStartTime = object.optLong("act_stime", 0);
            actEndTime = object.optLong("act_etime", 0);
            anchorId = object.optInt("anchor_id", 0);
            fid = object.optString("fid", "");
            activate = object.optInt("activate", 1);
            // Image dimensions default to 0 when absent, matching the field initializers.
            imageWidth = object.optInt("image_width", 0);
            imageHeight = object.optInt("image_height", 0);
            comment = object.optString("comment", "");
            videoId = object.optInt("video_id", 0);
            weiboId = object.optInt("weibo_id", 0);
            processing = object.optString("f_processing", "");
        }
    }

    /**
     * Recomputes and stores layoutType on every call. Type 1 gives 0 whatever the sender;
     * otherwise newsType 4 gives 2; otherwise the result is 0 when sendUid equals myUid and 1 when
     * it does not. For example, type 2, newsType 1, sendUid 7 and myUid 7 give 0, and with myUid 8
     * the result is 1.
     */
    @Override
    public int getItemType() {
        if (type == 1) {
            layoutType = 0;
        } else {
            if (newsType == 4) {
                layoutType = 2;
            } else {
                //是否是自己
                layoutType = sendUid == myUid ? 0 : 1;
            }
        }
        return this.layoutType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }

    public String getPhoneId() {
        return phoneId;
    }

    public void setConversationKey(String conversationKey) {
        this.conversationKey = conversationKey;
    }

    public String getConversationKey() {
        return conversationKey;
    }

    public void setReceiverNickname(String receiverNickname) {
        this.receiverNickname = receiverNickname;
    }

    /**
     * A change to sendUid or myUid shows up on the next getItemType call, not in getLayoutType.
     */
    public void setSendUid(int sendUid) {
        this.sendUid = sendUid;
    }

    public int getNewsType() {
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public void setReceiverHeadImage(String receiverHeadImage) {
        this.receiverHeadImage = receiverHeadImage;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getReceiverUid() {
        return receiverUid;
    }

    public void setReceiverUid(int receiverUid) {
        this.receiverUid = receiverUid;
    }

    public void setSendNickname(String sendNickname) {
        this.sendNickname = sendNickname;
    }

    public void setAnchorId(int anchorId) {
        this.anchorId = anchorId;
    }

    public String getReceiverNickname() {
        return receiverNickname;
    }

    public void setSendHeadImage(String sendHeadImage) {
        this.sendHeadImage = sendHeadImage;
    }

    public void setActivate(int activate) {
        this.activate = activate;
    }

    public String getReceiverHeadImage() {
        return receiverHeadImage;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMyUid(int myUid) {
        this.myUid = myUid;
    }

    public int getSendUid() {
        return sendUid;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public String getSendNickname() {
        return sendNickname;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public String getSendHeadImage() {
        return sendHeadImage;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public boolean isAll() {
        return all;
    }

    public void setAll(boolean all) {
        this.all = all;
    }

    public String getContent() {
        return content;
    }

    public void setFid(String mFid) {
        this.fid = mFid;
    }

    public boolean isImage() {
        return image;
    }

    public void setImage(boolean image) {
        this.image = image;
    }

    public void setFirstExtra(String firstExtra) {
        this.firstExtra = firstExtra;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setSecondExtra(String secondExtra) {
        this.secondExtra = secondExtra;
    }

    // a local image path, when set, takes precedence over the remote url
    public String getImageUrl() {
        // isNotEmpty treats both null and an empty string as absent, so an empty local path falls
        // back to imageUrl.
        if (ObjectUtils.isNotEmpty(localImageUrl)) {
            return localImageUrl;
        } else {
            return imageUrl;
        }
    }

    public void setThirdExtra(String thirdExtra) {
        this.thirdExtra = thirdExtra;
    }

    public String getTitle() {
        return title;
    }

    public void setLocalImageUrl(String localImageUrl) {
        this.localImageUrl = localImageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setProcessing(String mProcessing) {
        this.processing = mProcessing;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getActStartTime() {
        return actStartTime;
    }

    public void setActStartTime(long mActStartTime) {
        this.actStartTime = mActStartTime;
    }

    public long getActEndTime() {
        return actEndTime;
    }

    public void setActEndTime(long mActEndTime) {
        this.actEndTime = mActEndTime;
    }

    public int getAnchorId() {
        return anchorId;
    }

    public String getFid() {
        return fid;
    }

    public int getActivate() {
        return activate;
    }

    public String getFirstExtra() {
        return firstExtra;
    }

    public String getSecondExtra() {
        return secondExtra;
    }

    public String getThirdExtra() {
        return thirdExtra;
    }

    public int getMyUid() {
        return myUid;
    }

    /**
     * Returns the value stored by the last getItemType call or by the three-argument constructor,
     * without recomputing it.
     */
    public int getLayoutType() {
        return layoutType;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * No constructor sets selected, so it starts false and changes only through this setter.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public String getLocalImageUrl() {
        return localImageUrl;
    }

    public SpannableString getSpannableText() {
        return spannableText;
    }

    public void setSpannableText(SpannableString spannableText) {
        this.spannableText = spannableText;
    }

    public String getComment() {
        return comment;
    }

    public int getVideoId() {
        return videoId;
    }

    public int getWeiboId() {
        return weiboId;
    }

    public void setWeiboId(int weiboId) {
        this.weiboId = weiboId;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    /**
     * Checks identity first, then type, where instanceof also admits subclasses, and then the two
     * keys below.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageChatListBean)) {
            return false;
        }
        MessageChatListBean bean = (MessageChatListBean) obj;
        // Only messageId and conversationKey decide equality. A null value matches only null, so
        // beans built from JSON can be compared before setConversationKey.
        if (!(messageId == null ? bean.getMessageId() == null : messageId.equals(bean.getMessageId()))
                || !(conversationKey == null ? bean.getConversationKey() == null
                        : conversationKey.equals(bean.getConversationKey()))) {
            return false;
        }
        return true;
    }

    /**
     * Stores the session and derives the DAO from it; passing null clears both.
     */
    public void attachSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        this.dao = daoSession != null ? daoSession.getMessageChatListBeanDao() : null;
    }

    public String getProcessing() {
        return this.processing;
    }
}
