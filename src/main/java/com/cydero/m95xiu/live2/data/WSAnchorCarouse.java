/*
 * Keeps a raw carousel message with its end time, status and server time, and builds the matching
 * anchor lazily on request. getAnchorInfo and resolveAnchor both read from the stored JSON.
 */
package com.cydero.m95xiu.live2.data;

import com.blankj.utilcode.util.ObjectUtils;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.bean.TalentShowBean;

import org.json.JSONObject;

public class WSAnchorCarouse {
    private JSONObject json;
    private AnchorBean anchor;
    private int endTime;
    private int status;
    private long serverTime;

    public WSAnchorCarouse(JSONObject json) {
        if(ObjectUtils.isNotEmpty(json)){
            this.json = json;
            endTime = json.optInt("endtime", 0);
            status = json.optInt("status", 0);
            serverTime = json.optLong("servertime", 0);
        }
    }

    /**
     * Leaves json null, so resolveAnchor returns AnchorBean.empty() and getAnchorInfo returns
     * null.
     */
    public WSAnchorCarouse() {
    }

    /**
     * Builds the anchor on the first call that has JSON and caches it, so later calls ignore
     * cAnchor. A TalentShowBean caller gets a talent-show anchor built from status, the JSON and
     * the end time. Any other caller, null included, gets an AnchorBean built from anchor_info.
     * Without JSON it returns AnchorBean.empty() and caches nothing.
     */
    public AnchorBean resolveAnchor(AnchorBean cAnchor){
        if (anchor == null && ObjectUtils.isNotEmpty(json)) {
            if (cAnchor instanceof TalentShowBean){
                anchor = TalentShowBean.fromResponse(status,(TalentShowBean)cAnchor,json,endTime);
            }else {
                anchor = new AnchorBean(getAnchorInfo());
            }
        }
        return anchor == null ? AnchorBean.empty() : anchor;
    }

    public JSONObject getAnchorInfo() {
        if (ObjectUtils.isNotEmpty(json)) {
            return json.optJSONObject("anchor_info");
        }
        return null;
    }

    public int getStatus() {
        return status;
    }

    public JSONObject getJson() {
        return json;
    }
}
