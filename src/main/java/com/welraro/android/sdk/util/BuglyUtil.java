/*
 * Wraps Tencent Bugly crash reporting behind a one-time init and a public static initialized flag.
 * init proceeds only when RP.Dispatchers reports offline and the flag is still false; it sets
 * development mode, main-process uploads and a crash callback, then starts CrashReport. The
 * user-id, user-data, caught-exception and JS-monitor calls each do nothing, or return false,
 * until init has finished.
 */
package com.welraro.android.sdk.util;

import android.content.Context;

import com.blankj.utilcode.util.DobyAppUtil;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.arouter.RP;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.LinkedHashMap;
import java.util.Map;

public class BuglyUtil {


    /**
     * Set only after initCrashReport returns, so an exception during init leaves it false and
     * later calls stay no-ops.
     */
    public static boolean initialized;

    /**
     * 初始化 Bugly
     */
    public static void init(Context ctx) {
        if(!RP.Dispatchers.getDispatcher().isOffline()){
            return;
        }
        if (initialized) {
            return;
        }
        CrashReport.setIsDevelopmentDevice(ctx, AppEnviron.isDebugOrFile());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(ctx);
        // Uploads are allowed only when running in the main process.
        strategy.setUploadProcess(DobyAppUtil.isMainProcess(ctx));
        if (AppEnviron.isDebugOrFile()) {
            CrashReport.setUserSceneTag(ctx, 157557);
        }

        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                // Returning null in other builds attaches no extra key-value data to the crash
                // report.
                if (AppEnviron.isDebugOrFile()) {
                    String key = "extra_test";
                    LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                    String extraValue = "extra for test";
                    map.put(key, extraValue);
                    return map;
                }
                return null;
            }

            @Override
            public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {
                if (AppEnviron.isDebugOrFile()) {
                    try {
                        return "Extra data. This data just for test".getBytes("UTF-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }
        });

        CrashReport.initCrashReport(ctx, strategy);
        initialized = true;
    }


    public static void setUserId(String uid) {
        if (!initialized) {
            return;
        }
        CrashReport.setUserId(uid);
    }


    public static void putUserData(Context ctx, String key, String value) {
        if (!initialized) {
            return;
        }
        CrashReport.putUserData(ctx, key, value);
    }

    public static void reportCaughtException(Throwable e) {
        if (!initialized) {
            return;
        }
        CrashReport.postCatchedException(e);
    }

    /**
     * 启动js监控
     *
     * @return
     */
    public static boolean enableJsMonitor(CrashReport.WebViewInterface agentWeb, boolean enable) {
        if (!initialized) {
            return false;
        }
        return CrashReport.setJavascriptMonitor(agentWeb, enable, false);
    }
}
