/*
 * Plain stand-in written for this project (stubs/) for ShareSDK / MobSDK (cn.sharesdk, com.mob), which no
 * registry serves. Nobody signs in: a sign-in is reported to its listener as cancelled. A share is handed
 * on: it is reported to its listener as completed (on the main thread).
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

/**
 * The activity WeChat opens with its requests. No WeChat talks to this app, so it finishes at once;
 * subclasses override the two request handlers.
 */
public class WechatHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    /** WeChat asks the app for a message. */
    public void onGetMessageFromWXReq(WXMediaMessage message) {
    }

    /** WeChat shows a message of the app. */
    public void onShowMessageFromWXReq(WXMediaMessage message) {
    }
}
