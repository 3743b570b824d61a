/*
 * Holds the state and steps that the concrete payment handlers share: the Activity they run in,
 * localized status texts, the loading dialog, building order request parameters, and ending a
 * payment. submitPayParams is the entry point that IPayHandler exposes; it passes PayParams on to
 * the abstract startPay(PayParams). payFailed, payCancelled and paySucceeded each end a flow in
 * the same order: clear payInProgress, report the event, notify PayCoreActivity's callback if one
 * is set, then finish every tracked activity.
 */
package com.cj.xinhai.show.pay.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cj.xinhai.show.pay.R;
import com.cj.xinhai.show.pay.activity.PayCoreActivity;
import com.cj.xinhai.show.pay.bean.PayParams;
import com.cj.xinhai.show.pay.type.CheckType;
import com.cj.xinhai.show.pay.type.PayStatusType;
import com.cj.xinhai.show.pay.util.UmengPayUtil;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.flavors.abs.IPayHandler;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.util.AppManager;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.LoadingDialogManager;
import com.cydero.library.user.AppUser;

public abstract class PayHandler implements IPayHandler {
    protected Activity activity;

    /**
     * Cleared by the constructor and by each of the three result methods.
     */
    protected boolean payInProgress;
    protected String orderInfo;
    protected String waitText;
    protected String successText;
    protected String failText;
    protected String cancelText;

    /**
     * The text fields start as empty strings and are then replaced with localized resource
     * strings, so subclasses such as the WAP handlers can use failText as a fallback toast text.
     */
    public PayHandler(Activity activity) {
        payInProgress = false;
        waitText = "";
        successText = "";
        failText = "";
        cancelText = "";
        this.activity = activity;
        cancelText = ApplicationUtil.getString2(R.string.pay_cancel);
        successText = ApplicationUtil.getString2(R.string.pay_success);
        failText = ApplicationUtil.getString2(R.string.pay_faild);
        waitText = ApplicationUtil.getString2(R.string.common_please_wait);
    }

    public void showLoading() {
        resetLoading(activity);
    }

    /**
     * Hides any current dialog before showing a new one. Note that hiding uses activity while
     * showing uses the given context.
     */
    public void resetLoading(Context context) {
        hideLoading();
        LoadingDialogManager.getInstance().showLoading(context);
    }

    public void hideLoading() {
        LoadingDialogManager.getInstance().hideLoading(activity);
    }

    /**
     * Numbers are turned into strings by concatenating them with "", so a pay type of 46 is sent
     * as "46". body and description both carry the order detail. params must not be null, and the
     * current AppUser supplies the id and session.
     */
    public AsyncHttpHelper.RequestParams buildRequestParams(PayParams params) {
        AsyncHttpHelper.RequestParams requestParams = new AsyncHttpHelper.RequestParams();
        requestParams.putString("userid", "" + AppUser.getInstance().getUser().getuId());
        requestParams.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
        requestParams.putString("type", "" + params.getPayType());
        requestParams.putString("total_fee", "" + params.getPayMoney());
        requestParams.putString("consume_type", "" + params.getConsumeType());
        requestParams.putString("goods", "" + params.getGoods());
        requestParams.putString("subject", params.getOrder_titile());
        requestParams.putString("body", params.getOrder_detail());
        requestParams.putString("description", params.getOrder_detail());
        return requestParams;
    }

    @Override
    public void submitPayParams(Object obj) {
        // Anything that is not a PayParams, including null, is ignored without any callback.
        if (!(obj instanceof PayParams))
            return;
        startPay((PayParams) obj);
    }

    /**
     * The default does nothing; the WAP subclasses override it to tear down and then call this.
     */
    @Override
    public void startPay() {

    }

    @Override
    public void handlePayResult(int requestCode, int resultCode, Intent data) {
    }

    protected void payFailed(PayParams payParams, int payType, String eventId) {
        payInProgress = false;
        // Reports through the application context rather than activity, so reporting does not
        // depend on the activity still being usable.
        UmengPayUtil.reportPayEvent(DobyApp.app(), eventId, payParams, ApplicationUtil.getString2(R.string.common_s_pay_faild));
        if (PayCoreActivity.getOnPayCallback() != null) {
            PayCoreActivity.getOnPayCallback().onPayResult(PayStatusType.PayStatusEnum.PSE_FAILED, CheckType.CheckTypeEnum.CTE_NULL, payType, null);
        }
        AppManager.getInstance().finishAll();
    }

    protected void payCancelled(PayParams payParams, int payType, String eventId) {
        payInProgress = false;
        UmengPayUtil.reportPayEvent(DobyApp.app(), eventId, payParams, ApplicationUtil.getString2(R.string.common_s_pay_cancel));
        if (PayCoreActivity.getOnPayCallback() != null) {
            PayCoreActivity.getOnPayCallback().onPayResult(PayStatusType.PayStatusEnum.PSE_CANCLE, CheckType.CheckTypeEnum.CTE_NULL, payType, null);
        }
        AppManager.getInstance().finishAll();
    }

    /**
     * Success is always reported and notified, but the last payment is saved only when successed
     * is true.
     */
    protected void paySucceeded(PayParams payParams, int payType, String eventId, boolean successed) {
        payInProgress = false;
        if (successed) {
            PayCoreActivity.saveLastPayInfo(activity, payType, payParams);
        }
        UmengPayUtil.reportPayEvent(DobyApp.app(), eventId, payParams, ApplicationUtil.getString2(R.string.common_s_pay_success));
        if (PayCoreActivity.getOnPayCallback() != null) {
            PayCoreActivity.getOnPayCallback().onPayResult(PayStatusType.PayStatusEnum.PSE_SUCCESSED, CheckType.CheckTypeEnum.CTE_POSSESS, payType, "");
        }
        AppManager.getInstance().finishAll();
    }

    /**
     * Implementations validate the parameters and start the payment for their own pay type.
     */
    public abstract void startPay(PayParams payParams);
}
