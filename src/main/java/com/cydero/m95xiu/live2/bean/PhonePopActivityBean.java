/*
 * Holds an activity entry's logo, name and link read from JSON; missing keys get defaults, and a
 * null object leaves all three null.
 */
package com.cydero.m95xiu.live2.bean;

import org.json.JSONObject;

public class PhonePopActivityBean {

    private String logo;
    private String name;
    private String url;

    public PhonePopActivityBean(JSONObject objects) {
        if (objects != null){
            this.logo = objects.optString("logo","aaa");
            this.name = objects.optString("name","活动入口");
            this.url = objects.optString("url","");
        }
    }

}
