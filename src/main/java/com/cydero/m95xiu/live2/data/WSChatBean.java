package com.cydero.m95xiu.live2.data;

import org.json.JSONObject;

/**
 * A chat line from the room's socket (msgType 4): public chat, whisper or danmu, or the server's
 * answer to a refused send (status 2 with the reason in the content, status 3 when the receiver
 * left the room).
 */
public class WSChatBean {
    private WSChater sender;
    private WSChater receiver;
    private String content;
    private int chatType;
    private int status;
    private int sendState;
    private boolean danmu;

    public WSChatBean(JSONObject json) {
        if (json == null) {
            return;
        }
        sender = WSChater.parseFromJson(json.optJSONObject("mSender"));
        receiver = WSChater.parseFromJson(json.optJSONObject("mReciever"));
        // A line to everyone names no receiver.
        if (receiver != null && receiver.getUid() == 0) {
            receiver = null;
        }
        content = json.optString("mMsgContent", "");
        chatType = json.optInt("mChatType", 0);
        status = json.optInt("status", 0);
        sendState = json.optInt("mSendState", 0);
        danmu = json.optInt("danmu", 0) == 1;
    }

    public WSChater getSender() {
        return sender;
    }

    public WSChater getReceiver() {
        return receiver;
    }

    public String getContent() {
        return content;
    }

    /**
     * 0 public, anything else a whisper.
     */
    public int getChatType() {
        return chatType;
    }

    public int getStatus() {
        return status;
    }

    public int getSendState() {
        return sendState;
    }

    public boolean isDanmu() {
        return danmu;
    }
}
