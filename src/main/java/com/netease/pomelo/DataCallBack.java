/*
 * Declares a single-method callback interface that takes a JSONObject.
 */
package com.netease.pomelo;

import org.json.JSONObject;

public interface DataCallBack {
	public void a(JSONObject data);
}
