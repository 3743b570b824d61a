/*
 * A process-wide singleton that forwards pay-handler lookup, reset, result handling and activity
 * pause and stop events to an IMain95Dispatcher implementation. ARouter supplies that
 * implementation when the singleton is constructed. Each forwarding method first checks for null,
 * so if nothing is routed the calls do nothing and getPayHandler returns null.
 */
package com.welraro.android.sdk.main;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welraro.android.sdk.flavors.abs.IPayHandler;
import com.welraro.android.sdk.main.abs.IMain95Dispatcher;

public class Main95Dispatcher implements IMain95Dispatcher {

    private static volatile Main95Dispatcher instance;

    /**
     * Double-checked locking. Because the field is volatile, other threads see a fully constructed
     * instance.
     */
    public static Main95Dispatcher getInstance() {
        if (instance == null) {
            synchronized (Main95Dispatcher.class) {
                if (instance == null) {
                    instance = new Main95Dispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * Package-private so that the ARouter injector in this package can assign it. It stays null if
     * injection resolves nothing.
     */
    IMain95Dispatcher dispatcher;

    private Main95Dispatcher() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public IPayHandler getPayHandler(Activity activity) {
        return dispatcher != null ? dispatcher.getPayHandler(activity) : null;
    }

    @Override
    public void reset() {
        if (dispatcher != null) {
            dispatcher.reset();
        }
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (dispatcher != null) {
            dispatcher.onActivityPaused(activity);
        }
    }

    @Override
    public void handleResult(Activity activity, int resultCode, String msg) {
        if (dispatcher != null) {
            dispatcher.handleResult(activity, resultCode, msg);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (dispatcher != null) {
            dispatcher.onActivityStopped(activity);
        }
    }
}
