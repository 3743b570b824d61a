/*
 * Parses one side of a PK from JSON: the anchor's uid, total score, avatar, nickname, live mode,
 * gold and segment, plus an optional list of contributors from mlists. Each contributor becomes a
 * nested Top4 entry. Top4 entries can also be built as placeholders that carry no user data.
 */
package com.cydero.m95xiu.live2.data;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LivePkBean {

    private int uid;
    private long totals;
    private String avatarUrl;
    private String nickname;
    private int liveMode;
    private int gold;
    private String segmentName;
    private int segment;
    /**
     * Stays null when the key mlists is absent, so getTop4List can return null.
     */
    private List<Top4> top4List;

    public LivePkBean(JSONObject jsonObject) {
        if (jsonObject != null) {
            this.uid = jsonObject.optInt("uid");
            this.totals = jsonObject.optLong("totals");
            this.avatarUrl = jsonObject.optString("avatar_url");
            this.nickname = jsonObject.optString("nickname");
            this.liveMode = jsonObject.optInt("live_mode");
            this.gold = jsonObject.optInt("gold");
            this.segmentName = jsonObject.optString("segment_name");
            this.segment = jsonObject.optInt("segment");
            if (jsonObject.has("mlists")) {
                JSONArray mlists = jsonObject.optJSONArray("mlists");
                if (ObjectUtils.isNotEmpty(new Object[]{mlists})) {
                    if (top4List == null){
                        top4List = new ArrayList<>();
                    }else{
                        top4List.clear();
                    }

                    // Entries keep the order of the mlists array.
                    for (int i = 0;i < mlists.length();i++){
                        top4List.add(new Top4(mlists.optJSONObject(i)));
                    }
                }
            }

        }
    }

    public int getUid() {
        return uid;
    }

    public long getTotals() {
        return totals;
    }

    /**
     * Narrows with Long.intValue, keeping only the low 32 bits: a total of 5,000,000,000 returns
     * 705,032,704.
     */
    public int getTotalsInt() {
        return Long.valueOf(totals).intValue();
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public int getLiveMode() {
        return liveMode;
    }

    public int getSegment() {
        return segment;
    }

    public List<Top4> getTop4List() {
        return top4List;
    }

    public static class Top4{
        private int agold;
        private int uid;
        private String nickname;
        private String avatarUrl;
        private boolean placeholder;

        public Top4(JSONObject jsonObject){
            if (ObjectUtils.isNotEmpty(jsonObject)) {
                agold = jsonObject.optInt("agold");
                uid = jsonObject.optInt("uid");
                nickname = jsonObject.optString("nickname");
                avatarUrl = jsonObject.optString("avatar_url");
                // Set to false so parsed entries are never placeholders; a null object also leaves
                // it false by default.
                placeholder = false;
            }
        }

        public int getUid() {
            return uid;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        /**
         * Builds an entry with only the flag set: uid and agold stay 0, and nickname and avatarUrl
         * stay null.
         */
        public Top4(boolean placeholder){
            this.placeholder = placeholder;
        }

        public boolean getPlaceholder() {
            return placeholder;
        }
    }
}
