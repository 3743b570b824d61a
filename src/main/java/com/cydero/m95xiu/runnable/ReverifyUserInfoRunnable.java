/*
 * Refreshes the user's session with the server and spreads the returned configuration into many
 * shared stores. startVerify makes sure a location is known, then verifyWithCurrentSession picks
 * the uid and session id. checkSwitchAndVerify may first fetch switch.txt to update the
 * backup-domain state, and activateAndVerify sends an activation request while its flag is unset.
 * requestSessionInfo then posts the session request, and handleVerifiedInfo applies a successful
 * response on a pool thread and reports a login result type through IRevertifyCallback. Failures
 * retry after one second through the handler, and retryCount is kept across those retries.
 */
package com.cydero.m95xiu.runnable;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.LocationUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.fenretia.android.mmshow.forceupdate.ForceUpdateSafeGuarder;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.ImeiCreator;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.anchor.AnchorDispatcher;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.arouter.RP;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper.RequestParams;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.AppFileManager;
import com.welraro.android.sdk.util.AppFlavor;
import com.welraro.android.sdk.util.SdkShareData;
import com.welraro.android.sdk.util.SharePreUtils;
import com.welraro.android.sdk.util.ThreadUtils;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.app.messagelibs.bean.NewMessageIntervalBean;
import com.cydero.app.messagelibs.manager.MessageShareData;
import com.cydero.library.dobyfunction.FunctionShareData;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.bean.UserInforShareBean;
import com.cydero.library.user.manager.LiveActsControlManager;
import com.cydero.library.user.manager.ShareUserInforsManager;
import com.cydero.library.user.manager.ShowRegisterManager;
import com.cydero.library.user.util.PayDiscountManager;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.bean.ActionDialogBean;
import com.cydero.m95xiu.live2.bean.FaceuSettingBean;
import com.cydero.m95xiu.live2.bean.LinkmicSettingBean;
import com.cydero.m95xiu.live2.bean.LivePopActivityBean;
import com.cydero.m95xiu.live2.bean.ManGodBean;
import com.cydero.m95xiu.live2.bean.PhonePopActivityBean;
import com.cydero.m95xiu.live2.bean.PhoneliveSetBean;
import com.cydero.m95xiu.live2.manager.Live2GameZipFileManager;
import com.cydero.m95xiu.live2.manager.LiveFreeGiftManager;
import com.cydero.m95xiu.live2.manager.VipManager;
import com.cydero.m95xiu.live2.util.ChatConfigManager;
import com.cydero.m95xiu.live2.util.LiveShareData;
import com.cydero.m95xiu.util.AppUtil;
import com.cydero.m95xiu.util.Constants;
import com.cydero.m95xiu.util.LivingTitlePstManager;
import com.cydero.m95xiu.util.ShareData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance drives one verification chain, and the retries it schedules reuse the same
 * instance, so its retryCount and callback carry over between attempts.
 */
public class ReverifyUserInfoRunnable {
    /**
     * Posts the one-second retry runnables; it is created in the constructor, so the null checks
     * before posting pass unless the field is cleared elsewhere.
     */
    XiuWeakHandler handler;
    /**
     * Incremented on every requestSessionInfo call and never reset here; in the Lele flavor calls
     * one to three send a request, and the fourth reports result type 0 instead.
     */
    private int retryCount;

    public interface IRevertifyCallback {
        /**
         * Called just before client_uuid, is_market and device_id are added, so implementations
         * can add request fields; the returned boolean is ignored by the caller.
         */
        public boolean onRevertifyBeforeRequest(RequestParams arg0);


        /**
         * Receives the login result type; it is 0 when the response, its login object or its
         * result key is missing.
         */
        public void onRevertifyCallbackListener(int result);

        /**
         * True when VipManager stored the goodsInfo object without throwing, false when it threw.
         */
        public void onRevertifyGoodsCallbackListener(boolean isSuccess);
    }

    /**
     * Sent to the server as the string form of this number under the key infoType.
     */
    private int infoType;
    private IRevertifyCallback callback;
    /**
     * Used for the package name, carrier and network lookups, the saved address and the handlers
     * that take a context.
     */
    Context context;

    public ReverifyUserInfoRunnable(Context context, int infoType, IRevertifyCallback callback) {
        this.context = context;
        this.infoType = infoType;
        this.callback = callback;
        handler = new XiuWeakHandler();
    }


    /**
     * When SdkShareData has no location, the verification in this branch starts only from
     * onSuccess of the async address lookup; otherwise it starts at once. Returns this so the
     * caller can keep the instance, and retryLater reenters here.
     */
    public ReverifyUserInfoRunnable startVerify() {
        if (TextUtils.isEmpty(SdkShareData.getInstance().getLocation())) {
            LocationUtils.getAddressAsync(context, new CallBack<String>() {
                @Override
                public void onSuccess(String location) {
                    super.onSuccess(location);
                    verifyWithCurrentSession(false);
                }
            });
        } else {
            verifyWithCurrentSession(false);
        }
        return this;
    }

    /**
     * The IMEI is written before the credentials are read. Each value falls back to the AppUser
     * object only when the bean's value is null; an empty string is passed on as is. Passing
     * isRetry as true forces the switch-file check.
     */
    private void verifyWithCurrentSession(boolean isRetry) {
        ImeiCreator.writeImei();
        UserInforShareBean inforBean = ShareUserInforsManager.getInstance().getInforBean(context);
        String userId = inforBean.getUid() == null ?
                String.valueOf(AppUser.getInstance().getUser().getuId()) : inforBean.getUid();
        String sessionId = inforBean.getSid() == null ?
                AppUser.getInstance().getUser().getuSessionId() : inforBean.getSid();

        checkSwitchAndVerify(isRetry, userId, sessionId, false);
    }

    /**
     * Entry point for explicit credentials; it skips the location step and the IMEI write, and
     * checkSession is passed through as requestSessionInfo's third argument.
     */
    public void verifyWithSession(String userId, String sessionId, boolean checkSession) {
        checkSwitchAndVerify(false, userId, sessionId, checkSession);
    }

    private void checkSwitchAndVerify(boolean isRetry, final String userId, final String sessionId,
                                      final boolean isCheckSession) {
        // The switch file is fetched only on retries or while already in the backup-domain state;
        // otherwise the chain goes straight on.
        if (isRetry || AppEnviron.isBackupDomainState()) {
            RequestParams params = new RequestParams();
            params.putBoolean("no_common", true);

            AsyHttpManager.sendRequestToUrl(AppEnviron.apiHost, "/switch.txt", params,
                    new OnHttpListener() {
                        @Override
                        public void onHttpListener(boolean result, Object object) {
                            handleSwitchResult(result, (String) object);
                        }

                        @Override
                        protected String getTag() {
                            return "backup_session";
                        }

                        public void handleSwitchResult(boolean result, String message) {
                            super.onHttpListener(result, message);
                            // Backup state becomes true only when the request succeeded and the
                            // body is exactly "false"; a body of "true", any other text or a
                            // failed request clears it. The chain continues either way.
                            boolean hasSwitch = result && "false".equals(message);
                            AppEnviron.setBackupDomainState(hasSwitch);

                            activateAndVerify(userId, sessionId, isCheckSession);
                        }
                    });
        } else {
            activateAndVerify(userId, sessionId, isCheckSession);
        }
    }

    /**
     * Gated by a shared flag: while it is unset, os_version is sent first; the flag is set after
     * any response, so later verifications skip this request.
     */
    private void activateAndVerify(final String userId, final String sessionId,
                                   final boolean isCheckSession) {
        final boolean flagRcmm = FunctionShareData.isInterRcmmActivate();
        if (!flagRcmm) {
            RequestParams params = new RequestParams();
            params.putInt("os_version", Build.VERSION.SDK_INT);
            AsyHttpManager.sendRequestWithoutProgress("/advert/https/rcmm_activate.php", params,
                    new OnHttpListener() {
                        final String tag = "rcmm_activate";

                        @Override
                        public void onHttpListener(boolean result, Object object) {
                            handleRcmmResult(result, (JSONObject) object);
                        }

                        @Override
                        protected String getTag() {
                            return tag;
                        }

                        // Delegates to isRcmmResultValid, which returns true for any response, so
                        // the base listener is never told the result is invalid.
                        @Override
                        protected boolean checkResult(boolean result, Object object) {
                            JSONObject rootJson = (JSONObject) object;
                            return isRcmmResultValid(result, rootJson);
                        }

                        public void handleRcmmResult(boolean result, JSONObject rootJson) {
                            super.onHttpListener(result, rootJson);
                            // Set before continuing and regardless of result, so a failed
                            // activation is not retried by this chain.
                            FunctionShareData.setInterRcmmActivate(true);
                            XiuLog.info("rcmm_activate", new Object[]{"result:" + rootJson});

                            requestSessionInfo(userId, sessionId, isCheckSession);
                        }

                        protected boolean isRcmmResultValid(boolean result, JSONObject rootJson) {
                            return true;
                        }
                    });
        } else {
            requestSessionInfo(userId, sessionId, isCheckSession);
        }
    }

    private void requestSessionInfo(String userId, String sessionId, final boolean isRetry) {
        // The cap applies only in the Lele flavor; other flavors keep retrying every second while
        // requests fail.
        retryCount++;
        if (AppFlavor.getInstance().isLele() && retryCount > 3) {
            notifyLoginResult((JSONObject) null);
            return;
        }

        final RequestParams params = new RequestParams();
        params.putString("uid", userId);
        params.putString("session_id", sessionId);
        params.putString("infoType", infoType + "");
        // The empty-string concatenation turns a null operator name into the text "null" rather
        // than passing null.
        params.putString("isp", NetworkUtils.getNetworkOperatorName(context) + "");
        params.putString("interface", "95mv1");
        params.putString("imei", Properties.createImei(LokApp.app()));
        params.putString("imsi", Properties.getPhoneNumber(context));
        params.putString("channel", Properties.getChannel());
        params.putString("iccid", Properties.getIccid(context));
        params.putString("version_code", Properties.getVersionCode(LokApp.app()));

        params.putInt("client_side", AppEnviron.appId);
        params.putInt("new_category_list", 1);

        params.putInt("linkmic_cate", 1);
        // Carrier types 1, 2 and 3 each add one of use_mobile, use_telcom or use_unicom; any other
        // value adds none of them.
        if (Properties.getCarrierType(context) == 1) {
            params.putString("use_mobile",
                    "6,7,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25");
        } else if (Properties.getCarrierType(context) == 2) {
            params.putString("use_telcom",
                    "1,2,3,4");
        } else if (Properties.getCarrierType(context) == 3) {
            params.putString("use_unicom",
                    "1,2,3,4");
        }

        params.putString("pkg", context.getPackageName());
        params.putString("platform", "android");
        params.putLong("total_memory", Properties.getTotalMemory());
        params.putInt("cpu_count", Properties.getCpuCores());
        params.putString("cpu_frequency", Properties.cpuInfo[1]);

        // The address field is omitted when no saved address exists.
        String address = LocationUtils.getSavedAddress(context);
        if (!TextUtils.isEmpty(address))
            params.putString("address", address);

        // checkpay is sent only in the test environment.
        if (AppEnviron.isTestEnvironment()) {
            params.putInt("checkpay", FlavorsDispatcher.getInstance().getChannelId());
        }

        // The callback sees every field added so far; the three fields after it are added after it
        // has run.
        if (callback != null)
            callback.onRevertifyBeforeRequest(params);

        params.putString("client_uuid", Properties.getUuid(DobyApp.app()));
        params.putString("is_market", Properties.isParserEnabled() ? "1" : "0");
        params.putString("device_id", Properties.deviceId);

        AsyHttpManager.sendDefaultRequest(Constants.sessionPath, params, new OnHttpListener() {
            @Override
            public void onHttpListener(boolean result, Object object) {
                handleSessionResponse(result, (JSONObject) object);
            }

            @Override
            protected String getTag() {
                return "verify_session_info";
            }

            public void handleSessionResponse(boolean result, JSONObject rootJson) {
                super.onHttpListener(result, rootJson);
                // A failed HTTP result never reaches this branch; it goes to the delayed retry
                // below.
                if (result) {
                    boolean isVerified = true;
                    // In the Lele flavor the body must carry result 1 and the payload sits under
                    // data. Example: {"result":1,"data":{...}} continues with the data object,
                    // {"result":0} reports type 0. A missing data object yields null, which makes
                    // the background task throw at the latest at its first optInt call and
                    // schedule retryLater.
                    if (AppFlavor.getInstance().isLele()) {
                        int r = rootJson.optInt("result");
                        isVerified = r == 1;
                        if (isVerified) {
                            rootJson = rootJson.optJSONObject("data");
                        }
                    }

                    if (isVerified) {
                        handleVerifiedInfo(params, isRetry, rootJson);
                    } else {
                        notifyLoginResult((JSONObject) null);
                    }
                } else {
                    // Retries after 1000 ms with isRetry true, which rereads the credentials and
                    // forces the switch-file check but skips the location step; retryCount keeps
                    // growing.
                    if (null != handler)
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                verifyWithCurrentSession(true);
                            }
                        }, 1000);
                }
            }
        });
    }

    /**
     * isAgreedFlag is read from isOffline() here, before the task runs, so later steps in the task
     * cannot change the value compared at the end.
     */
    private void handleVerifiedInfo(final RequestParams params, final boolean isRetry,
                                    final JSONObject rootJson) {
        final boolean isAgreedFlag = RP.Dispatchers.getDispatcher().isOffline();
        XiuLog.info("register_after_agree", "isAgreedFlag=" + isAgreedFlag);

        // All parsing runs on the small pool, so callback methods reached from it, including the
        // login and goods listeners, run on a pool thread.
        ThreadUtils.getSmallThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // One try covers every step: an exception anywhere skips all later steps in the
                // block and schedules retryLater, while the three calls after the catch still run.
                try {
                    ForceUpdateSafeGuarder.parseForceUpdate(context, rootJson,
                            AppFileManager.getForceUpdateDir());
                    FunctionShareData.getInstance().applyLimitRegion(rootJson);
                    FunctionShareData.getInstance().applyLimitRegister(rootJson);
                    ShowRegisterManager.getInstance().saveRegisterImagePath(rootJson);
                    ShareData.getInstance().setSplashScreen(rootJson);

                    LiveShareData.getInstance().setPhoneLinkmicSupport(
                            rootJson.optInt("phone_reqapi", 0));
                    // Sort style and version default to 0 when absent and are passed together with
                    // the category array to replace the titles.
                    int s_style = rootJson.optInt("custom_living_sort", 0);
                    int v_otv = rootJson.optInt("custom_living_version", 0);
                    JSONArray categoryList =
                            rootJson.optJSONArray("anchor_category_v2");
                    LivingTitlePstManager.getInstance().replaceTitles(s_style, v_otv, categoryList);
                    FunctionShareData.setCachedCount(rootJson.optInt("area_id", 0));

                    AnchorDispatcher.getInstance().handleMessage(rootJson);
                    AnchorDispatcher.getInstance().update(rootJson);

                    FlavorsDispatcher.getInstance().applyDomainList(
                            rootJson.optJSONArray("chat_server_list"));
                    LiveShareData.getInstance()
                            .savePullConfigs(rootJson.optJSONArray("pull_stream_info"));

                    FunctionShareData.getInstance().setDisplayName(
                            rootJson.optString("game_convert"));
                    Live2GameZipFileManager.getInstance().saveGameZipInfo(rootJson);
                    // hardware_grade above 0 enables it; a missing key gives 0 and disables it.
                    Properties.setEnabled(rootJson.optInt("hardware_grade") > 0);
                    applyPayDiscounts(rootJson.optJSONArray("range_money_reward"));
                    setManGod(rootJson.optInt("god_uid", 0));

                    // A missing heartbit_time sets the heartbeat time to 0.
                    LiveFreeGiftManager.heartBeatTime = rootJson.optInt("heartbit_time", 0);

                    handlePhoneLiveSet(rootJson.optJSONObject("phonelive_switch_mix"));
                    handleLivePopActivity(rootJson.optJSONObject("ative_banner"));
                    handlePhonePopActivity(rootJson.optJSONObject("ative_phone_banner"));

                    applyBroadcastSwitch(rootJson.optInt("broadcast_swith", 0));
                    applyAnchorInviteLevel(rootJson.optInt("anchor_invite_level", 0));

                    // Seconds from the server become milliseconds; the default of 120 gives a
                    // timeout of 120000.
                    setAppleInterval(rootJson.optInt("contest_activity_seconds", 120));
                    applyAppleConfig(rootJson.optJSONObject("free_gift"));
                    SessionUpdate.handleSessionResult(context, rootJson);
                    applyVipInfo(rootJson.optJSONObject("goodsInfo"));

                    JSONObject object =
                            rootJson.optJSONObject("linkmic_videoaudio_level_limit");
                    boolean force = rootJson.optInt("facesdkChangetype", 0) > 0;
                    handleLinkmicSetting(object, force);

                    AnchorDispatcher.getInstance().apply(rootJson);
                    ShareData.getInstance().setShareTitle(rootJson.optString("yun_name"));
                    ShareData.getInstance().setShareContent(rootJson.optString("yun_pass"));
                    ShareData.getInstance().setShareUrl(rootJson.optString("yun_namespace"));

                    handleYouthModel(rootJson);
                    handleActionDialog(rootJson);
                    handleFansClubTask(rootJson);
                    LiveShareData.getInstance().saveShareUrls(rootJson);
                    handleSpkGame(rootJson);
                    handleCancelAccountSwitch(rootJson);
                    handlePermissionRate(rootJson);

                    JSONObject faceuJson = rootJson.optJSONObject("faceu_switch");
                    handleFaceuSetting(faceuJson);

                    // The inner try keeps a failing version refresh from aborting the remaining
                    // steps.
                    try {
                        int version = rootJson.optInt("update_active_version", 0);
                        LiveActsControlManager.getInstance().refreshOnNewVersion(version);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A missing filter_version reads as 0. Example: stored 3 and server 5 set
                    // isRequestFilter to true and store 5; server 3 sets it to false and keeps 3.
                    // When ChatConfigManager.isAnywayEnabled() is true, the flag is set and the
                    // server version is stored whatever its value.
                    int filterCurrentVersion =
                            SharePreUtils.getInt4("filterCurrentVersion");
                    int filter_version = rootJson.optInt("filter_version");

                    try {
                        if (filter_version > filterCurrentVersion
                                || ChatConfigManager.getInstance().isAnywayEnabled()) {
                            SharePreUtils.putBoolean("isRequestFilter", true);
                            SharePreUtils.putInt("filterCurrentVersion", filter_version);
                        } else {
                            SharePreUtils.putBoolean("isRequestFilter", false);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    handleVideoGiftId(rootJson);

                    // getInt is used, so all three keys must be present and numeric; otherwise the
                    // JSONException is only printed and the previous interval bean stays in place.
                    try {
                        applyNewMessageInterval(rootJson.getInt("newmessage_room"),
                                rootJson.getInt("newmessage_index"),
                                rootJson.getInt("newmessage_detail"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Any nonzero old_user marks an old user; a missing key gives 0, which marks a
                    // new one.
                    AppUser.getInstance().markHttpOldUser(rootJson.optInt("old_user", 0) != 0);

                    // When the user had not agreed at arrival and handleAgreement now reports
                    // nothing pending, the session is refreshed with the original request params.
                    // The login result then comes from the refreshed response. A failed refresh,
                    // or one that fails the ObjectUtils.isNotEmpty check, retries later. Otherwise the
                    // first response is reported as is.
                    boolean flag = handleAgreement(rootJson);
                    if (!isAgreedFlag && flag) {
                        XiuLog.info("register_after_agree", "session---->SessionUpdate");
                        SessionUpdate.requestPermissionAndUpdate(context,
                                params, new OnHttpListener() {

                                    @Override
                                    public void onHttpListener(boolean result, Object object) {
                                        handleUpdateResult(result, (JSONObject) object);
                                    }

                                    public void handleUpdateResult(boolean result,
                                                                   JSONObject rootJson2) {
                                        super.onHttpListener(result, rootJson2);
                                        boolean flag = result && ObjectUtils.isNotEmpty(rootJson2);
                                        if (flag) {
                                            notifyLoginResult(rootJson2);
                                        } else
                                            retryLater();
                                    }

                                });
                    } else {
                        XiuLog.info("register_after_agree", "notifyUserInfo directly");
                        notifyLoginResult(rootJson);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A retry scheduled here may follow a login result that has already been
                    // reported, if the exception came from a later step.
                    retryLater();
                }

                // These run after a failure too; handleNicknameSwitch ignores an empty or null
                // rootJson, but handleFlavorInfo passes it on unchecked.
                handleNicknameSwitch(rootJson);
                handleFlavorInfo(rootJson);
                AppUtil.scheduleCheckReceiver(context);
            }

            // Restarts the whole chain through startVerify, including the location check and the
            // switch-file decision, after 1000 ms; retryCount is not reset.
            void retryLater() {
                if (null != handler)
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startVerify();
                        }
                    }, 1000);
            }
        });
    }

    /**
     * Example: {"login":{"result":2}} reports 2; a null rootJson, a missing login object or a
     * missing result key reports 0.
     */
    private void notifyLoginResult(JSONObject rootJson) {
        JSONObject loginInfo = null;
        if (rootJson != null) {
            loginInfo = rootJson.optJSONObject("login");
        }
        int type = loginInfo != null ? loginInfo.optInt("result", 0) : 0;
        XiuLog.info("register_after_agree", "notifyUserInfo.type=" + type);
        if (callback != null)
            callback.onRevertifyCallbackListener(type);
    }

    /**
     * A missing god_uid is wrapped as 0.
     */
    private void setManGod(int ownerId) {
        ManGodBean manGodBean = new ManGodBean(ownerId);
        LiveShareData.getInstance().setManGod(manGodBean);
    }

    /**
     * An exception from saveVipInfo is swallowed here, so it reports false instead of aborting
     * handleVerifiedInfo.
     */
    private void applyVipInfo(JSONObject rootJson) {
        try {
            VipManager.getInstance().saveVipInfo(rootJson);
            if (callback != null)
                callback.onRevertifyGoodsCallbackListener(true);
        } catch (Exception e) {
            if (callback != null)
                callback.onRevertifyGoodsCallbackListener(false);
            e.printStackTrace();
        }
    }

    private void applyBroadcastSwitch(int serverFlagStatus) {
        LiveShareData.getInstance().setSessionFlag(serverFlagStatus);
    }

    private void applyAnchorInviteLevel(int anchorLevel) {
        LiveShareData.getInstance().setAnchorLevel(anchorLevel);
    }

    /**
     * Multiplies in int arithmetic, turning seconds into milliseconds.
     */
    private void setAppleInterval(int timeSeconds) {
        Properties.timeout = timeSeconds * 1000;
    }

    /**
     * When free_gift is absent, the four Properties values keep their previous contents; present
     * but incomplete objects fall back to 10, 120 s, 20 and 40.
     */
    private void applyAppleConfig(JSONObject configJson) {
        if (null != configJson) {

            // Example: {"apple_num":5} sets countLimit to 5 and, from the defaults, timeoutMillis
            // to 120000, minSize to 20 and maxSize to 40.
            Properties.countLimit = configJson.optInt("apple_num", 10);
            // 时间限制默认两分钟
            Properties.timeoutMillis = configJson.optInt("apple_time", 120) * 1000;
            Properties.minSize = configJson.optInt("liangweeknum", 20);
            Properties.maxSize = configJson.optInt("liangweekendnum", 40);
        }
    }

    /**
     * When ObjectUtils.isNotEmpty rejects the object, nothing is stored and the previous activity
     * stays in LiveShareData.
     */
    private void handleLivePopActivity(JSONObject object) {
        if (!ObjectUtils.isNotEmpty(object)) {
            return;
        }

        LiveShareData.getInstance().setLivePopActivity(new LivePopActivityBean(object));
    }

    final void handlePhonePopActivity(JSONObject obj) {
        if (!ObjectUtils.isNotEmpty(obj)) {
            return;
        }

        LiveShareData.getInstance().setPhonePopActivity(new PhonePopActivityBean(obj));
    }


    private void applyPayDiscounts(JSONArray array) {
        PayDiscountManager.saveDiscounts(array);
    }

    /**
     * Same guard as the pop-activity handlers; a rejected object leaves the previous setting in
     * place.
     */
    final void handlePhoneLiveSet(JSONObject object) {
        if (!ObjectUtils.isNotEmpty(object)) {
            return;
        }

        LiveShareData.getInstance().setPhoneLiveSet(new PhoneliveSetBean(object));
    }

    /**
     * force comes from facesdkChangetype above 0 and is stored together with the level-limit
     * object.
     */
    final void handleLinkmicSetting(JSONObject object, boolean force) {
        if (!ObjectUtils.isNotEmpty(object)) {
            return;
        }

        LiveShareData.getInstance().setLinkmicSetting(new LinkmicSettingBean(object, force));
    }

    /**
     * A missing nickname_swith gives 0, so debug is disabled.
     */
    final void handleNicknameSwitch(JSONObject rootJson) {
        if (!ObjectUtils.isNotEmpty(rootJson)) {
            return;
        }

        LiveShareData.getInstance()
                .setDebugEnabled(rootJson.optInt("nickname_swith", 0) > 0);
    }


    /**
     * A missing video_gift_id stores sort type 0.
     */
    final void handleVideoGiftId(JSONObject rootJson) {
        if (!ObjectUtils.isNotEmpty(rootJson))
            return;

        ShareData.getInstance().setSortType(rootJson.optInt("video_gift_id", 0));

    }

    final void handleFaceuSetting(JSONObject object) {
        if (!ObjectUtils.isNotEmpty(object)) {
            return;
        }

        LiveShareData.getInstance().setFaceuSetting(new FaceuSettingBean(object));
    }

    /**
     * The readers of the common object skip when it is rejected; when it is present but lacks
     * these keys, an empty URL and a count of 0 are stored.
     */
    final void handleYouthModel(JSONObject rootObject) {
        if (!ObjectUtils.isNotEmpty(rootObject)) {
            return;
        }

        JSONObject commJson = rootObject.optJSONObject("common");
        if (!ObjectUtils.isNotEmpty(commJson)) {
            return;
        }

        String model = commJson.optString("show_youth_model_url");
        int showYouthModeDialog = commJson.optInt("show_youth_model");

        XiuLog.debugDefault("showYouthModeDialog ===========> " + showYouthModeDialog + "：" + model);
        ShareData.getInstance().setExtraText(model);
        ShareData.getInstance().setExtraCount(showYouthModeDialog);
    }

    final void handleActionDialog(JSONObject rootObject) {
        if (!ObjectUtils.isNotEmpty(rootObject)) {
            return;
        }

        JSONObject commJson = rootObject.optJSONObject("common");
        if (!ObjectUtils.isNotEmpty(commJson)) {
            return;
        }

        // activity_popup is passed to ActionDialogBean even when it is missing, so the bean may be
        // built from null.
        JSONObject dialogJson = commJson.optJSONObject("activity_popup");
        ShareData.getInstance().setActionDialog(new ActionDialogBean(dialogJson));
    }

    final void handleFansClubTask(JSONObject rootObject) {
        if (!ObjectUtils.isNotEmpty(rootObject)) {
            return;
        }

        JSONObject commJson = rootObject.optJSONObject("common");
        if (!ObjectUtils.isNotEmpty(commJson)) {
            return;
        }

        // A missing key stores an empty string as the room session id.
        String taskUrl = commJson.optString("fans_club_task_url");
        LiveShareData.getInstance().setRoomSessionId(taskUrl);
    }

    final void handleSpkGame(JSONObject rootObject) {
        if (!ObjectUtils.isNotEmpty(rootObject)) {
            return;
        }

        JSONObject commJson = rootObject.optJSONObject("common");
        if (!ObjectUtils.isNotEmpty(commJson)) {
            return;
        }

        // A missing key stores an empty string as the room session key.
        String spkGameUrl = commJson.optString("spk_game_url");
        LiveShareData.getInstance().setRoomSessionKey(spkGameUrl);
    }

    /**
     * Returns true when the root or common object is rejected. Otherwise it stores the show-guide
     * flag, marks the agreement as accepted when it is not shown, and returns false only when it
     * is shown and not yet agreed. Example: parser enabled and not agreed gives false, so the
     * first response is reported directly.
     */
    final boolean handleAgreement(JSONObject rootJson) {
        if (!ObjectUtils.isNotEmpty(rootJson)) {
            return true;
        }

        JSONObject common = rootJson.optJSONObject("common");
        if (!ObjectUtils.isNotEmpty(common)) {
            return true;
        }
        boolean showAgreement = Properties.isParserEnabled();
        LiveShareData.getInstance().setFlagShowGuide(showAgreement);

        XiuLog.info("register_after_agree", "handleAgreement, showAgreement=" + showAgreement);
        if (!showAgreement) {
            AppUser.getInstance().getProtocolManager().setAgreeInit(context, true, true);
        }

        boolean showP = showAgreement
                && !AppUser.getInstance().getProtocolManager().isAgreed();
        return !showP;
    }

    final void handleCancelAccountSwitch(JSONObject rootJson) {
        if (!ObjectUtils.isNotEmpty(rootJson)) {
            return;
        }

        JSONObject common = rootJson.optJSONObject("common");
        if (!ObjectUtils.isNotEmpty(common)) {
            return;
        }

        // Any cancel_account_switch above 0 turns the banner flag on; a missing key turns it off.
        LiveShareData.getInstance()
                .setFlagShowBanner(common.optInt("cancel_account_switch", 0) > 0);
    }

    final void handlePermissionRate(JSONObject rootObject) {
        if (!ObjectUtils.isNotEmpty(rootObject)) {
            return;
        }

        JSONObject commJson = rootObject.optJSONObject("common");
        if (!ObjectUtils.isNotEmpty(commJson)) {
            return;
        }

        // permission_rate may be missing, in which case null is passed to updatePermissionRate.
        JSONObject pr = commJson.optJSONObject("permission_rate");
        SdkShareData.getInstance().updatePermissionRate(pr);
    }

    final void handleFlavorInfo(JSONObject rootJson) {
        FlavorsDispatcher.getInstance().reportRegist(context, rootJson);
    }

    /**
     * The three newmessage values are passed in room, index, detail order to build the interval
     * bean that replaces the stored one.
     */
    private void applyNewMessageInterval(int minIntervalSeconds, int batchSize, int detailSize) {
        NewMessageIntervalBean bean = new NewMessageIntervalBean(minIntervalSeconds, batchSize, detailSize);
        MessageShareData.getInstance().setIntervalBean(bean);
    }

}
