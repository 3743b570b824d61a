/*
 * Turns the raw Alipay result text into a status code: callers set the static resultString, then
 * call getResultStatus, which reads the value between "resultStatus=" and ";memo" and accepts only
 * codes listed in the table, otherwise -1.
 */
package com.cydero.m95xiu.flavor.pay;

import java.util.HashMap;
import java.util.Map;

public class AliPayResultHandler {

	public static String resultString;
	private static final Map<String, String> statusMessages;

	static {
		statusMessages = new HashMap<String, String>();
		statusMessages.put("9000", "操作成功");
		statusMessages.put("4000", "系统异常");
		statusMessages.put("4001", "数据格式不正确");

		statusMessages.put("4003", "该用户绑定的支付宝账户被冻结或不允许支付");
		statusMessages.put("4004", "该用户已解除绑定");
		statusMessages.put("4005", "绑定失败或没有绑定");
		statusMessages.put("4006", "订单支付失败");
		statusMessages.put("4010", "重新绑定账户");

		statusMessages.put("6000", "支付服务正在进行升级操作");
		statusMessages.put("6001", "用户中途取消支付操作");
		statusMessages.put("7001", "网页支付失败");
	}

	public static int getResultStatus() {
		if (resultString != null) {
			// Example: resultStatus={9000};memo={} loses its braces, leaving 9000 between the
			// markers, which is a key and is returned.
			String tmpStatus = resultString.replace("{", "").replace("}", "");
			String result = extractBetween(tmpStatus, "resultStatus=", ";memo");
			if (statusMessages.containsKey(result)) {
				return Integer.valueOf(result);
			}
		}
		return -1;
	}

	private static String extractBetween(String vSource, String vBegin, String vEnd) {
		int beginIndex = vSource.indexOf(vBegin);
		beginIndex += vBegin.length();
		try {
			if (vEnd != null) {
				// If the end marker is missing or lies before the begin index, substring throws
				// and the input is returned unchanged.
				int endIndex = vSource.indexOf(vEnd);
				vSource = vSource.substring(beginIndex, endIndex);
			} else {
				vSource = vSource.substring(beginIndex);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return vSource;
	}

}
