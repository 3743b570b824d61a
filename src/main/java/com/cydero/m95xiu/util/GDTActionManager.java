/*
 * Polls a server with the device IMEI until it confirms activation, then logs a "START_APP" action
 * once and records that in shared preferences. While "gdt_not_first_start_flag" is unset, each
 * initGdtTracking call stamps first_login_time with the current time. If isFeatureY() holds,
 * activation is unrecorded and less than an hour has passed since that stamp, it posts checkImei
 * after 120 s on a first start or 30 s otherwise. checkImei's response handler re-posts itself
 * every two minutes until "gdt_activate_flag" is true, the same flag isGdtActivatable reads.
 */
package com.cydero.m95xiu.util;

import android.Manifest;
import android.content.Context;
import android.os.Handler;

import com.blankj.utilcode.util.GDTActionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.PermissionUtil;
import com.welraro.android.sdk.util.SharePreUtils;

import org.json.JSONObject;

public class GDTActionManager {

    /**
     * True only for a non-null context, isFeatureY(), a granted READ_PHONE_STATE and no recorded
     * activation.
     */
    public static boolean isGdtActivatable(Context context) {

        return context != null && AppEnviron.isFeatureY()
                && !PermissionUtil.lacksPermission(context, Manifest.permission.READ_PHONE_STATE)
                && !SharePreUtils.getBoolean3("gdt_activate_flag", false);
    }

    public static void initGdtTracking() {

        boolean notFirstStart = SharePreUtils.getBoolean3("gdt_not_first_start_flag", false);
        if (!notFirstStart)
            SharePreUtils.putLong("first_login_time", System.currentTimeMillis());

        // Elapsed seconds since first_login_time, defaulting to now (0 s) if unset: stamped 50
        // minutes ago gives 3000 < 3600 and schedules; 61 minutes gives 3660 and does nothing.
        if (AppEnviron.isFeatureY() && !SharePreUtils.getBoolean3("gdt_activate_flag", false)
                && (System.currentTimeMillis() - SharePreUtils.getLong3("first_login_time", System.currentTimeMillis())) / 1000 < 60 * 60) {

            Handler handler = Go.libsDispatcher().getHandler2();
            if (null != handler) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkImei();
                    }
                }, notFirstStart ? (30 * 1000) : (120 * 1000));

            }

            // Once set, later launches use the 30 s delay and stop re-stamping first_login_time,
            // so the one-hour window counts from the first launch.
            SharePreUtils.putBoolean("gdt_not_first_start_flag", true);

        }


    }

    private static void checkImei() {

        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putString("imei", Properties.getImei());

        AsyHttpManager.sendDefaultRequest("/advert/https/check_imei.php", params, new OnHttpListener() {

            @Override
            public void onHttpListener(boolean success, Object result) {
                // Casts the generic result and hands it to the JSONObject overload below, which
                // does the real handling.
                JSONObject jo = (JSONObject) result;
                onHttpListener(success, jo);
            }

            @Override
            protected String getTag() {
                return "RQ_CHECK_REGISTER";
            }

            public void onHttpListener(boolean success, JSONObject result) {
                super.onHttpListener(success, result);

                if (success && ObjectUtils.isNotEmpty(result) && !"error".equals(result)) {

                    // Only "result" equal to 1 counts as activation; re-reading the flag keeps
                    // START_APP logged at most once.
                    if (result.optInt("result", 0) == 1 && !SharePreUtils.getBoolean3("gdt_activate_flag", false)) {
                        GDTActionUtils.logAction("START_APP");
                        SharePreUtils.putBoolean("gdt_activate_flag", true);
                    }
                }

                // Runs after failed requests too, so polling repeats every 120000 ms with no time
                // limit until activation is recorded or no handler is available.
                if (!SharePreUtils.getBoolean3("gdt_activate_flag", false)) {
                    //激活未完成，一直轮询

                    Handler handler = Go.libsDispatcher().getHandler2();
                    if (handler != null) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkImei();
                            }
                        }, 60 * 2 * 1000);
                    }
                }
            }
        });

    }
}
