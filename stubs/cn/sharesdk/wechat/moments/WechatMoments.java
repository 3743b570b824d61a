/*
 * Plain stand-in written for this project (stubs/) for ShareSDK / MobSDK (cn.sharesdk, com.mob), which no
 * registry serves. Nobody signs in: a sign-in is reported to its listener as cancelled. A share is handed
 * on: it is reported to its listener as completed (on the main thread).
 */
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

/**
 * The WechatMoments platform.
 */
public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME);
    }
}
