/*
 * Builds pay analytics events. Lookup tables turn numeric pay and consume types into Chinese
 * labels, and reportPayEvent sends them with money, channel and pay state through UmengSDKUtil. A
 * code missing from a table gives null, which goes into the event map as it is.
 */
package com.cj.xinhai.show.pay.util;

import android.content.Context;

import com.cj.xinhai.show.pay.bean.PayParams;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.util.UmengSDKUtil;

import java.util.HashMap;
import java.util.Map;

public class UmengPayUtil {

	public static String getPayTypeName(int paytype) {
		// The map is rebuilt on every call, and missing codes such as 8, 9 and 13 return null.
		Map<Integer, String> mapPayType = new HashMap<Integer, String>();
		mapPayType.put(1, "移动在线");
		mapPayType.put(2, "电信天翼在线");
		mapPayType.put(3, "微信支付");
		mapPayType.put(4, "支付宝");
		mapPayType.put(5, "银联");
		mapPayType.put(6, "手机充值卡");
		mapPayType.put(7, "易联");
		mapPayType.put(10, "微派");
		mapPayType.put(11, "天翼2");
		mapPayType.put(12, "电信AI动漫");
		mapPayType.put(14, "米粒支付");
		mapPayType.put(15, "微米支付");
		mapPayType.put(16, "移动离线");
		mapPayType.put(17, "联通离线");
		mapPayType.put(18, "电信天翼离线");
		return mapPayType.get(paytype);
	}

	public static String getConsumeTypeName(int consumeType) {
		// Covers consume types 0 to 9. Any other value returns null.
		Map<Integer, String> mapConsumeType = new HashMap<Integer, String>();
		mapConsumeType.put(0, "无");
		mapConsumeType.put(1, "秀币");
		mapConsumeType.put(2, "vip");
		mapConsumeType.put(3, "svip");
		mapConsumeType.put(4, "座驾");
		mapConsumeType.put(5, "同城");
		mapConsumeType.put(6, "广播");
		mapConsumeType.put(7, "点歌");
		mapConsumeType.put(8, "修改昵称");
		mapConsumeType.put(9, "娱乐场");
		return mapConsumeType.get(consumeType);
	}

	public static void reportPayEvent(Context context, String event,
			PayParams payParams, String paystate) {

		// Nothing is reported unless both context and params are present.
		if (payParams == null || context == null)
			return;

		// Any exception while building or sending the map is printed and swallowed, so reporting
		// cannot break the pay flow.
		try {
			Map<String, String> map = new HashMap<String, String>();
			map.put("payType", UmengPayUtil.getPayTypeName(payParams
					.getPayType()));
			map.put("money", "" + payParams.getPayMoney());
			map.put("consumeType",
					UmengPayUtil.getConsumeTypeName(payParams
							.getConsumeType()));
			map.put("channel", Properties.getChannel());
			map.put("payState", paystate);
			UmengSDKUtil.onEventMap(context, event, map);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

}
