/*
 * Holds the fields of a line-chat hang-up message read from a JSON object; status, over type and
 * chat id default to 0 and the error tip to an empty string when a key is absent.
 */
package com.cydero.m95xiu.live2.linechat.bean;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ObjectUtils;

import org.json.JSONObject;

/**
 * 挂断
 */
public class LineChatHangBean {
    int status;//挂断状态
    int overType;//结束标识
    int chatId;
    String errTip;


    public LineChatHangBean(JSONObject o) {
        if (ObjectUtils.isNotEmpty(o)) {
            status = o.optInt("status", 0);
            overType = o.optInt("over_type", 0);
            chatId = o.optInt("chat_id", 0);
            errTip = o.optString("err_tip", "");
        }
    }

    @NonNull
    @Override
    public String toString() {
        return "status=" + status + ",overType=" + overType + ",chatId=" + chatId + ",errTip=" + errTip;
    }
}
