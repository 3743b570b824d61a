/*
 * Reads the logo, name and url of a popup activity entry from a JSONObject.
 */
package com.cydero.m95xiu.live2.bean;

import com.blankj.utilcode.util.ObjectUtils;

import org.json.JSONObject;

public class LivePopActivityBean {

    private String logo;
    private String name;
    private String url;

    public LivePopActivityBean(JSONObject json) {
        if (ObjectUtils.isNotEmpty(json)) {
            // Each missing key takes its own fallback string here. A null or empty json leaves all
            // three fields null.
            logo = json.optString("logo", "aaa");
            name = json.optString("name", "活动入口");
            url = json.optString("url", "");
        }
    }
}
