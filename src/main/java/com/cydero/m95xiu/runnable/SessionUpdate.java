/*
 * Refreshes the user's session with the server and applies the configuration the server sends
 * back. The updateSession and updateAutoReg entry points both go through
 * requestPermissionAndUpdate. That method asks for requiredPermissions and then, whether they were
 * granted or denied, adds carrier, device identifiers and an address to one request and posts it.
 * A successful, non-empty response goes to handleSessionResult, which resets each game's settings
 * in LiveShareData, may apply payment config and may log the user in or out. The caller's listener
 * hears the outcome only after that.
 */
package com.cydero.m95xiu.runnable;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.LocationUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.arouter.RP;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ActivityStatusManager;
import com.welraro.android.sdk.util.PermissionUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.live2.util.LiveShareData;
import com.cydero.m95xiu.live2.zgame.bean.GameSetBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更新配置功能
 */
public class SessionUpdate {

    /**
     * Fixed once when the class loads. READ_PHONE_STATE is included only below Android Q, and the
     * two location permissions only when Properties.isParserEnabled() is true. Example: below Q
     * with the parser enabled, four permissions are requested; on Q or later with it disabled,
     * only external-storage write is requested.
     */
    public static final String[] requiredPermissions;

    static {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            requiredPermissions = (!Properties.isParserEnabled()) ? new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}
                    : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        } else {
            requiredPermissions = (!Properties.isParserEnabled()) ? new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}
                    : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        }
    }

    /**
     * Plain refresh with no extra parameters and no listener, so the result is applied but never
     * reported to a caller.
     */
    public static void updateSession(Context context) {
        requestPermissionAndUpdate(context, null, null);
    }

    /**
     * The auto_reg flag is sent as 1 or 0. This params object is reused by
     * addDeviceInfoAndLocation, so the flag travels in the same request as the device fields.
     */
    public static void updateAutoReg(Context context, boolean auto, final OnHttpListener<JSONObject> listener) {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putInt("auto_reg", auto ? 1 : 0);
        XiuLog.info("register_after_agree", "updateAutoReg auto=" + auto);
        requestPermissionAndUpdate(context, params, listener);
    }

    public static void requestPermissionAndUpdate(Context context, final AsyncHttpHelper.RequestParams params, final OnHttpListener<JSONObject> listener) {
        // Proceeds only when the dispatcher's isOffline() returns true. Otherwise the listener, if
        // any, gets (false, null) at once, and no permission prompt or request happens.
        boolean updateSession = RP.Dispatchers.getDispatcher().isOffline();
        if (!updateSession) {
            if (listener != null) {
                listener.onHttpListener(false, null);
            }
            return;
        }

        // Falls back to the top activity when the caller passes null, since the permission request
        // needs a context.
        if (context == null) {
            context = ActivityStatusManager.getInstance().getTopActivity();
        }
        // The rationale object is created only when this flag is true, and the flag itself is also
        // passed to requestPermissions.
        final boolean contain95sdkjar = AppEnviron.isTargetSdkAtLeast28();
        final PermissionUtil.WelcomeRationale rationale = contain95sdkjar ? new PermissionUtil.WelcomeRationale() : null;

        XiuLog.info("register_after_agree", "update.requestPermission");
        // Final copy for the anonymous listener below; context may have been reassigned above, so
        // it cannot be captured directly.
        final Context tempContext = context;

        // Both the grant and the denial callbacks lead to nextLocation. The session update is
        // therefore sent even when every permission is refused.
        PermissionUtil.requestPermissions(context, new PermissionUtil.OnPermissionResultListener(false) {
            @Override
            public void onPermissionGranted(Context mContext, List<String> grantPermissions) {
                super.onPermissionGranted(mContext, grantPermissions);
                nextLocation();
            }

            @Override
            public void onPermissionDenied(Context mContext, List<String> deniedList, List<String> permanentDeniedList) {
                super.onPermissionDenied(mContext, deniedList, permanentDeniedList);
                nextLocation();
            }

            private void nextLocation() {
                XiuLog.info("register_after_agree", "update nextLocation");
                // Records the welcome permission step as done on either outcome, before the
                // location lookup starts.
                LokApp.app().setWelcomePermission(tempContext, true);

                //先请求位置信息，再请求更新session
                addDeviceInfoAndLocation(tempContext, params, listener);
            }

        }, rationale, contain95sdkjar, requiredPermissions);
    }

    private static void addDeviceInfoAndLocation(final Context context, final AsyncHttpHelper.RequestParams params, final OnHttpListener<JSONObject> listener) {
        // Reuses the caller's params when given, so fields such as auto_reg are sent with the
        // device fields added here. The caller's object is changed in place.
        final AsyncHttpHelper.RequestParams requestParams = (params != null) ? params : new AsyncHttpHelper.RequestParams();
        Object networkType = NetworkUtils.getNetworkOperatorName(LokApp.app());
        // String concatenation turns a null operator name into the text "null".
        requestParams.putString("isp", networkType + "");
        String imei = Properties.createImei(LokApp.app());
        requestParams.putString("imei", imei);
        String imsi = Properties.getImsi(LokApp.app());
        requestParams.putString("imsi", imsi);
        //定位
        LocationUtils.getAddressAsync(LokApp.app(), new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String address = result;
                XiuLog.info("register_after_agree", "getSimpleAddrIgnorePermissionAsynly adress=" + address);
                // The POST is issued only from inside this onSuccess, so the session request waits
                // for the address lookup. An empty or null address is simply left out of the
                // parameters.
                if (!TextUtils.isEmpty(address)) {
                    requestParams.putString("address", address);
                }
                postSessionUpdate(context, requestParams, listener);
            }
        });
    }

    private static void postSessionUpdate(final Context context, AsyncHttpHelper.RequestParams params, final OnHttpListener<JSONObject> listener) {
        // On success with a non-empty body, the response is applied first. The caller's listener
        // then gets the raw result on every outcome, so it sees already-updated state.
        AsyHttpManager.sendDefaultRequest("/user/update_session.php", params, new OnHttpListener<JSONObject>() {
            @Override
            public void onHttpListener(boolean success, JSONObject object) {
                super.onHttpListener(success, object);
                if (success && ObjectUtils.isNotEmpty(object)) {
                    handleSessionResult(context, object);
                }
                if (listener != null) {
                    listener.onHttpListener(success, object);
                }
            }

            @Override
            protected String getTag() {
                return "register_after_agree";
            }
        });
    }

    /**
     * Every game switch is applied unconditionally. A missing key makes optJSONObject return null,
     * which stores a null bean and so clears that game's settings.
     */
    public static void handleSessionResult(Context context, JSONObject object) {
        applyFruitSwitch(object.optJSONObject("fruitgame_switch"));
        applyGuessSwitch(object.optJSONObject("guess_switch"));
        applyPumpkinSwitch(object.optJSONObject("pumpkin_switch"));
        applySeekSwitch(object.optJSONObject("seek_switch"));
        applyGopherSwitch(object.optJSONObject("gopher_switch"));
        applyNiuniuSwitch(object.optJSONObject("niuniu_switch"));
        applyLandlordsSwitch(object.optJSONObject("landlords_switch"));
        applyTreasureSwitch(object.optJSONObject("treasure_switch"));
        applyStarWarsSwitch(object.optJSONObject("starwars_switch"));
        applyDragonSwitch(object.optJSONObject("dragon_switch"));

        // && binds tighter than ||. Payment config is applied when in the test environment with
        // pay_keys present, or outside it with alipay_type present.
        if (AppEnviron.isTestEnvironment() && object.has("pay_keys") || !AppEnviron.isTestEnvironment() && object.has("alipay_type")) {
            XiuLog.info("register_after_agree", "has pay key");
            FlavorsDispatcher.getInstance().applyConfig(object);
        }

        if (object.has("login")) {
            JSONObject userObject = object.optJSONObject("login");
            // A missing result field defaults to 0, so a bare login object such as {} logs the
            // user out quietly. Value 1 runs a normal-login parse, 2 also logs out, and any other
            // value is ignored.
            int type = userObject.optInt("result", 0);
            XiuLog.info("register_after_agree", "has login key,type=" + type + ",userObj=" + userObject);
            switch (type) {
                case 1:
                    try {
                        // A JSONException here is only printed; the game switches and payment
                        // config applied above stay in place.
                        AppUser.getInstance().handleLoginResponse(context, AppUser.ParseType.pt_normalLogin, userObject, "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 0:
                case 2:
                    AppUser.getInstance().logoutQuietly(context);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Each apply method follows the same pattern. A null or empty object (as judged by
     * ObjectUtils) stores null in its LiveShareData slot; otherwise a new GameSetBean built from
     * it replaces the old value.
     */
    private static void applyGuessSwitch(JSONObject object) {
        GameSetBean bean = (ObjectUtils.isNotEmpty(object)) ? new GameSetBean(object) : null;
        LiveShareData.getInstance().setGgbSet(bean);
    }

    private static void applyPumpkinSwitch(JSONObject object) {
        GameSetBean bean = (ObjectUtils.isNotEmpty(object)) ? new GameSetBean(object) : null;
        LiveShareData.getInstance().setGpbSet(bean);
    }

    private static void applySeekSwitch(JSONObject object) {
        GameSetBean bean = (ObjectUtils.isNotEmpty(object)) ? new GameSetBean(object) : null;
        LiveShareData.getInstance().setHideAndSeekSet(bean);
    }

    private static void applyGopherSwitch(JSONObject object) {
        GameSetBean bean = (ObjectUtils.isNotEmpty(object)) ? new GameSetBean(object) : null;
        LiveShareData.getInstance().setGopherSet(bean);
    }

    private static void applyNiuniuSwitch(JSONObject object) {
        GameSetBean bean = (ObjectUtils.isNotEmpty(object)) ? new GameSetBean(object) : null;
        LiveShareData.getInstance().setNgbSet(bean);
    }

    /**
     * Logs the raw object before applying it, including when it is null.
     */
    private static void applyFruitSwitch(JSONObject object) {
        XiuLog.info("bqt05", "水果机++++++" + object);
        GameSetBean bean = (ObjectUtils.isNotEmpty(object)) ? new GameSetBean(object) : null;
        LiveShareData.getInstance().setFgbSet(bean);
    }

    private static void applyLandlordsSwitch(JSONObject object) {
        XiuLog.info("rgy", "斗地主++++++" + object);
        GameSetBean bean = ObjectUtils.isNotEmpty(object) ? new GameSetBean(object) : null;
        LiveShareData.getInstance().setDgbSet(bean);
    }

    private static void applyTreasureSwitch(JSONObject object) {
        XiuLog.info("rgy", "幸运夺宝++++++" + object);
        GameSetBean bean = ObjectUtils.isNotEmpty(object) ? new GameSetBean(object) : null;
        LiveShareData.getInstance().setTgbSet(bean);
    }

    private static void applyStarWarsSwitch(JSONObject object) {
        XiuLog.info("rgy", "星球大战++++++" + object);
        GameSetBean bean = ObjectUtils.isNotEmpty(object) ? new GameSetBean(object) : null;
        LiveShareData.getInstance().setSgbSet(bean);
    }

    private static void applyDragonSwitch(JSONObject object) {
        GameSetBean bean = ObjectUtils.isNotEmpty(object) ? new GameSetBean(object) : null;
        LiveShareData.getInstance().setFdgbSet(bean);
    }

}
