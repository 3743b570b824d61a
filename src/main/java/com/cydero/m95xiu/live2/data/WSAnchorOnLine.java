/*
 * Reads from JSON whether an anchor is playing, plus the live time, room id and live mode.
 */
package com.cydero.m95xiu.live2.data;

import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;

import org.json.JSONObject;

public class WSAnchorOnLine {

    private int isPlay;
    private long liveTime;
    private String rid;
    private int liveMode;

    public WSAnchorOnLine(JSONObject jsonObject) {
        if (ObjectUtils.isNotEmpty(jsonObject)) {
            // Missing keys default to is_play 2, live_time 0, an empty rid and live_mode 1,
            // whereas a null object leaves them at 0 or null.
            this.isPlay = jsonObject.optInt("is_play",2);
            this.liveTime = jsonObject.optLong("live_time",0);
            this.rid = jsonObject.optString("rid","");
            if (!TextUtils.isEmpty(this.rid)) {
                // Removes every letter p, so p1234 becomes 1234.
                this.rid = this.rid.replaceAll("p","");
            }

            this.liveMode = jsonObject.optInt("live_mode",1);
        }
    }

    public int getIsPlay() {
        return isPlay;
    }

    public int getLiveMode() {
        return liveMode;
    }
}
