/*
 * Turns a JSON object into a candy record with a success flag, two counters, and a sender and a
 * receiver that WSChater.parseFromJson builds from nested objects.
 */
package com.cydero.m95xiu.live2.data;

import com.blankj.utilcode.util.ObjectUtils;

import org.json.JSONObject;

public class WSCandy {
	private boolean succeeded;
	private int count;
	private int integral;
	private WSChater sender;
	private WSChater receiver;

	public WSCandy(JSONObject jsonObject) {
		if (ObjectUtils.isNotEmpty(jsonObject)) {
			// Any positive result counts as success; 0, a negative number or a missing key gives
			// false.
			succeeded = jsonObject.optInt("result", 0) > 0;
			count = jsonObject.optInt("acount", 0);
			integral = jsonObject.optInt("integral", 0);
			sender = WSChater.parseFromJson(jsonObject.optJSONObject("mSender"));
			receiver = WSChater.parseFromJson(jsonObject.optJSONObject("mReciever"));
		}
	}
}
