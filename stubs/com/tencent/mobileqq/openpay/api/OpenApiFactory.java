/*
 * Plain stand-in written for this project (stubs/) for the QQ wallet pay SDK (com.tencent.mobileqq.openpay),
 * which no registry serves. Mobile QQ is not installed here: it reports so, and no payment is made.
 */
package com.tencent.mobileqq.openpay.api;

import android.content.Context;
import android.content.Intent;

import com.tencent.mobileqq.openpay.data.pay.PayApi;

/**
 * a(context, appId) makes the API object.
 */
public class OpenApiFactory {

    private OpenApiFactory() {
    }

    public static IOpenApi a(Context context, String appId) {
        return new IOpenApi() {
            @Override
            public boolean a() {
                return false;
            }

            @Override
            public boolean a(String api) {
                return false;
            }

            @Override
            public boolean a(PayApi api) {
                return false;
            }

            @Override
            public boolean a(Intent intent, IOpenApiListener listener) {
                return false;
            }
        };
    }
}
