/*
 * Plain stand-in written for this project (stubs/) for the old WeChat SDK (com.tencent.mm.sdk), which no
 * registry serves. WeChat is not installed here: requests are not sent (sendReq answers false) unless
 * the app has a ".wxapi.WXPayEntryActivity"; a pay request then comes back to it as cancelled (errCode -2).
 */
package com.tencent.mm.sdk.modelbase;

/**
 * WeChat's answer: errCode 0 done, -1 failed, -2 cancelled by the user.
 */
public abstract class BaseResp {

    public static final int ERR_OK = 0;
    public static final int ERR_COMM = -1;
    public static final int ERR_USER_CANCEL = -2;

    public int errCode;
    public String errStr;
    public String transaction;
    public String openId;

    public abstract int getType();
}
