/*
 * Plain stand-in written for this project (stubs/) for the QQ wallet pay SDK (com.tencent.mobileqq.openpay),
 * which no registry serves. Mobile QQ is not installed here: it reports so, and no payment is made.
 */
package com.tencent.mobileqq.openpay.api;

import android.content.Intent;

import com.tencent.mobileqq.openpay.data.pay.PayApi;

/**
 * Talks to mobile QQ.
 */
public interface IOpenApi {

    /** Is mobile QQ installed? */
    boolean a();

    /** Does the installed QQ support this API ("pay")? */
    boolean a(String api);

    /** Sends a payment to QQ; false when it could not be sent. */
    boolean a(PayApi api);

    /** Passes an answer in this intent to the listener; false when it holds none. */
    boolean a(Intent intent, IOpenApiListener listener);
}
