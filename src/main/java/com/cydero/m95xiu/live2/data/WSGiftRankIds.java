/*
 * Keeps the ordered user-id list of a gift ranking plus the first entry's nickname and head image,
 * refreshed by loadFromJson from comma-separated strings. loadFromJson also sets rankChanged when
 * the top id differs from the previous load. getRank maps a user's position in the list to one of
 * the first three places.
 */
package com.cydero.m95xiu.live2.data;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：礼物排行榜
 */
public class WSGiftRankIds {

	public enum GiftRankEnum {
		GRE_NULL, GRE_ONE, GRE_TWO, GRE_THREE,
	}

	private String firstNickname = "";
	private String firstHeadImage = "";
	private boolean rankChanged = false;
	private List<String> userIds = new ArrayList<String>();

	public WSGiftRankIds() {
	}

	public void loadFromJson(String jsonStr) {
		if (null == jsonStr || TextUtils.isEmpty(jsonStr)
				|| jsonStr.equals("{}"))
			return;
		// The flag is reset before parsing, so it describes only the latest load. It is set only
		// when a previous list existed and its first id differs from the new one.
		rankChanged = false;
		try {
			JSONObject json = new JSONObject(jsonStr);
			String userids = json.optString("useridlist", "");
			String nicknames = json.optString("nicknames", "");
			String head_images = json.optString("head_images", "");

			if (null != userids) {
				// split(",") on an empty value returns a single empty string, so an absent
				// "useridlist" leaves the list holding one "" entry.
				String[] userIdsStr = userids.split(",");
				if (0 != userIds.size() && !userIdsStr[0].equals(userIds.get(0)))
					rankChanged = true;
				userIds.clear();
				for (int i = 0; i < userIdsStr.length; i++) {
					userIds.add(userIdsStr[i]);
				}
			}

			if (null != nicknames) {
				String[] parts = nicknames.split(",");
				if (parts.length != 0)
					firstNickname = parts[0];
			}

			if (null != head_images) {
				String[] parts = head_images.split(",");
				if (parts.length > 0)
					firstHeadImage = parts[0];
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public GiftRankEnum getRank(String userId) {
		if (null == userIds)
			return GiftRankEnum.GRE_NULL;
		// indexOf compares with String.equals. Indexes 0, 1 and 2 map to first, second and third
		// place, and anything else, including -1 for an id not in the list, gives GRE_NULL.
		// Example: with the list "7,9,4", userId "4" gives GRE_THREE.
		int index = userIds.indexOf(userId);
		switch (index) {
		case 0:
			return GiftRankEnum.GRE_ONE;
		case 1:
			return GiftRankEnum.GRE_TWO;
		case 2:
			return GiftRankEnum.GRE_THREE;
		default:
			return GiftRankEnum.GRE_NULL;
		}
	}


}
