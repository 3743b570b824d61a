/*
 * Pays through a WeChat mini program using the swiftfintech PayPlugin. startPay validates the
 * parameters and posts an order request; a reply carrying a token id launches the mini-program
 * payment, and the server order id is kept in orderId. handlePayResult reads the "resultCode"
 * extra and sends success to notifySuccess and anything else to showDefaultError. Both feed
 * callbackHandler, whose codes 1, 0 and 12 report success, failure or cancel to the shared pay
 * callback and close the top activity. The no-argument startPay clears the handler and the
 * EventBus registration, after which outcomes only show toasts.
 */
package com.cydero.m95xiu.flavor.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.cj.xinhai.show.pay.activity.PayCoreActivity;
import com.cj.xinhai.show.pay.bean.PayParams;
import com.cj.xinhai.show.pay.handler.PayHandler;
import com.cj.xinhai.show.pay.type.CheckType;
import com.cj.xinhai.show.pay.type.PayStatusType;
import com.cj.xinhai.show.pay.util.UmengPayUtil;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.core.ToastManager;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.AppManager;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.swiftfintech.pay.MainApplication;
import com.swiftfintech.pay.activity.PayPlugin;
import com.swiftfintech.pay.bean.RequestMsg;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 微信小程序支付
 */
public class WechatAppletPayHandler extends PayHandler {
    private final static String tag = WechatAppletPayHandler.class.getSimpleName();
    private PayParams payParams;
    // 服务器订单
    private String orderId;
    /**
     * Success reports CTE_HTTP with orderId and saves the last pay info. Failure and cancel report
     * CTE_NULL with a null order id. All three pass pay type 47.
     */
    private Handler callbackHandler = new XiuWeakHandler() {
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            switch (msg.what) {
                case 0:
                    UmengPayUtil.reportPayEvent(activity, "u_pay_wechat_applet", payParams,
                            LanguageUtils.getString(R.string.common_s_pay_faild));

                    if(PayCoreActivity.getOnPayCallback() != null) {
                        PayCoreActivity.getOnPayCallback().onPayResult(PayStatusType.PayStatusEnum.PSE_FAILED,
                                CheckType.CheckTypeEnum.CTE_NULL, 47, null);
                    }

                    AppManager.getInstance().finishTop();
                    break;
                case 1:
                    UmengPayUtil.reportPayEvent(activity, "u_pay_wechat_applet", payParams,
							ApplicationUtil.getString2(R.string.common_s_pay_success));

                    if(PayCoreActivity.getOnPayCallback() != null) {
                        PayCoreActivity.getOnPayCallback().onPayResult(PayStatusType.PayStatusEnum.PSE_SUCCESSED,
                                CheckType.CheckTypeEnum.CTE_HTTP, 47, orderId);
                    }

                    PayCoreActivity.saveLastPayInfo(activity, 47, payParams);
                    AppManager.getInstance().finishTop();
                    break;
				case 12:
					UmengPayUtil.reportPayEvent(activity, "u_pay_wechat_applet", payParams,
							LanguageUtils.getString(R.string.common_s_pay_cancel));

					if(PayCoreActivity.getOnPayCallback() != null) {
						PayCoreActivity.getOnPayCallback().onPayResult(PayStatusType.PayStatusEnum.PSE_CANCLE,
								CheckType.CheckTypeEnum.CTE_NULL, 47, null);
					}

					AppManager.getInstance().finishTop();
					break;
                default:
                    break;
            }
        }
    };

    public WechatAppletPayHandler(Activity activity) {
        super(activity);
        try {
            // A registration failure is caught and printed so the handler still gets constructed;
            // the no-argument startPay unregisters it again.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startPay(PayParams payParams) {
        // Rejects a null request, any pay type other than 47, or a zero or negative amount.
        // showError then toasts and queues failure message 0, which closes the top activity.
        if (payParams == null || payParams.getPayType() != 47
                || payParams.getPayMoney() <= 0) {
            showError(LanguageUtils.getString(R.string.common_type_error));
            return;
        }
        this.payParams = payParams;

        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putInt("uid", AppUser.getInstance().getUser().getuId());
        params.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
        // The fee is sent as payMoney times 100, so a payMoney of 6 sends a total_fee of 600.
        params.putInt("total_fee", this.payParams.getPayMoney() * 100);
        params.putString("description", "wechat wap pay");
        params.putString("imei", Properties.getImei());

        // is_xingxiu is added only for channel type 2.
        if (AppEnviron.getChannelType() == 2) {
            params.putInt("is_xingxiu", 1);
        }
        AsyHttpManager.sendRequestWithoutProgress("/app/transa/wx_wft/user_wft_ord_android_mp.php", params,
                new OnHttpListener() {
                    @Override
                    public void onHttpListener(boolean respSuccess, Object respObject) {
                        handleResult(respSuccess, (JSONObject) respObject);
                    }

                    public void handleResult(boolean respSuccess, JSONObject respObject) {
                        super.onHttpListener(respSuccess, respObject);
                        if (respSuccess) {
                            String message = respObject.optString("msg");
                            // httpResult is the OnHttpListener field, read after the super call
                            // above. msg is read first so it can be shown when httpResult is
                            // false.
                            if (httpResult) {
                                String tokenId = respObject.optString("token_id");
                                String appId = respObject.optString("app_id");
                                String miniProgramId = respObject.optString("mp_app_id");
                                // orderId is stored before the token check, so it is set even when
                                // the payment is not launched. It is the value the success
                                // callback later reports.
                                orderId = respObject.optString("oid");

                                if (!TextUtils.isEmpty(tokenId)) {
                                    RequestMsg msg = new RequestMsg();
                                    msg.setTokenId(tokenId);
                                    msg.setAppId(appId);
                                    msg.setMiniProgramId(miniProgramId);
                                    msg.setMiniProgramType(0);
                                    msg.setTradeType(MainApplication.PAY_MINI_PROGRAM);
                                    // Launched with the mini-program trade type and a mini-program
                                    // type of 0, built from the app id and mini-program id in the
                                    // reply.
                                    PayPlugin.unifiedH5Pay(activity, msg);

                                } else {
                                    showDefaultError();
                                }
                            } else if (!TextUtils.isEmpty(message)) {
                                showError(message);
                            } else {
                                showDefaultError();
                            }
                        } else {
                            showError(ApplicationUtil.getString2(R.string.pay_faild));
                        }
                    }

                    @Override
                    protected String getTag() {
                        return "URL_PAY_WECHATAPPLET_ORDERINFO";
                    }
                });
    }

    @Override
    public void handlePayResult(int requestCode, int resultCode, Intent data) {
        // Missing data or extras return without reporting anything, so no callback runs and the
        // activity stays open.
        if(data == null || data.getExtras() == null) {
            return;
        }
        String resoutCode = data.getExtras().getString("resultCode");
        // Only a resultCode equal to "success", ignoring case, counts as paid. An empty, null or
        // any other value is reported as a failure.
        if (!TextUtils.isEmpty(resoutCode) && resoutCode.equalsIgnoreCase("success")) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.pay_success));
            notifySuccess();
        } else {
            showDefaultError();
        }
    }

    private void notifySuccess(){
        // hasMessages stops a second success from being queued while one is still pending, so the
        // callback runs once for that burst. The null check covers the handler cleared by the
        // no-argument startPay.
        if(callbackHandler != null && ! callbackHandler.hasMessages(1)) {
            callbackHandler.sendEmptyMessage(1);
        }
    }

    private void showDefaultError() {
        showError(failText);
    }

    private void showError(String text) {
        // An empty text falls back to the inherited failText, and the toast is shown even when the
        // failure message cannot be queued.
        ToastManager.getInstance().show(TextUtils.isEmpty(text) ? failText : text);

        if(callbackHandler != null && ! callbackHandler.hasMessages(0)) {
            callbackHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public void startPay() {
        // Drops pending outcome messages and nulls the handler, so later success or failure calls
        // only toast. EventBus is unregistered before delegating to the parent's startPay.
        if(callbackHandler != null) {
            callbackHandler.removeCallbacksAndMessages(null);
            callbackHandler = null;
        }

        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.startPay();
    }
}
