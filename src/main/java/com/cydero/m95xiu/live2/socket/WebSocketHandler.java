/*
 * Base for message handlers that WebSocketManager calls in turn for each parsed socket message.
 * Data carries the parsed message, with getResultCode giving msgType and getData giving msg.
 */
package com.cydero.m95xiu.live2.socket;

import com.welraro.android.sdk.socket.ISocketParseResult;
import com.welraro.android.sdk.socket.InitOpenData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息处理器
 */
public abstract class WebSocketHandler {

	public static class Data implements ISocketParseResult {
		public JSONObject root;
		public JSONObject body;
		public JSONObject msg;
		public int msgType;
		public InitOpenData initData;

		@Override
		public String toString() {
			return root.toString();
		}

		@Override
		public int getResultCode() {
			return msgType;
		}

		@Override
		public JSONObject getData() {
			return msg;
		}

	}
	/**
	 * Rejects a null message channel with NullPointerException, then defers to handleData.
	 * Returning true stops later handlers from seeing the message.
	 */
	boolean dispatch(int what, WebSocketHandler.Data data,
					 WebSocketManager.Message message,ISession session) throws JSONException {

		if (message==null) {
			throw new NullPointerException("message  不能为空");
		}
		return handleData(what, data, message,session);
	}
	

	
	protected abstract boolean handleData(int what, WebSocketHandler.Data data,
			WebSocketManager.Message messageHandler,ISession session) throws JSONException;
	
}
