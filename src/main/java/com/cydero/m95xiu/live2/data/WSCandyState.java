/*
 * Reads a candy state from JSON into a success flag (set only by a positive result) and three
 * integers, each 0 when its key is missing or ObjectUtils.isNotEmpty rejects the input.
 */
package com.cydero.m95xiu.live2.data;

import com.blankj.utilcode.util.ObjectUtils;

import org.json.JSONObject;

public class WSCandyState {
	private boolean succeeded;
	private int count;
	private int candyNum;
	private int candyTime;

	public WSCandyState(JSONObject jsonObject) {
		if (ObjectUtils.isNotEmpty(jsonObject)) {
			succeeded = jsonObject.optInt("result", 0) > 0;
			count = jsonObject.optInt("acount", 0);
			candyNum = jsonObject.optInt("candy_num", 0);
			candyTime = jsonObject.optInt("candy_time", 0);
		}
	}
}
