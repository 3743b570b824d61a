/*
 * Lazily created singleton Chunk that shows toasts through ToastUtils from any thread. A call made
 * on the main thread shows at once. A call from another thread is posted to the main looper, which
 * the inherited no-argument Chunk constructor selects. Exceptions during showing or posting are
 * printed and reported through UmengSDKUtil, not thrown.
 */
package com.welraro.android.sdk.core;

import android.os.Looper;
import android.text.TextUtils;

import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.toast.ToastUtils;
import com.welraro.android.sdk.util.UmengSDKUtil;

/**
 * Toast管理
 */
public class ToastManager extends Chunk {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile ToastManager instance = null;

    public static ToastManager getInstance() {
        if (instance == null) {
            synchronized (ToastManager.class) {
                if (instance == null) {
                    instance = new ToastManager();
                }
            }
        }
        return instance;
    }

    private ToastManager() {

    }

    public void show(final String msg) {
        show(msg, 0);
    }

    public void show(final String msg, final int duration) {
        // Only durations 0 and 1 are shown; any other value, or an empty or null message, is
        // dropped silently.
        if((duration==0 ||duration==1) ){
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            //主要避免出现在 java.lang.RuntimeException: Can't toast on a thread that has not called Looper.prepare()
            try {
                if (isMainThread()) {
                    ToastUtils.show(msg, duration);
                } else {
                    // Posting returns false and shows nothing once release has been called on this
                    // singleton.
                    post2(new Runnable() {
                        @Override
                        public void run() {
                                ToastUtils.show(msg, duration);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                UmengSDKUtil.reportError(DobyApp.app(), e);
            }
        }
    }

    public void showResource(int messageId) {
        show(DobyApp.app().getResources().getText(messageId).toString(),0);
    }

    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
