/*
 * Models one entry on the message main page, built from a server JSON object, from the
 * field-by-field constructor or empty, and attachable to a greenDAO session. itemType holds the
 * server type, and only the JSON constructor maps it to a separate displayType. The other
 * constructors and setType skip that mapping, so in those paths displayType keeps whatever value
 * was passed or set.
 */
package com.cydero.app.messagelibs.db.bean;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cydero.app.messagelibs.greendao.gen.DaoSession;
import com.cydero.app.messagelibs.greendao.gen.MessageMainBeanDao;

import org.json.JSONObject;

/**
 * @Description: 消息主页面数据
 */
public class MessageMainBean implements MultiItemEntity {

    /**
     * The two arrays differ only in 3, which typeValues leaves out and mapDisplayType does not
     * map.
     */
    public static final Object[] allTypeValues = new Object[]{1, 2, 3, 4, 5};
    public static final Object[] typeValues = new Object[]{1, 2, 4, 5};

    private transient MessageMainBeanDao dao;
    private transient DaoSession daoSession;
    private String headImage;
    private String nickname;

    //时间戳
    private long lastCheckTime;
    private long relevUid;
    private long newMessageTime;

    private String uid;
    private String messageId;
    private String lastContent;
    private String relationship;
    private String remark;
    private String extra;

    private int itemType;
    private int displayType;
    private boolean online;
    private int calculate;

    /**
     * Parameter names differ from the fields they fill: heardImage fills headImage,
     * last_confirm_msgid fills messageId and type fills itemType. displayType is taken as given,
     * not derived.
     */
    public MessageMainBean(String uid, String nickname, long lastCheckTime,
                           int calculate, String heardImage, String last_confirm_msgid,
                           long relevUid, boolean isOnline, int type, String lastContent,
                           long newMessageTime, int displayType, String relationship, String remark, String extra) {
        this.uid = uid;
        this.nickname = nickname;
        this.lastCheckTime = lastCheckTime;
        this.calculate = calculate;
        this.headImage = heardImage;
        this.messageId = last_confirm_msgid;
        this.relevUid = relevUid;
        this.online = isOnline;
        this.itemType = type;
        this.lastContent = lastContent;
        this.newMessageTime = newMessageTime;
        this.displayType = displayType;
        this.relationship = relationship;
        this.remark = remark;
        this.extra = extra;
    }

    public MessageMainBean() {
        // A bean from this constructor starts with itemType 4 but displayType 0, because
        // mapDisplayType is not called here.
        itemType = 4;
    }

    public MessageMainBean(JSONObject object) {
        // A null object leaves itemType and displayType at 0 and the strings at null.
        if (ObjectUtils.isNotEmpty(object)) {
            itemType = object.optInt("type", 0);

            uid = object.optString("uid", "");
            nickname = object.optString("nickname", "");
            lastCheckTime = object.optLong("last_check_time", 0);
            // newMessageTime has no explicit fallback but still becomes 0 when missing.
            newMessageTime = object.optLong("new_message_time");
            calculate = object.optInt("calculate", 0);

            headImage = object.optString("head_image", "");
            lastContent = object.optString("last_content", "");
            messageId = object.optString("_id", "");
            relevUid = object.optLong("relev_uid", 0);
            // A missing isonline key falls back to "0", so online is true only for a value that
            // reads as "1", including the number 1.
            online = object.optString("isonline", "0").equals("1");
            // remark and extra are never read from JSON; they come only from the long constructor
            // or setters.
            relationship = object.optString("relationship", "");
            // Must run after itemType is read, because it maps that value.
            mapDisplayType(itemType);
        }
    }

    /***
     * 映射显示类型
     */
    private void mapDisplayType(int type) {
        // Maps type 1 to 1, 5 to 2, 2 to 3 and 4 to 4. Any other type, such as 3, leaves
        // displayType unchanged, which after the JSON constructor means 0.
        if (type == 1) {
            displayType = 1;
        } else if (type == 5) {
            displayType = 2;
        } else if (type == 2) {
            displayType = 3;
        } else if (type == 4) {
            displayType = 4;
        }
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getLastCheckTime() {
        return lastCheckTime;
    }

    public void setLastCheckTime(long lastCheckTime) {
        this.lastCheckTime = lastCheckTime;
    }

    public int getCalculate() {
        return calculate;
    }

    public void setCalculate(int calculate) {
        this.calculate = calculate;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public long getRelevUid() {
        return relevUid;
    }

    public void setRelevUid(long relevUid) {
        this.relevUid = relevUid;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    /**
     * Returns the same value as getItemType; both expose itemType.
     */
    public int getType() {
        return this.itemType;
    }

    /**
     * Changes itemType only; displayType keeps its earlier value, so setting type 5 on a bean
     * parsed as type 1 still leaves displayType at 1.
     */
    public void setType(int type) {
        this.itemType = type;
    }

    public String getLastContent() {
        return lastContent;
    }

    public void setLastContent(String lastContent) {
        this.lastContent = lastContent;
    }

    public long getNewMessageTime() {
        return newMessageTime;
    }

    public void setNewMessageTime(long newMessageTime) {
        this.newMessageTime = newMessageTime;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }


    public boolean isOnline() {
        return this.online;
    }


    public String getRelationship() {
        return this.relationship;
    }


    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }


    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getExtra() {
        return this.extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Stores the session and derives its MessageMainBean DAO from it; null clears both, and both
     * fields are transient.
     */
    public void attachSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        this.dao = daoSession != null ? daoSession.getMessageMainBeanDao() : null;
    }

}
