/*
 * Wraps a JSONObject as the payload of a standard EventObject, returned by a().
 */
package com.netease.pomelo;

import java.util.EventObject;

import org.json.JSONObject;

public class DataEvent extends EventObject{
	
	private JSONObject a;
	
	public JSONObject a() {
		return a;
	}

	public DataEvent(Object source, JSONObject data) {
		super(source);
		this.a =data;
	}

}
