/*
 * Runs a QQ wallet payment: startPay validates the parameters and checks two IOpenApi results,
 * requestPayOrder posts the order to the server, and launchPay fills a PayApi request from the
 * reply's order id, signature and nonce and sends it through the same IOpenApi. Failures on the
 * way are posted as message 0 to a weak handler, which hides the loading view, clears the
 * in-progress flag and calls the inherited failure, success or cancel reporting.
 */
package com.cydero.m95xiu.flavor.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.cj.xinhai.show.pay.R;
import com.cj.xinhai.show.pay.bean.PayParams;
import com.cj.xinhai.show.pay.handler.PayHandler;
import com.cj.xinhai.show.pay.util.UmengPayUtil;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.AppManager;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.flavor.xiu.TalkingGameUtil;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.pay.PayApi;

import org.json.JSONObject;

public class MqqPayHandler extends PayHandler {
	
	/**
	 * Fields parsed from one order reply; code is kept so launchPay can recheck that it is 200.
	 */
	private static class OrderInfo {
		int code;
		String orderId;
		String fsign;
		String signType;
		String nonceStr;
		
		public OrderInfo(int code, String orderId, String fsign, String signType, String nonceStr) {
			this.code = code;
			this.orderId = orderId;
			this.fsign = fsign;
			this.signType = signType;
			this.nonceStr = nonceStr;
		}
	}
	
	private static final String logTag = MqqPayHandler.class.getName();
	
	private IOpenApi openApi;
	
	/**
	 * Per-instance counter starting at 1; launchPay reads it and then increments it, so successive
	 * launches send "1", "2" and so on.
	 */
	private int orderSerial = 1;
	
	private PayParams payParams;
	
	/**
	 * Written only in launchPay, just before the request goes to openApi, and kept after it.
	 */
	public static PayParams lastPayParams;
	public static String lastOrderId;
	
	public MqqPayHandler(Activity activity) {
		super(activity);
	}

	@Override
	public void startPay(PayParams params) {
		// Checked before the in-progress flag, so bad input is rejected with a toast and a closed
		// top activity even while another payment runs; only pay type 39 with a non-zero amount
		// passes.
		if (params==null|| params.getPayType()!=39|| params.getPayMoney()==0) {
			ApplicationUtil.showShortToast("数据有误，请重试!");
			AppManager.getInstance().finishTop();
			return;
		}
		if (payInProgress) {
			return;
		}
		// A new IOpenApi is made on each accepted call; isQqInstalled and isWalletSupported read
		// this field, which is null before the first call reaches here.
		openApi = OpenApiFactory.a(activity, "YOUR_QQ_APP_ID");
		if (!isQqInstalled()) {
			ApplicationUtil.showShortToast("请先安装QQ");
			AppManager.getInstance().finishTop();
			return;
		}
		if (!isWalletSupported()) {
			ApplicationUtil.showShortToast("当前QQ版本不支持钱包支付");
			AppManager.getInstance().finishTop();
			return;
		}
		// Set only after every check passes, so none of the early returns leave it set.
		payInProgress = true;
		payParams = params;
		TalkingGameUtil.onChargeRequest("mqqpay", params.getConsumeType(), params.getPayMoney(), LanguageUtils.getString(R.string.pay_name_mqq));
		requestPayOrder();
	}
	
	public boolean isQqInstalled() {
		return openApi.a();
	}

	public boolean isWalletSupported() {
		return openApi.a("pay");
	}

	private void requestPayOrder() {
		
		// Extends the base parameters with user id, session, the amount as total_fee and a
		// description; an amount of 6 gives "QQ钱包支付6元".
		AsyncHttpHelper.RequestParams params = super.buildRequestParams(payParams);
		params.putInt("uid", AppUser.getInstance().getUser().getuId());
		params.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
		params.putInt("consume_type", payParams.getConsumeType());
		params.putInt("total_fee", payParams.getPayMoney());
		params.putString("description", "QQ钱包支付" + payParams.getPayMoney() + "元");
		params.putString("imei", Properties.createImei(DobyApp.app()));
		
		AsyHttpManager.sendBaseRequest("/app/pay/qqpay/user_pay.php", params, 
				
				new OnHttpListener(activity, true) {

					@Override
					protected String getTag() {
						return "URL_PAY_MQQ_ORDERINFO";
					}

					@Override
					public void onHttpListener(boolean success, final Object paramObject) {
						handleOrderResponse(success, (JSONObject) paramObject);
					}
					
					public void handleOrderResponse(boolean success, JSONObject json) {
						super.onHttpListener(success, json);
						if (success) {
							// A reply without "code" defaults to 400 and takes the error branch,
							// which toasts a non-empty "desc" before posting message 0.
							final int code = json.optInt("code", 400);
							final String desc = json.optString("desc");
							if (code==200) {
								JSONObject dataObj = json.optJSONObject("data");
								if (dataObj!=null) {
									final String orderId = dataObj.optString("oid");
									final String fsign = dataObj.optString("fsign");
									final String signType = dataObj.optString("signtype");
									final String nonceStr = dataObj.optString("nonce_str");
									// oid, fsign and signtype must be non-empty to launch;
									// nonce_str is passed on as read.
									if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(fsign) || TextUtils.isEmpty(signType)) {
										handler.sendMessage(handler.obtainMessage(0, LanguageUtils.getString(R.string.pay_exception)));
										UmengPayUtil.reportPayEvent(LokApp.app(), "u_pay_mqq", payParams, "s_获取服务器订单失败");
									} else {
										UmengPayUtil.reportPayEvent(LokApp.app(), "u_pay_mqq", payParams, "s_获取服务器订单成功");
										launchPay(new OrderInfo(code, orderId, fsign, signType, nonceStr));
									}
								} else {
									// A 200 reply without a data object is a failure carrying the
									// server "msg" or the localized fallback.
									final String msg = json.optString("msg", LanguageUtils.getString(R.string.pay_exception));
									handler.sendMessage(handler.obtainMessage(0, msg));
									UmengPayUtil.reportPayEvent(LokApp.app(), "u_pay_mqq", payParams, LanguageUtils.getString(R.string.common_s_pay_exception));
								}
							} else {
								if (!TextUtils.isEmpty(desc)) {
									ApplicationUtil.showShortToast(desc);
								}
								final String msg = json.optString("msg", LanguageUtils.getString(R.string.pay_exception));
								handler.sendMessage(handler.obtainMessage(0, msg));
								UmengPayUtil.reportPayEvent(LokApp.app(), "u_pay_mqq", payParams, LanguageUtils.getString(R.string.common_s_pay_exception));
							}
						} else {
							handler.sendMessage(handler.obtainMessage(0, LanguageUtils.getString(R.string.pay_exception)));
							UmengPayUtil.reportPayEvent(LokApp.app(), "u_pay_mqq", payParams, LanguageUtils.getString(R.string.common_s_pay_exception));
						}
					}
					
				}
				
		);
		
	}
	
	private void launchPay(OrderInfo orderInfo) {

		// Rechecks the order, so a null, non-200 or id-less OrderInfo posts message 0 instead of
		// launching.
		if (orderInfo == null || orderInfo.code != 200 || TextUtils.isEmpty(orderInfo.orderId)) {
			handler.sendMessage(handler.obtainMessage(0, LanguageUtils.getString(R.string.pay_exception)));
			return;
		}
		
		PayApi api = new PayApi();
		api.a = "YOUR_QQ_APP_ID"; // 业务分配的appId
		api.e = "" + orderSerial++;  // 本地递增序号
		api.f = "qwalletYOUR_QQ_APP_ID"; // qwallet加appId
		api.i = orderInfo.orderId; // 数据来源于接口查询结果的data字段下的oid
		api.g = "";
		api.h = "";
		api.j = orderInfo.nonceStr; // 随机串
		// Whole seconds by integer division, so 5,250 ms becomes 5.
		api.k = System.currentTimeMillis() / 1000; // 时间戳，单位：秒
		api.l = "YOUR_BARGAINOR_ID"; // 固定值
		
		try {
			api.n = orderInfo.fsign; // 签名结果
			api.m = orderInfo.signType; // 签名算法的类型
		} catch (Exception e) {
			e.printStackTrace();
			handler.sendMessage(handler.obtainMessage(0, LanguageUtils.getString(R.string.pay_exception)));
			return;
		}
		
		// Only when api.c() returns true are the last-order statics written and the request passed
		// to openApi; otherwise message 0 ends the attempt.
		if (api.c()) {
			lastPayParams = payParams;
			lastOrderId = orderInfo.orderId;
			openApi.a(api);
		} else {
			handler.sendMessage(handler.obtainMessage(0, LanguageUtils.getString(R.string.pay_exception)));
		}
	}

	/**
	 * Every message hides loading and clears payInProgress before its case runs; 0 leads to
	 * payFailed, 1 to paySucceeded and 12 to payCancelled, all with pay type 39. Within this class
	 * only message 0 is posted.
	 */
	private XiuWeakHandler handler = new XiuWeakHandler<>(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			hideLoading();
			payInProgress = false;
			switch (msg.what) {
				case 0 : {
					payFailed(payParams, 39, "u_pay_mqq");
					break;
				}
				case 1 : {
					paySucceeded(payParams, 39, "u_pay_mqq", true);
					break;
				}
				case 12 : {
					payCancelled(payParams, 39, "u_pay_mqq");
					break;
				}
				default : break;
			}
			return false;
		}
	});

	/**
	 * Maps a QQ pay error code to text: 0 gives pay_success, -1 to -6, -100 and -101 give fixed
	 * texts, with -2 passed through replaceLoginText, and any other code, such as -7, gives
	 * common_unknow_error.
	 */
	public static String getErrorMessage(int errCode) {
		String errorMsg;
		switch (errCode) {
			case 0 :
				errorMsg = LanguageUtils.getString(R.string.pay_success);
				break;
			case -1 :
				errorMsg = "取消支付";
				break;
			case -2 :
				errorMsg = ApplicationUtil.replaceLoginText("登录状态超时");
				break;
			case -3 :
				errorMsg = "重复提交订单";
				break;
			case -4 :
				errorMsg = "快速注册用户手机号不一致";
				break;
			case -5 :
				errorMsg = "账户被冻结";
				break;
			case -6 :
				errorMsg = "支付密码输入错误次数超过上限";
				break;
			case -100 :
				errorMsg = "网络异常错误";
				break;
			case -101 :
				errorMsg = "参数错误";
				break;
			default :
				errorMsg = LanguageUtils.getString(R.string.common_unknow_error);
				break;
		}
		return errorMsg;
	}

}
