/*
 * Parses a line-chat invite reply from JSON into status, chat id, sender and receiver chaters,
 * price, type, error tip, a free-use flag and a time difference. Callers read the chat id and
 * receiver, and use isAvailable to check the status.
 */
package com.cydero.m95xiu.live2.linechat.bean;

import com.blankj.utilcode.util.ObjectUtils;
import com.cydero.m95xiu.live2.data.WSChater;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 线聊邀请回调Bean
 */
public class LineChatInviteBean implements Serializable {

    private int status;
    private int chatId;
    /**
     * 服务端返回的key是mSender与mReciever
     */
    private WSChater sender;
    private WSChater receiver;
    private int price;
    private int type;
    private String errTip;
    private boolean useFree;
    private int diffTime;

    /**
     * A null object leaves every field at its Java default, so status stays 0 and isAvailable
     * returns false.
     */
    public LineChatInviteBean(JSONObject o) {
        if (ObjectUtils.isNotEmpty(o)) {
            status = o.optInt("status", 0);
            chatId = o.optInt("chat_id", 0);
            sender = WSChater.parseFromJson(o.optJSONObject("mSender"));
            receiver = WSChater.parseFromJson(o.optJSONObject("mReciever"));
            price = o.optInt("price", 0);
            type = o.optInt("type", 0);
            errTip = o.optString("err_tip", "");
            // use_free is read as an int, and only the value 1 counts as true; any other number,
            // or a missing key, gives false.
            useFree = o.optInt("use_free", 0) == 1;
            diffTime = o.optInt("diff_time", 0);
        }
    }

    public int getChatId() {
        return chatId;
    }

    public WSChater getReceiver() {
        return receiver;
    }

    /**
     * Status values 1 and 4 both count as available; 0, the default for a missing key, does not.
     */
    public boolean isAvailable() {
        return status == 1 || status == 4;
    }

    @Override
    public String toString() {
        return "status:" + status + "\n" +
                "chatId:" + chatId + "\n" +
                "mSender:" + sender + "\n" +
                "mReciever:" + receiver + "\n" +
                "price:" + price + "\n" +
                "type:" + type + "\n" +
                "errTip:" + errTip + "\n" +
                "isUseFree:" + useFree + "\n" +
                "diffTime:" + diffTime;
    }
}
