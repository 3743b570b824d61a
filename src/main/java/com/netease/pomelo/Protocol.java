/*
 * Encodes a request as a header of 4 big-endian request-id bytes, one route-length byte and the
 * route bytes, each held as a char from 0 to 255, followed by the message's JSON text.
 */
package com.netease.pomelo;

import org.json.JSONObject;

public class Protocol {
	public static String a(int reqId, String route, JSONObject msg) {
		String msgStr = msg.toString();

		// The length is stored in one byte, so routes longer than 255 chars are rejected.
		if (route.length() > 255) {
			throw new RuntimeException("route max length is overflow.");
		}
		byte[] buff = new byte[5 + route.length()];
		int index = 0;
		buff[index++] = (byte) ((reqId >> 24) & 0xFF);
		buff[index++] = (byte) ((reqId >> 16) & 0xFF);
		buff[index++] = (byte) ((reqId >> 8) & 0xFF);
		buff[index++] = (byte) (reqId & 0xFF);
		buff[index++] = (byte) (route.length() & 0xFF);
		for (int i = 0; i < route.length(); i++) {
			buff[index++] = (byte) route.codePointAt(i);
		}
		return a(buff, 0, buff.length) + msgStr;
	}

	/**
	 * 将byte[]转换为String
	 */
	private static String a(byte[] data, int start, int end) {
		StringBuffer sb = new StringBuffer();		
		for(int i=start;i<data.length && i<end;i++) {
			// (b + 256) % 256 maps a signed byte into 0..255; for example, -1 becomes 255.
			sb.append(Character.toChars((data[i] + 256) % 256));
		}
		return sb.toString();
	}
}
