/*
 * Receives the QQ wallet payment result for a payment started elsewhere and reports it to the app.
 * onCreate and onNewIntent pass the incoming intent to the QQ open API, which calls back
 * onOpenResponse. That method logs a summary and hands the PayResponse to handlePayResponse, or
 * null when the response is missing or of another type. The order id and pay parameters come from
 * MqqPayHandler static fields, which are read while handling and cleared in onDestroy. Every
 * outcome is reported to analytics and to PayCoreActivity's callback when one is set, then
 * AppManager finishes all tracked activities.
 */
package com.cydero.m95xiu.flavor.callback;

import android.content.Intent;
import android.os.Bundle;

import com.cj.xinhai.show.pay.activity.BasePayActivity;
import com.cj.xinhai.show.pay.activity.PayCoreActivity;
import com.cj.xinhai.show.pay.bean.PayParams;
import com.cj.xinhai.show.pay.type.CheckType;
import com.cj.xinhai.show.pay.type.PayStatusType;
import com.cj.xinhai.show.pay.util.UmengPayUtil;
import com.welraro.android.sdk.util.AppManager;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.flavor.pay.MqqPayHandler;
import com.cydero.m95xiu.flavor.xiu.TalkingGameUtil;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.IOpenApiListener;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.base.BaseResponse;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;

/**
 * QQ钱包回调Activity
 */
public class MQQPayBaseEntryActivity extends BasePayActivity implements IOpenApiListener {

	private static final String TAG = MQQPayBaseEntryActivity.class.getSimpleName();

	IOpenApi api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Registering with AppManager lets the finishAll call at the end of handlePayResponse
		// include this activity.
		AppManager.getInstance().push(this);

		api = OpenApiFactory.a(this, "YOUR_QQ_APP_ID");
		api.a(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// setIntent keeps getIntent in step with the newest result delivered to an already running
		// instance.
		setIntent(intent);
		api.a(intent, this);
	}


	/**
	 * QQ钱包返回数据
	 */
	@Override
	public void onOpenResponse(BaseResponse mqqResp) {
		PayResponse resp = null;
		String desc = "";
		if (mqqResp == null) {
			desc = "response is null.";
		} else if (mqqResp instanceof PayResponse) {
			resp = (PayResponse) mqqResp;
			desc = " apiName:" + resp.e + " serialnumber:" + resp.l + " isSucess:" + resp.a() + " retCode:" + resp.c
					+ " retMsg:" + resp.d;
			// The extra transaction fields are appended to the log only when both checks pass.
			if (resp.a() && !resp.c()) {
				// 支付成功
				desc = desc + " transactionId:" + resp.g + " payTime:" + resp.h + " callbackUrl:" + resp.j
						+ " totalFee:" + resp.i + " spData:" + resp.k;
			}
		} else {
			desc = "response is not PayResponse.";
		}

		XiuLog.info(TAG, new Object[]{"mqq onPayFinish, msg ----> " + desc});

		handlePayResponse(resp);
	}

	/**
	 * 支付回调处理
	 * @param resp 回调返回结果
	 */
	private void handlePayResponse(PayResponse resp) {
		PayParams payParams = MqqPayHandler.lastPayParams;
		String orderId = MqqPayHandler.lastOrderId;

		if (resp != null) {
			// Branches on the value logged as retCode: 0 succeeds, -1 cancels, and any other value
			// fails with that code.
			if (resp.c == 0) {  // 成功
				TalkingGameUtil.onChargeSuccess();
				PayCoreActivity.saveLastPayInfo(this, 39, payParams);
				UmengPayUtil.reportPayEvent(LokApp.app(), "u_pay_mqq", payParams, "QQ钱包支付成功");

				if (PayCoreActivity.getOnPayCallback() != null) {
					PayCoreActivity.getOnPayCallback().onPayResult(PayStatusType.PayStatusEnum.PSE_SUCCESSED, CheckType.CheckTypeEnum.CTE_POSSESS, 39, orderId);
				}
			} else if (resp.c == -1) { // 取消
				UmengPayUtil.reportPayEvent(LokApp.app(), "u_pay_mqq", payParams, "QQ钱包支付取消");

				if (PayCoreActivity.getOnPayCallback() != null) {
					PayCoreActivity.getOnPayCallback().onPayResult(PayStatusType.PayStatusEnum.PSE_CANCLE, CheckType.CheckTypeEnum.CTE_NULL, 39, orderId);
				}
			} else {    // 失败
				handleFailure(resp.c);
			}
		} else {
			// A null or non-PayResponse result is treated as a failure, with code -101 passed to
			// the error message lookup.
			handleFailure(-101);
		}

		AppManager.getInstance().finishAll();
	}

	/**
	 * Reports a failure to analytics and to the pay callback, then shows the message that
	 * MqqPayHandler maps from errCode.
	 */
	private void handleFailure(int errCode) {
		PayParams payParams = MqqPayHandler.lastPayParams;
		String orderId = MqqPayHandler.lastOrderId;

		UmengPayUtil.reportPayEvent(LokApp.app(), "u_pay_mqq", payParams, "QQ钱包支付失败");

		if (PayCoreActivity.getOnPayCallback() != null) {
			PayCoreActivity.getOnPayCallback().onPayResult(PayStatusType.PayStatusEnum.PSE_FAILED, CheckType.CheckTypeEnum.CTE_NULL, 39, orderId);
		}

		ApplicationUtil.showShortToast(MqqPayHandler.getErrorMessage(errCode));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		MqqPayHandler.lastOrderId = null;
		MqqPayHandler.lastPayParams = null;
	}

	@Override
	public String getPageName() {
		return "QQ钱包支付回调Activity";
	}
}
