/*
 * Plain stand-in written for this project (stubs/) for the QQ wallet pay SDK (com.tencent.mobileqq.openpay),
 * which no registry serves. Mobile QQ is not installed here: it reports so, and no payment is made.
 */
package com.tencent.mobileqq.openpay.api;

import com.tencent.mobileqq.openpay.data.base.BaseResponse;

/**
 * Receives QQ's answers (from handleIntent).
 */
public interface IOpenApiListener {
    void onOpenResponse(BaseResponse response);
}
