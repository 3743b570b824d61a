/*
 * Turns a socket broadcast body into one bean through two static factories that share parseCommon
 * for the content, sender and receiver, then read the keys of their own kind: the system factory
 * reads show, sub and jump types, priority and the gift, and the user factory reads mStatus, tool
 * id and counts. Neither factory returns null; a missing body or msg yields a bean with every
 * field at its default. The constructor is private, so beans come only from these factories or
 * from newInstance, and only type, content and receiver can be changed afterwards.
 */
package com.cydero.m95xiu.live2.data;

import org.json.JSONObject;

/**
 * A broadcast of the room's socket: a system broadcast (msgType 11, routed by its type to the
 * broadcast bar, the effect layer or the chat) or a user's paid broadcast (msgType 12, with the
 * send status and, for the sender, the tickets left).
 */
public class WSBaseBroatcastBean {
    /**
     * Fields a factory does not read keep Java defaults: a user broadcast has showType 0 and
     * giftName null, while a system broadcast without gift_name gets an empty string.
     */
    private int type;
    private int showType;
    private int subType;
    private int status;
    private int priority;
    private String content;
    private WSChater sender;
    private WSChater receiver;
    private int giftFlag;
    /**
     * Null unless the system msg has a gift object, so check it before calling isValid.
     */
    private GiftInfo giftInfo;
    private String giftName;
    private int giftCount;
    private int jumpType;
    private String jumpUrl;
    private int toolId;
    private int count;
    private int userCount;

    /**
     * The gift a broadcast is about.
     */
    public static class GiftInfo {
        public int giftId;
        public int count;

        public boolean isValid() {
            // Both must be positive: gift_id 7 with count 0 gives false.
            return giftId > 0 && count > 0;
        }
    }

    private WSBaseBroatcastBean() {
    }

    /**
     * An empty bean for callers that fill it through setType, setContent and setReceiver.
     */
    public static WSBaseBroatcastBean newInstance() {
        return new WSBaseBroatcastBean();
    }

    /**
     * body is the whole socket body; the broadcast is its "msg".
     */
    public static WSBaseBroatcastBean parseSystemBroadcast(JSONObject body) {
        WSBaseBroatcastBean bean = new WSBaseBroatcastBean();
        // A null body and a body without msg end alike, in an empty bean rather than null.
        JSONObject msg = body == null ? null : body.optJSONObject("msg");
        if (msg == null) {
            return bean;
        }
        bean.parseCommon(msg);
        bean.type = msg.optInt("type", 0);
        bean.showType = msg.optInt("show_type", 0);
        bean.subType = msg.optInt("sub_type", 0);
        bean.priority = msg.optInt("priority", 0);
        bean.giftFlag = msg.optInt("is_gift", 0);
        bean.giftName = msg.optString("gift_name", "");
        bean.giftCount = msg.optInt("gift_count", 0);
        bean.jumpType = msg.optInt("jump_type", 0);
        bean.jumpUrl = msg.optString("jump_url", "");
        JSONObject gift = msg.optJSONObject("gift");
        if (gift != null) {
            GiftInfo info = new GiftInfo();
            info.giftId = gift.optInt("gift_id", 0);
            info.count = gift.optInt("count", 0);
            bean.giftInfo = info;
        }
        return bean;
    }

    /**
     * msg is the socket body's "msg" of a user broadcast.
     */
    public static WSBaseBroatcastBean parseUserBroadcast(JSONObject msg) {
        WSBaseBroatcastBean bean = new WSBaseBroatcastBean();
        if (msg == null) {
            return bean;
        }
        bean.parseCommon(msg);
        bean.status = msg.optInt("mStatus", 0);
        bean.type = msg.optInt("type", 0);
        bean.toolId = msg.optInt("tool_id", 0);
        bean.count = msg.optInt("count", 0);
        bean.userCount = msg.optInt("user_count", 0);
        return bean;
    }

    private void parseCommon(JSONObject msg) {
        // mMsgContent wins over content, which wins over the empty string: a msg holding only
        // content "hi" gives "hi".
        content = msg.optString("mMsgContent", msg.optString("content", ""));
        // Each is null when its object is absent, so readers of sender and receiver must allow for
        // a missing user.
        sender = WSChater.parseFromJson(msg.optJSONObject("mSender"));
        receiver = WSChater.parseFromJson(msg.optJSONObject("mReciever"));
    }

    /**
     * The receiver is an anchor (user type 1).
     */
    public boolean isToAnchor() {
        // False when there is no receiver, whatever the broadcast type.
        return receiver != null && receiver.getUserType() == 1;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getShowType() {
        return showType;
    }

    public int getSubType() {
        return subType;
    }

    public int getStatus() {
        return status;
    }

    public int getPriority() {
        return priority;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public WSChater getSender() {
        return sender;
    }

    public WSChater getReceiver() {
        return receiver;
    }

    public void setReceiver(WSChater receiver) {
        this.receiver = receiver;
    }

    public int getGiftFlag() {
        return giftFlag;
    }

    public GiftInfo getGiftInfo() {
        return giftInfo;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public int getToolId() {
        return toolId;
    }

    /**
     * For the sender of a paid broadcast: the tickets left.
     */
    public int getCount() {
        return count;
    }

    public int getUserCount() {
        return userCount;
    }
}
