/*
 * Extends AnchorBean for line-chat anchors. After the base parse it sets a localized status text
 * from the inherited liveStatus, reads sex and a dynamic flag, and splits a "WxH" video size
 * string into width and height.
 */
package com.cydero.m95xiu.live2.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;

import org.json.JSONObject;

public class LinechatAnchorBean extends AnchorBean {
    private boolean dynamic;
    private int videoWidth;
    private int videoHeight;
    private int sex;
    protected String statusText;

    private LinechatAnchorBean() {
    }

    public LinechatAnchorBean(JSONObject json) {
        super(json);
    }

    @Override
    public void parseJson(JSONObject json) {
        // Runs first, so updateStatus below reads liveStatus as it stands after the base parse.
        super.parseJson(json);

        if (ObjectUtils.isNotEmpty(json)) {
            updateStatus(json);

            // A missing "sex" key defaults to 1. dynamic is true only when is_dynamic is above 0.
            sex = json.optInt("sex", 1);
            dynamic = json.optInt("is_dynamic") > 0;

            // 格式为 "宽x高"
            String videoSize = json.optString("anchor_video_size", "");
            if (!TextUtils.isEmpty(videoSize)) {
                try {
                    // Example: "720x1280" gives width 720 and height 1280. "720" splits into one
                    // part and leaves both unchanged. "abcx1280" throws on parsing and resets both
                    // to 0.
                    String[] strs = videoSize.split("x");
                    if (strs != null && strs.length == 2) {
                        videoWidth = Integer.valueOf(strs[0]);
                        videoHeight = Integer.valueOf(strs[1]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    videoWidth = videoHeight = 0;
                }
            }
        }
    }

    private void updateStatus(JSONObject json) {
        if (ObjectUtils.isEmpty(json)) {
            statusText = LanguageUtils.getString(R.string.line_chat_anchor_status_offline);
        } else {
            // liveStatus 1 maps to the online string, 2 to busy, and any other value to offline.
            statusText = liveStatus == 1 ? LanguageUtils.getString(R.string.line_chat_anchor_status_online)
                    : (liveStatus == 2 ? LanguageUtils.getString(R.string.line_chat_anchor_status_busy)
                    : LanguageUtils.getString(R.string.line_chat_anchor_status_offline));
        }
    }

    public boolean isOnlineOrBusy() {
        return liveStatus == 1 || liveStatus == 2;
    }
}
