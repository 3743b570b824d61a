/*
 * Rewrites ARouter destination paths before navigation according to login state, test or
 * production environment, app flavor and registration limits. replacePath looks up the route's
 * type and extra flags, applies the first rule that matches and otherwise returns the path
 * unchanged; init and replaceUri do nothing.
 */
package com.cydero.m95xiu.application;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.mmshow.router.RouterUtils;
import com.fenretia.android.mmshow.router.components.IMultiPathReplaceService;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.util.AppFlavor;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.dobyfunction.FunctionShareData;
import com.cydero.library.user.AppUser;

public class XiuMultiPathReplaceService implements IMultiPathReplaceService {
    private static final String logTag = XiuMultiPathReplaceService.class.getSimpleName();

    @Override
    public void init(Context context) {
    }

    @Override
    public String replacePath(Context context, Postcard postcard) {
        String forString = postcard.getPath();
        XiuLog.info(logTag, "forString:" + forString);
        try {
            // A fresh Postcard is completed through LogisticsCenter only to read the route type
            // and extra flags; an unknown path throws there, and the catch below lets the later
            // rules still run.
            Postcard nc = new Postcard(forString, null);
            LogisticsCenter.completion(nc);
            // In the test environment, a logged-out user heading to any activity not in this list
            // is sent to login instead.
            if (AppEnviron.isTestEnvironment()
                    && nc.getType() == RouteType.ACTIVITY
                    && RouterUtils.notInPaths(
                            forString
                            , "/95xiu/activity/welcome"
                            , "/95xiu/activity/login"
                            , "/95xiu/activity/signUpOneKey"
                            , "/95xiu/activity/phoneLogin"
                            , "/95xiu/activity/forgetPassWord"
                            , "/welraroSdk/activity/webLoad"
                            , "/95xiu/activity/modifyName"
                            , "/function/activity/imageSelectCrop"
                            , "/95xiu/activity/setting"
                            , "/95xiu/activity/accountModifyPass"
                            , "/95xiu/activity/oemInfo"
                            , "/95xiu/activity/languageChange"
                    )
                    && !AppUser.getInstance().isLoggedIn()) {
                return "/95xiu/activity/login";
            }
            XiuLog.info(logTag, "postcard=" + nc + ",extra=" + nc.getExtra() + ",path=" + forString);
            // For fragments with flag one and no logged-in user, the isLele flavor keeps the path
            // and other flavors get the blank logged-out fragment.
            if (Go.hasFlagOne(nc.getExtra()) && !AppUser.getInstance().isLoggedIn() && nc.getType() == RouteType.FRAGMENT) {
                if (AppFlavor.getInstance().isLele()) {
                    return forString;
                } else {
                    return "/95xiu/fragment/logout_blank";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even if the lookup above failed: one-key sign-up becomes phone login when
        // registration or region is limited.
        if (RouterUtils.isSamePath("/95xiu/activity/signUpOneKey", forString)
                && (FunctionShareData.getInstance().isLimitRegister() || FunctionShareData.getInstance().isLimitRegion())) {
            return "/95xiu/activity/phoneLogin";
        }

        // Outside the test environment the plain login path becomes the login-type screen; the
        // test-environment redirect above returns early, so it keeps the plain path.
        if (AppEnviron.isNotTestEnvironment() && RouterUtils.isSamePath("/95xiu/activity/login", forString)) {
            return "/95xiu/activity/loginType";
        }

        return forString;
    }

    @Override
    public Uri replaceUri(Uri uri) {
        return uri;
    }
}
