package com.cj.xinhai.show.pay.type;

public class PayStatusType {
	/**
	 * Result of one payment attempt: nothing happened (the screen was left), paid, failed or
	 * cancelled by the user.
	 */
	public static enum PayStatusEnum {
		PSE_NULL, PSE_SUCCESSED, PSE_FAILED, PSE_CANCLE
	}
}
