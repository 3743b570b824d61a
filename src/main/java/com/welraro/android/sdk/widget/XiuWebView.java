/*
 * Wraps the platform WebView with fixed settings applied at construction and, on first loadUrl,
 * lazily installs its own view and chrome clients plus a JavaScript dispatcher looked up through a
 * router path. Its nested client classes forward events to optional IWebViewClient and
 * IWebChromeClient listeners, drive a thin progress bar drawn over the page, and route
 * target=_blank links and non-http schemes away from the page. File selection keeps the page's
 * callback, launches an image picker with request code 10000, and relies on the host activity
 * passing its result to handleActivityResult, which delivers the Uris and clears the callback. The
 * setters accept only the nested client types.
 */
package com.welraro.android.sdk.widget;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.R;
import com.welraro.android.sdk.abs.webview.IWebChromeClient;
import com.welraro.android.sdk.abs.webview.IWebSettings;
import com.welraro.android.sdk.abs.webview.IWebView;
import com.welraro.android.sdk.abs.webview.IWebViewClient;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.util.AppFileManager;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.WebViewUtil;
import com.welraro.android.sdk.util.XiuLog;

import java.io.Serializable;

public class XiuWebView extends WebView implements IWebView {

    private static final String TAG = XiuWebView.class.getSimpleName();
    /**
     * Height in dp; converted to pixels when the bar is created.
     */
    private final float progressHeight = 1.5f;
    /**
     * Pending chooser callbacks: the single-Uri one comes from the openFileChooser overloads, the
     * array one from onShowFileChooser; each is cleared once a result is delivered.
     */
    private ValueCallback<Uri> uploadCallback;
    private ValueCallback<Uri[]> uploadCallbackMulti;
    private boolean detached;
    /**
     * Optional listeners; every forwarding site checks them for null first.
     */
    private IWebViewClient iWebViewClient;
    private IWebChromeClient iChromeClient;
    /**
     * Kept so getWebViewClient and loadUrl can tell whether a client of this class is installed.
     */
    private WebViewClient webViewClient = null;
    private WebChromeClient chromeClient;
    /**
     * Stops hideProgressBar from starting a second fade while one runs; reset when progress
     * resumes after the bar is gone.
     */
    private boolean progressFading = false;

    private AllocJsCallDispatcher dispatcher;

    /**
     * 是否允许上传文件
     */
    private boolean isUploadFile;

    //防注入标志，避免一个WebView重复注入
    private boolean jsBridgeInjected;

    /**
     * Created on the first showProgressBar call; until then progress updates leave it alone.
     */
    private ProgressBar progressBar;

    public XiuWebView(Context context) {
        super(context);
        initSettings();
    }

    public XiuWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    public XiuWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings();
    }

    /**
     * Any exception from construction is printed and null is returned, so callers must check the
     * result.
     */
    public static XiuWebView newInstance(Context context){
        try {
            return new XiuWebView(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Run by every constructor: UTF8 text encoding, caching in the app's web cache dir capped at
     * 1024*1024*10 = 10,485,760 bytes, JavaScript and multiple windows on, then one-time bridge
     * setup.
     */
    private void initSettings() {
        WebSettings webSettings = getSettings();
        webSettings.setDefaultTextEncodingName("UTF8");
        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //  5.0以上开启混合模式加载
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setDatabasePath(AppFileManager.getWebCacheDir());
        webSettings.setAppCachePath(AppFileManager.getWebCacheDir());
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCacheMaxSize(1024 * 1024 * 10);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        initJsBridge();

    }

    @Override
    public void loadUrl(String url) {
        if (TextUtils.isEmpty(url)) return;

        // getWebViewClient returns the stored field, so a client set earlier is kept and only a
        // missing one is replaced with the default.
        if (getWebViewClient() == null) {
            setWebViewClient(new WebViewClient());
        }

        if (dispatcher == null) {
            // Looked up once per instance; setDispatcher exposes it to JavaScript only when the
            // context is an Activity.
            setDispatcher((AllocJsCallDispatcher) ARouter.getInstance().build("/xiu/service/jsglobaldispatcher").navigation());
        }

        if (this.chromeClient == null) {
            this.setWebChromeClient(new WebChromeClient());
        }

        // Spaces are stripped only for the prefix test, and "http" also matches "https"; the
        // unmodified string is what gets the common parameters, and javascript: URLs skip this
        // step.
        if (url.replace(" ", "").startsWith("http")) {
            url = WebViewUtil.appendCommonParams(url);
        }

        // Applies to every non-empty URL, including the javascript: link rewrite issued from
        // onPageFinished.
        url = AsyHttpManager.replaceHostUrl(url);

        XiuLog.info("webview_load_testvrzb", url);

        super.loadUrl(url);
    }

    @Override
    public void postUrl(String url, byte[] postData) {
        // Unlike loadUrl, posting only rewrites the host: no common parameters and no lazy client
        // or dispatcher setup.
        url = AsyHttpManager.replaceHostUrl(url);
        super.postUrl(url, postData);
    }

    @Override
    public android.webkit.WebViewClient getWebViewClient() {
        return webViewClient;
    }

    @Override
    public void setWebChromeClient(android.webkit.WebChromeClient webChromeClient) {
        // Null is allowed and clears the client; any other type than the nested class is rejected.
        if (webChromeClient != null && !(webChromeClient instanceof XiuWebView.WebChromeClient)) {
            throw new IllegalStateException("you must set a XiuWebChromeClient in a XiuWebView!");
        }
        this.chromeClient = (WebChromeClient) webChromeClient;
        super.setWebChromeClient(webChromeClient);
    }

    @Override
    public void setWebViewClient(android.webkit.WebViewClient webViewClient) {
        if (webViewClient != null && !(webViewClient instanceof XiuWebView.WebViewClient)) {
            throw new IllegalStateException("you must set a XiuWebViewClient in a XiuWebView!");
        }
        this.webViewClient = (WebViewClient) webViewClient;
        super.setWebViewClient(webViewClient);
    }

    public AllocJsCallDispatcher getDispatcher() {
        return dispatcher;
    }

    /**
     * The dispatcher is stored even when it is null or the context is not an Activity; each
     * successful call registers its object under getName().
     */
    public void setDispatcher(AllocJsCallDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        Context context = getContext();
        if (dispatcher != null && context instanceof Activity) {
            Object object = dispatcher.getJsCallDispatcher((Activity) context, this);
            addJavascriptInterface(object, dispatcher.getName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void release() {
        // Destroys the view first, then lets the dispatcher drop whatever it holds.
        WebViewUtil.destroyWebView(this);
        if (dispatcher != null) {
            dispatcher.clear();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!detached) {
            detached = true;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        detached = false;

    }

    /**
     * 是否允许文件上传
     */
    public void setIsUploadFile(boolean isUploadFile) {
        this.isUploadFile = isUploadFile;
    }

    /**
     * The flag makes repeated calls a no-op, so setup runs once per instance.
     */
    public void initJsBridge() {
        if (!jsBridgeInjected) {
            WebViewUtil.setupBuglyWebView(this);
            jsBridgeInjected = true;
        }
    }

    @Override
    public void clearWebCache() {
        WebViewUtil.clearAllCache(this);
    }


    /**
     * Does nothing unless uploads are enabled, the request code is the pickers' 10000 and a
     * callback is pending. The array callback takes precedence; otherwise the single callback gets
     * the intent's data on RESULT_OK, or null on cancel.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent intent) {
        if (!isUploadFile) return;            //先判断是否承诺打开文件传输
        final int chooseCode = 10000;
        if (requestCode != chooseCode) return;    //先判断是否是我们的

        if (uploadCallback == null && uploadCallbackMulti == null) return;    // 如果两个null
        Uri result = null;
        if (intent != null && resultCode == Activity.RESULT_OK) {
            result = intent.getData();
        }
        if (uploadCallbackMulti != null) {
            dispatchFileResult(requestCode, resultCode, intent);
        } else if (uploadCallback != null) {
            uploadCallback.onReceiveValue(result);
            uploadCallback = null;
        }
    }

    /**
     * ClipData is preferred, so picking two images yields a two-element array; without it, the
     * data string becomes a one-element array, and a cancel delivers null. The callback is cleared
     * afterwards so the page can open the chooser again.
     */
    private void dispatchFileResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 10000) return;
        if (uploadCallbackMulti == null) return;

        Uri[] results = null;

        // Check that the response is a good one
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (results == null && dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadCallbackMulti.onReceiveValue(results);
        uploadCallbackMulti = null;
    }

    @Override
    public IWebSettings getSettings2() {
        // A new adapter on each call that exposes only the cache mode of the underlying settings.
        return new IWebSettings() {
            @Override
            public void setCacheMode(int load_cache_else_network) {
                WebSettings s = getSettings();
                if (s != null) {
                    s.setCacheMode(load_cache_else_network);
                }
            }
        };
    }

    @Override
    public void setWebViewClient2(IWebViewClient iWebViewClient) {
        this.iWebViewClient = iWebViewClient;
    }

    @Override
    public void setWebChromeClient2(IWebChromeClient iChromeClient) {
        this.iChromeClient = iChromeClient;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * The bar is created and added as a child of this view once, then only shown again on later
     * calls.
     */
    public void showProgressBar() {
        if (this.progressBar == null) {
            this.progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(progressHeight));
            this.progressBar.setLayoutParams(params);
            Drawable progressDrawable = getContext().getResources().getDrawable(R.drawable.bg_webview_progress);
            this.progressBar.setProgressDrawable(progressDrawable);
            addView(this.progressBar);
        }
        this.progressBar.setVisibility(VISIBLE);
    }

    private void hideProgressBar() {
        if (this.progressBar != null && !progressFading) {
            progressFading = true;
            // Fades from opaque to transparent over 1000 ms, and the bar becomes GONE when the
            // animation ends.
            AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
            animation.setDuration(1000);
            this.progressBar.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (XiuWebView.this.progressBar != null) {
                     XiuWebView.this.progressBar.setVisibility(GONE);
                 }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        //进度条跟随滚动
        if (this.progressBar != null && this.progressBar.getVisibility() == VISIBLE) {
            try {
                AbsoluteLayout.LayoutParams layoutParams = (AbsoluteLayout.LayoutParams) this.progressBar.getLayoutParams();
                layoutParams.x = l;
                layoutParams.y = t;
                this.progressBar.setLayoutParams(layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        super.onScrollChanged(l, t, oldl, oldt);
    }


    public class WebChromeClient extends android.webkit.WebChromeClient {

        /**
         * The listener sees every value. At 100 the bar fades; below 100, a bar already GONE from
         * an earlier page is shown again with the fade flag reset, for example on the first
         * progress of a new page.
         */
        @Override
        public void onProgressChanged(WebView view, int progress) {
            if (iChromeClient != null) {
                iChromeClient.onProgressChanged(XiuWebView.this, progress);
            }

            if (progressBar != null) {
                progressBar.setProgress(progress);
                if (progress == 100) {
                    hideProgressBar();
                } else if (progressBar.getVisibility() == GONE) {
                    progressFading = false;
                    progressBar.setVisibility(VISIBLE);

                }
            }

            super.onProgressChanged(view, progress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // The listener gets a fresh result object; if it returns true, the platform alert is
            // confirmed here and no default dialog is shown.
            if (iChromeClient != null && iChromeClient.onJsAlert(XiuWebView.this, url, message, new com.welraro.android.sdk.abs.webview.JsResult())) {
                result.confirm();
                return true;
            }
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onConsoleMessage(android.webkit.ConsoleMessage consoleMessage) {
            // Only the message text is passed on; true from the listener marks the message as
            // handled.
            if (iChromeClient != null && iChromeClient.onConsoleMessage(new com.welraro.android.sdk.abs.webview.ConsoleMessage(consoleMessage.message())) ) {
                return true;
            }
            return super.onConsoleMessage(consoleMessage);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            if (isUploadFile) {
                uploadCallback = uploadMsg;
                if (getContext() instanceof Activity) {

                    IntentUtils.pickImage((Activity) getContext(), 10000);
                }
            }
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            if (isUploadFile) {
                uploadCallback = uploadMsg;
                if (getContext() instanceof Activity) {
                    IntentUtils.pickImage((Activity) getContext(), 10000);
                }
            }
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            if (isUploadFile) {
                uploadCallback = uploadMsg;
                if (getContext() instanceof Activity) {
                    IntentUtils.pickImage((Activity) getContext(), 10000);
                }
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            if (isUploadFile && getContext() instanceof Activity) {
                uploadCallbackMulti = filePathCallback;
                IntentUtils.pickImage((Activity) getContext(), 10000);
                return true;
            }
            return false;
        }
    }


    public class WebViewClient extends android.webkit.WebViewClient {
        public WebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            XiuLog.info("shouldOverrideUrlLoading", "url is:" + url);
            boolean handled = iWebViewClient != null && iWebViewClient.shouldOverrideUrlLoading(XiuWebView.this, url);
            if (handled) return true;
            if (url == null) return false;
            if (url.startsWith("newtab:")) {
                Bundle b = new Bundle();
                b.putBoolean("is_from_blank", true);
                IntentUtils.openInAppWeb(getContext(), url.replaceFirst("newtab:", ""), b);
                return true;
            }

            // 让系统自己处理协议类型
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                String packageName = null;
                try {
                    Intent intent;
                    if (url.startsWith("intent://")) {
                        intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        packageName = intent.getPackage();
                    } else {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    }
                    view.getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    // If the launch fails and the intent named a package, its store page is
                    // opened; plain schemes never set a package, so they show the error as a
                    // toast.
                    if (packageName != null) {
                        IntentUtils.openMarketDetails(view.getContext(), packageName);
                    } else {
                        ApplicationUtil.showShortToast(e.getMessage());
                    }
                }
                // Non-http URLs are always consumed here and never loaded in the page.
                return true;
            }

            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            XiuLog.info("onPageFinished", "url is:" + url);
            if (iWebViewClient != null) {
                iWebViewClient.onPageFinished(XiuWebView.this, url);
            }
            // 将 target="_blank" 的链接改为 newtab: 前缀，由 shouldOverrideUrlLoading 打开新页面
            view.loadUrl("javascript: var allLinks = document.getElementsByTagName('a'); if (allLinks) {var i;for (i=0; i<allLinks.length; i++) {var link = allLinks[i];var target = link.getAttribute('target'); if (target && target == '_blank') {link.href = 'newtab:'+link.href;link.setAttribute('target','_self');}}}");

            super.onPageFinished(view, url);
        }
    }

    /**
     * Supplies the object exposed to page JavaScript for a given Activity and view, the interface
     * name it is registered under, and a clear hook called from release.
     */
    public interface AllocJsCallDispatcher extends IProvider, Serializable {
        Object getJsCallDispatcher(Activity activity, IWebView webView);

        String getName();

        void clear();
    }
}
