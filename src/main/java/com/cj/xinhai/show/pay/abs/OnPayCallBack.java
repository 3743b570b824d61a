/*
 * Callback that receives a payment outcome: the status, the check type, an integer gid and an
 * untyped result object.
 */
package com.cj.xinhai.show.pay.abs;

import com.cj.xinhai.show.pay.type.CheckType;
import com.cj.xinhai.show.pay.type.PayStatusType;

public interface OnPayCallBack {
    void onPayResult(PayStatusType.PayStatusEnum status_enum, CheckType.CheckTypeEnum contentType, int gid, Object result);
}
