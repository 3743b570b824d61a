/*
 * Receives WeChat payment results and reports them to the app. onCreate and onNewIntent give the
 * intent to the WeChat API, which calls onResp; onReq does nothing. The order id and pay
 * parameters are read from WechatPayHandler static fields. Only a type 5 response with stored
 * parameters and a non-empty order id is reported, to analytics and to PayCoreActivity's callback
 * when one is set. AppManager finishes all tracked activities whatever the response.
 */
package com.cydero.m95xiu.flavor.callback;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cj.xinhai.show.pay.activity.BasePayActivity;
import com.cj.xinhai.show.pay.activity.PayCoreActivity;
import com.cj.xinhai.show.pay.bean.PayParams;
import com.cj.xinhai.show.pay.type.CheckType;
import com.cj.xinhai.show.pay.type.PayStatusType;
import com.cj.xinhai.show.pay.util.UmengPayUtil;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.main.Main95Dispatcher;
import com.welraro.android.sdk.util.AppManager;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.m95xiu.flavor.pay.WechatPayHandler;
import com.cydero.m95xiu.flavor.xiu.TalkingGameUtil;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信回调基类
 */
public class WXPayBaseEntryActivity extends BasePayActivity implements  IWXAPIEventHandler {

	private static final String TAG = WXPayBaseEntryActivity.class.getSimpleName();

	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppManager.getInstance().push(this);

		// The app id argument of createWXAPI is taken from FlavorsDispatcher's getCurrencyCode.
		api = WXAPIFactory.createWXAPI(this, FlavorsDispatcher.getInstance().getCurrencyCode());
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Unlike the QQ callback, the activity's intent is not replaced here, so getIntent still
		// returns the first one.
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {

	}

	/**
	 * 微信返回数据
	 */
	@Override
	public void onResp(BaseResp resp) {
		XiuLog.info(TAG, new Object[]{"wechat onPayFinish, errCode = " + resp.errCode});
		PayParams payParams = WechatPayHandler.lastPayParams;
		String orderId = WechatPayHandler.lastOrderId;

		// type 5: pay response
		if (resp.getType() == 5 &&
				payParams != null && !TextUtils.isEmpty(orderId)) {
			// Pay type 48 also forwards the raw errCode and errStr to Main95Dispatcher, and
			// selects the u_pay_china event name instead of u_pay_wechat in every branch below.
			if (payParams.getPayType() == 48) {
				Main95Dispatcher.getInstance().handleResult(WXPayBaseEntryActivity.this, resp.errCode, resp.errStr);
			}

			// errCode 0 succeeds with CTE_HTTP, -1 fails and -2 cancels; any other code sends no
			// callback and is only logged.
			if(resp.errCode == 0){  // 成功
				TalkingGameUtil.onChargeSuccess();
				PayCoreActivity.saveLastPayInfo(this, payParams.getPayType(), payParams);
				UmengPayUtil.reportPayEvent(this,
						payParams.getPayType() != 48 ?
								"u_pay_wechat" : "u_pay_china",
						payParams, "微信支付成功");

				if (PayCoreActivity.getOnPayCallback() != null) {
					PayCoreActivity.getOnPayCallback().onPayResult(PayStatusType.PayStatusEnum.PSE_SUCCESSED, CheckType.CheckTypeEnum.CTE_HTTP, payParams.getPayType(), orderId);
				}
			} else if(resp.errCode == -1) { // 失败
				UmengPayUtil.reportPayEvent(this,
						payParams.getPayType() != 48 ?
								"u_pay_wechat" : "u_pay_china",
						payParams, "微信支付失败");

				if (PayCoreActivity.getOnPayCallback() != null) {
					PayCoreActivity.getOnPayCallback().onPayResult(PayStatusType.PayStatusEnum.PSE_FAILED, CheckType.CheckTypeEnum.CTE_NULL, payParams.getPayType(), orderId);
				}
			} else if (resp.errCode == -2) { // 取消
				UmengPayUtil.reportPayEvent(this,
						payParams.getPayType() != 48 ?
								"u_pay_wechat" : "u_pay_china",
						payParams, "微信支付取消");

				if (PayCoreActivity.getOnPayCallback() != null) {
					PayCoreActivity.getOnPayCallback().onPayResult(PayStatusType.PayStatusEnum.PSE_CANCLE, CheckType.CheckTypeEnum.CTE_NULL, payParams.getPayType(), orderId);
				}
			}
		}

		// Runs for every response, whether or not it was reported above.
		AppManager.getInstance().finishAll();
	}

	@Override
	public String getPageName() {
		return "微信支付回调Activity";
	}
}
