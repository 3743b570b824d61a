/*
 * Plain stand-in written for this project (stubs/) for the old WeChat SDK (com.tencent.mm.sdk), which no
 * registry serves. WeChat is not installed here: requests are not sent (sendReq answers false) unless
 * the app has a ".wxapi.WXPayEntryActivity"; a pay request then comes back to it as cancelled (errCode -2).
 */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * The answer to a payment request (type 5).
 */
public class PayResp extends BaseResp {

    public String prepayId;
    public String returnKey;
    public String extData;

    @Override
    public int getType() {
        return PayReq.TYPE;
    }
}
