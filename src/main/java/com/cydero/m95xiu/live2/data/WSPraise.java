/*
 * Reads a praise message's type, sender and share type. When ObjectUtils reports the object as
 * empty, all fields keep their defaults of 0 and null.
 */
package com.cydero.m95xiu.live2.data;

import com.blankj.utilcode.util.ObjectUtils;

import org.json.JSONObject;

public class WSPraise {
    public int getType() {
        return type;
    }

    public WSChater getSender() {
        return sender;
    }

    private int type;
    private WSChater sender;
    private int shareType;

    public WSPraise(JSONObject jsnObj){
        if (ObjectUtils.isNotEmpty(jsnObj)){
            type = jsnObj.optInt("type", 0);
            sender = WSChater.parseFromJson(jsnObj.optJSONObject("mSender"));
            shareType = jsnObj.optInt("share_type", 0);
        }
    }
}
