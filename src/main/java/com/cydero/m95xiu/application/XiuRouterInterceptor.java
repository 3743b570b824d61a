/*
 * ARouter interceptor that checks each navigation in a fixed order and lets the first matching
 * rule block it, redirect it or let it through. Every path through process calls exactly one of
 * onInterrupt or onContinue, which ARouter needs to finish the navigation. The context saved in
 * init is used only to open the login screen, so init must run before process.
 */
package com.cydero.m95xiu.application;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.util.AppFlavor;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.user.AppUser;

public class XiuRouterInterceptor implements IInterceptor {
    private static final String logTag = XiuRouterInterceptor.class.getSimpleName();

    private Context context;

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        XiuLog.info(logTag, "process:" + postcard);
        Bundle bundle = postcard.getExtras();
        // Blocks the live-playing screen when the extras carry anchor_uid 1; missing extras, or a
        // missing key that reads as 0, pass.
        if ("/playing/activity/livePlaying".equals(postcard.getPath()) && bundle != null &&
                bundle.getInt("anchor_uid", 0) == 1) {
            callback.onInterrupt(null);
            return;
        }

        // The line-chat screen is blocked unless AppEnviron.isFeatureAB() is true.
        if ("/anchor/activity/linechat".equals(postcard.getPath()) && !AppEnviron.isFeatureAB()) {
            callback.onInterrupt(null);
            return;
        }

        // In night mode, routes with flag four show a toast and are blocked.
        if (Go.libsDispatcher().isNightMode() && Go.hasFlagFour(postcard.getExtra())) {
            ApplicationUtil.showResToast(R.string.interceptor_studio_isrunning);
            callback.onInterrupt(null);
            return;
        }

        // The isLele flavor never opens these login or sign-up routes.
        if (AppFlavor.getInstance().isLele() && (
                "/95xiu/activity/login".equals(postcard.getPath())
                        || "/95xiu/activity/phoneLogin".equals(postcard.getPath())
                        || "/user/fragment/LoginDialogFragment".equals(postcard.getPath())
                        || "/95xiu/activity/signUpOneKey".equals(postcard.getPath())
                        || "/95xiu/activity/signUpByPhone".equals(postcard.getPath())
        )) {
            callback.onInterrupt(null);
            return;
        }

        // A logged-out user opening an activity with flag one is sent to login with the original
        // extras, and the original path goes in param_router_skip_path, before the first route is
        // interrupted; the isLele flavor just continues.
        if (Go.hasFlagOne(postcard.getExtra()) && !AppUser.getInstance().isLoggedIn()
                && postcard.getType() == RouteType.ACTIVITY) {
            if (AppFlavor.getInstance().isLele()) {
                callback.onContinue(postcard);
            } else {
                Go.loginActivity(context)
                        .with(postcard.getExtras())
                        .withString("param_router_skip_path", postcard.getPath())
                        .navigation();

                callback.onInterrupt(null);
            }

        } else {
            callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context context) {
        XiuLog.info(logTag, "init, this context is " + context);
        this.context = context;
    }
}
