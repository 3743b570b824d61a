/*
 * Holds a speed read from a JSON object; it stays 0 when ObjectUtils.isNotEmpty rejects the input.
 */
package com.cydero.m95xiu.live2.data;

import com.blankj.utilcode.util.ObjectUtils;

import org.json.JSONObject;

public class WSBubbleLv {
	 private int speed;
	public WSBubbleLv(JSONObject jsonObject){
		if (ObjectUtils.isNotEmpty(jsonObject)){
			speed = jsonObject.optInt("speed", 0);
		}
	}
}
