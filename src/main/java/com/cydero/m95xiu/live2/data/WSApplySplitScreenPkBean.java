/*
 * Parses a split-screen PK application: its status, the pk flag and the anchor chatter from
 * a_anchor.
 */
package com.cydero.m95xiu.live2.data;

import com.blankj.utilcode.util.ObjectUtils;

import org.json.JSONObject;

public class WSApplySplitScreenPkBean {
    private int status;
    private int pkFlag;
    private WSChater anchor;

    public WSApplySplitScreenPkBean(JSONObject jsonObject) {
        if (ObjectUtils.isNotEmpty(jsonObject)) {
            // Both ints default to 0 when their keys are missing.
            this.status = jsonObject.optInt("status",0);
            this.pkFlag = jsonObject.optInt("pk",0);
            this.anchor = WSChater.parseFromJson(jsonObject.optJSONObject("a_anchor"));
        }
    }
}
