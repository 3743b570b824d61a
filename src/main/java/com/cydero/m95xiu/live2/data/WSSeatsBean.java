/*
 * Parses a seat-grab message: price, status, grab time, a list of seats, and the sender, receiver
 * and anchor users. Seats are built in array order and numbered from 1. Each of the three user
 * objects is parsed only when present and not "{}".
 */
package com.cydero.m95xiu.live2.data;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WSSeatsBean {


    private int grubSeatCoins;
    private int status;
    private int grubTime;
    private WSChater sender;
    private WSChater receiver;
    private WSChater anchor;

    public List<WSSeatBean> getSeats() {
        return seats;
    }

    /**
     * Initialized at declaration, so getSeats never returns null, even after null input or the
     * no-argument constructor.
     */
    private List<WSSeatBean> seats = new ArrayList<WSSeatBean>();


    public WSChater getSender() {
        return sender;
    }

    public WSChater getReceiver() {
        return receiver;
    }

    public int getGrubSeatCoins() {
        return grubSeatCoins;
    }

    public int getStatus() {
        return status;
    }

    public int getGrubTime() {
        return grubTime;
    }

    public WSChater getAnchor() {
        return anchor;
    }

    public WSSeatsBean() {

    }

    public WSSeatsBean(JSONObject jobject) {
        if (null == jobject || jobject.toString().equals("{}"))
            return;
        grubSeatCoins = jobject.optInt("mGrubSeatCoins", 0);
        status = jobject.optInt("status", 0);
        grubTime = jobject.optInt("mGrubTime", 0);
        JSONArray seats_array = jobject.optJSONArray("mSeatBeanList");
        if (seats_array != null) {
            for (int i = 0; i < seats_array.length(); i++) {
                JSONObject seat = seats_array.optJSONObject(i);
                // A null array element still produces a seat with default fields, since WSSeatBean
                // returns early on null. The seat keeps its slot so numbering follows array
                // position; three elements give seats 1, 2 and 3.
                WSSeatBean usb = new WSSeatBean(seat);
                usb.setSeatIndex(i + 1);
                seats.add(usb);

            }

        }

        JSONObject teacher_sender_json = jobject.optJSONObject("mSender");
        // Skips an empty object, leaving sender null instead of passing "{}" to
        // WSChater.parseFromJson. The receiver and anchor checks below follow the same pattern.
        if (teacher_sender_json != null
                && !TextUtils.isEmpty(teacher_sender_json.toString())
                && !teacher_sender_json.toString().equals("{}")) {
            sender = WSChater.parseFromJson(teacher_sender_json);
        }

        JSONObject teacher_r_json = jobject.optJSONObject("mReciever");
        if (teacher_r_json != null
                && !TextUtils.isEmpty(teacher_r_json.toString())
                && !teacher_r_json.toString().equals("{}")) {
            receiver = WSChater.parseFromJson(teacher_r_json);
        }


        JSONObject teacher_anchor_json = jobject.optJSONObject("mAnchor");
        if (teacher_anchor_json != null
                && !TextUtils.isEmpty(teacher_anchor_json.toString())
                && !teacher_anchor_json.toString().equals("{}")) {
            anchor = WSChater.parseFromJson(teacher_anchor_json);
        }

    }
}
