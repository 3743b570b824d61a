/*
 * Holds a limit notice from a socket message, the JSON "endtime" number and "content" text; a null
 * or empty object leaves them at 0 and null.
 */
package com.cydero.m95xiu.live2.data;

import com.blankj.utilcode.util.ObjectUtils;

import org.json.JSONObject;

public class WSSplitPkLimitBean {

    private int endTime;

    private String content;

    public WSSplitPkLimitBean(JSONObject jsonObject) {
        if (ObjectUtils.isNotEmpty(jsonObject)) {
            endTime = jsonObject.optInt("endtime");
            content = jsonObject.optString("content");
        }
    }

    /**
     * @return 结束时间
     */
    public int getEndTime() {
        return endTime;
    }

    /**
     * @return 提示内容
     */
    public String getContent() {
        return content;
    }
}
