/*
 * Parses one link-mic status message: sender, status code, message text, type and uid.
 */
package com.cydero.m95xiu.live2.data;

import com.blankj.utilcode.util.ObjectUtils;

import org.json.JSONObject;

public class LinkMicStatus {
    private int status;
    private String msgContent;
    /**
     * Protected rather than private, so subclasses can read or replace the sender directly.
     */
    protected WSChater sender;

    private int type;
    private int uid;
    public LinkMicStatus(JSONObject jsonObj){
        if (ObjectUtils.isNotEmpty(jsonObj)) {
            sender = WSChater.parseFromJson(jsonObj.optJSONObject("mSender"));
            status = jsonObj.optInt("status");
            // optString gives an empty string, not null, when mMsgContent is missing, while a null
            // object leaves msgContent null.
            msgContent = jsonObj.optString("mMsgContent");

            type = jsonObj.optInt("type");
            uid = jsonObj.optInt("uid");
        }
    }

    public WSChater getSender() {
        return sender;
    }

    public int getStatus() {
        return status;
    }

    public String getMsgContent() {
        return msgContent;
    }
}
