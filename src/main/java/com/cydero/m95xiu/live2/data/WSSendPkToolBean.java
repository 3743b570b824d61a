/*
 * Parses the result of sending a PK tool: status, tool id, counts and a message, all read with opt
 * methods.
 */
package com.cydero.m95xiu.live2.data;

import com.blankj.utilcode.util.ObjectUtils;

import org.json.JSONObject;

public class WSSendPkToolBean {

    private int status;
    private int tootId;
    private int tootCount;
    private int userToolCount;
    private String msgContent;

    public WSSendPkToolBean(JSONObject jsonObj) {
        // Fields stay 0 and null when ObjectUtils reports the object as empty.
        if (ObjectUtils.isNotEmpty(jsonObj)) {
            status = jsonObj.optInt("mStatus");
            tootId = jsonObj.optInt("mTootId");
            tootCount = jsonObj.optInt("mTootCount");
            userToolCount = jsonObj.optInt("mUserToolCount");
            msgContent = jsonObj.optString("mMsgContent");
        }
    }

    public int getStatus() {
        return status;
    }

    public int getTootId() {
        return tootId;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public int getUserToolCount() {
        return userToolCount;
    }
}
