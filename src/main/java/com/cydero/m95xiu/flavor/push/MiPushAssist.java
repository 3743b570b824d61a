/*
 * Registers the app with Xiaomi push from init. It goes ahead only when
 * Go.libsDispatcher().isOffline() returns true, sends the push SDK's log output to XiuLog, and
 * registers only when shouldInit finds that the current process is the app's main process. The
 * public registered flag records that registration was requested.
 */
package com.cydero.m95xiu.flavor.push;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

public class MiPushAssist {

    public static final String logTag = MiPushAssist.class.getSimpleName();

    /**
     * Set to true right after the registration call, before the SDK reports any result; nothing
     * here resets it.
     */
    public static boolean registered;

    public static void init() {
        if (!Go.libsDispatcher().isOffline()) {
            return;
        }

        // Installed before registration so that the SDK's messages during registration reach
        // XiuLog under logTag.
        LoggerInterface loggerInterface = new LoggerInterface() {
            @Override
            public void log(String content, Throwable t) {
                XiuLog.info(logTag, content, t.toString());
            }

            @Override
            public void log(String content) {
                XiuLog.info(logTag, content);
            }
        };
        Logger.setLogger(DobyApp.app(), loggerInterface);

        // This check keeps registration out of secondary processes of the same app.
        if (shouldInit(DobyApp.app())) {
            registerPush(DobyApp.app(), "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        }
    }

    /**
     * 判断是否初始化推送
     */
    private static boolean shouldInit(Context context) {
        try {
            if (context != null) {
                ActivityManager mActivityManager = (ActivityManager) context.
                    getSystemService(Context.ACTIVITY_SERVICE);
                if (mActivityManager != null) {
                    List<ActivityManager.RunningAppProcessInfo> runningApps = mActivityManager
                        .getRunningAppProcesses();
                    if (runningApps != null) {
                        String mainProcessName = context.getPackageName();
                        int myPid = Process.myPid();

                        if (!TextUtils.isEmpty(mainProcessName)) {
                            for (ActivityManager.RunningAppProcessInfo proInfo : runningApps) {
                                // A process counts as the main one when its pid is this process's
                                // pid and its name equals the package name.
                                if (proInfo.pid == myPid && mainProcessName.equals(
                                    proInfo.processName)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            // A caught exception also ends at the false return below, so it is reported twice.
            e.printStackTrace();
            UmengSDKUtil.reportCustomError("xiaomi_push shouldInit:\n" + e);
        }

        // Reached for a null context, no ActivityManager, a null process list, an empty package
        // name, no matching process, or an exception. Each of these reports an error and shows a
        // debug toast.
        UmengSDKUtil.reportCustomError("xiaomi_push shouldInit return false");
        ApplicationUtil.showDebugToast("xiaomi_push shouldInit return false");
        return false;
    }

    /**
     * 注册推送
     */
    private static void registerPush(Context context, String appID, String appToken) {
        MiPushClient.registerPush(context, appID, appToken);
        registered = true;
    }

}
