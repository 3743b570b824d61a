/*
 * Reads a fun-game event message from JSON into status, type, anchor and side values, timing
 * fields and an optional list of uids, and keeps the source object for getJson. Every numeric
 * field defaults to 0 when its key is missing or ObjectUtils.isNotEmpty rejects the input.
 * getRemainingTime combines etime and severtime, scaled by 1000, with the device clock.
 */
package com.cydero.m95xiu.live2.data;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WSFunGameEvent {
	private int status;
	private int type;
	private int anchorId;
	private int winAnchorId;
	private int buffType;
	private int buffValue;
	private int aValue;
	private int bValue;
	private int aSelect;
	private int bSelect;
	private long startTime;
	private long endTime;
	private long serverTime;
	private int maxValue;
	private int pk;
	private List<Integer> uids;
	private JSONObject json;

	public WSFunGameEvent(JSONObject jsonObject) {
		if (ObjectUtils.isNotEmpty(jsonObject)) {
			this.json = jsonObject;
			status = jsonObject.optInt("status", 0);
			anchorId = jsonObject.optInt("anchor_id", 0);
			winAnchorId = jsonObject.optInt("win_anchor_id", 0);
			type = jsonObject.optInt("type", 0);
			buffType = jsonObject.optInt("buff_type", 0);
			buffValue = jsonObject.optInt("buff_value", 0);
			aSelect = jsonObject.optInt("a_select", 0);
			bSelect = jsonObject.optInt("b_select", 0);
			aValue = jsonObject.optInt("a_value", 0);
			bValue = jsonObject.optInt("b_value", 0);
			startTime = jsonObject.optLong("stime", 0);
			endTime = jsonObject.optLong("etime", 0);
			JSONArray jsonArray = jsonObject.optJSONArray("uids");
			if (ObjectUtils.isNotEmpty(jsonArray)) {
				for (int i = 0; i < jsonArray.length(); i++) {
					// The list is created on the first element, so uids stays null rather than
					// empty when the array is missing or empty.
					if (uids == null) {
						uids = new ArrayList<Integer>();
					}
					// Each element is converted through its string form, so 1024 becomes "1024"
					// and then 1024. A value such as 1.5, a null or a non-numeric string makes
					// Integer.valueOf throw NumberFormatException out of the constructor.
					uids.add(Integer.valueOf(jsonArray.opt(i) + ""));
				}
			}
			serverTime = jsonObject.optLong("severtime", 0);
			maxValue = jsonObject.optInt("max_value", 0);
			pk = jsonObject.optInt("pk", 0);
		}
	}

	public int getStatus() {
		return status;
	}

	public int getType() {
		return type;
	}

	public JSONObject getJson() {
		return json;
	}

	// End time shifted from server clock to local clock, in milliseconds
	public long getRemainingTime() {
		// Example: etime 1000 and severtime 940 give (1000 - 940) * 1000 = 60000 ms added to now,
		// so the result is a local timestamp one minute ahead, not a duration.
		return (endTime - serverTime) * 1000 + System.currentTimeMillis();
	}
}
