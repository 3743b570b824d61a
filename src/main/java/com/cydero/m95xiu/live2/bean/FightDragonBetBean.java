/*
 * Parses a bet message from JSON text into cmd, target, score and loong_id and keeps the raw text.
 * It can also turn itself back into a JSONObject through GSON serialization.
 */
package com.cydero.m95xiu.live2.bean;

import android.text.TextUtils;

import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.util.GSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FightDragonBetBean {

    private String cmd;
    private int target;
    private int score;
    private int loong_id;

    /**
     * Taken from AppEnviron.channelId when the bean is created, not from the JSON text.
     */
    private int client_side = AppEnviron.channelId;
    private String jsonData;


    /**
     * Null or empty text leaves every field at its default. Malformed JSON is only logged:
     * jsonData is already set, while cmd stays null and the ints stay 0.
     */
    public FightDragonBetBean(String jsonText) {
        if (!TextUtils.isEmpty(jsonText)) {
            jsonData = jsonText;

            try {
                JSONObject json = new JSONObject(jsonText);
                cmd = json.optString("cmd", "");
                target = json.optInt("target", 0);
                score = json.optInt("score", 0);
                loong_id = json.optInt("loong_id", 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public JSONObject createJsonParams() {
        try {
            // Serializes this object with GSONUtils.toJsonCompact and parses that text back into a
            // JSONObject. If the parse fails, an empty JSONObject is returned instead of null.
            return new JSONObject(GSONUtils.toJsonCompact(this));
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    public String getJsonData() {
        return jsonData;
    }

    public String getCmd() {
        return cmd;
    }

    public int getTarget() {
        return target;
    }

    public int getScore() {
        return score;
    }

    public int getLoong_id() {
        return loong_id;
    }
}
