/*
 * Turns a payment result into listener calls and, for successful payments, picks how the purchase
 * is confirmed according to the check type. A successful payment first reports the paid amount. It
 * then either finishes at once, runs a single server check with AppOffLineCheckOrder, or starts
 * polling with AppOnLineCheckOrder. Any other pay status is passed straight through as a failed
 * check.
 */
package com.cj.xinhai.show.pay.check;

import android.content.Context;

import com.cj.xinhai.show.pay.abs.OnMoneyCheckListener;
import com.cj.xinhai.show.pay.abs.OnPayCallBack;
import com.cj.xinhai.show.pay.bean.PayParams;
import com.cj.xinhai.show.pay.type.CheckType;
import com.cj.xinhai.show.pay.type.PayStatusType;

public class On95PayCallBack implements OnPayCallBack {

    private Context context;
    private PayParams params;
    private OnMoneyCheckListener listener;

    public On95PayCallBack(Context context, PayParams params, OnMoneyCheckListener listener) {
        this.context = context;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public void onPayResult(PayStatusType.PayStatusEnum payStatus, CheckType.CheckTypeEnum checkType, int errCode, Object data) {
        switch (payStatus) {
            case PSE_SUCCESSED:
                // With no listener nothing happens, not even the order check, because the whole
                // success branch sits inside this test.
                if (listener != null) {
                    listener.onPayListener(payStatus, params.getPayMoney());
                    switch (checkType) {
                        case CTE_NULL:
                            // CTE_NULL reports a failed check with consume type 0 even though the
                            // payment succeeded. CTE_POSSESS, by contrast, confirms at once
                            // without contacting the server.
                            listener.onMoneyCheckListener(PayStatusType.PayStatusEnum.PSE_FAILED, false, 0, null);
                            break;
                        case CTE_POSSESS:
                            listener.onMoneyCheckListener(PayStatusType.PayStatusEnum.PSE_SUCCESSED, true, params.getConsumeType(), null);
                            break;
                        case CTE_HTTPS:
                            AppOffLineCheckOrder socket = new AppOffLineCheckOrder(context, params, listener);
                            socket.checkOrder();
                            break;
                        case CTE_HTTP:
                            AppOnLineCheckOrder.OnLineCheckParams onLineParams = new AppOnLineCheckOrder.OnLineCheckParams();
                            onLineParams.setConsumeType(params.getConsumeType());
                            // For polling, data must be the order id as a String or null; any
                            // other type makes this cast throw.
                            onLineParams.setOrderId((String) data);
                            AppOnLineCheckOrder onLine = new AppOnLineCheckOrder(onLineParams, listener, context);
                            onLine.start();
                            break;
                        default:
                            break;
                    }
                }
                break;
            default:
                // Non-success statuses report 0 as the paid amount and forward the status itself
                // to the check callback.
                if (listener != null) {
                    listener.onPayListener(payStatus, 0);
                    listener.onMoneyCheckListener(payStatus, false, 0, null);
                }
                break;
        }
    }

    static public On95PayCallBack create(Context context, PayParams params, OnMoneyCheckListener listener) {
        return new On95PayCallBack(context, params, listener);
    }
}
