/*
 * Lets WSChater parse the base chat user, then rereads the user id, wealth level and avatar from
 * the same JSON, each with a second key as a fallback. These assignments overwrite whatever the
 * base constructor set.
 */
package com.cydero.m95xiu.live2.zgame.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.cydero.m95xiu.live2.data.WSChater;

import org.json.JSONObject;

public class WSLiveGameChater extends WSChater {


    public WSLiveGameChater() {
        super();
    }

    public WSLiveGameChater(JSONObject json) {
        super(json);
        if (ObjectUtils.isNotEmpty(json)) {
            uid = json.optInt("", 0);
            if (uid == 0) {
                uid = json.optInt("uid");
            }
            wealthLevel = json.optInt("wealth_level", 0);
            if (wealthLevel == 0) {
                // Used only when wealth_level is missing or 0; if both keys are absent the level
                // ends as 0.
                wealthLevel = json.optInt("wealth_lev");
            }
            headImage = json.optString("head_image", "");
            if (TextUtils.isEmpty(headImage)) {
                // "avatar_url" is tried when head_image is absent or empty; with neither key the
                // image is an empty string.
                headImage = json.optString("avatar_url");
            }
        }
    }
}
