/*
 * Gates all Umeng analytics calls behind a one-time init. init runs only when the routed
 * dispatcher reports offline, and it sets the static initialized flag. Until then every reporting
 * method returns without doing anything, so events sent before init are dropped. Each
 * MobclickAgent call is wrapped so that an exception is printed instead of reaching the caller,
 * and error reports also go to Bugly and the log.
 */
package com.welraro.android.sdk.util;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.arouter.RP;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.HashMap;
import java.util.Map;

public class UmengSDKUtil {

    /**
     * Set once by init and never cleared.
     */
    private static boolean initialized;

    /**
     * 友盟初始化
     */
    public static void init(Context context) {
        // When the dispatcher is not offline nothing is set up, and a later call may still
        // initialize.
        if (RP.Dispatchers.getDispatcher().isOffline()) {
            if (initialized) {
                return;
            }
            // 初始化友盟
            UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, "");
            // SDK logging follows the debug-build flag.
            UMConfigure.setLogEnabled(AppEnviron.isDebugBuild());
            // Manual page mode: screens are counted only through onPageStart and onPageEnd, which
            // callers must pair by page name.
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);

            // elapsedRealtime is monotonic, so the logged figure is the real wait for the OAID
            // callback even if the wall clock changes.
            long startTime = SystemClock.elapsedRealtime();

            UMConfigure.getOaid(context, new OnGetOaidListener() {
                @Override
                public void onGetOaid(String oaid) {
                    XiuLog.info("oaid_umeng", "oaid=" + oaid + ",time=" + (SystemClock.elapsedRealtime() - startTime));
                }
            });
            // Set as soon as the asynchronous OAID request has started, not when it answers.
            initialized = true;
        }
    }

    public static void onProcessKill() {
        if (!initialized) {
            return;
        }
        try {

            MobclickAgent.onKillProcess(DobyApp.app());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onEvent(Context context, String eventId, String value) {
        if (!initialized) {
            return;
        }
        try {
            // An empty event id or a null context is ignored.
            if (TextUtils.isEmpty(eventId) || context == null) {
                return;
            }

            // An empty value falls back to the plain event without a label.
            if (!TextUtils.isEmpty(value)) {
                MobclickAgent.onEvent(context, eventId, value);
            } else {
                MobclickAgent.onEvent(context, eventId);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onEvent(Context context, String eventId) {
        onEvent(context, eventId, (String) null);
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> params, int du) {
        if (!initialized) {
            return;
        }
        try {
            MobclickAgent.onEventValue(context, eventId, params, du);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onEventWithError(Context context, String eventId, String remarks, int du) {
        // With empty remarks the map stays null and is passed on as null; otherwise the map
        // carries isError and error_msg.
        Map<String, String> error = null;
        if (!TextUtils.isEmpty(remarks)) {
            error = new HashMap<>();
            error.put("isError", "error");
            error.put("error_msg", remarks);
        }
        try {
            // The initialized check happens inside onEventValue.
            onEventValue(context, eventId, error, du);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportCustomError(String errMsg) {
        reportCustomError(DobyApp.app(), errMsg);
    }

    public static void reportCustomError(Context context, String errMsg) {
        if (!initialized) {
            return;
        }
        try {
            // The text goes to Umeng as a string and to Bugly wrapped in a new Throwable, whose
            // stack trace points here rather than at the original failure.
            MobclickAgent.reportError(context, errMsg);
            BuglyUtil.reportCaughtException(new Throwable(errMsg));
            XiuLog.info("uploadCustomError", errMsg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportError(Throwable e) {
        if (!initialized) {
            return;
        }
        reportError(DobyApp.app(), e);
    }

    public static void reportError(Context context, Throwable e) {
        if (!initialized) {
            return;
        }
        try {
            // Sent to Umeng, then forwarded to Bugly and logged.
            MobclickAgent.reportError(context, e);
            BuglyUtil.reportCaughtException(e);
            XiuLog.info("uploadCustomError", "" + e);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void onPageStart(String pageName) {
        if (!initialized) {
            return;
        }
        try {
            MobclickAgent.onPageStart(pageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onPageEnd(String pageName) {
        if (!initialized) {
            return;
        }
        try {
            MobclickAgent.onPageEnd(pageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onPause(Context context) {
        if (!initialized) {
            return;
        }
        try {
            MobclickAgent.onPause(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onResume(Context context) {
        if (!initialized) {
            return;
        }
        try {
            MobclickAgent.onResume(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //异常上传
    public static void reportErrorMessage(Context context, String msg) {
        if (!initialized) {
            return;
        }
        try {
            // Unlike reportCustomError, only Umeng receives this message.
            MobclickAgent.reportError(context, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //    友盟统计
    public static void onEventMap(Context context, String event, Map<String, String> mapValue) {
        if (!initialized) {
            return;
        }
        try {
            MobclickAgent.onEvent(context, event, mapValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
