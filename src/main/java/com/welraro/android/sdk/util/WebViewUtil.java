/*
 * Builds WebView URLs that carry client, user and device query parameters, and tears WebViews down
 * when their screen closes. The common-parameter path parses the URL and swaps a did marker for a
 * device_id value. It then adds each known parameter only when the URL lacks it, and finally
 * applies caller key=value pairs through the same helper the custom-parameter path uses. Teardown
 * starts from an Activity context, clears cookies and caches, then destroys the view, catching
 * errors and reporting them instead of throwing. A separate helper wraps a WebView in the adapter
 * that Bugly's H5 JavaScript monitor needs, but only once Bugly has been initialized.
 */
package com.welraro.android.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LocationUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.abs.ILibsDispatcher;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.paser.ParserCreateor;
import com.welraro.android.sdk.widget.XiuWebView;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.bugly.crashreport.crash.h5.H5JavaScriptInterface;

import java.io.File;
import java.util.Set;

public class WebViewUtil {

    public static final String TAG = WebViewUtil.class.getSimpleName();

    /**
     * Passes excludeSessionId as false, so session_id is added whenever the URL lacks one.
     */
    public static String appendCommonParams(String originalUrl, String... params) {
        return buildCommonUrl(false, originalUrl, params);
    }

    /**
     * Returns the empty string for a null or empty url; otherwise the finished url goes through
     * ApplicationUtil.checkInsecureUrl before it is returned. Each common parameter is added only
     * when the parsed url does not already have it, so values already in the url win.
     */
    public static String buildCommonUrl(boolean excludeSessionId, String url, String... params) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        // 是否设备号注册（链接中带有 did 参数）
        boolean isDeviceIdRegister = false;
        Uri sourceUri = Uri.parse(url);

        if ( sourceUri.getQueryParameter("did") != null ) {
            // 标记为设备号登录，后续追加 device_id
            isDeviceIdRegister = true;
        }
        // 如果带有 did 参数，移除 did，后面追加 device_id
        if (isDeviceIdRegister) {
            // The query is rebuilt without did before buildUpon, so the marker never reaches the
            // output and every later presence check runs against the rebuilt uri.
            sourceUri = removeQueryParam(sourceUri, "did");
        }

        Uri.Builder uriBuilder = sourceUri.buildUpon();

        // The dispatcher supplies the current user's session id and uid, the anchor version code
        // and the platform id used below; it is looked up by router path on every call.
        ILibsDispatcher libsDispatcher = (ILibsDispatcher) ARouter.getInstance().build("/xapp/libs/dispatcher").navigation();

        if (sourceUri != null && uriBuilder != null) {
            // 追加 session_id 参数，如果已经存在该参数 则不追加
            if (!excludeSessionId && sourceUri.getQueryParameter("session_id") == null) {
                uriBuilder.appendQueryParameter("session_id", "" + libsDispatcher.getCurrentUser().getuSessionId());
            }

            // 追加 uid 参数，如果已经存在该参数 则不追加
            if (sourceUri.getQueryParameter("uid") == null) {
                uriBuilder.appendQueryParameter("uid", "" + libsDispatcher.getCurrentUser().getuId());
            }

            // 追加 imei 参数，如果已经存在该参数 则不追加
            if (sourceUri.getQueryParameter("imei") == null) {
                uriBuilder.appendQueryParameter("imei", "" + Properties.createImei(DobyApp.app()));
            }

            // 追加 client_code_version 参数，如果已经存在该参数 则不追加
            if (sourceUri.getQueryParameter("client_code_version") == null) {
                uriBuilder.appendQueryParameter("client_code_version", AppEnviron.getFlavorLabel());
            }

            // 追加 sys_sdk 参数，如果已经存在该参数 则不追加
            if (sourceUri.getQueryParameter("sys_sdk") == null) {
                uriBuilder.appendQueryParameter("sys_sdk", "" + Build.VERSION.SDK_INT);
            }

            // 追加 anchor_id 参数，如果已经存在该参数 则不追加
            if (sourceUri.getQueryParameter("anchor_id") == null &&
                    libsDispatcher.getVersionCode() != 0) {
                // Reached only when the dispatcher's version code is non-zero; a zero value leaves
                // anchor_id out entirely.
                uriBuilder.appendQueryParameter("anchor_id", "" + libsDispatcher.getVersionCode());
            }
            // 追加 packname 参数，如果已经存在该参数 则不追加
            if (sourceUri.getQueryParameter("packname") == null) {
                uriBuilder.appendQueryParameter("packname", "" + ApplicationUtil.getPackageName2(DobyApp.app()));
            }

            // 追加 version_code 参数，如果已经存在该参数 则不追加
            if (sourceUri.getQueryParameter("version_code") == null) {
                uriBuilder.appendQueryParameter("version_code", "" + ApplicationUtil.getVersionCode(DobyApp.app()));
            }

            // 追加 channel 参数，如果已经存在该参数 则不追加
            if (sourceUri.getQueryParameter("channel") == null) {
                uriBuilder.appendQueryParameter("channel", "" + Properties.loadChannel(DobyApp.app()));
            }

            // 追加 pkg_channel 参数，如果已经存在该参数 则不追加
            if (sourceUri.getQueryParameter("pkg_channel") == null) {
                uriBuilder.appendQueryParameter("pkg_channel", "" + ParserCreateor.getInstance().getChannel(DobyApp.app()));
            }

            // 追加 client_side 参数，如果已经存在该参数 则不追加
            if (sourceUri.getQueryParameter("client_side") == null) {
                uriBuilder.appendQueryParameter("client_side", "" + AppEnviron.channelId);
            }

            // 追加 new_version 参数，如果已经存在该参数 则不追加
            if (sourceUri.getQueryParameter("new_version") == null) {
                uriBuilder.appendQueryParameter("new_version", "1");
            }

            // 追加 is_ios 参数，如果已经存在该参数 则不追加
            if (sourceUri.getQueryParameter("is_ios") == null) {
                uriBuilder.appendQueryParameter("is_ios", "2");
            }

            // 追加 is_intl_pack 参数，如果已经存在该参数 则不追加
            if (sourceUri.getQueryParameter("is_intl_pack") == null) {
                // is_intl_pack is 1 for test or overseas builds and 0 otherwise.
                uriBuilder.appendQueryParameter("is_intl_pack", AppEnviron.isTestOrOverseasVersion() ? "1" : "0");
            }

            // 追加 country_code 参数，如果已经存在该参数 则不追加
            if (sourceUri.getQueryParameter("country_code") == null) {
                uriBuilder.appendQueryParameter("country_code", LocationUtils.getCountryCode());
            }

            // 追加 app_name 参数，如果已经存在该参数 则不追加
            if (sourceUri.getQueryParameter("app_name") == null) {
                uriBuilder.appendQueryParameter("app_name", ApplicationUtil.getAppLabel(DobyApp.app()));
            }

            // 追加 carouselroomid 参数，如果已经存在该参数 则不追加
            if (libsDispatcher.getPlatformId() != 0 && sourceUri.getQueryParameter("carouselroomid") == null) {
                // Added only for a non-zero platform id, in the same way as anchor_id.
                uriBuilder.appendQueryParameter("carouselroomid", "" + libsDispatcher.getPlatformId());
            }

            // 追加 address 参数，如果已经存在该参数 则不追加
            if (sourceUri.getQueryParameter("address") == null) {
                String address = LocationUtils.getSavedAddress(DobyApp.app());
                // A missing or empty saved address adds nothing, rather than an empty address
                // parameter.
                if (!TextUtils.isEmpty(address)) {
                    uriBuilder.appendQueryParameter("address", address);
                }
            }

            // Only set when did was present; device_id is appended without checking whether the
            // url already carries one.
            if (isDeviceIdRegister) {
                // 追加 device_id 参数
                uriBuilder.appendQueryParameter("device_id", Properties.deviceId);
            }

            // 追加 is_market 参数，如果已经存在该参数 则不追加
            if (sourceUri.getQueryParameter("is_market") == null) {
                // is_market is 0 when the parser is disabled and 1 when it is enabled.
                uriBuilder.appendQueryParameter("is_market", !Properties.isParserEnabled() ? "0" :
                        "1");
            }

            // Caller pairs come last and are checked against the parsed url only, not against the
            // parameters appended above.
            appendParamPairs(sourceUri, uriBuilder, params);
        }

        // The check sees the final url, including every appended parameter.
        String resultUrl = uriBuilder.build().toString();
        ApplicationUtil.checkInsecureUrl(resultUrl);
        return resultUrl;
    }

    /**
     * Adds only the caller's key=value pairs, with no common parameters and no insecure-url check;
     * null or empty input yields the empty string.
     */
    public static String appendCustomParams(String originalUrl, String... params) {
        if (TextUtils.isEmpty(originalUrl)) {
            return "";
        }
        Uri sourceUri = Uri.parse(originalUrl);
        Uri.Builder uriBuilder = sourceUri.buildUpon();
        appendParamPairs(sourceUri, uriBuilder, params);
        return uriBuilder.build().toString();
    }

    /**
     * Each entry must look like key=value; null entries and entries that split into fewer than two
     * parts are skipped, and a key already in sourceUri is left alone. Example: "k=v" appends k=v,
     * "k=" splits into one part and is dropped, and "k=a=b" appends k=a, discarding everything
     * after the second equals sign.
     */
    private static void appendParamPairs(Uri sourceUri, Uri.Builder uriBuilder, String... params) {
        if (params.length > 0) {
            for (String param : params) {
                if (param == null) {
                    continue;
                }

                String[] paramPair = param.split("=");
                if (paramPair == null || paramPair.length < 2) {
                    continue;
                }

                if (sourceUri.getQueryParameter(paramPair[0]) == null) {
                    uriBuilder.appendQueryParameter(paramPair[0], paramPair[1]);
                }
            }
        }
    }

    /**
     * Returns the uri unchanged for a null uri or an empty key. Empty parameter names are dropped
     * as well, and a name listed several times keeps only the single value getQueryParameter
     * returns for it.
     */
    private static Uri removeQueryParam(Uri oldUri, String key) {
        if (oldUri == null || TextUtils.isEmpty(key)) {
            return oldUri;
        }

        Set<String> paramKeys = oldUri.getQueryParameterNames();

        // clearQuery runs before the re-adding loop so the surviving pairs are not doubled.
        Uri.Builder newUri = oldUri.buildUpon().clearQuery();

        for (String oldKey : paramKeys) {
            if (TextUtils.isEmpty(oldKey)) {
                continue;
            }

            if (oldKey.equals(key)) {
                continue;
            }

            newUri.appendQueryParameter(oldKey, oldUri.getQueryParameter(oldKey));
        }

        return newUri.build();
    }

    /**
     * Does nothing for non-Activity contexts. Caches are cleared through the XiuWebView returned
     * for this context, which clearAllCache also destroys, before the flavor dispatcher is told
     * the context has closed.
     */
    public static void releaseWebView(Context context) {
        if (context instanceof Activity) {
            // 清除缓存数据
            WebViewUtil.clearAllCache(XiuWebView.newInstance(context));
            // 解除平台WebView 资源占用
            FlavorsDispatcher.getInstance().onContextClosed(context);
        }
    }

    /**
     * 清除所有缓存数据
     */
    public static void clearAllCache(WebView webView) {
        if (webView == null) {
            return;
        }
        try {
            Context context = webView.getContext();
            // createInstance must precede CookieSyncManager.getInstance, which fails when no
            // instance was ever created; sync then flushes the cookie removal.
            CookieSyncManager.createInstance(context);
            CookieManager.getInstance().removeAllCookie();
            CookieSyncManager.getInstance().sync();

            // Deletes the WebView databases by name through the view's context.
            context.deleteDatabase("webview.db");
            context.deleteDatabase("webviewCache.db");

            // AppFileManager's web cache directory is removed only if it exists.
            File appCacheDir = new File(AppFileManager.getWebCacheDir());
            XiuLog.info(TAG, "appCacheDir path=" + appCacheDir.getAbsolutePath());
            if (appCacheDir.exists()) {
                FileUtils.deleteFileOrDir(appCacheDir);
            }

            File webviewCacheDir = new File(context.getCacheDir().getAbsolutePath() + "/webviewCache");
            XiuLog.info(TAG, "webviewCacheDir path=" + webviewCacheDir.getAbsolutePath());

            //删除webview 缓存目录
            if (webviewCacheDir.exists()) {
                FileUtils.deleteFileOrDir(webviewCacheDir);
            }
            //删除应用缓存目录
            FileUtils.deleteFileOrDir(context.getApplicationContext().getCacheDir()
                .getAbsoluteFile());

            // Clients are detached and JavaScript is disabled before clearCache(true) and destroy,
            // so no callback or script runs on a view that is being torn down.
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
            destroyWebView(webView);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure skips the remaining steps, including destroyWebView, and is reported
            // with a google webview clearAllCache error prefix.
            UmengSDKUtil.reportCustomError("google webview clearAllCache error:" + e);
        }

    }

    /**
     * 干掉WebView
     */
    public static void destroyWebView(WebView mWebView) {
        // Null is ignored; any Throwable during teardown is printed and swallowed, so callers
        // never see it.
        if (null != mWebView) {
            try {
                // Loading an empty HTML page first blanks the current content before the view is
                // detached.
                mWebView.loadDataWithBaseURL(null, "", "text/html",
                        "utf-8", null);

                mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.NORMAL);

                mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

                // The view is removed from its parent before destroy; the parent is cast to
                // ViewGroup, and a failing cast lands in the catch below.
                ViewParent parent = mWebView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(mWebView);
                }

                mWebView.stopLoading();
                //关闭webview支持javaScript脚本
                mWebView.getSettings().setJavaScriptEnabled(false);
                //清空历史记录
                mWebView.clearHistory();
                mWebView.clearView();
                mWebView.removeAllViews();

                // destroy comes last, so every earlier call still operates on a live view.
                mWebView.destroy();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 配置bugly h5插件
     */
    public static void setupBuglyWebView(final WebView webView) {
        // Without an initialized Bugly this returns before registering anything.
        if (!BuglyUtil.initialized) {
            return;
        }

        // Each adapter method forwards straight to the captured webView, letting Bugly read its
        // URL and content description, toggle JavaScript, load URLs and inject its H5 JavaScript
        // interface.
        BuglyUtil.enableJsMonitor(new CrashReport.WebViewInterface() {
            @Override
            public String getUrl() {
                return webView.getUrl();
            }

            @Override
            public void setJavaScriptEnabled(boolean arg0) {
                webView.getSettings().setJavaScriptEnabled(arg0);
            }

            @Override
            public void loadUrl(String url) {
                webView.loadUrl(url);
            }

            @Override
            public void addJavascriptInterface(H5JavaScriptInterface inter,
                                               String name) {
                webView.addJavascriptInterface(inter, name);
            }

            @Override
            public CharSequence getContentDescription() {
                return webView.getContentDescription();
            }
        }, true);
    }
}
