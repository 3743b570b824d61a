/*
 * Runs the Alipay WAP payment (pay type 46) by opening a web page and turning the result that
 * comes back into a single outcome. startPay checks the parameters, keeps them in payParams and
 * opens PayWebLoadActivity.jump2Ali. The outcome arrives as a PayEvent.WapPayResult on the main
 * thread through EventBus. That result becomes message 1 (success), 0 (failure) or 12 (cancel) on
 * handler, which reports the outcome, notifies PayCoreActivity's callback and closes all
 * activities. The constructor registers with EventBus, and the no-argument startPay later
 * unregisters and drops the handler, after which outcomes are no longer sent.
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
import com.welraro.android.sdk.core.ToastManager;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.util.AppManager;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.dobyfunction.utils.LanguageUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AliWapPayHandler extends PayHandler {

    private static final String tag = AliWapPayHandler.class.getSimpleName();

    /**
     * Set only by startPay when the parameters pass its check, so it stays null until then; the
     * success branch guards against that by reporting 0 as the amount.
     */
    private PayParams payParams;

    /**
     * Uses the no-argument Handler constructor, so it is bound to the looper of the thread that
     * builds this object, and that thread must have a looper. Every message first hides the
     * loading dialog; codes other than 1, 0 and 12 do nothing beyond that.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            hideLoading();
            switch (msg.what) {
                case 1: {
                    FlavorsDispatcher.getInstance().reportEvent("pay_type_aliwap", payParams == null ? 0 : payParams.getPayMoney(), "confirmPay");
                    UmengPayUtil.reportPayEvent(activity, "u_pay_anchor_alipay_wap", payParams, ApplicationUtil.getString2(R.string.common_s_pay_success));
                    if (PayCoreActivity.getOnPayCallback() != null) {
                        PayCoreActivity.getOnPayCallback().onPayResult(PayStatusType.PayStatusEnum.PSE_SUCCESSED, CheckType.CheckTypeEnum.CTE_POSSESS, 46, "");
                    }
                    // Only the success branch records the last payment, and it does so after the
                    // callback has been notified.
                    PayCoreActivity.saveLastPayInfo(activity, 46, payParams);
                    // Ends the whole pay flow by finishing every activity AppManager tracks; the
                    // failure and cancel branches end the same way.
                    AppManager.getInstance().finishAll();
                    break;
                }
                case 0: {
                    UmengPayUtil.reportPayEvent(activity, "u_pay_anchor_alipay_wap", payParams, LanguageUtils.getString(R.string.common_s_pay_faild));
                    if (PayCoreActivity.getOnPayCallback() != null) {
                        PayCoreActivity.getOnPayCallback().onPayResult(PayStatusType.PayStatusEnum.PSE_FAILED, CheckType.CheckTypeEnum.CTE_NULL, 46, null);
                    }
                    AppManager.getInstance().finishAll();
                    break;
                }
                case 12: {
                    UmengPayUtil.reportPayEvent(activity, "u_pay_anchor_alipay_wap", payParams, LanguageUtils.getString(R.string.common_s_pay_cancel));
                    if (PayCoreActivity.getOnPayCallback() != null) {
                        PayCoreActivity.getOnPayCallback().onPayResult(PayStatusType.PayStatusEnum.PSE_CANCLE, CheckType.CheckTypeEnum.CTE_NULL, 46, null);
                    }
                    AppManager.getInstance().finishAll();
                    break;
                }
            }
        }
    };

    /**
     * If registration throws, the exception is only printed; the handler then never receives
     * WapPayResult events and no outcome is delivered.
     */
    public AliWapPayHandler(Activity activity) {
        super(activity);
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startPay(PayParams params) {
        // A null parameter object, any pay type other than 46, or an amount of 0 or less goes to
        // the failure path without storing the parameters.
        if (params != null && params.getPayType() == 46 && params.getPayMoney() > 0) {
            this.payParams = params;
            PayWebLoadActivity.jump2Ali(activity, params);
        } else {
            showToastAndFail(LanguageUtils.getString(R.string.common_type_error));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPayResult(PayEvent.WapPayResult event) {
        // Events are handled only when isFlagSame accepts the stored payParams. Result -1 means
        // cancel, 0 means failure and 1 means success; any other code is ignored.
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
                    // An empty description still shows a toast, because showToastAndFail falls
                    // back to failText.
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
        // The hasMessages check drops a second success while one is still queued. After teardown
        // handler is null, so nothing is sent.
        if (handler != null && !handler.hasMessages(1)) {
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * 发送支付取消消息
     */
    private void sendCancelMessage() {
        if (handler != null && !handler.hasMessages(12)) handler.sendEmptyMessage(12);
    }

    /**
     * 充值失败接口
     */
    private void showToastAndFail(String errorMsg) {
        // The toast is shown even after teardown; only the failure message depends on handler
        // still existing.
        ToastManager.getInstance().show(TextUtils.isEmpty(errorMsg) ? failText : errorMsg);
        if (handler != null && !handler.hasMessages(0)) {
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Reused here as teardown: it clears queued messages, nulls handler so later send calls do
     * nothing, and unregisters from EventBus so no further results arrive.
     */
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
