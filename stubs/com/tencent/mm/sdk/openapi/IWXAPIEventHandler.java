/*
 * Plain stand-in written for this project (stubs/) for the old WeChat SDK (com.tencent.mm.sdk), which no
 * registry serves. WeChat is not installed here: requests are not sent (sendReq answers false) unless
 * the app has a ".wxapi.WXPayEntryActivity"; a pay request then comes back to it as cancelled (errCode -2).
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Receives WeChat's requests and answers (from handleIntent).
 */
public interface IWXAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
