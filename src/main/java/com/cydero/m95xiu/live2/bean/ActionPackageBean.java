/*
 * Mutable holder pairing an int type, defaulting to 0, with an untyped data payload and a count;
 * readers cast data themselves.
 */
package com.cydero.m95xiu.live2.bean;

/**
 * <b>功能描述：</b>动作包<br>
 */

public class ActionPackageBean {

	private int type = 0;

	private Object data = null;

	private int count;

	public void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public Object getData() {
		return data;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
