/*
 * Hosts an HTML game inside a live-room panel and bridges it to native code both ways. The
 * constructor takes the page address from the subclass, then builds the views: a touch overlay, a
 * broadcast strip and a web view that is created, configured and loaded in addWebView. Load
 * errors, pages other than the game page, or error titles tear the web view down and rebuild it
 * through clearAllCache, which also runs from a one-minute timer until the page's script has
 * called gameInit or three rebuilds have happened. Script calls arrive on the bridge object and
 * are forwarded as numbered messages to a main-thread handler. The gameInit message makes
 * sendGameInitToWeb pass data to the view model, and results go back to the page as javascript:
 * URLs.
 */
package com.cydero.m95xiu.live2.zgame.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.abs.webview.IWebView;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.debug.DebugDispatcher;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.WebViewUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.widget.XiuWebView;
import com.cydero.library.dobyfunction.utils.FunctionEvent;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.livegame.R;
import com.cydero.library.livegame.databinding.ActivityLiveZgameBinding;
import com.cydero.m95xiu.live2.adapter.BroadcastLinearAdapter;
import com.cydero.m95xiu.live2.base.LiveBaseFeature;
import com.cydero.m95xiu.live2.data.WSBaseBroatcastBean;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.util.ThemeController;
import com.cydero.m95xiu.live2.widget.MultiLinearLayout;
import com.cydero.m95xiu.live2.zgame.Live2GameBaseActivity;
import com.cydero.m95xiu.live2.zgame.view.abs.ILiveGameWebView;
import com.cydero.m95xiu.live2.zgame.vm.LiveGameViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply the page address and may replace the bridge object; the remaining state (load
 * flags, rebuild count, state code) is shared by the web view callbacks, the bridge handler and
 * the timer.
 */
public abstract class LiveGameBaseGameWebView2<T extends ViewDataBinding> extends LiveBaseFeature<T> implements View.OnClickListener, View.OnTouchListener, ILiveGameWebView {

    /**
     * Given to every web view this class creates, including each rebuilt one.
     */
    public static final int WEBVIEW_ID = R.id.live_game_webview;
    /**
     * The constructor rewrites this with the anchor uid appended; because the field is static, the
     * last value written is what all instances log with.
     */
    private static String TAG = LiveGameBaseGameWebView2.class.getSimpleName();

    /**
     * NOT_INITTED until sendGameData succeeds after a gameInit call; it returns to NOT_INITTED on
     * a new gameInit or on a socket disconnect.
     */
    public static final int GAMEWEB_NOT_INITTED = 1;
    public static final int GAMEWEB_INITTED     = 2;


    protected int mWebViewLoadingState = GAMEWEB_NOT_INITTED;

    protected XiuWebView mWebView;
    protected LinearLayout ll_loading;
    /**
     * isHtmlLoaded becomes true on the first onPageFinished and gates onGameStatus; isJSInitCalled
     * becomes true when the script calls gameInit, and from then on it blocks every rebuild that
     * is not forced.
     */
    protected boolean isHtmlLoaded, isJSInitCalled;
    /**
     * Created lazily by the dispatcher; dropped by the dispatcher's clear and by clear().
     */
    private LiveGameBaseGameWebView2.WebAppBaseInterface jsInterface;
    private Live2GameBaseActivity<? extends ActivityLiveZgameBinding, ? extends LiveGameViewModel> mBaseActivity;

    protected View wb_touch_view;
    //---广播相关
    private MultiLinearLayout mll_broadcast;
    private BroadcastLinearAdapter mBroadcastLinearAdapter;
    /**
     * 未打开游戏设置加载了多少次时间
     */
    protected int reAddCount;
    /**
     * Guards against posting the periodic cache check again, since addWebView runs once more on
     * every rebuild.
     */
    protected boolean isPostCheckCache;
    protected static final long LOADING_GAP      = 500;

    /**
     * Used for the first load, for the cache mode, and as a substring test deciding whether a
     * finished page is the game page.
     */
    private String WEB_URL = null;

    public LiveGameBaseGameWebView2(Live2GameBaseActivity<? extends ActivityLiveZgameBinding, ? extends LiveGameViewModel> baseActivity, T binding, View parent) {
        super(baseActivity, binding, parent);
        this.mBaseActivity = baseActivity;
        TAG = LiveGameBaseGameWebView2.class.getSimpleName() + "_" + this.mBaseActivity.vm().getAnchor().getAnchorUid();
        // Must be read before initViews, because addWebView uses it for the cache mode and for
        // loadUrl.
        WEB_URL = url();
        // On an empty address a toast is shown and the activity is asked to finish; construction
        // still continues into initViews.
        if (this.mBaseActivity == null || TextUtils.isEmpty(WEB_URL)) {
            ApplicationUtil.showShortToast(LanguageUtils.convert("#game#定位错误，初始化失败"));
            if (mActivity != null) {
                mActivity.finish();
            }
        }
        initViews(binding);
    }

    /**
     * url
     */
    protected abstract String url();

    @Override
    public void setVisibleAnim(int oldVisibility, int newVisibility, Object obj, long animDelay) {
        // Returns without animating when the panel already matches the request: old value 2 while
        // showing, or 3 while hidden.
        if ((oldVisibility == 2 && isOnShowing()) || (oldVisibility == 3 && !isOnShowing())) {
            return;
        }
        super.setVisibleAnim(oldVisibility, newVisibility, obj, animDelay);
        // Drops any animation the superclass left on the panel.
        mParent.clearAnimation();
    }

    @Override
    public void onClick(View v) {
        // No view ids are handled, so every click falls through.
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    protected void initViews(T binding) {
        // The parent views are only wired when the parent exists; a touch on the overlay updates
        // the activity's display state through onTouch.
        if (null != mParent) {
            mBaseActivity.getLocation().registerViews(mParent);
            ll_loading = mParent.findViewById(R.id.ll_loading);
            wb_touch_view = mParent.findViewById(R.id.wb_touch_view);
            wb_touch_view.setOnTouchListener(this);
            wb_touch_view.setVisibility(View.VISIBLE);
            addWebView();
        }
        // The broadcast strip is looked up in the whole activity, not in this panel's parent.
        mll_broadcast = mActivity.findViewById(R.id.mll_broadcast);
        if (null != mll_broadcast) {
            mBroadcastLinearAdapter = new BroadcastLinearAdapter(mActivity);
            mll_broadcast.setAdapter(mBroadcastLinearAdapter);
            mll_broadcast.setOnMultiLinearListener(new MultiLinearLayout.OnMultiLinearListener() {
                @Override
                public void start() {
                    // The strip is only shown if the soft keyboard is hidden.
                    if (mActivity != null && !mActivity.isKeyboardShowing()) {
                        mll_broadcast.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void end() {
                    // INVISIBLE rather than GONE keeps the strip's layout space.
                    mll_broadcast.setVisibility(View.INVISIBLE);
                }
            });
        }
        updateUI();
    }

    protected void addWebView() {
        // Allows at most one web view at a time; clearAllCache sets mWebView to null first so that
        // a rebuild passes this guard.
        if (null == mParent || mWebView != null) {
            return;
        }
        mWebView = XiuWebView.newInstance(mActivity);
        if (null == mWebView) {
            return;
        }
        if (null != ll_loading) {
            // The loading overlay stays up until onPageFinished reports the game URL or the script
            // calls gameInit.
            ll_loading.setVisibility(View.VISIBLE);
        }
        mWebView.setId(WEBVIEW_ID);

        // Index 0 puts the web view beneath the parent's existing children, such as the loading
        // overlay and the touch view.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        ((ViewGroup) mParent).addView(mWebView, 0, layoutParams);

        mWebView.getSettings().setDefaultTextEncodingName("GBK");
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Debug builds on a real device never use the cache. In every other case, an address
        // starting with the localhost prefix uses the default policy and any other address prefers
        // cached content.
        if (AppEnviron.isDebugBuild()) {
            if (DebugDispatcher.getInstance().isSimulator()) {
                mWebView.getSettings().setCacheMode(WEB_URL.startsWith("http://localhost:") ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_CACHE_ELSE_NETWORK);
            } else {
                mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            }
        } else {
            mWebView.getSettings().setCacheMode(WEB_URL.startsWith("http://localhost:") ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);

        mWebView.getSettings().setAppCacheEnabled(true);

        // The bridge object is built once and reused on later requests; getName reports the global
        // dispatcher's name instead of one of its own.
        mWebView.setDispatcher(new XiuWebView.AllocJsCallDispatcher() {
            @Override
            public Object getJsCallDispatcher(Activity activity, IWebView ihw) {
                if (jsInterface == null) {
                    jsInterface = LiveGameBaseGameWebView2.this.getJsInterface();
                }
                return jsInterface;
            }

            @Override
            public String getName() {
                return ((XiuWebView.AllocJsCallDispatcher) Go.jsGlobalDispatcher()).getName();
            }

            @Override
            public void clear() {
                if (jsInterface != null) {
                    jsInterface.clear();
                    jsInterface = null;
                }
            }

            @Override
            public void init(Context ctx) {
            }
        });

        mWebView.setWebViewClient(mWebView.new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                XiuLog.info(TAG + "_onReceivedError", failingUrl + ",errorCode:" + errorCode + ",description:" + description);
                // Any load error tries to rebuild the web view, subject to clearAllCache's limits.
                clearAllCache();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Injects a script that sends the page's html markup back through the bridge's
                // logAnd, so the markup ends up in the log.
                view.loadUrl("javascript:window.android.logAnd('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                if (!isHtmlLoaded) {
                    isHtmlLoaded = true;
                }
                // Only the game page hides the loading overlay; any other finished URL, such as a
                // redirect target, triggers a rebuild.
                if (!TextUtils.isEmpty(url)) {
                    if (url.contains(WEB_URL)) {
                        if (ll_loading != null) {
                            ll_loading.setVisibility(View.GONE);
                        }
                    }
                }
                if (!TextUtils.isEmpty(url) && !url.contains(WEB_URL)) {
                    clearAllCache();
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                WebResourceResponse webResourceResponse = null;
                // Both overloads only log the URL and return the default result, so no request is
                // replaced.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    webResourceResponse = super.shouldInterceptRequest(view, url);
                    XiuLog.info(TAG + "_shouldInterceptRequest", url);
                }
                return webResourceResponse;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                WebResourceResponse webResourceResponse = super.shouldInterceptRequest(view, request);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String url = request.getUrl().toString();
                    XiuLog.info(TAG + "_shouldInterceptRequest", url);
                }
                return webResourceResponse;
            }
        });

        mWebView.setWebChromeClient(mWebView.new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // Only a complete load at 100 logs the current URL.
                if (newProgress == 100) {

                    String url = view.getUrl();
                    XiuLog.info(TAG + "_onProgressChanged", url);

                    if (!TextUtils.isEmpty(url)) {
                        if (url.contains(WEB_URL)) {
                        }
                    }
                }

            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Reference errors are logged twice, once under a separate tag of their own.
                if (consoleMessage.message().contains("Uncaught ReferenceError")) {
                    XiuLog.info(TAG + "_onConsoleMessage_Uncaught", consoleMessage.message());
                }
                XiuLog.info(TAG + "_onConsoleMessage", consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                XiuLog.info(TAG + "_onReceivedTitle", title);
                // The title is compared in lower case, so a title like "Page Error" counts as a
                // failed load and triggers a rebuild.
                if (!TextUtils.isEmpty(title)) {
                    if (title.toLowerCase().contains("error")) {
                        XiuLog.info(TAG + "_onReceivedTitle", title + " is error");
                        clearAllCache();
                    }
                }
            }
        });
        mWebView.loadUrl(WEB_URL);
        // The runnable posts itself again every 60,000 ms for as long as clearAllCache rebuilds.
        // If gameInit never arrives and nothing else rebuilds, it rebuilds at the 1, 2 and 3
        // minute marks, and the fourth check returns false, ending the chain.
        if (!isPostCheckCache) {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    if (clearAllCache()) {
                        postDelayed(this, 1000 * 60);
                    }
                }
            };
            postDelayed(r, 1000 * 60);
            isPostCheckCache = true;
        }
    }

    public boolean clearAllCache() {
        return clearAllCache(false);
    }

    /**
     * 清理缓存
     *
     * @param isSuccess 为 true 时不受次数和初始化状态限制，强制清理
     * @return true:需要开启下次定时
     */
    public boolean clearAllCache(boolean isSuccess) {
        // A forced call skips both limits. Otherwise the rebuild needs no gameInit yet and fewer
        // than 3 earlier rebuilds, and in either case a parent and a web view must exist. The
        // method returns true only when a rebuild happened.
        if ((isSuccess || !isJSInitCalled) && (isSuccess || reAddCount < 3)) {
            if (null != mParent && mWebView != null) {
                // The cache is cleared before the web view is removed, and mWebView is set to null
                // so addWebView builds and loads a fresh one.
                WebViewUtil.clearAllCache(mWebView);
                ((ViewGroup) mParent).removeView(mWebView);
                mWebView = null;
                addWebView();
                // Forced rebuilds do not count toward the limit of three; they show a completion
                // toast instead.
                if (!isSuccess) {
                    reAddCount++;
                } else {
                    ApplicationUtil.showShortToast("清理完成");
                }
                return true;
            }
        }
        return false;
    }

    // 更新ui
    protected void updateUI() {
        if (mBaseActivity != null) {
            ThemeController.applyThemeToViews(mBaseActivity.vm(), mll_broadcast);
        }
    }

    public void addBrocast(WSBaseBroatcastBean broadcastBean) {
        // Broadcasts are dropped when the activity has no broadcast strip.
        if (mBroadcastLinearAdapter != null) {
            mBroadcastLinearAdapter.addBroadcast(broadcastBean);
        }
    }

    /**
     * Called once per lazy creation in the dispatcher; subclasses can return an extended bridge.
     */
    protected LiveGameBaseGameWebView2.WebAppBaseInterface getJsInterface() {
        return new WebAppBaseInterface(mActivity);
    }

    @Override
    public void onKeyboardChange(boolean isOpen, int softKeyboardHeight) {
        super.onKeyboardChange(isOpen, softKeyboardHeight);
    }

    @Override
    public void onKeyboardChangeBefore(FunctionEvent.Live2KeyboardActionPioneer status, boolean isOpen, int softKeyboardHeight) {
        super.onKeyboardChangeBefore(status, isOpen, softKeyboardHeight);
    }

    private void showBroadcastDelay() {
        // Fades in only while the strip is running, going from alpha 0 to 1 over 50 ms after a 50
        // ms delay.
        if (null != mll_broadcast && mll_broadcast.isRunning()) {
            mll_broadcast.setAlpha(0f);
            mll_broadcast.setVisibility(View.VISIBLE);
            mll_broadcast.animate().alpha(1f).setDuration(50).setStartDelay(50).start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventKeyboard(FunctionEvent.LiveLayoutStatusEvent event) {
        if (null != event && mll_broadcast != null) {
            // Any status other than VISIBLE hides the strip.
            if (event.status != View.VISIBLE) {
                mll_broadcast.setVisibility(View.INVISIBLE);
            } else {
                showBroadcastDelay();
            }
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Uses the same branch as handler message 1. Returning false leaves the event unconsumed
        // by this listener.
        if (v.getId() == R.id.wb_touch_view) {
            if (mBaseActivity.getLiveGameAnchorInfo2() != null &&
                    mBaseActivity.getLiveGameAnchorInfo2().isShown()) {
                mBaseActivity.setDisplayEnum(22);
            } else {
                mBaseActivity.setDisplayEnum(39);
            }
        }
        return false;
    }

    @Override
    public void clear() {// 对java和js的接口的清理
        super.clear();
        WebViewUtil.destroyWebView(mWebView);
        if (jsInterface != null) {
            jsInterface.clear();
            jsInterface = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLiveUiChange(LiveEvent.LiveUiChange event) {
        // A theme change reapplies the colours and redraws the broadcasts that are already listed.
        updateUI();
        if (mBroadcastLinearAdapter != null) {
            mBroadcastLinearAdapter.refresh();
        }
    }

    //==========web逻辑准备===========

    /**
     * 游戏初始化
     */
    @Override
    public void sendGameInitToWeb() {
        // A null info object is passed through to the view model.
        sendGameInitToWeb(null);
    }

    public void sendGameInitToWeb(JSONObject infoObj) {
        try {

            // Sends at most once per init cycle: the script must have called gameInit and the
            // state must still be NOT_INITTED. The state only moves to INITTED when the view model
            // reports success, so a false result allows a retry.
            if (mWebViewLoadingState == GAMEWEB_NOT_INITTED && isJSInitCalled) {
                XiuLog.info(TAG, "初始化请求  初始化webview数据");
                if (sendGameData(infoObj)) {
                    mWebViewLoadingState = GAMEWEB_INITTED;
                }
            } else {
                XiuLog.info(TAG, (("webview loading not successed or already loaded.....") + mWebViewLoadingState));
            }
        } catch (NullPointerException nullException) {
            nullException.printStackTrace();
        }
    }


    /**
     * requestInfo
     */
    public boolean sendGameData(JSONObject infoObj) {
        // Returns the view model's result. gameRequest also calls this directly, without changing
        // the load state.
        return ((LiveGameViewModel) mBaseActivity.vm()).handleGameMessage(infoObj);
    }

    /**
     * 响应数据
     *
     * @param infoObj
     */
    @Override
    public void sendGameResponseToWeb(JSONObject infoObj) {
        if (null != mWebView && infoObj != null) {
            XiuLog.info(TAG, "javascript--onGameResponse: " + infoObj);
            // JSON 文本作为转义后的 JS 字符串字面量传入，避免引号破坏脚本
            mWebView.loadUrl("javascript:onGameResponse(" + JSONObject.quote(infoObj.toString()) + ")");
        }
    }

    public void sendGameCoinsToWeb(int coins) {
        if (null != mWebView) {
            XiuLog.info(TAG, "javascript--SendfruitGameCoinsToWeb :" + LanguageUtils.getString(R.string.common_coin) + "：" + coins);
            // The page's onRecharge receives, for example, {"gold_now":120}, wrapped in single
            // quotes.
            JSONObject jb = new JSONObject();
            try {
                jb.put("gold_now", coins);
                mWebView.loadUrl("javascript:onRecharge('" + (jb) + "')");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void sendGameExchangeInforToWeb(int coins, int score_now) {
        if (null != mWebView) {
            XiuLog.info(TAG, "javascript--SendFruitGameExchangeInforToWeb: " + LanguageUtils.getString(R.string.common_coin) + "： " + coins + "-- 积分：" + score_now);
            // Same format as sendGameCoinsToWeb, with score_now added, for example
            // {"gold_now":120,"score_now":30}.
            JSONObject jb = new JSONObject();
            try {
                jb.put("gold_now", coins);
                jb.put("score_now", score_now);
                mWebView.loadUrl("javascript:onExchange('" + (jb) + "')");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void onGameStop() {
        // Stop sends status 1 and resume sends status 0.
        onGameStatus(1);
    }

    public void onGameResume() {
        onGameStatus(0);
    }

    private void onGameStatus(int status) {
        // Nothing is sent before the first page finish. onGameStop produces
        // {"msgType":-25,"status":1}, delivered through onGameResponse.
        if (isHtmlLoaded) {
            JSONObject jb = new JSONObject();
            try {
                jb.put("msgType", -25);
                jb.put("status", status);
                sendGameResponseToWeb(jb);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Script calls arrive on a WebView background thread, so each UI action is posted as a
     * numbered message to a handler on the main looper and carried out in handleMessage.
     */
    public class WebAppBaseInterface implements Handler.Callback {
        protected XiuWeakHandler mHandler;
        protected Context context;

        public WebAppBaseInterface(Context context) {
            this.mHandler = new XiuWeakHandler<>(Looper.getMainLooper(), this);
            this.context = context;
        }

        @Override
        public boolean handleMessage(Message msg) {
            // Codes sent by the script methods: 1 showExit, 2 exit, 3 gameInit, 4 recharge, 5
            // exchange.
            switch (msg.what) {
                case 1:
                    if (mBaseActivity != null) {
                        if (mBaseActivity.getLiveGameAnchorInfo2() != null &&
                                mBaseActivity.getLiveGameAnchorInfo2().isShown()) {
                            mBaseActivity.setDisplayEnum(22);
                        } else {
                            mBaseActivity.setDisplayEnum(39);
                        }
                    }
                    break;
                case 2:
                    //js 退出
                    mActivity.onBackPressed();
                    break;
                case 3:
                    if (ll_loading != null) {
                        ll_loading.setVisibility(View.GONE);
                    }
                    // The state is reset so that a repeated gameInit, for example after a page
                    // reload, sends the game data again; setting the flag also stops further
                    // automatic rebuilds.
                    isJSInitCalled = true;
                    mWebViewLoadingState = GAMEWEB_NOT_INITTED;
                    sendGameInitToWeb();
                    break;
                case 4:
                    //js 充值
                    if (mBaseActivity != null) {
                        mBaseActivity.rechargeCoins();
                    }
                    break;
                case 5:
                    //js 兑换
                    if (mBaseActivity != null) {
                        ((LiveGameViewModel) mBaseActivity.vm()).openExchange();
                    }
                    break;
            }
            // Reports every message as handled, including unknown codes.
            return true;
        }

        public void clear() {
            if (mHandler != null) {
                // Once the handler is set to null, every script method that posts messages does
                // nothing; gameRequest and logAnd still work, because they do not use the handler.
                mHandler.removeCallbacksAndMessages(null);
                mHandler = null;
                context = null;
            }
        }

        @JavascriptInterface
        public void showExit() {
            if (this.mHandler != null) {
                XiuLog.info(TAG, "show_exit");
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(1);
                }
            }
        }

        @JavascriptInterface
        public void exit() {
            if (null != mHandler) {
                mHandler.sendEmptyMessage(2);
            }
        }

        @JavascriptInterface
        public void gameInit() {
            if (null != mHandler) {
                mHandler.sendEmptyMessage(3);
            }
        }

        @JavascriptInterface
        public void gameRequest(String requestParams) {
            // Runs on the script's thread and goes straight to the view model; malformed JSON is
            // printed and dropped.
            try {
                sendGameData(new JSONObject(requestParams));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void recharge() {
            if (this.mHandler != null) {
                XiuLog.info(TAG, "recharge...");
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(4);
                }
            }
        }

        @JavascriptInterface
        public void exchange() {
            if (this.mHandler != null) {
                XiuLog.info(TAG, "exchange...");
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(5);
                }
            }
        }

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void logAnd(String msg) {
            // The target of the markup-dumping script injected in onPageFinished.
            XiuLog.info(TAG, msg);
        }
    }


    public WebView getmWebView() {
        return mWebView;
    }

    public boolean isHtmlLoaded() {
        return isHtmlLoaded;
    }

    @Override
    public void updateWebViewLoadingStateWhenSocketDisconnet() {
        // Moves back to NOT_INITTED so the next sendGameInitToWeb can send again; isJSInitCalled
        // stays true, so that send is not blocked.
        if (mWebViewLoadingState == GAMEWEB_INITTED) {
            mWebViewLoadingState = GAMEWEB_NOT_INITTED;
        }
        XiuLog.info(TAG, ("webview updateWebViewLoadingStateWhenSocketDisconnet.....") + mWebViewLoadingState);
    }
}
