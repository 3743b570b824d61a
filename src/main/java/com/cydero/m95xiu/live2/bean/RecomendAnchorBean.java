/*
 * Parses a recommendation payload into a list of anchors from "anchors" and an optional receiver
 * record from "mReciever". A null JSON leaves both null. Otherwise the anchors list always exists,
 * and the receiver stays null when its object is absent.
 */
package com.cydero.m95xiu.live2.bean;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecomendAnchorBean {

    private List<AnchorBean> anchors;
    private Reciever reciever;

    public RecomendAnchorBean(JSONObject jsonObject) {
        if (jsonObject != null) {
            JSONArray jsonArray = jsonObject.optJSONArray("anchors");
            anchors = new ArrayList<>();
            if (ObjectUtils.isNotEmpty(new Object[]{jsonArray})) {
                for (int i =0;i< jsonArray.length();i++) {
                    // optJSONObject gives null for entries that are not objects, and that null is
                    // passed to the AnchorBean constructor.
                    AnchorBean bean = new AnchorBean(jsonArray.optJSONObject(i));
                    anchors.add(bean);
                }
            }
            JSONObject object = jsonObject.optJSONObject("mReciever");
            if (object != null) {
                reciever = new Reciever(object);
            }
        }
    }

    public List<AnchorBean> getAnchors() {
        return anchors;
    }

    public Reciever getReciever() {
        return reciever;
    }

    /**
     * Receiver data from the "mReciever" object; missing keys become "" or 0, and only the last
     * start time is exposed.
     */
    public static class Reciever {
        private int isPlay;
        private String lastStartTime;
        private String uid;

        public Reciever(JSONObject jsonObject) {
            if (jsonObject != null) {
                this.uid = jsonObject.optString("uid");
                this.lastStartTime = jsonObject.optString("last_start_time");
                this.isPlay = jsonObject.optInt("is_play");
            }
        }

        public String getLastStartTime() {
            return lastStartTime;
        }
    }
}
