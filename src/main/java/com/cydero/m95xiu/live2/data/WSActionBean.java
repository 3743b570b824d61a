/*
 * Reads an activity id and its data string from JSON.
 */
package com.cydero.m95xiu.live2.data;

import com.blankj.utilcode.util.ObjectUtils;

import org.json.JSONObject;

public class WSActionBean {

    private int activityId;
    private String data;

    public WSActionBean(JSONObject jsonObject) {
        if (ObjectUtils.isNotEmpty(jsonObject)) {
            this.activityId = jsonObject.optInt("activity_id");
            // optString yields an empty string when data is absent, and the JSON text when data
            // holds an object or array.
            this.data = jsonObject.optString("data");
        }
    }

    public int getActivityId() {
        return activityId;
    }

    public String getData() {
        return data;
    }
}
