/*
 * Handles messages arriving from WeChat through the ShareSDK handler activity. A get-message
 * request relaunches this app through its launcher intent. A show-message request toasts the
 * extInfo of an app-extend object, and other media are ignored. onResume and onPause pair page
 * start and page end calls to FlavorsDispatcher.
 */
package com.cydero.m95xiu.flavor.callback;

import android.content.Intent;
import android.os.Bundle;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.main.Main95Dispatcher;
import com.welraro.android.sdk.util.ApplicationUtil;

/**
 * 微信回调基类
 */
public class WXBaseEntryActivity extends WechatHandlerActivity {

	@Override
	public void onGetMessageFromWXReq(WXMediaMessage message) {
		Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
		startActivity(intent);
	}

	@Override
	public void onShowMessageFromWXReq(WXMediaMessage message) {
		if (message != null && message.mediaObject != null
				&& (message.mediaObject instanceof WXAppExtendObject)) {
			WXAppExtendObject obj = (WXAppExtendObject) message.mediaObject;
			ApplicationUtil.showShortToast(obj.extInfo);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Main95Dispatcher.getInstance().onActivityStopped(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		FlavorsDispatcher.getInstance().onPageStart(this);
	}

	@Override
	protected void onPause() {
		super.onPause();

		FlavorsDispatcher.getInstance().onPageEnd(this);
	}
}
