/*
 * Parses a follow response into result, message, follow count and a follow list kept as a raw
 * string, and exposes only followList. A null or empty object leaves the numbers at 0 and the
 * strings at null.
 */
package com.cydero.m95xiu.avclip.bean;

import com.blankj.utilcode.util.ObjectUtils;

import org.json.JSONObject;

public class VideoAttenBean{

    private int result;
    private String msg;
    private int followNum;

    public String getFollowList() {
        return followList;
    }

    private String followList;

    public VideoAttenBean(JSONObject jo){
        if (ObjectUtils.isNotEmpty(jo)){
            result = jo.optInt("result",0);
            msg = jo.optString("msg","");
            followNum = jo.optInt("follow_num",0);
            followList = jo.optString("follow_list","");
        }
    }

}
