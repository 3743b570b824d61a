/*
 * Sets up MobSDK and ShareSDK, and submits the privacy-policy grant result, through one lazily
 * created shared instance. Both do work only while Go.libsDispatcher().isOffline() returns true.
 * init must succeed before ShareSDK platforms are used, as the login view checks before each QQ or
 * WeChat request.
 */
package com.cydero.library.user.util;

import android.content.Context;

import cn.sharesdk.framework.ShareSDK;

import com.fenretia.android.mmshow.router.Go;
import com.mob.MobSDK;
import com.mob.OperationCallback;

/**
 * ShareSDK 初始化及隐私授权结果提交
 */
public class ShareSdkManager {
    private static ShareSdkManager instance;
    private boolean initialized = false;

    /**
     * Double-checked locking: the first null check skips the lock once the instance exists, and
     * the second check inside the lock stops two racing threads from each creating one.
     */
    public static ShareSdkManager getInstance() {
        if (instance == null) {
            synchronized (ShareSdkManager.class) {
                if (instance == null) {
                    instance = new ShareSdkManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化ShareSdk
     *
     * @param applicationContext application context
     * @return true if initialized
     */
    public boolean init(Context applicationContext) {
        if (Go.libsDispatcher().isOffline()) {
            // The flag makes setup run once, and later calls return true without repeating
            // MobSDK.init. When isOffline() is false the method returns false and touches nothing.
            if (!initialized) {
                initialized = true;
                MobSDK.init(applicationContext);
                // 设置全局超时时间  单位：ms
                ShareSDK.setConnTimeout(20 * 1000);
                // 20 * 1000 ms gives a 20 second limit for both connecting and reading.
                ShareSDK.setReadTimeout(20 * 1000);
            }
            return initialized;
        }
        return false;
    }

    public void submitPolicyGrant(boolean grant) {
        if (!Go.libsDispatcher().isOffline()) {
            return;
        }
        MobSDK.submitPolicyGrantResult(grant, new OperationCallback<Void>() {
            @Override
            public void onComplete(Void aVoid) {
                onPolicyResult(aVoid);
            }

            @Override
            public void onFailure(Throwable throwable) {

            }

            public void onPolicyResult(Void aVoid) {

            }
        });
    }
}
