/*
 * Reads a fun-game effect from JSON into type, anchor id, pk and gold as integers that default to
 * 0, and keeps the source object. Only type is exposed, through getType.
 */
package com.cydero.m95xiu.live2.data;

import com.blankj.utilcode.util.ObjectUtils;

import org.json.JSONObject;

public class WSFunGameEffect {
	private int type;
	private int anchorId;
	private int pk;
	private int gold;
	private JSONObject json;

	public WSFunGameEffect(JSONObject jsonObject){
		if (ObjectUtils.isNotEmpty(jsonObject)){
			// The raw object is stored only for accepted input; otherwise json stays null.
			this.json = jsonObject;
			type = jsonObject.optInt("type", 0);
			anchorId = jsonObject.optInt("anchor_id", 0);
			pk = jsonObject.optInt("pk", 0);
			gold = jsonObject.optInt("gold", 0);
		}
	}

	public int getType() {
		return type;
	}
}
