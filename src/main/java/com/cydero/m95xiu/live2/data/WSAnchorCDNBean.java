/*
 * Reads an anchor's CDN choice and live mode from JSON.
 */
package com.cydero.m95xiu.live2.data;

import org.json.JSONObject;

public class WSAnchorCDNBean {
    private int cdn;
    private int liveMode;

    public WSAnchorCDNBean(JSONObject data) {
        // An empty object {} skips parsing and leaves liveMode 0, while an object that only lacks
        // live_mode gets 1.
        if (data != null && !"{}".equals(data.toString())) {
            cdn = data.optInt("cdn", 0);
            liveMode = data.optInt("live_mode", 1);
        }
    }

    public int getCdn() {
        return cdn;
    }

    public int getLiveMode() {
        return liveMode;
    }
}
