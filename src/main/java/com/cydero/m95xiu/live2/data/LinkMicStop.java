/*
 * Parses the status and type of a link-mic stop message from JSON; both are 0 when absent or when
 * the object is null.
 */
package com.cydero.m95xiu.live2.data;

import com.blankj.utilcode.util.ObjectUtils;

import org.json.JSONObject;

public class LinkMicStop {

    private int status;
    private int type;


    public LinkMicStop(JSONObject jsonObj) {
        if (ObjectUtils.isNotEmpty(jsonObj)) {
            status = jsonObj.optInt("status");
            type = jsonObj.optInt("type");
        }
    }

    public int getStatus() {
        return status;
    }
}
