/*
 * Parses a message carrying an mKickTalk code, a sender, a receiver and a display text, all read
 * with opt methods so nothing throws.
 */
package com.cydero.m95xiu.live2.data;

import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;

import org.json.JSONObject;

public class WSKickGagBean {


    public WSChater getSender() {
        return sender;
    }

    public WSChater getReceiver() {
        return receiver;
    }

    public int getKickTalk() {
        return kickTalk;
    }

    public String getShowText() {
        return showText;
    }


    private WSChater sender;
    private WSChater receiver;
    private int kickTalk;
    private String showText;

    public WSKickGagBean(JSONObject jobject) {
        if (null == jobject || jobject.equals("{}"))
            return;
        // mKickTalk defaults to 0 when absent.
        kickTalk = jobject.optInt("mKickTalk", 0);
        sender = WSChater.parseFromJson(jobject
                .optJSONObject("mSender"));
        receiver = WSChater.parseFromJson(jobject
                .optJSONObject("mReciever"));
        // A missing showtext falls back to the localized common_operation_failed string, as in
        // WSGuardBean.
        showText = jobject.optString("showtext", LanguageUtils.getString(R.string.common_operation_failed));


    }
}
