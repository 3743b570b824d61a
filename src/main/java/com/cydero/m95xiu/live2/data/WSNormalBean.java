/*
 * Parses a normal chat message whose sender, receiver and text sit inside a nested "msg" object,
 * while the system type sits at the top level.
 */
package com.cydero.m95xiu.live2.data;

import org.json.JSONException;
import org.json.JSONObject;

public class WSNormalBean {

    public WSChater getSender() {
        return sender;
    }

    public WSChater getReceiver() {
        return receiver;
    }

    public int getNewType() {
        return newType;
    }

    private int sysType;
    private WSChater sender; // 发送人
    private WSChater receiver; // 接受人
    private String msgContent; // 聊天内容
    private int newType;
    private String newContent;

    public WSNormalBean() {


    }

    public WSNormalBean(JSONObject jobject) {
        if (null == jobject || jobject.equals("{}"))
            return;
        try {
            // sysType is read before the msg check, so it is kept even when msg is missing.
            sysType = jobject.optInt("mSysBSType", 0);
            JSONObject mJsonObject = jobject.optJSONObject("msg");
            // Without msg, sender, receiver and content stay null and newType stays 0.
            if (null == mJsonObject)
                return;
            // getJSONObject throws when mSender or mReciever is missing. The catch then leaves
            // msgContent, newType and newContent unset.
            sender = WSChater.parseFromJson(mJsonObject
                    .getJSONObject("mSender"));
            receiver = WSChater.parseFromJson(mJsonObject
                    .getJSONObject("mReciever"));
            msgContent = mJsonObject.optString("mMsgContent");
            newType = mJsonObject.optInt("newType", 0);
            newContent = mJsonObject.optString("newContent");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
