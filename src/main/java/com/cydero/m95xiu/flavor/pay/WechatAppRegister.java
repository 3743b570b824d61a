/*
 * Registers the app with the WeChat API whenever this receiver gets a broadcast, using the app id
 * returned by FlavorsDispatcher's getCurrencyCode.
 */
package com.cydero.m95xiu.flavor.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WechatAppRegister extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		String wechatAppID = FlavorsDispatcher.getInstance().getCurrencyCode();
		// A null or empty id skips registration entirely.
		if(!TextUtils.isEmpty(wechatAppID)) {
			final IWXAPI api = WXAPIFactory.createWXAPI(context, null);
			api.registerApp(wechatAppID);
		}
	}
}
