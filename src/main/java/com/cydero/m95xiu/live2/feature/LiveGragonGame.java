/*
 * Runs a betting mini-game that a web page draws inside the live room's dragon container, and
 * keeps the native coin, wealth and prize views in step with it. initGame inflates the panel into
 * the container, binds its views, creates the web view, registers FightDragonWebInterface as the
 * page's JavaScript bridge and loads gameUrl. The page calls back through that bridge: gameRequest
 * forwards a bet to the activity's view model, and gameInit marks the game ready and removes the
 * loading overlay. Results come back through updateResult, which passes them to the page and
 * updates the counters. Whether the container has children is the shared state that decides if the
 * panel exists: releaseWebView empties it, and the next initGame builds everything again.
 */
package com.cydero.m95xiu.live2.feature;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.abs.webview.ConsoleMessage;
import com.welraro.android.sdk.abs.webview.IWebChromeClient;
import com.welraro.android.sdk.abs.webview.IWebSettings;
import com.welraro.android.sdk.abs.webview.IWebView;
import com.welraro.android.sdk.abs.webview.IWebViewClient;
import com.welraro.android.sdk.abs.webview.JsResult;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.debug.DebugDispatcher;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.widget.StrokeTextView;
import com.welraro.android.sdk.widget.XiuWebView;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.base.LiveBaseFeature;
import com.cydero.m95xiu.live2.bean.FightDragonBetBean;
import com.cydero.m95xiu.live2.bean.FightDragonResultBean;
import com.cydero.m95xiu.live2.fragment.LiveDragonHelpDialogFragment;
import com.cydero.m95xiu.live2.manager.Live2GameZipFileManager;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.view.abs.IFightDragonGame;
import com.cydero.m95xiu.live2.widget.LiveDragonPricesLinearView;

import java.util.LinkedList;
import java.util.Queue;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 直播间斗龙游戏, 通过 WebView 加载游戏页面
 */
public class LiveGragonGame<T extends ViewDataBinding> extends LiveBaseFeature<T> implements  View.OnClickListener, IFightDragonGame, LiveDragonPricesLinearView.OnPositionChanged {

    /**
     * Kept as LiveActivity, not the base type, because the view model, recharge and location calls
     * below need it.
     */
    protected LiveActivity activity;
    /**
     * Running total of gold from results since this feature was built. Only addWealth changes it,
     * and releaseWebView does not reset it.
     */
    protected int wealth = 0;
    /**
     * Replaced with a new bridge object each time initGame builds the panel.
     */
    protected LiveGragonGame<T>.FightDragonWebInterface webInterface;
    protected IWebView webView;
    protected FrameLayout dragonContainer;
    /**
     * Pool of "+n" text views whose float animation has ended. releaseWebView clears it because
     * emptying the container detaches these views.
     */
    protected Queue<StrokeTextView> recycledViews = new LinkedList<>();
    /**
     * Makes sure the reload timer chain is posted once per instance, even though reloadGame calls
     * initGame again.
     */
    protected boolean refreshScheduled;
    /**
     * Start of the current page load, used only by the debug toasts that report elapsed seconds.
     */
    private long loadStartTime;
    /**
     * Counts reloads that reloadGame has done; it stops at 3.
     */
    private int reloadCount;
    /**
     * Set from the bridge thread by gameInit and never reset here; once true, reloadGame does
     * nothing.
     */
    private boolean gameInited;

    /**
     * Initial value only; initGame reads the URL again each time it builds the panel.
     */
    protected String gameUrl = Live2GameZipFileManager.getInstance().getFruitZipUrl();

    public LiveGragonGame(LiveActivity activity, T mViewBinding, View contentView) {
        super(activity, mViewBinding, contentView);
        this.activity = activity;
        initViews(mViewBinding);
    }

    @Override
    protected void initViews(T mViewBinding) {
        // Looked up on the activity rather than through the binding; its child count is what
        // initGame uses to tell whether the game is already built.
        dragonContainer = (FrameLayout) activity.findViewById(R.id.fl_dragon);
    }

    @Override
    protected void lazyInitView() {
        super.lazyInitView();
        // The game is built on first lazy init, then again after each release when the panel is
        // shown.
        initGame();
    }

    private void initGame(){
        // Repeated calls do nothing while the panel exists; a rebuild happens only after
        // releaseWebView has removed everything from the container.
        if(dragonContainer.getChildCount()==0) {
            // Read again here so that a rebuild picks up the current URL.
            gameUrl = Live2GameZipFileManager.getInstance().getFruitZipUrl();
            // Inflating with attach=true returns the container itself, so the panel root is found
            // by id inside it.
            mParent = LayoutInflater.from(activity).inflate(R.layout.view_live_dragon_game, dragonContainer, true)
                    .findViewById(R.id.rl_dragon_parent);
            activity.location(mParent);
            // Fills the @BindView fields from the panel; the listeners and texts set just below
            // depend on it.
            ButterKnife.bind(this, mParent);
            iv_close.setOnClickListener(this);
            iv_help.setOnClickListener(this);
            ll_priceslist.setOnPositionChanged(this);
            tv_coin.setText(AppUser.getInstance().getUser().getuCoin() + "");
            tv_wealth.setText(getWealthText());
            tv_charge.setOnClickListener(this);

            animation_view.enableMergePathsForKitKatAndAbove(true);

            // On failure the panel is already inflated, so the container is not empty. Later
            // initGame calls return early until releaseWebView clears it, and reloadGame stays
            // idle while webView is null.
            try {
                webView = FlavorsDispatcher.getInstance().createX5Webview((Context) mActivity);
            } catch (Exception e) {
                e.printStackTrace();
                webView = null;
                ApplicationUtil.showShortToast(e.getMessage());
                return;
            }
            webView.getView().setId(R.id.live_game_webview);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ((ViewGroup) mParent).addView(webView.getView(), 0, layoutParams);
            IWebSettings webSettings = webView.getSettings2();
            // Debug build on a simulator, or any non-debug build: a localhost URL uses the default
            // cache and any other URL uses the cache before the network. Debug build on a device:
            // no cache at all.
            if (AppEnviron.isDebugFileEnabled()) {
                if (DebugDispatcher.getInstance().isSimulator())
                    webSettings.setCacheMode(gameUrl.startsWith("http://localhost:") ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_CACHE_ELSE_NETWORK);
                else
                    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            } else {
                webSettings.setCacheMode(gameUrl.startsWith("http://localhost:") ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_CACHE_ELSE_NETWORK);
            }

            // The dispatcher's name becomes the global object name the page uses to reach the
            // bridge methods.
            XiuWebView.AllocJsCallDispatcher callDispatcher = (XiuWebView.AllocJsCallDispatcher) Go.jsGlobalDispatcher();
            webView.addJavascriptInterface(webInterface = new FightDragonWebInterface(), callDispatcher.getName());
            webView.setWebViewClient2(new IWebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(IWebView view, String url) {
                    // Returning false lets the web view follow every navigation itself.
                    return false;
                }

                @Override
                public void onPageFinished(IWebView view, String url) {
                    if (!TextUtils.isEmpty(url)
                            && url.contains(gameUrl) && AppEnviron.isDebugFileEnabled()) {
                        // Example: a page that finishes 2500 ms after loadStartTime shows 2.5.
                        ApplicationUtil.showShortToast("onPageFinished call time:" + ((System.currentTimeMillis() - loadStartTime)) / 1000.0f);
                    }
                }


            });
            webView.setWebChromeClient2(new IWebChromeClient() {
                @Override
                public boolean onProgressChanged(IWebView view, int newProgress) {
                    if (newProgress == 100) {
                        String url = view.getUrl();
                        XiuLog.info("onProgressChanged", url);

                        if (!TextUtils.isEmpty(url)) {
                            url.contains(gameUrl);
                        }
                    }
                    return false;
                }

                @Override
                public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                    // Uncaught reference errors are also logged under a separate tag; every
                    // message is still logged on the next line.
                    if (consoleMessage.getMessage().contains("Uncaught ReferenceError")) {
                        XiuLog.info("onConsoleMessage_Uncaught", consoleMessage.getMessage());
                    }
                    XiuLog.info("onConsoleMessage", consoleMessage.getMessage());
                    return false;
                }

                @Override
                public boolean onJsAlert(IWebView view, String url, String message, JsResult result) {
                    return false;
                }

            });
            // Taken just before loadUrl so that both timing toasts measure from the start of the
            // load.
            loadStartTime = System.currentTimeMillis();
            if (AppEnviron.isDebugFileEnabled())
                ApplicationUtil.showShortToast(gameUrl);
            webView.loadUrl(gameUrl);
            // 游戏未初始化时每60秒重新加载一次, 最多3次
            if (!refreshScheduled) {
                // The runnable posts itself again only while reloadGame returns true. That gives
                // at most three reloads, about 60, 120 and 180 seconds in, and the chain stops as
                // soon as gameInit has fired.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (reloadGame())
                            postDelayed(this, 60000);
                    }
                }, 60000);
                refreshScheduled = true;
            }
        }
    }

    /**
     * Reloads only when the game has not signalled init, fewer than 3 reloads have run, and both
     * the container and the web view exist. releaseWebView empties the container so that initGame
     * builds a fresh panel and web view. Returns whether a reload happened.
     */
    public boolean reloadGame() {
        if (!gameInited && reloadCount < 3 && dragonContainer != null && webView != null) {
            webView.destroy();
            releaseWebView();
            initGame();
            reloadCount++;
            return true;
        }
        return false;
    }

    public void sendGameResponse(JSONObject json) {
        if (null != webView && null != json) {
            XiuLog.info("fightdragon", "javascript--onGameResponse: " + json);
            // JSONObject.quote turns the JSON text into an escaped JavaScript string literal, so
            // the page receives a string. Example: {"a":1} is sent as "{\"a\":1}".
            webView.loadUrl("javascript:onGameResponse(" + JSONObject.quote(json.toString()) + ")");
        }
    }


    @Override
    public void updateResult(FightDragonResultBean result) {
        if (result != null) {
            // The extra payload goes to the page for every result, before the code is checked.
            sendGameResponse(result.getExtra());
            // 5 shows the close-game toast, 2 shows the not-enough-coins toast and opens recharge,
            // 0 shows the bet-failed toast, and 1 adds the result to the price list. Any other
            // code does none of these, but the coin and wealth updates below still run.
            switch (result.getResult()) {
                case 5:
                    ApplicationUtil.showShortToast(LanguageUtils.convert(LanguageUtils.getString(R.string.live_close_game)));
                    break;
                case 2:
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_coin_not_enough));
                    activity.rechargeCoins();
                    break;
                case 0:
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_bet_fail));
                    break;
                case 1:
                    if (ll_priceslist != null)
                        ll_priceslist.addDragonPrice(result);
            }

            // Only positive values apply; zero or a negative value leaves both the label and the
            // stored user coins unchanged.
            if (result.getGoldNow() > 0) {
                tv_coin.setText(result.getGoldNow() + "");
                AppUser.getInstance().getUser().setuCoin(result.getGoldNow());
            }
            if (result.getGold() > 0) {
                addWealth(result.getGold());
                tv_wealth.setText(getWealthText());
            }
        }
    }

    @Override
    public void setVisibleAnim(int currPosition, int flag, Object alert, long duration) {
        // && binds tighter than ||, so this ignores a show (2) while already showing and a hide
        // (3) while already hidden.
        if (currPosition == 2
                && isOnShowing() || currPosition == 3
                && !isOnShowing()) return;
        super.setVisibleAnim(currPosition, flag, alert, duration);
        // The base call runs first; if the panel was never built, there is nothing to animate.
        if (this.mParent == null) return;
        // Stops any running show or hide animation before the new one starts.
        mParent.clearAnimation();
        switch (currPosition) {
            case 2:
                // Rebuilds the panel if an earlier hide released it, and keeps it invisible until
                // the enter animation ends.
                initGame();
                mParent.setVisibility(View.INVISIBLE);
                ApplicationUtil.createAnimation(mParent, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mParent.setVisibility(View.VISIBLE);
                    }
                });
                break;
            case 3:

                ApplicationUtil.createAnimationReverse(mParent, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The release empties the container, so the next show goes through
                        // initGame and builds a new web view.
                        releaseWebView();
                        mParent.setVisibility(View.GONE);
                        AppUser.getInstance().saveUserJson();
                        activity.vm().onDragonGameClosed();

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                break;
        }
    }

    /**
     * Filled when initGame binds the panel and set to null again by the binding's unbind.
     */
    @BindView(R.id.iv_close)
    protected ImageView iv_close;
    @BindView(R.id.iv_help)
    protected ImageView iv_help;
    @BindView(R.id.iv_title)
    protected ImageView iv_title;
    @BindView(R.id.ll_priceslist)
    protected LiveDragonPricesLinearView ll_priceslist;
    @BindView(R.id.tv_coin)
    protected TextView tv_coin;
    @BindView(R.id.tv_wealth)
    protected TextView tv_wealth;
    @BindView(R.id.tv_charge)
    protected TextView tv_charge;
    @BindView(R.id.rl_details)
    protected RelativeLayout rl_details;
    @BindView(R.id.fl_loading)
    protected FrameLayout fl_loading;
    @BindView(R.id.animation_view)
    protected LottieAnimationView animation_view;

    /**
     * Built on the first help click and reused after that.
     */
    protected LiveDragonHelpDialogFragment helpDialog;

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_close) {
            // Close does not hide the panel here; it passes 43 to the activity's setDisplayEnum.
            activity.setDisplayEnum(43);
        } else if (viewId == R.id.iv_help) {
            if (helpDialog == null) {
                helpDialog = (LiveDragonHelpDialogFragment) Go.liveDragonHelpDialog().build();
            }
            helpDialog.show(activity.getSupportFragmentManager(), "help_dialog");
        } else if (viewId == R.id.tv_charge) {
            activity.rechargeCoins();
        }
    }

    private String getWealthText() {
        return wealth + "";
    }

    /**
     * The parameter shadows the field: this.wealth is the total and wealth is the gain. Example: a
     * total of 100 and a gain of 20 gives 120 and floats "+20".
     */
    private void addWealth(int wealth) {
        this.wealth += wealth;
        final StrokeTextView textView = obtainWealthView();
        textView.setText("+" + wealth);
        // Views from obtainWealthView are already attached to rl_details; this check keeps a view
        // from being added twice.
        if (textView.getParent() == null)
            rl_details.addView(textView);

        float x = 0;
        // The text floats 10dp upward over 600 ms. When the animation ends, the view is hidden and
        // returned to the pool for the next gain.
        float y = -ScreenUtils.dp2px(10.0f);
        ApplicationUtil.animateTextWithDuration(textView, x, y, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                textView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                textView.setVisibility(View.GONE);
                recycledViews.offer(textView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }, 600);
    }

    /**
     * Takes a pooled view when one exists. Otherwise it inflates one straight into rl_details,
     * picks it up as the last child, and sets its white stroke once.
     */
    private StrokeTextView obtainWealthView() {
        StrokeTextView textView = null;
        if (!recycledViews.isEmpty()) {
            XiuLog.info("addwealth__", "has cache and poll it out");
            textView = recycledViews.poll();
        }

        if (textView == null) {
            XiuLog.info("addwealth__", "strokeTextView == null  and inflate one");
            LayoutInflater.from(activity)
                    .inflate(R.layout.view_live_dragon_addwealth, rl_details, true);

            textView = (StrokeTextView) rl_details.getChildAt(rl_details.getChildCount() - 1);
            textView.setStrokeColor(ContextCompat.getColor(DobyApp.app(), R.color.white));
        }
        return textView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVideoLocationChanged(LiveEvent.VideoLocationChanged videoLocation) {
        // Runs on the main thread, as the subscription mode asks, and only refreshes the location
        // carried by the event.
        videoLocation.videoLocation.refresh();
    }

    @Override
    public void clear() {
        super.clear();
        // Clearing the feature also tears down the web view and the panel.
        releaseWebView();
    }

    /**
     * Stops loading, empties the pool, and removes the panel and web view from the container
     * before destroying the web view. The empty container is what lets initGame build again later.
     */
    private void releaseWebView(){
        if (this.webView != null) {
            this.webView.stopLoading();
        }
        recycledViews.clear();
        dragonContainer.removeAllViews();
        if (this.webView != null)
            this.webView.destroy();
        this.webView = null;
    }

    @Override
    public boolean onBackPressed() {
        // While the game is showing, the back press is consumed here; otherwise the base class
        // decides.
        if (isOnShowing()) {
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    /**
     * Maps the centre of the selected price item to a page x offset. Centre = getX() + itemSize/2
     * (integer half). Offset = half screen width minus centre, scaled by 916/webViewHeight.
     * Example: width 1080 gives 540; x 400 with size 80 gives centre 440, offset 100; height 1832
     * gives changePositionX(50). Items right of centre give negative values.
     */
    @Override
    public void onPositionChanged(View view) {
        if (webView == null || webView.getView() == null) return;
        if (view == null) return;
        int itemSize = DobyApp.app().getResources().getDimensionPixelSize(R.dimen.live_dragon_price_item_size);
        float position = view.getX() + itemSize / 2;
        int width = ScreenUtils.getAppScreenWidth(activity) / 2;
        position = width - position;
        int height = webView.getView().getHeight();
        int positionX = Float.valueOf(916.0f / height * position).intValue();
        XiuLog.info("fightdragon", "onPositionChanged: "+ positionX);
        webView.loadUrl("javascript:" + "changePositionX("+ positionX +")");
    }


    /**
     * The page calls these methods on the web view's bridge thread, not the main thread.
     */
    public class FightDragonWebInterface {

        @JavascriptInterface
        public void gameRequest(String val) {
            XiuLog.info("fightdragon", "javascript--gameRequest: "+val);
            // Empty input is ignored; anything else is parsed into a bet bean and handed to the
            // view model.
            if (!ObjectUtils.isEmpty(val)) {
                FightDragonBetBean fightDragonBetBean = new FightDragonBetBean(val);
                if (activity != null)
                    activity.vm().onFightDragonBet(fightDragonBetBean);
            }
        }

        @JavascriptInterface
        public void exit() {
        }

        @JavascriptInterface
        public void gameInit() {
            XiuLog.info("fightdragon","javascript--gameInit--execure");
            // Set before the UI work is posted, so a reload tick that runs in between already sees
            // the game as initialised.
            gameInited = true;
            // The view changes run in a posted runnable instead of directly on the bridge thread.
            post(new Runnable() {
                @Override
                public void run() {
                    if (AppEnviron.isDebugFileEnabled()) {
                        ApplicationUtil.showShortToast("gameInit call time:" + ((System.currentTimeMillis() - loadStartTime)) / 1000.0f);
                    }
                    if (rl_details != null)
                        rl_details.setVisibility(View.VISIBLE);
                    // Stops the Lottie animation and removes the loading overlay from the panel,
                    // uncovering the game.
                    if (fl_loading != null && animation_view != null) {
                        animation_view.cancelAnimation();
                        ((ViewGroup) mParent).removeView(fl_loading);
                    }
                }
            });
        }

        @JavascriptInterface
        public void exchange() {
        }

        @JavascriptInterface
        public void recharge() {
        }

        @JavascriptInterface
        public void showExit() {
        }
    }
}
