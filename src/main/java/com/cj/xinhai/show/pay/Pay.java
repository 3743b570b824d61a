/*
 * Serves as the entry point for the payment module: initPay records the channel, checks the device
 * identifiers and starts a banner request, while startPay opens the pay core screen with the
 * request parameters. Results reach the caller through an OnMoneyCheckListener wrapped in a
 * callback registered on PayCoreActivity. A null PayParams is reported as a failure without
 * opening any screen.
 */
package com.cj.xinhai.show.pay;

import android.content.Context;
import android.os.Bundle;

import com.cj.xinhai.show.pay.abs.OnMoneyCheckListener;
import com.cj.xinhai.show.pay.activity.PayCoreActivity;
import com.cj.xinhai.show.pay.bean.PayParams;
import com.cj.xinhai.show.pay.check.On95PayCallBack;
import com.cj.xinhai.show.pay.type.PayStatusType;
import com.cj.xinhai.show.pay.util.PayConfig;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 支付
 */
public class Pay {

    public static void initPay(Context ctx, String oaid, String channel) {
        PayConfig.setChannelName(channel);
        String imei = Properties.createImei(ctx);
        String adOaid = Properties.getOaid(ctx);
        // Null identifiers become empty strings so checkSpecialDevice receives non-null values.
        if (imei == null) {
            imei = "";
        }
        if (adOaid == null) {
            adOaid = "";
        }
        PayConfig.checkSpecialDevice(imei, adOaid);
        // The banner request is asynchronous, so initPay returns before its result is stored.
        loadBanners(ctx);
    }

    public static void payWithListener(Context context, PayParams payParams, OnMoneyCheckListener listener) {
        // Uses pay source 0 and an empty game value.
        startPay(context, 0, payParams, "", listener);
    }

    public static void startPay(Context context, int paySource, PayParams payParams, String game, OnMoneyCheckListener moneyCheckListener) {
        if (payParams == null) {
            // Both callbacks get PSE_FAILED with amounts of 0; with a null listener the failure
            // goes unreported.
            if (moneyCheckListener != null) {
                moneyCheckListener.onPayListener(PayStatusType.PayStatusEnum.PSE_FAILED, 0);
                moneyCheckListener.onMoneyCheckListener(PayStatusType.PayStatusEnum.PSE_FAILED, false, 0, null);
            }
            return;
        }
        launchPayCore(context, paySource, payParams, game, moneyCheckListener);
    }

    private static void launchPayCore(Context context, int paySource, PayParams payParams, String game, OnMoneyCheckListener moneyCheckListener) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("payparams", payParams);
        bundle.putString("game_replace", game);
        bundle.putInt("param_pay_intercept", paySource);

        Go.payCoreActivity(context).with(bundle).go();

        // The callback is set through a static setter on PayCoreActivity after the launch request,
        // built from the same context, params and listener.
        PayCoreActivity.setOnPayCallback(On95PayCallBack.create(context, payParams, moneyCheckListener));
    }

    //活动轮播
    private static void loadBanners(final Context ctx) {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putString("version", "1");
        params.putString("channel", Properties.getChannel());

        // Handed to the HTTP layer through getTag below to identify this request.
        String tag = "RQ_PAY_BANNER";
        String url = "/active/play_active.php";
        OnHttpListener<JSONObject> httpListener = new OnHttpListener<JSONObject>() {

            @Override
            public void onHttpListener(boolean isSuccess, JSONObject o) {
                handleBanners(isSuccess, (JSONObject) o);
            }

            public void handleBanners(boolean isSuccess, JSONObject json) {
                // Lets the base listener run its own handling first.
                super.onHttpListener(isSuccess, json);
                // Only a successful response with a body is parsed; a missing activies array
                // throws JSONException, which is printed and leaves PayConfig unchanged.
                if (isSuccess && json != null) {
                    try {
                        // The whole array is stored as its JSON text through setChannelId.
                        String activies = json.getJSONArray("activies").
                                toString();
                        PayConfig.setChannelId(activies);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            protected String getTag() {
                return tag;
            }
        };
        AsyHttpManager.sendDefaultRequest(url, params, httpListener);
    }
}
