/*
 * Plain stand-in written for this project (stubs/) for the old WeChat SDK (com.tencent.mm.sdk), which no
 * registry serves. WeChat is not installed here: requests are not sent (sendReq answers false) unless
 * the app has a ".wxapi.WXPayEntryActivity"; a pay request then comes back to it as cancelled (errCode -2).
 */
package com.tencent.mm.sdk.modelbase;

/**
 * A request to WeChat.
 */
public abstract class BaseReq {

    public String transaction;
    public String openId;

    public abstract int getType();
}
