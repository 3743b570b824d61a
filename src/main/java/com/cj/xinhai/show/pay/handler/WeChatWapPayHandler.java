/*
 * Runs the WeChat WAP payment (pay type 45) in two steps: a server order request, then a web page
 * that takes the payment. startPay checks the parameters and posts the user, session, amount and
 * IMEI to the order endpoint. On a usable reply it stores the returned order id and opens
 * PayWebLoadActivity with the prepay id. The final result comes back as a PayEvent.WapPayResult on
 * the main thread. That result becomes message 1, 0 or 12 on handler, which reports it, notifies
 * PayCoreActivity's callback and finishes all activities. EventBus registration happens in the
 * constructor and unregistration happens in the no-argument startPay.
 */
package com.cj.xinhai.show.pay.handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.cj.xinhai.show.pay.R;
import com.cj.xinhai.show.pay.activity.PayCoreActivity;
import com.cj.xinhai.show.pay.activity.PayWebLoadActivity;
import com.cj.xinhai.show.pay.bean.PayParams;
import com.cj.xinhai.show.pay.constants.PayEvent;
import com.cj.xinhai.show.pay.type.CheckType;
import com.cj.xinhai.show.pay.type.PayStatusType;
import com.cj.xinhai.show.pay.util.UmengPayUtil;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.core.ToastManager;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.AppManager;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class WeChatWapPayHandler extends PayHandler {

    private static final String tag = WeChatWapPayHandler.class.getSimpleName();

    private PayParams payParams;
    /**
     * Filled from the order reply's "oid" before the prepay id is checked, and passed to the
     * callback only on success.
     */
    private String orderId;

    /**
     * Bound to the looper of the constructing thread. Each message hides the loading dialog and
     * then handles code 1 as success, 0 as failure and 12 as cancel.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            hideLoading();
            switch (msg.what) {
                case 1: {
                    FlavorsDispatcher.getInstance().reportEvent("pay_type_wechatwap", payParams == null ? 0 : payParams.getPayMoney(), "confirmPay");
                    UmengPayUtil.reportPayEvent(DobyApp.app(), "u_pay_anchor_wechat_wap", payParams, ApplicationUtil.getString2(R.string.common_s_pay_success));
                    if (PayCoreActivity.getOnPayCallback() != null) {
                        // Unlike the Alipay handler, success is reported with CTE_HTTP and the
                        // server order id; failure and cancel pass null.
                        PayCoreActivity.getOnPayCallback().onPayResult(PayStatusType.PayStatusEnum.PSE_SUCCESSED, CheckType.CheckTypeEnum.CTE_HTTP, 45, orderId);
                    }
                    PayCoreActivity.saveLastPayInfo(activity, 45, payParams);
                    AppManager.getInstance().finishAll();
                    break;
                }
                case 0: {
                    UmengPayUtil.reportPayEvent(DobyApp.app(), "u_pay_anchor_wechat_wap", payParams, LanguageUtils.getString(R.string.common_s_pay_faild));
                    if (PayCoreActivity.getOnPayCallback() != null) {
                        PayCoreActivity.getOnPayCallback().onPayResult(PayStatusType.PayStatusEnum.PSE_FAILED, CheckType.CheckTypeEnum.CTE_NULL, 45, null);
                    }
                    AppManager.getInstance().finishAll();
                    break;
                }
                case 12: {
                    UmengPayUtil.reportPayEvent(DobyApp.app(), "u_pay_anchor_wechat_wap", payParams, LanguageUtils.getString(R.string.common_s_pay_cancel));
                    if (PayCoreActivity.getOnPayCallback() != null) {
                        PayCoreActivity.getOnPayCallback().onPayResult(PayStatusType.PayStatusEnum.PSE_CANCLE, CheckType.CheckTypeEnum.CTE_NULL, 45, null);
                    }
                    AppManager.getInstance().finishAll();
                    break;
                }
            }
        }
    };

    /**
     * If registration fails, the exception is only printed, and wap results will not reach
     * onEventPayResult.
     */
    public WeChatWapPayHandler(Activity activity) {
        super(activity);
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startPay(PayParams params) {
        // Only pay type 45 with a positive amount goes on to the order request; anything else,
        // including null, fails at once with the type-error text.
        if (params != null && params.getPayType() == 45 && params.getPayMoney() > 0) {
            this.payParams = params;
            AsyncHttpHelper.RequestParams requestParams = new AsyncHttpHelper.RequestParams();
            requestParams.putInt("uid", AppUser.getInstance().getUser().getuId());
            requestParams.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
            // The amount is multiplied by 100 before it is sent, so a payMoney of 6 is sent as
            // 600.
            requestParams.putInt("total_fee", payParams.getPayMoney() * 100);
            requestParams.putString("description", "wechat wap pay");
            requestParams.putString("imei", Properties.getImei());
            // This flag is added only when the app type is 2.
            if (AppEnviron.getAppType() == 2) requestParams.putInt("is_xingxiu", 1);
            // No progress dialog is shown while the order request runs; the reply is handled by
            // handleResult below.
            AsyHttpManager.sendRequestWithoutProgress("/app/transa/wx_wft/user_wft_ord_android.php", requestParams, new OnHttpListener<JSONObject>() {

                @Override
                public void onHttpListener(boolean httpResult, JSONObject response) {
                    handleResult(httpResult, (JSONObject) response);
                }

                public void handleResult(boolean httpResult, JSONObject object) {
                    // The parent listener is called with the response first. The branch below then
                    // depends on the listener's own httpResult field, not on the parameter.
                    super.onHttpListener(httpResult, object);
                    // A false parameter means the request itself failed, which leads to the
                    // pay-failed toast further down.
                    if (httpResult) {
                        String reasons = object.optString("msg");
                        if (this.httpResult) {
                            orderId = object.optString("oid");
                            String tokenId = object.optString("prepay_id");
                            // An empty prepay id is treated as failure even though an order id may
                            // already be stored.
                            if (!TextUtils.isEmpty(tokenId)) {
                                PayWebLoadActivity.jump2WeChatWap(activity, payParams, tokenId);
                            } else {
                                sendFailedMessage();
                            }
                        } else {
                            // A server message, when present, is shown as the toast; otherwise
                            // failText is shown.
                            if (!TextUtils.isEmpty(reasons)) {
                                showToastAndFail(reasons);
                            } else {
                                sendFailedMessage();
                            }
                        }
                    } else {
                        showToastAndFail(LanguageUtils.getString(R.string.pay_faild));
                    }
                }

                @Override
                protected String getTag() {
                    return "URL_PAY_WECHATWAP_ORDERINFO";
                }

            });
        } else {
            showToastAndFail(LanguageUtils.getString(R.string.common_type_error));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPayResult(PayEvent.WapPayResult event) {
        // Only events that isFlagSame accepts for the current payParams are handled. Result codes
        // outside -1, 0 and 1 are ignored.
        if (event != null && event.isFlagSame(payParams)) {
            int result = event.resultCode;
            String description = event.description;
            switch (result) {
                case -1:
                    if (!TextUtils.isEmpty(description)) {
                        ApplicationUtil.showShortToast(description);
                    }
                    sendCancelMessage();
                    break;
                case 0: {
                    showToastAndFail(description);
                    break;
                }
                case 1:
                    if (!TextUtils.isEmpty(description)) {
                        ApplicationUtil.showShortToast(description);
                    }
                    sendSuccessMessage();
                    break;
            }
        }
    }

    /**
     * 发送支付成功消息
     */
    private void sendSuccessMessage() {
        // The hasMessages check drops a second success while one is queued, and nothing is sent
        // once teardown has set handler to null.
        if (handler != null && !handler.hasMessages(1)) {
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * 发送支付取消消息
     */
    private void sendCancelMessage() {
        // Same duplicate and teardown guard as for success, here for the cancel code 12.
        if (handler != null && !handler.hasMessages(12)) handler.sendEmptyMessage(12);
    }

    /**
     * 充值失败接口
     */
    private void sendFailedMessage() {
        // Always uses the generic fail text, for example when the order reply has no prepay id or
        // no server message.
        showToastAndFail(failText);
    }

    private void showToastAndFail(String errorMsg) {
        // The toast appears even after teardown; only the failure message needs handler.
        ToastManager.getInstance().show(TextUtils.isEmpty(errorMsg) ? failText : errorMsg);
        if (handler != null && !handler.hasMessages(0)) {
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    public void startPay() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.startPay();
    }
}
