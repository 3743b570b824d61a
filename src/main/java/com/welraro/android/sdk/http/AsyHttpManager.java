/*
 * Wraps AsyncHttpHelper so callers can send requests to the main host or to a host they pass, and
 * builds a set of common parameters for them. The send methods differ only in which
 * AsyncHttpHelper method they call and whether a progress listener is passed. addCommonParams
 * fills app, device, user and location fields into a RequestParams, and replaceHostUrl swaps host
 * names while the backup-domain state is on.
 */
package com.welraro.android.sdk.http;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LocationUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.abs.ILibsDispatcher;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.paser.ParserCreateor;
import com.welraro.android.sdk.util.AppFlavor;
import com.welraro.android.sdk.util.ApplicationUtil;

public class AsyHttpManager {

    private static final String TAG = AsyHttpManager.class.getSimpleName();

    public static String buildUrl(String url) {
        return AsyncHttpHelper.buildHttpsUrl(AppEnviron.mainHost, url);
    }
    
    public static <T> void sendRequest(int isWatchProgress, String url, AsyncHttpHelper.RequestParams requestParams,
                                              OnHttpListener<T> httpListener) {
        // Only a value of exactly 1 takes the getPlain path; any other value, including 0, goes to
        // sendRequestWithoutProgress, which calls the progress variant with a null listener.
        if (isWatchProgress != 1) {
            sendRequestWithoutProgress(url, requestParams, httpListener);
        } else {
            sendDefaultRequest(url, requestParams, httpListener);
        }
    }

    public static <T> void sendDefaultRequest(String url, AsyncHttpHelper.RequestParams requestParams,
                                              OnHttpListener<T> httpListener) {
        AsyncHttpHelper.getInstance().getPlain(AppEnviron.mainHost, url, requestParams, httpListener);
    }

    public static <T> void sendRequestWithoutProgress(String url, AsyncHttpHelper.RequestParams requestParams,
                                                      OnHttpListener<T> httpListener) {
        sendRequestWithProgress(url, requestParams, httpListener, null);
    }

    public static <T> void sendRequestWithProgress(String url, AsyncHttpHelper.RequestParams requestParams,
                                                   OnHttpListener<T> httpListener, AsyncHttpHelper.ProgressListener
                                                                   progressListener) {
        AsyncHttpHelper.getInstance().getWithProgressOnly(AppEnviron.mainHost, url, requestParams, httpListener, progressListener);
    }

    public static <T> void sendBaseRequest(String url, AsyncHttpHelper.RequestParams requestParams,
                                                OnHttpListener<T> httpListener) {
        AsyncHttpHelper.getInstance().getWithoutProgress(AppEnviron.mainHost, url, requestParams,
                httpListener);

    }

    /**
     * Unlike the other senders, the host comes from the caller instead of AppEnviron.mainHost.
     */
    public static <T> void sendRequestToUrl(String hostUrl, String url,
                                                AsyncHttpHelper.RequestParams requestParams,
                                                OnHttpListener<T> httpListener) {
        AsyncHttpHelper.getInstance().get(hostUrl, url, requestParams,
                httpListener);

    }

    public static AsyncHttpHelper.RequestParams addCommonParams(String url, AsyncHttpHelper.RequestParams
            requestParams) {
        // A null argument is replaced by a fresh RequestParams, so the returned object is never
        // null.
        if (requestParams == null) {
            requestParams = new AsyncHttpHelper.RequestParams();
        }

        boolean hasNoCommon = false;
        // Paths without an http prefix are expanded against the main host; the expanded url only
        // feeds the login and register checks below and is not returned.
        if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
            url = buildUrl(url);
        }

        try {
            // Callers opt out of every common field by adding a no_common key; the marker is
            // removed afterwards, so it does not stay in the returned params.
            if (requestParams.getUrlParams() != null && requestParams.getUrlParams().containsKey("no_common")) {
                hasNoCommon = true;
            }
            if (!hasNoCommon) {
                requestParams.putString("packname", ApplicationUtil.getPackageName2(DobyApp.app()));
                requestParams.putInt("version_code", ApplicationUtil.getVersionCode(DobyApp.app()));
                requestParams.putString("app_name", ApplicationUtil.getAppLabel(DobyApp.app()));
                requestParams.putString("is_intl_pack", AppEnviron.isTestOrOverseasVersion() ? "1" : "0");
                // imei is set here from createImei; the later empty check only swaps in
                // Properties.getImei() when this value came back empty.
                requestParams.putString("imei", Properties.createImei(DobyApp.app()));
                String channel = Properties.loadChannel(DobyApp.app());
                requestParams.putString("channel", channel);
                requestParams.putString("pkg_channel", ParserCreateor.getInstance().getChannel(DobyApp.app()));
                requestParams.putString("client_code_version", AppEnviron.getFlavorLabel());

                String  deviceType = Properties.getPhoneModel();
            requestParams.putString("device_type",deviceType);
            requestParams.putInt("sys_sdk",Build.VERSION.SDK_INT);
            requestParams.putString("is_studio_on", AppFlavor.getInstance().isPhiveStudioOn() ? "1" : "0");

                requestParams.putString("country_code", LocationUtils.getCountryCode());

                // Matching is by substring anywhere in the url, so a path such as relogin also
                // counts as a login url.
                if (url != null && (url.contains("login") || url.contains("register"))) {
                    requestParams.putString("device_id", Properties.deviceId);
                }
                requestParams.putString("is_market", Properties.isParserEnabled() ? "1" : "0");

                // checkpay is added only when the test environment is on and the url is a login or
                // register one.
                if (AppEnviron.isTestEnvironment()) {
                    if (!TextUtils.isEmpty(url) && (url.contains("login") || url.contains("register"))) {
                        requestParams.putInt("checkpay", FlavorsDispatcher.getInstance().getChannelId());
                    }
                }

                if (AppFlavor.getInstance().isLele()) {
                    requestParams.putString("is_lele", "1");
                }

                // The dispatcher is looked up through ARouter on every call; its current user
                // supplies uid and session_id.
                ILibsDispatcher iLibsDispatcher = (ILibsDispatcher) ARouter.getInstance().build("/xapp/libs/dispatcher").navigation();

                // Each of these fields is filled only when the caller has not set a non-empty
                // value, so caller values take precedence.
                if (TextUtils.isEmpty(requestParams.getUrlParams().get("uid"))) {
                    requestParams.putInt("uid", iLibsDispatcher.getCurrentUser().getuId());
                }
                if (TextUtils.isEmpty(requestParams.getUrlParams().get("session_id"))) {
                    requestParams.putString("session_id", iLibsDispatcher.getCurrentUser().getuSessionId());
                }
                if (TextUtils.isEmpty(requestParams.getUrlParams().get("imei"))) {
                    requestParams.putString("imei", Properties.getImei());
                }
                if (TextUtils.isEmpty(requestParams.getUrlParams().get("client_side"))) {
                    requestParams.putInt("client_side", AppEnviron.channelId);
                }

                if (TextUtils.isEmpty(requestParams.getUrlParams().get("anchor_id"))) {
                    // anchor_id is left out when the dispatcher's getVersionCode() returns 0.
                    if (iLibsDispatcher.getVersionCode() != 0) {
                        requestParams.putLong("anchor_id", iLibsDispatcher.getVersionCode());
                    }
                }

                String address = requestParams.getUrlParams().get("address");
                String localAddress = LocationUtils.getSavedAddress(DobyApp.app());
                // A saved address is used only when the caller gave none and a non-empty one is
                // stored.
                if (TextUtils.isEmpty(address) && !TextUtils.isEmpty(localAddress)) {
                    requestParams.putString("address", localAddress);
                }

            }
            requestParams.getUrlParams().remove("no_common");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return requestParams;
    }

    public static String replaceHostUrl(String host){
        // The swap needs all three conditions: backup-domain state on, a non-empty host, and an
        // http prefix; otherwise the host comes back unchanged.
        if (AppEnviron.isBackupDomainState() && !TextUtils.isEmpty(host) && host.startsWith("http")) {
            // String.replace swaps every occurrence, so each cdnHost and each 95.cn substring
            // becomes imageHost.
            return host.replace(AppEnviron.cdnHost, AppEnviron.imageHost).replace("95.cn",AppEnviron.imageHost);
        }
        return host;
    }
}
