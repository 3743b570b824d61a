/*
 * Plain stand-in written for this project (stubs/) for the QQ wallet pay SDK (com.tencent.mobileqq.openpay),
 * which no registry serves. Mobile QQ is not installed here: it reports so, and no payment is made.
 */
package com.tencent.mobileqq.openpay.data.pay;

import com.tencent.mobileqq.openpay.data.base.BaseResponse;

/**
 * The answer to a payment: g transaction id, h pay time, i total fee, j callback URL, k merchant data,
 * l serial number.
 */
public class PayResponse extends BaseResponse {

    public String g;
    public String h;
    public String i;
    public String j;
    public String k;
    public String l;

    /** Whether QQ only took the order and the payment is still to be confirmed. */
    public boolean c() {
        return false;
    }
}
