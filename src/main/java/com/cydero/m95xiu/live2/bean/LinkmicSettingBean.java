/*
 * Reads link-mic settings from a JSONObject: an on/off switch plus VIP, audio and video level
 * thresholds. It also records whether it was built for the anchor side.
 */
package com.cydero.m95xiu.live2.bean;

import com.blankj.utilcode.util.ObjectUtils;

import org.json.JSONObject;

public class LinkmicSettingBean {
    private boolean enabled;
    private int vipLevel, audioLevel, videoLevel;
    private boolean anchorSide;

    public LinkmicSettingBean(JSONObject json, boolean anchorSide) {
        if (ObjectUtils.isNotEmpty(json)) {
            enabled = json.optInt("linkmic_switch", 0) > 0;
            // Missing level keys default to Integer.MAX_VALUE. A null or empty json instead leaves
            // the levels at 0 and enabled false.
            vipLevel = json.optInt("lv_vip", Integer.MAX_VALUE);
            audioLevel = json.optInt("lv_audio", Integer.MAX_VALUE);
            videoLevel = json.optInt("lv_video", Integer.MAX_VALUE);
        }
        this.anchorSide = anchorSide;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
