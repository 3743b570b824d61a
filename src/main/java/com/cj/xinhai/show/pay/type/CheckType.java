/*
 * Groups four check-type constants in a nested enum and has no behaviour of its own.
 */
package com.cj.xinhai.show.pay.type;

public class CheckType {
	public static enum CheckTypeEnum {
		CTE_NULL, CTE_POSSESS, CTE_HTTP, CTE_HTTPS
	}
}
