/*
 * Runs a prepaid phone-card payment. startPay records the parameters, shows loading and reports a
 * charge request, then submitOrder posts the card details to the server. The HTTP listener turns
 * the reply into message code 1 (success, carrying the server order id) or 0 (failure) on
 * callbackHandler. The handler hides loading, reports the event, calls the shared pay callback if
 * one is registered, and closes the top activity. startPay must have set payParams before any
 * message is handled, since both branches report it.
 */
package com.cydero.m95xiu.flavor.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.cj.xinhai.show.pay.activity.PayCoreActivity;
import com.cj.xinhai.show.pay.bean.PayParams;
import com.cj.xinhai.show.pay.handler.PayHandler;
import com.cj.xinhai.show.pay.params.PhoneCardPayParams;
import com.cj.xinhai.show.pay.type.CheckType;
import com.cj.xinhai.show.pay.type.PayStatusType;
import com.cj.xinhai.show.pay.util.UmengPayUtil;
import com.fenretia.android.subnotinter.R;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.AppManager;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.flavor.xiu.TalkingGameUtil;

import org.json.JSONObject;

public class PhoneCardPayHandler extends PayHandler {
	private final static String tag = PhoneCardPayHandler.class.getSimpleName();
	private Context context;
	private PayParams payParams;
	/**
	 * Message 0 reports failure with an empty order id, whatever msg.obj holds. Message 1 reports
	 * success with the order id from msg.obj, or "" when it is null. Any other code only hides
	 * loading.
	 */
	private XiuWeakHandler callbackHandler = new XiuWeakHandler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			hideLoading();
			switch (msg.what) {
			case 0:
				UmengPayUtil.reportPayEvent(LokApp.app(), "u_pay_phonecard", payParams, "s_联通离线支付失败");
				if (PayCoreActivity.getOnPayCallback() != null) {
					PayCoreActivity.getOnPayCallback().onPayResult(PayStatusType.PayStatusEnum.PSE_FAILED,
							CheckType.CheckTypeEnum.CTE_HTTP, 6, "");
				}
				AppManager.getInstance().finishTop();
				break;
			case 1:
				UmengPayUtil.reportPayEvent(LokApp.app(), "u_pay_phonecard", payParams, "s_联通离线支付成功");
				String orderId = msg.obj != null ? (String) msg.obj : "";
				TalkingGameUtil.onChargeSuccess();
				if (PayCoreActivity.getOnPayCallback() != null) {
					PayCoreActivity.getOnPayCallback().onPayResult(PayStatusType.PayStatusEnum.PSE_SUCCESSED,
							CheckType.CheckTypeEnum.CTE_HTTP, 6, orderId);
				}
				AppManager.getInstance().finishTop();
				break;
			default:
				break;

			}
			return false;
		}
	});

	public PhoneCardPayHandler(Activity activity) {
		super(activity);
		this.context = activity;
	}

	@Override
	public void startPay(PayParams payParams) {
		this.payParams = payParams;
		showLoading();
		TalkingGameUtil.onChargeRequest("phonecard", payParams.getConsumeType(), payParams.getPayMoney(), "手机充值卡");
		// Callers must pass a PhoneCardPayParams. Any other PayParams subtype throws
		// ClassCastException here, after loading has already been shown.
		submitOrder((PhoneCardPayParams) payParams);
	}

	protected void submitOrder(PhoneCardPayParams payParams) {
		// Starts from the base request built by PayHandler and adds the card fields. The amount
		// goes into both p3_Amt and pa7_cardAmt, so a payMoney of 50 sends "50" twice. The three
		// product fields are sent empty.
		AsyncHttpHelper.RequestParams params = buildRequestParams(payParams);
		params.putString("p3_Amt", String.valueOf(payParams.getPayMoney()));
		params.putString("p5_Pid", "");
		params.putString("p6_Pcat", "");
		params.putString("p7_Pdesc", "");
		params.putString("pa7_cardAmt", String.valueOf(payParams.getPayMoney()));
		params.putString("pa8_cardNo", payParams.getCardNo());
		params.putString("pa9_cardPwd", payParams.getCardPsw());
		params.putString("pd_FrpId", payParams.getCardType());
		// card number and password are kept out of the log
		XiuLog.info(tag, new Object[] { "手机充值卡，" + payParams.getPayMoney() });

		AsyHttpManager.sendRequestWithoutProgress("/pay/yeecard/user_pay.php", params, new OnHttpListener() {
			@Override
			public void onHttpListener(boolean respSuccess, Object respObject) {
				handleResult(respSuccess, (JSONObject) respObject);
			}

			public void handleResult(boolean respSuccess, JSONObject json) {
				super.onHttpListener(respSuccess, json);
				if (!respSuccess) {
					callbackHandler.sendMessage(callbackHandler.obtainMessage(0, LanguageUtils.getString(R.string.pay_exception)));
					return;
				}

				// Only a "result" of exactly 1 counts as paid; a missing field defaults to 0 and
				// so fails. The order id falls back to "" when lk_orderid is absent.
				if (json.optInt("result", 0) == 1) {
					callbackHandler.sendMessage(callbackHandler.obtainMessage(1, json.optString("lk_orderid", "")));
				} else {
					callbackHandler.sendEmptyMessage(0);
				}
			}

			@Override
			protected String getTag() {
				return "URL_CARD_PAY_SUBMIT_ORDER";
			}
		});
	}
}
