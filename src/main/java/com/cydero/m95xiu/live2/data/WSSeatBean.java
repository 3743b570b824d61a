/*
 * Parses one seat: the user sitting in it, an acount value, and whether it is taken. seatIndex is
 * not in the JSON and is set by the owning WSSeatsBean.
 */
package com.cydero.m95xiu.live2.data;

import org.json.JSONException;
import org.json.JSONObject;

public class WSSeatBean {

    private int seatIndex;
    private WSChater user;
    private int acount;
    private int occupied;

    public int getSeatIndex() {
        return seatIndex;
    }

    public void setSeatIndex(int seatIndex) {
        this.seatIndex = seatIndex;
    }

    public WSChater getUser() {
        return user;
    }

    public int getAcount() {
        return acount;
    }

    public WSSeatBean(JSONObject jobject) {
        if (null == jobject || jobject.toString().equals("{}"))
            return;
        acount = jobject.optInt("acount", 0);
        // Both exceptions are caught, so a bad or missing user object still yields a seat with its
        // acount set.
        try {
            user = WSChater.parseFromJson(jobject
                    .getJSONObject("user"));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
        // occupied follows whether parsing produced a user, so a missing or unparsable "user"
        // object marks the seat free (0).
        occupied = user != null ? 1 : 0;
    }
}
