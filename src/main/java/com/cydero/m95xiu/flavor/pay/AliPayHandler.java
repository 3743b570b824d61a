/*
 * Runs one Alipay payment: startPay sets a static in-progress flag and asks the server for an
 * order, the HTTP listener takes the order id and prepared pay string from the JSON reply, and
 * startAliPay hands that string to the Alipay SDK on a pool thread. Each outcome is posted as a
 * numbered message to a weak handler, which hides the loading view, notifies the global pay
 * callback, closes the top activity and clears the flag.
 */
package com.cydero.m95xiu.flavor.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.cj.xinhai.show.pay.activity.PayCoreActivity;
import com.cj.xinhai.show.pay.bean.PayParams;
import com.cj.xinhai.show.pay.handler.PayHandler;
import com.cj.xinhai.show.pay.type.CheckType;
import com.cj.xinhai.show.pay.type.PayStatusType;
import com.cj.xinhai.show.pay.util.UmengPayUtil;
import com.fenretia.android.subnotinter.R;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.AppManager;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.ThreadUtils;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.flavor.xiu.TalkingGameUtil;

import org.json.JSONObject;

public class AliPayHandler extends PayHandler {

	private static final String logTag = AliPayHandler.class.getSimpleName();
	private PayParams payParams;
	/**
	 * Codes: 0 is a failed order or pay step, 1 only says an order id arrived, 12 is a cancel and
	 * 13 carries the raw SDK result in obj. hideLoading runs for every code, 1 included.
	 */
	private XiuWeakHandler handler = new XiuWeakHandler<>(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			hideLoading();
			switch (msg.what) {
				case 0 : {
					if (PayCoreActivity.getOnPayCallback() != null) {
						PayCoreActivity.getOnPayCallback().onPayResult(PayStatusType.PayStatusEnum.PSE_FAILED, CheckType.CheckTypeEnum.CTE_HTTP, 4, null);
					}
					AppManager.getInstance().finishTop();
					aliPayInProgress = false;
					break;
				}
				// Leaves aliPayInProgress set, because the SDK step that follows still has to end
				// with code 13 or 0.
				case 1 : {
					// 仅表示已获取订单号
					break;
				}
				case 12 : {
					if (PayCoreActivity.getOnPayCallback() != null) {
						PayCoreActivity.getOnPayCallback().onPayResult(PayStatusType.PayStatusEnum.PSE_CANCLE, CheckType.CheckTypeEnum.CTE_HTTP, 4, null);
					}
					AppManager.getInstance().finishTop();
					aliPayInProgress = false;
					break;
				}
				case 13 : {
					// A null result becomes "", which the parser cannot match and turns into -1,
					// so it counts as a failure.
					String msg_result = (String) msg.obj;
					if (msg_result == null) {
						msg_result = "";
					}
					// The parser reads this static field, so it must be written before
					// getResultStatus is called.
					AliPayResultHandler.resultString = msg_result;
					int resultStatus = AliPayResultHandler.getResultStatus();
					// Only 9000 counts as success; 6001 and every other status, -1 included, keep
					// PSE_FAILED and get the same failure report.
					PayStatusType.PayStatusEnum result = PayStatusType.PayStatusEnum.PSE_FAILED;
					if (resultStatus == 9000) {
						TalkingGameUtil.onChargeSuccess();
						result = PayStatusType.PayStatusEnum.PSE_SUCCESSED;
						PayCoreActivity.saveLastPayInfo(activity, 4, payParams);
						UmengPayUtil.reportPayEvent(LokApp.app(), "u_pay_alipay", payParams, ApplicationUtil.getString2(R.string.common_s_pay_success));
					} else if (resultStatus == 6001) {
						UmengPayUtil.reportPayEvent(LokApp.app(), "u_pay_alipay", payParams, LanguageUtils.getString(R.string.common_s_pay_faild));
					} else {
						UmengPayUtil.reportPayEvent(LokApp.app(), "u_pay_alipay", payParams, LanguageUtils.getString(R.string.common_s_pay_faild));
					}
					if (PayCoreActivity.getOnPayCallback() != null) {
						// orderInfo holds the server order id that the HTTP listener wrote from
						// "oid".
						PayCoreActivity.getOnPayCallback().onPayResult(result, CheckType.CheckTypeEnum.CTE_HTTP, 4, orderInfo);
					}
					AppManager.getInstance().finishTop();
					aliPayInProgress = false;
					break;
				}
				default :
					aliPayInProgress = false;
					break;
			}
			return false;
		}
	});
	/**
	 * Static, so it blocks a second payment from any AliPayHandler instance, not just this one,
	 * until a message clears it.
	 */
	private static boolean aliPayInProgress = false;

	public AliPayHandler(final Activity activity) {
		super(activity);
	}

	@Override
	public void startPay(PayParams payParams) {
		// A call while a payment is running is dropped silently, with no callback.
		if (aliPayInProgress) {
			return;
		}
		aliPayInProgress = true;
		this.payParams = payParams;
		showLoading();
		TalkingGameUtil.onChargeRequest("alipay", payParams.getConsumeType(), payParams.getPayMoney(), "支付宝");
		requestAliPaySwitch(payParams);
	}

	private void requestAliPaySwitch(final PayParams params) {
		// A reply with result 1 carries the order id in "oid" and the prepared pay string in
		// "data"; any other result, or a failed request, posts code 0.
		AsyHttpManager.sendRequestWithoutProgress("/pay2/alipay/user_pay_andriod_switch.php", buildRequestParams(params),
				new OnHttpListener() {
					@Override
					protected String getTag() {
						return "URL_ALI_SWITCH";
					}

					@Override
					public void onHttpListener(boolean success, Object paramObject) {
						handleOrderResponse(success, (JSONObject) paramObject);
					}

					public void handleOrderResponse(boolean success, JSONObject json) {
						super.onHttpListener(success, json);
						if (success) {
							int result = json.optInt("result", 0);
							// 成功
							if (result == 1) {
								orderInfo = json.optString("oid", "");
								if (orderInfo != null) {
									handler.sendMessage(handler.obtainMessage(1, orderInfo));
									UmengPayUtil.reportPayEvent(LokApp.app(), "u_pay_alipay", params, "s_获取服务器订单成功");
								} else {
									handler.sendMessage(handler.obtainMessage(0, LanguageUtils.getString(R.string.pay_exception)));
									UmengPayUtil.reportPayEvent(LokApp.app(), "u_pay_alipay", params, "s_获取服务器订单失败");
								}

								// One reply can post two messages: code 1 for the id above, then
								// code 0 here if "data" is missing or empty, which ends the
								// attempt.
								String data = json.optString("data", null);
								if (!TextUtils.isEmpty(data)) {
									startAliPay(data);
								} else {
									handler.sendMessage(handler.obtainMessage(0, LanguageUtils.getString(R.string.pay_exception)));
									UmengPayUtil.reportPayEvent(LokApp.app(), "u_pay_alipay", params, LanguageUtils.getString(R.string.common_s_pay_exception));
								}
							} else {
								String msg = json.optString("msg", LanguageUtils.getString(R.string.pay_exception));
								handler.sendMessage(handler.obtainMessage(0, msg));
								UmengPayUtil.reportPayEvent(LokApp.app(), "u_pay_alipay", params, LanguageUtils.getString(R.string.common_s_pay_exception));
							}
						} else {
							handler.sendMessage(handler.obtainMessage(0, LanguageUtils.getString(R.string.pay_exception)));
							UmengPayUtil.reportPayEvent(LokApp.app(), "u_pay_alipay", params, LanguageUtils.getString(R.string.common_s_pay_exception));
						}
					}
				}
		);
	}

	private void startAliPay(final String payUrl) {
		// PayTask.pay blocks until the SDK returns, so it runs on the large pool and its result
		// comes back as message 13 instead of a return value.
		ThreadUtils.getLargeThreadPool().execute(new Runnable() {

			@Override
			public void run() {
				// An empty payUrl posts nothing and leaves the flag set; the listener only calls
				// this with non-empty text.
				if (!TextUtils.isEmpty(payUrl)) {
					PayTask aliPay = new PayTask(activity);
					String aliResult = aliPay.pay(payUrl, false);
					XiuLog.info(logTag, "alipay aliResult：" + ApplicationUtil.nullToEmpty(aliResult));
					handler.sendMessage(handler.obtainMessage(13, aliResult));
				}
			}
		});
	}
}
