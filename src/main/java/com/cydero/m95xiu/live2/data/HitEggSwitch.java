/*
 * Reads an on/off switch and a seconds value from JSON.
 */
package com.cydero.m95xiu.live2.data;

import org.json.JSONObject;

public class HitEggSwitch {

    private boolean enabled;
    private int seconds;

    public boolean getEnabled() {
        return enabled;
    }

    public int getSeconds() {
        return seconds;
    }

    public HitEggSwitch(JSONObject jsonObj) {
        if (jsonObj != null) {
            // Only the value 1 enables; 0, 2 or a missing key all give false.
            enabled = jsonObj.optInt("switch") == 1;
            seconds = jsonObj.optInt("seconds");
        }
    }
}
