/*
 * Runs a WeChat payment in two steps. startPay stores the parameters and posts a preorder request
 * with the user id, session, consume type, fee and device IMEI to the notify URL. The asynchronous
 * response either fills the preorder fields and calls launchWechatPay, or reports a failure
 * through an Umeng event and PayCoreActivity's callback. launchWechatPay records the payment in
 * the static fields, registers a WeChat API object and sends the PayReq built by buildPayReq. The
 * nonce, timestamp and sign from the server are used when present, and buildPayReq creates any
 * that came back empty, signing the six request fields with the API key from AppFlavor.
 */
package com.cydero.m95xiu.flavor.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.cj.xinhai.show.pay.activity.PayCoreActivity;
import com.cj.xinhai.show.pay.bean.PayParams;
import com.cj.xinhai.show.pay.handler.PayHandler;
import com.cj.xinhai.show.pay.type.CheckType;
import com.cj.xinhai.show.pay.type.PayStatusType;
import com.cj.xinhai.show.pay.util.UmengPayUtil;
import com.cj.xinhai.show.pay.wechat.WechatUtil;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.AppFlavor;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.flavor.xiu.TalkingGameUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

/**
 * 微信支付
 */
public class WechatPayHandler extends PayHandler {
    /**
     * 上一次支付的参数
     */
    public static PayParams lastPayParams;
    /**
     * 上一次支付的订单ID
     */
    public static String lastOrderId;

    /**
     * Created anew on every launch and registered before the request is sent; it is only used
     * inside launchWechatPay.
     */
    private IWXAPI wxApi;

    private Activity activity;
    /**
     * Set by startPay and read later by the response callback and buildPayReq, after the network
     * request returns.
     */
    private PayParams payParams;

    /**
     * 预订单ID
     */
    private String prepayId;
    /**
     * 随机字符串
     */
    private String nonceStr;
    /**
     * 时间戳
     */
    private String timeStamp;
    /**
     * 签名结果
     */
    private String sign;

    public WechatPayHandler(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void startPay(PayParams payParams) {
        this.payParams = payParams;
        // The payment only continues from the preorder response, so startPay returns before any
        // result exists.
        requestPreorder();
    }

    private void requestPreorder() {
        AsyncHttpHelper.RequestParams requestParams = new AsyncHttpHelper.RequestParams();
        requestParams.putInt("uid", AppUser.getInstance().getUser().getuId());
        requestParams.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
        requestParams.putInt("consume_type", payParams.getConsumeType());
        // 微信支付单位以分为单位
        requestParams.putInt("total_fee", payParams.getPayMoney() * 100);
        requestParams.putString("description", payParams.getOrder_detail());
        requestParams.putString("imei", Properties.getImei());

        // The listener below is the only continuation of the payment; every outcome of the request
        // goes through handleResponse.
        AsyHttpManager.sendDefaultRequest(FlavorsDispatcher.getInstance().getNotifyUrl(), requestParams,
            new OnHttpListener(activity, true) {
                @Override
                public void onHttpListener(boolean success, Object o) {
                    // The result is cast to JSONObject, so a result of any other type would throw
                    // ClassCastException here.
                    handleResponse(success, (JSONObject) o);
                }

                public void handleResponse(boolean success, JSONObject object) {
                    // The base listener gets the result before any of the branching below runs.
                    super.onHttpListener(success, object);
                    if (success) {
                        // optInt yields 0 when code is absent, so a body without a code counts as
                        // a refusal and shows desc or the default text.
                        if (object.optInt("code") == 200) {
                            JSONObject data = object.optJSONObject("data");
                            UmengPayUtil.reportPayEvent(LokApp.app(), "u_pay_wechat", payParams, "s_获取服务器订单成功");

                            if (data != null) {
                                // optString returns an empty string for a missing key, so each
                                // response resets all five fields; an empty nonce, timestamp or
                                // sign later makes buildPayReq produce its own.
                                orderInfo = data.optString("oid");
                                prepayId = data.optString("prepay_id");
                                nonceStr = data.optString("noncestr");
                                timeStamp = data.optString("timestamp");
                                sign = data.optString("sign");

                                // Both ids must be non-empty. A code-200 response with no data, or
                                // with either id missing, falls through to the failure report
                                // without a toast.
                                if (!TextUtils.isEmpty(orderInfo) && !TextUtils.isEmpty(prepayId)) {
                                    launchWechatPay();
                                    return;
                                }
                            }
                        } else {
                            ApplicationUtil
                                .showShortToast(object.optString("desc", "订单获取失败，请重试"));
                        }
                    }

                    // Reached after a network failure, a code other than 200, or incomplete data;
                    // each of these ends in a failure event and callback.
                    UmengPayUtil.reportPayEvent(LokApp.app(), "u_pay_wechat", payParams, "s_获取服务器订单失败");

                    if (PayCoreActivity.getOnPayCallback() != null) {
                        // orderInfo can hold the id from this response when only the prepay id was
                        // missing.
                        PayCoreActivity.getOnPayCallback()
                            .onPayResult(PayStatusType.PayStatusEnum.PSE_FAILED,
                                CheckType.CheckTypeEnum.CTE_NULL, 3, orderInfo);
                    }
                }

                @Override
                protected String getTag() {
                    return "wechatPreorder";
                }
            });
    }

    /**
     * 调起微信支付的方法
     */
    private void launchWechatPay() {
        // These are stored statically just before the request is sent, so they outlive this
        // handler and each later launch overwrites them.
        lastPayParams = payParams;
        lastOrderId = orderInfo;

        TalkingGameUtil
            .onChargeRequest("weChat", payParams.getConsumeType(), payParams.getPayMoney(), "微信支付");

        wxApi = WXAPIFactory.createWXAPI(activity, null);
        // Registered under the same value that buildPayReq puts into appId.
        wxApi.registerApp(FlavorsDispatcher.getInstance().getCurrencyCode());

        // The loading indicator is hidden before the request is handed to WeChat.
        hideLoading();

        wxApi.sendReq(buildPayReq());
    }

    private PayReq buildPayReq() {
        PayReq payRequest = new PayReq();
        payRequest.appId = FlavorsDispatcher.getInstance().getCurrencyCode();
        payRequest.partnerId = FlavorsDispatcher.getInstance().getCountryCode();
        payRequest.prepayId = prepayId;
        // A fixed package value that is one of the six signed fields.
        payRequest.packageValue = "Sign=WXPay";
        // The fallbacks run only when the server omitted a value, so values the server sent are
        // kept as they are.
        if (TextUtils.isEmpty(nonceStr)) {
            nonceStr = generateNonceStr();
        }
        payRequest.nonceStr = nonceStr;
        if (TextUtils.isEmpty(timeStamp)) {
            timeStamp = String.valueOf(currentTimeSeconds());
        }
        payRequest.timeStamp = timeStamp;

        // A LinkedHashMap keeps insertion order, and the keys go in alphabetically. createSign
        // joins the entries in iteration order, so it relies on this.
        HashMap<String, String> signParams = new LinkedHashMap<>();
        signParams.put("appid", payRequest.appId);
        signParams.put("noncestr", payRequest.nonceStr);
        signParams.put("package", payRequest.packageValue);
        signParams.put("partnerid", payRequest.partnerId);
        signParams.put("prepayid", payRequest.prepayId);
        signParams.put("timestamp", payRequest.timeStamp);
        // A sign from the server is used unchanged; a local one is computed only when none came
        // back.
        if (TextUtils.isEmpty(sign)) {
            sign = createSign(signParams);
        }
        payRequest.sign = sign;
        return payRequest;
    }

    private String generateNonceStr() {
        Random random = new Random();
        // The nonce is the hex digest of a random number from 0 to 9999.
        return WechatUtil.digestHex(String.valueOf(random.nextInt(10000)).getBytes());
    }

    private long currentTimeSeconds() {
        // Integer division drops the milliseconds: 12345678 ms becomes 12345.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 生成签名
     */
    private String createSign(HashMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // The entries are joined in map order, each followed by '&'.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
            sb.append('&');
        }
        // For example, appid=A, noncestr=N, package=Sign=WXPay, partnerid=P, prepayid=X and
        // timestamp=T give
        // appid=A&noncestr=N&package=Sign=WXPay&partnerid=P&prepayid=X&timestamp=T&key= followed
        // by the API key.
        sb.append("key=");
        sb.append(AppFlavor.getInstance().getWechatApiKey());
        // The hex digest is upper-cased, and getBytes encodes with the platform default charset.
        return WechatUtil.digestHex(sb.toString().getBytes()).toUpperCase();
    }
}
