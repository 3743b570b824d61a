/*
 * Lets page script set the youth-mode setting: setYouthModeStatus posts to a main-looper handler,
 * and setStatus writes 0 or 1 into the current user's settings. When the value is 0, it also
 * finishes the hosting activity. The nested provider is the only way to create the dispatcher and
 * keeps a single instance.
 */
package com.cydero.m95xiu.live.ggwebview;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.welraro.android.sdk.abs.webview.IWebView;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.widget.XiuWebView;
import com.cydero.library.user.AppUser;

import java.lang.ref.WeakReference;

public class YouthModeJsCallDispatcher {
    private WeakReference<Context> contextWeakReference;
    private XiuWeakHandler handler;

    /**
     * Private, so only the nested provider creates it; the context is held weakly and may be gone
     * by the time a status arrives.
     */
    private YouthModeJsCallDispatcher(Context mContext){
        contextWeakReference = new WeakReference<>(mContext);
    }

    @JavascriptInterface
    public void setYouthModeStatus(final int status){
        XiuLog.debugDefault("setYouthModeStatus =======> " + status);
        // The handler is created on first use, so a call after clear() makes a new one and still
        // posts.
        if (handler == null)
            handler = new XiuWeakHandler<YouthModeJsCallDispatcher>(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                setStatus(status);
            }
        });
    }

    private void setStatus(int status){
        // Status 0 stores 0, shows a toast and finishes the activity if it is still reachable; any
        // other value, such as 2, stores 1.
        if (status == 0) {
            AppUser.getInstance().getSettings().setSet_youth_mode_status(0);
            ApplicationUtil.showShortToast("您已进入青少年模式");
            Context context = contextWeakReference.get();
            if (context instanceof Activity)
                ((Activity)context).finish();
        } else {
            AppUser.getInstance().getSettings().setSet_youth_mode_status(1);
        }
    }

    public void clear() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    public static class YouthModeJsCallDispatcherProvider implements XiuWebView.AllocJsCallDispatcher {
        private YouthModeJsCallDispatcher youthModeJsCallDispatcher;

        public YouthModeJsCallDispatcherProvider() {
        }

        @Override
        public Object getJsCallDispatcher(Activity activity, IWebView iWebView) {
            // Created once with the first activity passed in; later calls return the same instance
            // and ignore their arguments.
            if (youthModeJsCallDispatcher == null)
                youthModeJsCallDispatcher = new YouthModeJsCallDispatcher(activity);
            return youthModeJsCallDispatcher;
        }

        @Override
        public void clear() {
            if (youthModeJsCallDispatcher != null)
                youthModeJsCallDispatcher.clear();
        }

        @Override
        public void init(Context context) {

        }

        @Override
        public String getName() {
            return "android";
        }
    }
}
