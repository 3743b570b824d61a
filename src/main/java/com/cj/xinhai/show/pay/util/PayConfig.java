/*
 * Holds static pay settings: the channel id and name, plus a special-device flag set from an IMEI
 * or phone-number lookup. It also derives amounts. calcAmountByType scales a value by a rate that
 * FlavorsDispatcher supplies for the pay type. The discount methods apply the current
 * PayDiscountManager discount and round it to a whole number.
 */
package com.cj.xinhai.show.pay.util;

import android.text.TextUtils;

import com.cj.xinhai.show.pay.bean.PayParams;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.user.bean.PayChargeDiscountBean;
import com.cydero.library.user.util.PayDiscountManager;

public class PayConfig {
	private final static String TAG = PayConfig.class.getSimpleName();
	/**
	 * channelName starts empty but channelId starts null, so callers of getChannelId must handle
	 * null until setChannelId runs.
	 */
	private static String channelName = "", channelId = null;
	private static boolean debugEnabled = true;
	private static boolean specialDevice = false;

	// 按IMEI或手机号匹配特殊设备列表
	private static boolean isSpecialDevice(String imei, String phone) {
		// Matching is a substring test on a comma-joined list. A non-empty value that is only part
		// of an entry, or that spans a comma, also matches. An empty or null value skips the list
		// entirely.
		if (!TextUtils.isEmpty(imei)) {
			String devices = "354273053171901,356205057631165,357140051265893,"
					+ "357071052459740,864375027133025,357523054107123,"
					+ "357071052460953,358059040213815,860404001161291,"
					+ "359616046691176,356405050668707,356405050668681,"
					+ "355637051894426,868033015867387,868033015813019,"
					+ "860312027014909,860312027096088,356205057631165,"
					+ "869421012222707,355666052301149,357140051265455,"
					+ "357140051265401,357140051265893,357140051265801,"
					+ "357140051265463,357140051265401,357140051482803,"
					+ "357140051482801,357140051481920,357140051481901,"
					+ "357071052459740,357071052459701,358584058951188,"
					+ "358584058951101,864375027133025,865056028611958,"
					+ "357523054107123,357523054107101,864819021569627,"
					+ "864819021563695,864819021526908,352107060557565,"
					+ "352107060557501,864279023537058,357071052460953,"
					+ "357071052460901,357071052406279,357071052406201,"
					+ "357071052456738,357071052456701,354782061389289,"
					+ "354782061389201,358584051888304,357513059081613,"
					+ "352343051650388,863654029173358,863777027416097,"
					+ "865369025086680";
			if (devices.contains(imei)) {
				XiuLog.info(TAG, new Object[]{"imei spec...." + imei});
				return true;
			}
		}
		if (!TextUtils.isEmpty(phone)) {
			String phones = "13800000001,13800000002,13800000003,13800000004,"
					+ "13800000005,13800000006,13800000007,13800000008,"
					+ "13800000009,13800000010,13800000011,13800000012,"
					+ "13800000013,13800000014,13800000015,13800000016,"
					+ "13800000017,13800000018,13800000019,13800000020,"
					+ "13800000021,13800000022,13800000023,13800000024,"
					+ "13800000025,13800000026,13800000027,13800000028,"
					+ "13800000029,13800000030,13800000031,13800000032,"
					+ "13800000033,13800000034,13800000035,13800000036,"
					+ "13800000037,13800000038,13800000039,13800000040,"
					+ "13800000041,13800000042,13800000043,13800000044,"
					+ "13800000045,13800000046,13800000047,13800000048,"
					+ "13800000049,13800000050,13800000051,13800000052,"
					+ "13800000053,13800000054,13800000055";
			// Uses the same substring test as the IMEI list.
			if (phones.contains(phone)) {
				XiuLog.info(TAG, new Object[]{"phone spec...." + phone});
				return true;
			}
		}
		// Reached when both inputs are empty or neither of them is found.
		return false;
	}

	public static double calcAmountByType(PayParams params, int paytype,
			double payState) {
		// Any exception from the rate lookup is printed and turned into 0.0, so callers never see
		// it.
		try {
			return getRateByType(paytype) * payState;
		} catch (Exception ex) {
			ex.printStackTrace();
			return 0.0;
		}
	}

	public static double getRateByType(int paytype) {
		// Pay type 42 takes the flavor's max amount as its rate, and every other type takes the
		// min amount.
		if (paytype != 42) {
			return FlavorsDispatcher.getInstance().getMinAmount();
		}
		return FlavorsDispatcher.getInstance().getMaxAmount();
	}

	/**
	 * 获取打折后总价
	 */
	public static double calcTotalWithDiscount(double price, double amount) {
		// The rounded discount is added to the plain total. For example, price 10, amount 3 and a
		// 5 percent discount give 30 + round(1.5) = 32.
		return amount * price + calcDiscountAmount(price, amount);
	}

	/**
	 * 获取打折金额(四舍五入)
	 */
	public static long calcDiscountAmount(double price, double amount) {
		double standard = FlavorsDispatcher.getInstance().getExchangeRate();
		PayChargeDiscountBean discountBean = PayDiscountManager
				.getCurrentDiscount();
		if (discountBean != null) {
			// prize converts the price through the flavor exchange rate before the discount tier
			// is looked up. For example, amount 2, price 10 and rate 5 give 4.
			double prize = amount * (price / standard);
			double discountPercent = discountBean.getDiscountForMoney(prize);
			// The percentage is applied to the unconverted price times amount, then rounded half
			// up to a long.
			return Math.round((price * amount) * discountPercent / 100D);
		} else {
			// With no active discount the extra amount is 0, so calcTotalWithDiscount returns the
			// plain product.
			return 0;
		}
	}

	public static String getChannelId() {
		return channelId;
	}

	public static void setChannelId(String id) {
		channelId = id;
	}

	public static String getChannelName() {
		return channelName;
	}

	public static void setChannelName(String name) {
		channelName = name;
	}

	public static void checkSpecialDevice(String imin, String phone) {
		// Each call replaces the stored flag with a fresh lookup, so a later call with empty
		// values resets it to false.
		specialDevice = isSpecialDevice(imin, phone);
	}

}
