/*
 * Asks the pay server once, right after a payment, whether the order went through, and reports the
 * answer to an OnMoneyCheckListener. The request carries the user session, the order's consume
 * type, amount and pay type, plus device identifiers and an MD5 code built from them with a
 * timestamp. Every outcome is reported with the PSE_SUCCESSED status, since the payment step
 * itself has finished. The boolean tells whether the check passed, and the last argument holds
 * either the response object or a message. There is no retry.
 */
package com.cj.xinhai.show.pay.check;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;
import com.cj.xinhai.show.pay.abs.OnMoneyCheckListener;
import com.cj.xinhai.show.pay.bean.PayParams;
import com.cj.xinhai.show.pay.type.PayStatusType;
import com.cj.xinhai.show.pay.util.PayConfig;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.cydero.library.user.AppUser;

import org.json.JSONException;
import org.json.JSONObject;

public class AppOffLineCheckOrder {
    private Context context;
    private PayParams params;
    private OnMoneyCheckListener listener;

    public AppOffLineCheckOrder(Context context, PayParams params, OnMoneyCheckListener listener) {
        this.context = context;
        this.params = params;
        this.listener = listener;
    }

    /**
     * Runs asynchronously: the listener is called later from the HTTP callback, not before this
     * returns. AppUser's user is dereferenced directly, so a user must already be loaded.
     */
    public void checkOrder() {
        AsyncHttpHelper.RequestParams parameters = new AsyncHttpHelper.RequestParams();
        parameters.putString("uid", "" + AppUser.getInstance().getUser().getuId());
        parameters.putString("sid", AppUser.getInstance().getUser().getuSessionId());
        parameters.putString("consume_type", "" + params.getConsumeType());
        parameters.putString("money", "" + params.getPayMoney());
        parameters.putString("pay_type", "" + params.getPayType());
        long ctime = System.currentTimeMillis();
        String imsi = Properties.getImsi(context);
        // An unreadable IMSI or ICCID is replaced by a fixed value. That same value is both sent
        // and fed into the code below, so the two stay consistent.
        if (TextUtils.isEmpty(imsi)) {
            imsi = "888888";
        }
        String iccid = Properties.getIccid(context);
        if (TextUtils.isEmpty(iccid)) {
            iccid = "999999";
        }
        // 校验码
        String model = EncryptUtils.encryptMD5ToString(PayConfig.getChannelName() + imsi + iccid + ctime);
        parameters.putString("imsi", imsi);
        parameters.putString("iccid", iccid);
        parameters.putString("ctime", ctime + "");
        parameters.putString("code", model);
        AsyHttpManager.sendDefaultRequest("/pay/httpspay/user_pay.php", parameters,
                new OnHttpListener<String>() {

                    @Override
                    protected String getTag() {
                        return "URL_OFF_LINE_GOODS_CHECK";
                    }

                    @Override
                    public void onHttpListener(boolean resultOK, String parameters) {
                        this.handleResponse(resultOK, (String) parameters);
                    }

                    public void handleResponse(boolean isSucceed, String data) {
                        super.onHttpListener(isSucceed, data);
                        if (isSucceed && data != null) {
                            try {
                                JSONObject jobj = new JSONObject(data);
                                int result = jobj.optInt("result", 0);
                                if (result == 1) {

                                    if (listener != null) {
                                        listener.onMoneyCheckListener(PayStatusType.PayStatusEnum.PSE_SUCCESSED, true, params.getConsumeType(), jobj);
                                    }
                                } else {

                                    // getString throws when msg is absent, which lands in the
                                    // catch below and reports the generic failure text instead.
                                    String msg = jobj.getString("msg");
                                    if (listener != null) {
                                        listener.onMoneyCheckListener(PayStatusType.PayStatusEnum.PSE_SUCCESSED, false, params.getConsumeType(), msg);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (listener != null) {
                                    listener.onMoneyCheckListener(PayStatusType.PayStatusEnum.PSE_SUCCESSED, false, params.getConsumeType(), "同步失败");
                                }
                            }
                        } else {
                            // A failed request or an empty body gives the same failure report as
                            // unparseable JSON.
                            if (listener != null) {
                                listener.onMoneyCheckListener(PayStatusType.PayStatusEnum.PSE_SUCCESSED, false, params.getConsumeType(), "同步失败");
                            }
                        }
                    }
                });
    }
}
