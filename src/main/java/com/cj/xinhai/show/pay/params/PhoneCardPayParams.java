/*
 * Carries the data for a phone recharge-card payment on top of the shared PayParams fields. It
 * holds the card number, password, amount and card type, each in a plain field with a getter and
 * setter. None of the setters validates its input.
 */
package com.cj.xinhai.show.pay.params;

import com.cj.xinhai.show.pay.bean.PayParams;

/**
 * 手机点卡支付的参数
 */
public class PhoneCardPayParams extends PayParams {

	private static final long serialVersionUID = 1L;
	private String cardNo;//卡号
	private String cardPsw;//密码
	private int cardAmt;//金额
	private String cardType;//卡类型

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getCardPsw() {
		return cardPsw;
	}

	public void setCardPsw(String cardPsw) {
		this.cardPsw = cardPsw;
	}

	public int getCardAmt() {
		return cardAmt;
	}

	public void setCardAmt(int cardAmt) {
		this.cardAmt = cardAmt;
	}

	/** 点卡支付类型 */
	public String getCardType() {
		return this.cardType;
	}
	public void setCardType(String cardType) {
		this.cardType = cardType;
	}
}
