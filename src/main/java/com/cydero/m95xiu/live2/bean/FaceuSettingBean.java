/*
 * Reads the "hide_switch" value from a JSONObject and exposes it inverted through isEnabled.
 */
package com.cydero.m95xiu.live2.bean;

import com.blankj.utilcode.util.ObjectUtils;

import org.json.JSONObject;

public class FaceuSettingBean {
    private boolean hidden;

    public FaceuSettingBean(JSONObject json) {
        if (ObjectUtils.isNotEmpty(json)) {
            // Any value above 0 hides. A missing key, 0, a negative value, or a null or empty json
            // leaves the feature enabled.
            hidden = json.optInt("hide_switch", 0) > 0;
        }
    }

    public boolean isEnabled() {
        return !hidden;
    }
}
