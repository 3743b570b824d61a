/*
 * Parses a talent room list message into its server time, the list of room entries and the entry
 * for the anchor who is live. Nothing is parsed from a null or empty object, which leaves every
 * field at its default.
 */
package com.cydero.m95xiu.live2.data;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WSTalentRoomList {

    private List<WSTalentRoomListItem> items;

    private long serverTime;

    private WSTalentRoomListItem liveAnchor;

    public WSTalentRoomList(JSONObject jsonObject) {
        if (ObjectUtils.isNotEmpty(jsonObject)) {
            serverTime = jsonObject.optLong("servertime");
            JSONArray itemArray = jsonObject.optJSONArray("list");
            if (ObjectUtils.isNotEmpty(itemArray)) {
                for (int i = 0; i < itemArray.length(); i++) {
                    JSONObject itemObject = itemArray.optJSONObject(i);
                    if (ObjectUtils.isNotEmpty(itemObject)) {
                        WSTalentRoomListItem talentRoomListItem = new WSTalentRoomListItem(itemObject);
                        // The list is created only when the first non-empty entry arrives.
                        // getItems therefore returns null, not an empty list, when "list" is
                        // missing, empty or holds no usable objects. Entries keep their JSON
                        // order.
                        if (items == null) {
                            items = new ArrayList<>();
                        }
                        items.add(talentRoomListItem);
                    }
                }
            }
            // "live_anchor" is optional; without it getLiveAnchor returns null.
            JSONObject anchorObject = jsonObject.optJSONObject("live_anchor");
            if (ObjectUtils.isNotEmpty(anchorObject)) {
                liveAnchor = new WSTalentRoomListItem(anchorObject);
            }
        }
    }

    public List<WSTalentRoomListItem> getItems() {
        return items;
    }

    public long getServerTime() {
        return serverTime;
    }

    public WSTalentRoomListItem getLiveAnchor() {
        return liveAnchor;
    }
}
