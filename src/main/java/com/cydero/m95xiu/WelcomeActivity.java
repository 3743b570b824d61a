/*
 * Runs the startup screen that gates entry to the main screen. onCreate reads any push or browser
 * jump parameter, may finish at once when the activity is not the task root, sets the layout and
 * calls resumeFlow, which onResume calls again. Work then moves through handler messages: 2 checks
 * the network and retries every second while offline, 3 requests permissions and starts user
 * re-verification, and 1, posted by the verification callback after a splash poster, navigates
 * onward. The flags stopped, mainStarted and deviceReady, together with reverifyRunnable,
 * coordinate these steps with the lifecycle so the flow is not started twice and the activity
 * finishes once the next screen is up.
 */
package com.cydero.m95xiu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.DobyAppUtil;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.cj.lib.register.RegisterReciever;
import com.cj.lib.register.pro.DeviceIdHandler;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.activity.CommonActivity;
import com.welraro.android.sdk.anchor.AnchorDispatcher;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.arouter.RP;
import com.welraro.android.sdk.bean.BusEvent;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.debug.DebugDispatcher;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.util.AppFlavor;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.PermissionUtil;
import com.welraro.android.sdk.util.SharePreUtils;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.widget.CommonDialogFragment;
import com.welraro.android.sdk.widget.NormalDialogFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.llew.huawei.verifier.LoadedApkHuaWei;
import com.cydero.library.dobyfunction.base.BaseActivity;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.manager.LiveActsControlManager;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.live2.resource.AppResource;
import com.cydero.m95xiu.runnable.ReverifyUserInfoRunnable;
import com.cydero.m95xiu.runnable.SessionUpdate;
import com.cydero.m95xiu.util.AppUtil;
import com.cydero.m95xiu.util.WelcomeSplashPoster;
import com.cydero.m95xiu.view.LoadingView;

import java.lang.ref.SoftReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 启动引导页
 */
public class WelcomeActivity extends BaseActivity implements ReverifyUserInfoRunnable
        .IRevertifyCallback {

    /**
     * Bundle key that carries the parsed jump parameter to the next screen when message 1 is
     * handled.
     */
    public static final String sBrParam = "br_params";

    /**
     * Set in onCreate; released in onDestroy or when a BusEvent.Register with register true
     * arrives, and set to null at each release so a second release path skips it.
     */
    private RegisterReciever registerReceiver;
    /**
     * Set in onCreate before resumeFlow posts the first message, so the handler callback can reach
     * the activity.
     */
    private SoftReference<WelcomeActivity> activityRef;
    /**
     * True from onStop until the next onResume; message 1 finishes the activity immediately when
     * it navigates while stopped, because onStop has already run.
     */
    private boolean stopped;
    /**
     * Once true, onStop and onNewIntent finish this activity instead of leaving it in the back
     * stack.
     */
    private boolean mainStarted;
    /**
     * Set when the network check in message 2 passes, so a later resumeFlow goes straight to
     * checkUserLogin without checking again.
     */
    private boolean deviceReady;

    /**
     * Chosen by checkBrowserJump; it decides whether a non-root launch may stay and is forwarded
     * to the next screen.
     */
    private NotifyTransitActivity.BrowserParam browserParam;
    private WelcomeSplashPoster splashPoster;

    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    @BindView(R.id.iv_name)
    ImageView ivName;

    @BindView(R.id.loading_view)
    LoadingView loadingView;

    @BindView(R.id.test)
    TextView test;

    @BindView(R.id.vs_splash)
    ViewStub vs_splash;

    /**
     * Soft reference to the offline dialog, so message 2 can reuse it on each retry; cleared
     * whenever the dialog is dismissed.
     */
    private SoftReference<NormalDialogFragment> dialogRef;
    /**
     * Non-null means verification has already been set up, which stops message 3 and resumeFlow
     * from starting it again.
     */
    private ReverifyUserInfoRunnable reverifyRunnable;

    private ValueAnimator animator;

    /**
     * Message 1 opens the next screen with arg1 as the verification status, 2 runs the network
     * check and 3 starts verification. The handler is set to null in finish and onDestroy, which
     * is why every sender checks it for null first.
     */
    private XiuWeakHandler handler = new XiuWeakHandler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            // Returns without acting when the soft reference no longer holds the activity.
            WelcomeActivity activity = activityRef.get();
            if (activity == null) {
                return false;
            }

            switch (msg.what) {
                // 启动主界面
                case 1:

                    // Set before the early return below, so onStop and onNewIntent also finish the
                    // activity on that path.
                    mainStarted = true;
                    // arg1 2 comes from verification status 2; it adds a login prompt toast and an
                    // activities request before navigating.
                    if (msg.arg1 == 2) {

                        ApplicationUtil.showShortToast(ApplicationUtil.replaceLoginText(LanguageUtils.getString(R.string.xiu_please_login)));
                        LiveActsControlManager.getInstance().requestActivities();
                    }

                    XiuLog.info("multi_welcome", "welcome.ready.go.main" + activity
                            .browserParam);
                    Bundle bundle = new Bundle();
                    bundle.putInt("login_type", msg.arg1);
                    bundle.putBoolean("restart_app", getIntent().getBooleanExtra("restart_app",
                            false));

                    bundle.putSerializable(sBrParam, activity.browserParam);

                    // When AnchorDispatcher reports that it is running, this screen just closes
                    // and does not navigate.
                    boolean hasLineChatActivity = AnchorDispatcher.getInstance().isRunning();
                    if (hasLineChatActivity) {
                        XiuLog.debug("linechat_notification", "welcomeactivity and " +
                                "hasLineChatActivity \uff0c" + " finish welcome");
                        WelcomeActivity.this.finish();
                        return false;
                    }

                    if (AppEnviron.isNotTestEnvironment() || AppEnviron.isTestEnvironment()) {
                        // Only arg1 1 goes straight to the main activity; 0 and 2 are handed to
                        // FlavorsDispatcher with the same bundle.
                        if (msg.arg1 == 1) {
                            Go.mainActivity(activity).withBundle(bundle).withTransition(R.anim
                                    .slide_in_right, R.anim.slide_out_left).navigate();
                        }
                        else {
                            FlavorsDispatcher.getInstance().initWithBundle(WelcomeActivity.this, bundle);
                        }
                    }
                    else {
                        Go.mainActivity(activity).withBundle(bundle).withTransition(R.anim.slide_in_right,
                                R.anim.slide_out_left).navigate();
                    }

                    if (stopped) {
                        WelcomeActivity.this.finish();
                    }
                    break;
                // 检测网络
                case 2:
                    // The dialog and one-second retry run only when the dispatcher is offline and
                    // NetworkUtils also reports no connection; any other case counts as ready.
                    if (RP.Dispatchers.getDispatcher().isOffline()
                            && !NetworkUtils.isConnected(activity)) {
                        deviceReady = false;

                        NormalDialogFragment dialogFragment = null;
                        // Reuses the dialog the soft reference still holds and shows it only when
                        // it is not visible, so the same fragment is not shown twice.
                        if (dialogRef != null && (dialogFragment = dialogRef.get()) != null) {
                            try {
                                if (!dialogFragment.isVisible()) {
                                    dialogFragment.show(getSupportFragmentManager(),
                                            "NormalDialogFragment");
                                }
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else {
                            try {

                                dialogFragment = NormalDialogFragment.newInstanceWithListener
                                        (new CommonDialogFragment.SimpleDialogCallBackListener() {
                                    @Override
                                    public void onSureClick(View v) {
                                        ApplicationUtil.showResToast(R.string.revertify_network);
                                        ApplicationUtil.openAppIntent(WelcomeActivity.this);

                                    }

                                    @Override
                                    public void onCancelClick(View v) {
                                        // Cancel closes the welcome screen, leaving the pending
                                        // retry message to be cleared by finish.
                                        activity.finish();
                                    }
                                });
                                dialogFragment.setNotFocusable(true);
                                dialogFragment.setContent(LanguageUtils.getString(R.string.revertify_network));
                                // With the close button hidden and cancelable false, the dialog
                                // goes away only through its two buttons or when a later check
                                // finds the network.
                                dialogFragment.setCloseVisibility(View.GONE);
                                dialogFragment.setCancelable(false);
                                dialogFragment.show(getSupportFragmentManager(),
                                        "NormalDialogFragment");
                                dialogRef = new SoftReference<>(dialogFragment);

                            }
                            catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (WelcomeActivity.this.handler != null) {
                            // Re-runs this check after 1000 ms; the loop stops once a check passes
                            // or the handler has been nulled.
                            WelcomeActivity.this.handler.sendEmptyMessageDelayed(2, 1000);
                        }
                    }
                    else {

                        // Reached once the network is usable: any offline dialog is dismissed
                        // before the device id request and the login check.
                        if (dialogRef != null) {
                            NormalDialogFragment dialogFragment = dialogRef.get();
                            if (dialogFragment != null) {
                                try {
                                    dialogFragment.dismiss();
                                }
                                catch (Exception e) {
                                    e.printStackTrace();
                                }
                                dialogRef = null;
                            }
                        }

                        // 发送登陆验证请求
                        DeviceIdHandler.getInstance().requestDeviceId(activity);
                        deviceReady = true;
                        checkUserLogin();
                    }
                    break;
                // 发送登陆验证请求
                case 3:
                    // Only the first message 3 sets up verification; later ones fall through until
                    // finish clears reverifyRunnable.
                    if (reverifyRunnable == null) {
                        reverifyRunnable = new ReverifyUserInfoRunnable(activity, 1, activity);

                        // The same AppEnviron flag decides both whether a WelcomeRationale is
                        // passed and the float-window argument.
                        boolean canShowFloatWindow = AppEnviron.isPropsEnabledOffline();
                        PermissionUtil.WelcomeRationale rationale = canShowFloatWindow ? new
                                PermissionUtil.WelcomeRationale() : null;

                        PermissionUtil.requestPermissions(activity, new PermissionUtil
                                .OnPermissionResultListener(false) {

                            // Makes proceed start verification at most once, even if both result
                            // callbacks are invoked.
                            boolean handled;

                            @Override
                            public void onPermissionGranted(Context context, List<String>
                                    grantedList) {
                                super.onPermissionGranted(context, grantedList);
                                proceed();
                            }

                            @Override
                            public void onPermissionDenied(Context context, List<String>
                                    grantedList, List<String> deniedList) {
                                super.onPermissionDenied(context, grantedList, deniedList);
                                // Denial still proceeds, so verification starts whatever
                                // permissions the user grants.
                                proceed();
                            }

                            private void proceed() {

                                if (!handled) {
                                    reverifyRunnable.startVerify();
                                }
                                handled = true;
                            }
                        }, rationale, canShowFloatWindow, SessionUpdate.requiredPermissions);

                    }
            }
            return false;
        }
    });


    /**
     * Shows the splash poster, and when it reports success maps status 1 to arg1 1 and status 2 to
     * arg1 2; any other status, for example 5, becomes arg1 0, which skips the login toast and
     * does not take the arg1 == 1 route to the main activity.
     */
    @Override
    public void onRevertifyCallbackListener(final int status) {

        // Kept in a field so onDestroy can cancel the poster's countdown.
        splashPoster = WelcomeSplashPoster.create(vs_splash);
        splashPoster.showPoster(this, status, new CallBack<Integer>() {
            @Override
            public void onSuccess(Integer url) {
                super.onSuccess(url);

                switch (status) {
                    case 1:
                        if (handler != null) {
                            handler.sendMessage(handler.obtainMessage(1, 1, 0));
                        }
                        break;
                    case 2:
                        if (handler != null) {
                            handler.sendMessage(handler.obtainMessage(1, 2, 0));
                        }
                        break;
                    default:
                        if (handler != null) {
                            handler.sendMessage(handler.obtainMessage(1, 0, 0));
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected boolean isSupportActivitySwipeBack() {
        return false;
    }

    @Override
    protected boolean isSupportDebugException() {
        return false;
    }

    /**
     * Left empty, so this screen sets no status bar colour or font colour of its own.
     */
    @Override
    protected void setStatusBarColor() {
    }

    @Override
    protected void setStatusBarFontColor() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Recorded first, so it also happens on the early-finish path below.
        LokApp.app().setWelcomeThrough(this, true);

        DobyApp.app().setWelcomeTime(System.currentTimeMillis());

        // With developer options on, debug is switched off and startup blocks until a debugger
        // attaches.
        if (DebugDispatcher.getInstance().isDeveloperOptionsOn()) {
            DebugDispatcher.getInstance().setDebugEnabled(false);
            Debug.waitForDebugger();
        }

        // Must run before the task-root check, since isBrowserJump reads the parameter it sets.
        checkBrowserJump(getIntent(), true);

        XiuLog.info(CommonActivity.class.getSimpleName(), "isTaskRoot =" + isTaskRoot() + "," +
                "isTaskRootExclude=" + isBrowserJump());

        // Outside the Lele flavor, a second welcome that is not the task root and carries no valid
        // jump closes itself; super.onCreate is still called first because Activity requires it
        // even when finishing.
        if (!AppFlavor.getInstance().isLele()) {
            if (!isTaskRoot() && !isBrowserJump()) {

                XiuLog.info(CommonActivity.class.getSimpleName(), "!isTaskRoot && !isTaskRootExclude finish!");
                super.onCreate(savedInstanceState);
                finish();
                return;
            }
        }

        XiuLog.info(CommonActivity.class.getSimpleName(), "welcome.onCreate,restart_app=" +
                getIntent().getBooleanExtra("restart_app", false) + "," +
                "before setWelcomeThrough value is " + LokApp.app().isWelcomeThrough());

        try {
            EventBus.getDefault().register(this);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        XiuLog.info("base_bar_height", "actionbar_height:" + ImmersionBar.getActionBarHeight(this) +
                "" + "NavigationBar_height:" + ImmersionBar.getNavigationBarHeight(this) + "StatusBar_height:" + ImmersionBar.getStatusBarHeight(this));

        UmengSDKUtil.onEvent(LokApp.app(), "u_switch__welcome");

        activityRef = new SoftReference<>(this);

        // Logs every intent extra, only in debug builds.
        if (AppEnviron.isDebugBuild() && getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                XiuLog.info("welcome_extras", "Key: " + key + " Value: " + getIntent().getExtras
                        ().get(key));
            }
        }

        LokApp.app(this);
        setupEnvironment();

        super.onCreate(savedInstanceState);

        LoadedApkHuaWei.a(LokApp.app(), new LoadedApkHuaWei.TooManyBroadcastCallback() {
            @Override
            public void a(int appVersion, int criticalVersion) {
                ApplicationUtil.showDebugToast("too many broadcast registed " + criticalVersion);
            }
        });
        // Online mode and the test environment use one layout; every other setup uses the
        // alternative layout.
        if (AppEnviron.isOnlineMode() || AppEnviron.isTestEnvironment()) {
            setContentView(R.layout.new_activity_welcome);
        }
        else {
            setContentView(R.layout.new_activity_welcome2);
        }

        registerReceiver = AppUtil.registerNetworkReceiver(this, registerReceiver);

        initView();

        // resumeFlow also runs from onResume; its guard on queued messages and on reverifyRunnable
        // keeps the second call from starting the flow again.
        resumeFlow();
    }

    /**
     * Posts message 3 at once when the protocol is already agreed or the parser is disabled;
     * otherwise FlavorsDispatcher asks first, a true answer records agreement and posts 3, and
     * false exits the app.
     */
    private void checkUserLogin() {

        if (AppUser.getInstance().getProtocolManager().isAgreed() || !Properties.isParserEnabled()) {

            if (handler != null) {
                handler.sendEmptyMessage(3);
            }
        }
        else {
            FlavorsDispatcher.getInstance().checkPermission(this, new CallBack<Boolean>() {
                @Override
                public void onSuccess(Boolean res) {
                    super.onSuccess(res);
                    if (res) {
                        AppUser.getInstance().getProtocolManager().setAgreeInit(WelcomeActivity.this, true, true);
                        if (handler != null) {
                            handler.sendEmptyMessage(3);
                        }
                    } else {
                        DobyAppUtil.exitApp();
                    }
                }
            });
        }
    }

    /**
     * A live or video parameter counts only with its matching id, for example a live type without
     * an anchor id gives false; line chat invites and anchor videos count as they are.
     */
    private boolean isBrowserJump() {
        return browserParam != null && ((browserParam.isLiveType() && browserParam
                .hasAnchorId()) || (browserParam.isVideoType() && browserParam.hasVideoId()) || browserParam.isLineChatInvite() || browserParam.isAnchorVideo());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        XiuLog.info(CommonActivity.class.getSimpleName(), "welcome.onNewIntent,restart_app=" +
                getIntent().getBooleanExtra("restart_app", false));

        // Re-parses the new intent; if that finds nothing, the earlier browserParam is kept.
        checkBrowserJump(intent, false);
        // After the next screen has started, a new intent here closes this screen and relaunches
        // the app.
        if (mainStarted) {
            finish();
            IntentUtils.launchOwnApp(this);

        }
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before resumeFlow so a navigation triggered after this resume does not finish
        // the activity early.
        stopped = false;
        resumeFlow();
    }


    @Override
    protected void onPause() {
        super.onPause();

        // The offline dialog is dropped on pause; the next message 2 run builds a new one if the
        // network is still missing.
        if (dialogRef != null) {
            NormalDialogFragment dialogFragment = dialogRef.get();
            if (dialogFragment != null) {
                try {
                    dialogFragment.dismiss();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                dialogRef = null;
            }
        }

    }

    @Override
    protected void onDestroy() {
        try {
            if (registerReceiver != null) {
                unregisterReceiver(registerReceiver);
                registerReceiver = null;
            }
            EventBus.getDefault().unregister(this);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        if (handler != null) {
            // Dropping all pending messages and the handler itself makes later poster or
            // permission callbacks do nothing.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (splashPoster != null) {
            splashPoster.cancelCountDown();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key without calling the superclass, so no default key-down
        // handling runs on this screen.
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRegister(BusEvent.Register event) {
        // Only an event with register true releases the receiver; the error is also reported
        // through UmengSDKUtil.
        if (event != null && event.register) {
            try {
                if (registerReceiver != null) {
                    unregisterReceiver(registerReceiver);
                    registerReceiver = null;
                }
            }
            catch (Exception e) {
                e.printStackTrace();
                UmengSDKUtil.reportError(LokApp.app(), e);
            }
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
        // Once the next screen is up, leaving the foreground closes this one.
        if (mainStarted) {
            finish();
        }
    }

    /**
     * Stops the loading animation, drops the handler with all queued messages 1 to 3, cancels the
     * animator and unregisters from EventBus before the real finish, so no further step of the
     * flow can run.
     */
    @Override
    public void finish() {
        try {
            if (loadingView != null) {
                loadingView.stopAnimation();
                loadingView = null;
            }
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            if (animator != null) {
                animator.cancel();
            }

            reverifyRunnable = null;

            EventBus.getDefault().unregister(this);

        }
        catch (Exception e) {
            e.printStackTrace();
            UmengSDKUtil.reportError(LokApp.app(), e);
        }

        super.finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Measures the test view with unspecified size to learn its natural height, and chooses the
     * icon by environment.
     */
    public void initView() {

        try {
            //  以下方法是为了找出行分隔距离
            if (test != null) {
                // Both specs are 0, which is MeasureSpec.UNSPECIFIED, so the text takes its
                // natural height; at a density of 3, 18 dp is 54 px, so a measured 60 px stores
                // true.
                test.measure(0, 0);
                int h = test.getMeasuredHeight();
                // Stores whether that height reaches ScreenUtils.dp2px(18.0F).
                SharePreUtils.putBoolean("hasLineSpace", "hasLineSpace", h >= ScreenUtils.dp2px(18.0F));
                XiuLog.info("hasLineSpace", "h=" + h + ",hasLineSpace=" + (h >= ScreenUtils.dp2px(18.0F)));

            }

            if (ivIcon != null) {
                // Production builds not in online mode get the logo drawable; every other setup
                // gets the app icon.
                if (AppEnviron.isProduction() && !AppEnviron.isOnlineMode()) {
                    ivIcon.setImageResource(R.drawable.ic_app_logo);
                }
                else {
                    ivIcon.setImageResource(R.drawable.ic_app);
                }

            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupEnvironment() {
        AppEnviron.getOverlayVersion();
    }

    /**
     * Loads sounds on every call, then starts the flow only when no message 2 or 3 is queued and
     * verification has not been set up.
     */
    private void resumeFlow() {

        AppResource.getInstance().loadSounds(LokApp.app());


        if (handler != null) {
            if (!handler.hasMessages(3) && !handler.hasMessages(2) && reverifyRunnable == null) {
                // 发送登陆验证请求
                if (deviceReady) {
                    checkUserLogin();
                }
                else {
                    handler.sendEmptyMessage(2);
                }
            }
        }
    }

    /**
     * 创建快捷方式
     */
    public void createShortCut(int labelId, int iconId) {
        DobyAppUtil.addShortcutByResId(WelcomeActivity.this, labelId, iconId);
    }

    /**
     * A parameter parsed by FlavorsDispatcher from the intent takes priority; otherwise a browser
     * parameter is used only when isValidBrType holds. If neither applies, browserParam keeps its
     * earlier value; the isCreate flag is not read here.
     */
    private void checkBrowserJump(Intent intent, boolean isCreate) {

        NotifyTransitActivity.BrowserParam pushParam = (NotifyTransitActivity.BrowserParam)
                FlavorsDispatcher.getInstance().parsePayResult(WelcomeActivity.this, intent);
        XiuLog.info("multi_welcome", "checkBrowserJump.checkJumpFromPush.param=" + pushParam);
        if (pushParam != null) {
            browserParam = pushParam;
            return;
        }


        NotifyTransitActivity.BrowserParam pullParam = NotifyTransitActivity.checkFromBrowser(intent);
        XiuLog.info("multi_welcome", "checkBrowserJump.checkFromBrowser.browserParam=" + pullParam);
        if (pullParam != null && pullParam.isValidBrType()) {
            browserParam = pullParam;
        }

    }

    @Override
    public String getPageName() {
        return "欢迎界面";
    }

    @Override
    public boolean onRevertifyBeforeRequest(AsyncHttpHelper.RequestParams params) {
        return false;
    }

    @Override
    public void onRevertifyGoodsCallbackListener(boolean success) {
    }

}
