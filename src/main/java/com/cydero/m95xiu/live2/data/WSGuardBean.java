/*
 * Parses a guard message into status, sender, receiver and a display text, all read with opt
 * methods so nothing throws.
 */
package com.cydero.m95xiu.live2.data;

import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;

import org.json.JSONObject;

public class WSGuardBean {


    public WSChater getSender() {
        return sender;
    }

    public WSChater getReceiver() {
        return receiver;
    }

    public int getStatus() {
        return status;
    }

    public String getShowText() {
        return showText;
    }

    private int status;
    private WSChater sender;
    private WSChater receiver;
    private String showText;


    public WSGuardBean(JSONObject jobject) {
        if (null == jobject || jobject.equals("{}"))
            return;
        status = jobject.optInt("status", 0);
        sender = WSChater.parseFromJson(jobject
                .optJSONObject("mSender"));
        receiver = WSChater.parseFromJson(jobject
                .optJSONObject("mReciever"));
        // When "showtext" is absent, the text falls back to the localized common_operation_failed
        // string resolved through LanguageUtils at parse time.
        showText = jobject.optString("showtext", LanguageUtils.getString(R.string.common_operation_failed));


    }
}
