/*
 * Reads a fun-game result message from JSON: status and message text from mStatus and mMsgContent,
 * plus pk, uid, type and passth, and keeps the source object. Missing integer keys give 0 and a
 * missing message gives an empty string.
 */
package com.cydero.m95xiu.live2.data;

import com.blankj.utilcode.util.ObjectUtils;

import org.json.JSONObject;

public class WSFunGameResult {
	private int status;
	private String msgContent;
	private int type;
	private int pk;
	private JSONObject json;
	private int uid;
	private int passth;

	public WSFunGameResult(JSONObject jsonObject) {
		if (ObjectUtils.isNotEmpty(jsonObject)) {
			status = jsonObject.optInt("mStatus", 0);
			msgContent = jsonObject.optString("mMsgContent", "");
			pk = jsonObject.optInt("pk");
			uid = jsonObject.optInt("uid");
			type = jsonObject.optInt("type");
			passth = jsonObject.optInt("passth");
			// json stays null when ObjectUtils.isNotEmpty rejects the input.
			json = jsonObject;
		}
	}

	public int getStatus() {
		return status;
	}

	public String getMsgContent() {
		return msgContent;
	}


	public int getType() {
		return type;
	}

	public int getPassth() {
		return passth;
	}
}
