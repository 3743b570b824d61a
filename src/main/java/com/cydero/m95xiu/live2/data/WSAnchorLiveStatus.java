/*
 * Holds an anchor's uid and one of four live states: resume, go home, calling or weak network.
 */
package com.cydero.m95xiu.live2.data;

import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class WSAnchorLiveStatus {

    public enum Status{
        RESUME,
        GO_HOME,
        CALLING,
        WEAK_NETWORK;
    }

    /**
     * The annotation names the mType key for Gson, and the JSON constructor reads the same key by
     * hand.
     */
    @SerializedName("mType")
    private Status status;

    public Status getStatus() {
        return status;
    }

    private int uid;

    public WSAnchorLiveStatus() {
    }

    public WSAnchorLiveStatus(JSONObject jsonObject) {
        if (ObjectUtils.isNotEmpty(jsonObject)) {
            this.uid = jsonObject.optInt("uid");
            // mType indexes the enum's declaration order: 0 gives RESUME, 3 gives WEAK_NETWORK,
            // and a missing key gives RESUME.
            this.status = Status.values()[jsonObject.optInt("mType",0)];
        }
    }
}
