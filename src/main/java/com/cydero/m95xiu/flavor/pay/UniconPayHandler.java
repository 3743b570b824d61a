/*
 * Pays through UnionPay in two stages. startPay checks the phone-state permission on older
 * Android, then requestOrder asks the server for a transaction number. A reply with result 1 and a
 * "tn" launches the UnionPay plugin through startUnionPay and stores the server "order" in the
 * inherited orderInfo. A server or network failure becomes message 0 on callbackHandler, which
 * reports failure, calls the shared pay callback and closes the top activity. handlePayResult maps
 * the "pay_result" extra of a result intent to a status and reports it together with orderInfo.
 */
package com.cydero.m95xiu.flavor.pay;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import androidx.core.app.ActivityCompat;

import com.cj.xinhai.show.pay.activity.PayCoreActivity;
import com.cj.xinhai.show.pay.bean.PayParams;
import com.cj.xinhai.show.pay.handler.PayHandler;
import com.cj.xinhai.show.pay.type.CheckType;
import com.cj.xinhai.show.pay.type.PayStatusType;
import com.cj.xinhai.show.pay.util.UmengPayUtil;
import com.fenretia.android.subnotinter.R;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.AppManager;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.PermissionUtil;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.flavor.xiu.TalkingGameUtil;
import com.unionpay.UPPayAssistEx;

import org.json.JSONObject;

public class UniconPayHandler extends PayHandler {
	private Context context;
	private PayParams payParams;
	/**
	 * Messages 0 and 1 pass the text in msg.obj as the callback's last argument, for failure and
	 * success respectively. Any other code, such as the 20 sent after the order reply, only hides
	 * loading.
	 */
	private XiuWeakHandler callbackHandler = new XiuWeakHandler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			hideLoading();
			switch (msg.what) {
			case 0:
				UmengPayUtil.reportPayEvent(LokApp.app(), "u_pay_union", payParams, "s_银联获取服务器订单失败");
				if (PayCoreActivity.getOnPayCallback() != null) {
					PayCoreActivity.getOnPayCallback().onPayResult(PayStatusType.PayStatusEnum.PSE_FAILED,
							CheckType.CheckTypeEnum.CTE_HTTP, 5, (String) msg.obj);
				}
				AppManager.getInstance().finishTop();
				break;
			case 1:
				UmengPayUtil.reportPayEvent(LokApp.app(), "u_pay_union", payParams, "s_银联获取服务器订单成功");
				if (PayCoreActivity.getOnPayCallback() != null) {
					PayCoreActivity.getOnPayCallback().onPayResult(PayStatusType.PayStatusEnum.PSE_SUCCESSED,
							CheckType.CheckTypeEnum.CTE_HTTP, 5, (String) msg.obj);
				}
				AppManager.getInstance().finishTop();
				break;
			default:
				break;

			}
			return false;
		}
	});

	public UniconPayHandler(Activity activity) {
		super(activity);
		this.context = activity;
	}

	@Override
	public void startPay(PayParams payParams) {
		// READ_PHONE_STATE is checked only below Android 10 (API 29). When it is missing, the
		// method requests it with request code 12 and returns before storing params or showing
		// loading, so the user must start the payment again after granting it.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
			String[] permissions = new String[] { Manifest.permission.READ_PHONE_STATE };
			if (PermissionUtil.lacksPermission(context, permissions)) {
				ApplicationUtil.showShortToast("请允许应用获取手机信息权限后再继续");
				ActivityCompat.requestPermissions((Activity) context, permissions, 12);
				return;
			}
		}

		this.payParams = payParams;
		showLoading();
		TalkingGameUtil.onChargeRequest("unionpay", payParams.getConsumeType(), payParams.getPayMoney(), "银联卡支付");
		requestOrder(payParams);
	}

	private void requestOrder(PayParams payParams) {
		AsyncHttpHelper.RequestParams params = buildRequestParams(payParams);

		AsyHttpManager.sendRequestWithoutProgress("/pay/uppay/user_pay.php", params, new OnHttpListener() {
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

				// Success needs result 1 and a tn. When result is not 1, the server "msg" is
				// passed on, falling back to the localized pay error text.
				int result = json.optInt("result", 0);
				if (result == 1) {
					String tn = json.optString("tn", null);
					if (tn != null) {
						startUnionPay(tn);
					} else {
						callbackHandler.sendMessage(callbackHandler.obtainMessage(0, LanguageUtils
								.getString(R.string.pay_exception)));
					}
					orderInfo = json.optString("order", "");
					// Code 20 matches no case in callbackHandler, so it only hides the loading
					// indicator once the order reply has been handled.
					callbackHandler.sendEmptyMessage(20);
				} else {
					callbackHandler.sendMessage(callbackHandler.obtainMessage(0,
							json.optString("msg", LanguageUtils.getString(R.string.pay_exception))));
				}
			}

			@Override
			protected String getTag() {
				return "URL_UNION_PAY_GETORDER";
			}
		});
	}

	private void startUnionPay(String tn) {
		// The server transaction number is the only order data passed in, and the plugin is
		// started with the fixed mode string "00".
		UPPayAssistEx.startPay(activity, null, null, tn, "00");
	}

	@Override
	public void handlePayResult(int requestCode, int resultCode, Intent data) {
		if (data == null) {
			return;
		}
		String str = data.getExtras().getString("pay_result");

		// Starts as failed, so any pay_result other than success, fail or cancel (compared
		// ignoring case) is reported as a failure.
		PayStatusType.PayStatusEnum payStatu = PayStatusType.PayStatusEnum.PSE_FAILED;
		if (str.equalsIgnoreCase("success")) {
			payStatu = PayStatusType.PayStatusEnum.PSE_SUCCESSED;
			TalkingGameUtil.onChargeSuccess();
			LanguageUtils.getString(R.string.pay_success);
			// Only a successful payment is saved as the last pay info and counted as a charge
			// success.
			PayCoreActivity.saveLastPayInfo(activity, 5, payParams);
			UmengPayUtil.reportPayEvent(LokApp.app(), "u_pay_union", payParams, "s_银联支付成功");
		} else if (str.equalsIgnoreCase("fail")) {
			payStatu = PayStatusType.PayStatusEnum.PSE_FAILED;
			LanguageUtils.getString(R.string.pay_faild);
			UmengPayUtil.reportPayEvent(LokApp.app(), "u_pay_union", payParams, "s_银联支付失败");
		} else if (str.equalsIgnoreCase("cancel")) {
			payStatu = PayStatusType.PayStatusEnum.PSE_CANCLE;
			UmengPayUtil.reportPayEvent(LokApp.app(), "u_pay_union", payParams, "s_银联支付失败");
		}
		// Every outcome past the null-data check reports the same orderInfo from the order reply,
		// then closes the top activity.
		if (PayCoreActivity.getOnPayCallback() != null) {
			PayCoreActivity.getOnPayCallback().onPayResult(payStatu, CheckType.CheckTypeEnum.CTE_HTTP, 5, orderInfo);
		}
		AppManager.getInstance().finishTop();
	}
}
