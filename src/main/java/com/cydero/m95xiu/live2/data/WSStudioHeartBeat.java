/*
 * Gson maps the heartbeat's "server_time" and "live_time" keys onto these fields, and toString
 * prints them back under the same keys for logging.
 */
package com.cydero.m95xiu.live2.data;

import com.google.gson.annotations.SerializedName;

public class WSStudioHeartBeat {
	@SerializedName("server_time")
	private long serverTime;
	@SerializedName("live_time")
	private int liveTimeSec;

	public long getServerTime() {
		return serverTime;
	}

	public int getLiveTimeSec() {
		return liveTimeSec;
	}

	@Override
	public String toString() {
		return "server_time:" + serverTime + ",live_time:" + liveTimeSec;
	}
}
