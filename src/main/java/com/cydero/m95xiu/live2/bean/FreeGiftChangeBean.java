/*
 * Holds a free-gift update read from a JSONObject: a result code, the user's added sunlight, the
 * total sunlight and a heartbeat interval.
 */
package com.cydero.m95xiu.live2.bean;

import org.json.JSONObject;

public class FreeGiftChangeBean {

    private int result;
    private int userAddSunlight;
    private int sunlight;
    private int heartbeatTime; //心跳间隔

    public int getResult() {
        return result;
    }

    public int getSunlight() {
        return sunlight;
    }

    public int getUserAddSunlight() {
        return userAddSunlight;
    }

    public FreeGiftChangeBean(JSONObject json) {
        if (json != null) {
            result = json.optInt("result");
            // Keys are read exactly as written, including "mUserAddSunLight" and "heartbit_time".
            // A null json or a missing key leaves the value at 0.
            userAddSunlight = json.optInt("mUserAddSunLight");
            sunlight = json.optInt("sunlight");
            heartbeatTime = json.optInt("heartbit_time", 0);
        }
    }


}
