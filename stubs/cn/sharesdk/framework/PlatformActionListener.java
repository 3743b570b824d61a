/*
 * Plain stand-in written for this project (stubs/) for ShareSDK / MobSDK (cn.sharesdk, com.mob), which no
 * registry serves. Nothing is shared and nobody signs in: every share or sign-in is reported to its
 * listener as cancelled (on the main thread).
 */
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * The result of a sign-in (action Platform.ACTION_USER_INFOR) or a share (Platform.SHARE).
 */
public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
