/*
 * Parses a game room audience list from JSON into a total count and a list of WSLiveGameChater
 * entries, one for each element of the "list" array. The count is taken from "counts" as sent, not
 * from the list size.
 */
package com.cydero.m95xiu.live2.zgame.bean;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.util.XiuLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LiveGameBaseAudienceListBean {

    protected int audienceCount;
    protected List<WSLiveGameChater> audiences;

    public List<WSLiveGameChater> getAudiences() {
        return audiences;
    }

    public int getAudienceCount() {
        return audienceCount;
    }

    public LiveGameBaseAudienceListBean(JSONObject jsonObject) {
        if (ObjectUtils.isNotEmpty(jsonObject)) {
            audienceCount = jsonObject.optInt("counts", 0);
            // The list is created before the array is read, so a missing array or a bad element
            // leaves an empty or partly filled list rather than null, and entries added before a
            // failure stay. Only skipped parsing leaves the list null.
            audiences = new ArrayList<>();
            try {
                JSONArray jsonArray = jsonObject.getJSONArray("list");
                for (int i = 0; i < jsonArray.length(); i++) {
                    WSLiveGameChater audience = new WSLiveGameChater(jsonArray.getJSONObject(i));
                    audiences.add(audience);
                }
            } catch (Exception e) {
                e.printStackTrace();
                XiuLog.error("fruit_game", "get fruit game audience list error");
            }
        }
    }
}
