/*
 * Parses a send-gift response into result, goldAll and msg. A null or empty object leaves them at
 * 0, 0 and null.
 */
package com.cydero.m95xiu.avclip.bean;

import com.blankj.utilcode.util.ObjectUtils;

import org.json.JSONObject;

public class SendGiftResultBean {

    private int result;
    private int goldAll;
    private String msg;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public SendGiftResultBean(JSONObject jo){
        if (ObjectUtils.isNotEmpty(jo)){
            result = jo.optInt("result",0);
            // A missing key gives 2 here, while an empty object leaves goldAll at 0.
            goldAll = jo.optInt("goldAll",2);
            msg = jo.optString("msg","");
        }
    }
}
