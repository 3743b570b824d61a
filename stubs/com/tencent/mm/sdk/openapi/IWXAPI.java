/*
 * Plain stand-in written for this project (stubs/) for the old WeChat SDK (com.tencent.mm.sdk), which no
 * registry serves. WeChat is not installed here: requests are not sent (sendReq answers false) unless
 * the app has a ".wxapi.WXPayEntryActivity"; a pay request then comes back to it as cancelled (errCode -2).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Talks to WeChat.
 */
public interface IWXAPI {

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    /** Passes an answer that came back in this intent to the handler; false when it holds none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

    boolean isWXAppInstalled();
}
