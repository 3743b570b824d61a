/*
 * Static tests on raw pay-type codes and money amounts.
 */
package com.cj.xinhai.show.pay.type;

public class PayType {

	public static boolean isMemberPayType(int type) {
		return type == 40
				|| type == 41
				|| type == 43
				|| type == 42;
	}

	public static boolean isBetween10000And20000(int money) {
		// Both bounds are exclusive, so 10000 and 20000 return false while 10001 returns true.
		return money > 10000 && 20000 > money;
	}
}
