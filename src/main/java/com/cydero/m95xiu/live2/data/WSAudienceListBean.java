/*
 * Parses an audience list message into a type, a reported count and a list of chatters. Both
 * constructors start from type 0, count 0 and an empty list, so getAudiences never returns null.
 */
package com.cydero.m95xiu.live2.data;

import com.welraro.android.sdk.util.XiuLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WSAudienceListBean {

    private int type;

    private int audienceCount;
    private List<WSChater> audiences;

    public List<WSChater> getAudiences() {
        return audiences;
    }

    public int getAudienceCount() {
        return audienceCount;
    }

    public WSAudienceListBean() {
        type = 0;
        audienceCount = 0;
        audiences = new ArrayList<>();
    }

    public WSAudienceListBean(JSONObject jsonObject) {
        // Logs the raw message under two tags before parsing.
        XiuLog.info("guard_or", "--------" + jsonObject);
        XiuLog.info("bqt", "--------" + jsonObject);
        type = 0;
        audienceCount = 0;
        audiences = new ArrayList<>();
        if (jsonObject == null || jsonObject.equals("{}")) {
            return;
        }
        type = jsonObject.optInt("mType", 0);
        // The count comes from the message itself and need not match the list size.
        audienceCount = jsonObject.optInt("mAudienceCount", 0);

        try {
            // getJSONArray throws when mBeanList is missing or is not an array; the catch then
            // leaves the list holding the entries added so far.
            JSONArray beanJsonArr = jsonObject.getJSONArray("mBeanList");
            for (int i = 0; i < beanJsonArr.length(); i++) {
                WSChater bean = WSChater.parseFromJson((JSONObject) beanJsonArr.get(i));
                // Entries that parseFromJson turns into null are dropped.
                if (bean != null) {
                    audiences.add(bean);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
