/*
 * Reads an audience list whose JSON uses the keys "mAudienceCount" and "mBeanList", filling the
 * inherited count and list with WSLiveGameGGChater entries.
 */
package com.cydero.m95xiu.live2.zgame.bean;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveGameGGAudienceListBean extends LiveGameBaseAudienceListBean{

    public LiveGameGGAudienceListBean(JSONObject jsonObject) {
        // Passing null makes the base constructor skip its own parsing, so only the keys read
        // below fill the fields.
        super(null);
        if (ObjectUtils.isNotEmpty(new Object[]{jsonObject})) {
            audiences = new ArrayList<>();
            audienceCount = jsonObject.optInt("mAudienceCount", 0);

            try {
                JSONArray jsonArray = jsonObject.getJSONArray("mBeanList");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject tempObject = (JSONObject) jsonArray.get(i);
                    WSLiveGameGGChater audience = new WSLiveGameGGChater(tempObject);
                    audiences.add(audience);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
