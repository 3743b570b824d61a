/*
 * Acts as the view model behind the main screen. It turns activity lifecycle callbacks into setup,
 * polling and cleanup, and uses handler messages 1 to 6 to run delayed jumps and dialogs.
 * dispatchCreate wires up receivers, update checks and filter words, then inspects the launch
 * intent. dispatchStart restarts unread-message polling and re-applies the current page, while
 * dispatchPause stops the polling. release unregisters what was registered. The shared fields are
 * used this way: lastMessageTime throttles polling, cachedUserId detects an account change, and
 * the receiver fields record what still needs unregistering.
 */
package com.cydero.m95xiu.amain.vm;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.LocationUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.cj.lib.register.RegisterReciever;
import com.cj.xinhai.show.pay.util.PayUtil;
import com.fenretia.android.mmshow.forceupdate.ForceUpdateSafeGuarder;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.anchor.AnchorDispatcher;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.bean.BusEvent;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.debug.DebugDispatcher;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.monitor.INetworkStateCallback;
import com.welraro.android.sdk.monitor.NetReceiver;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.GSONUtils;
import com.welraro.android.sdk.util.SharePreUtils;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.app.messagelibs.db.bean.MessageEventBean;
import com.cydero.app.messagelibs.manager.MessageDataManager;
import com.cydero.app.messagelibs.manager.MessageShareData;
import com.cydero.library.dobyfunction.FunctionShareData;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.monitor.ScreenStatusMonitor;
import com.cydero.library.dobyfunction.utils.FunctionUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.event.Event;
import com.cydero.library.user.manager.LiveActsControlManager;
import com.cydero.library.user.manager.MyToolsManager;
import com.cydero.m95xiu.NotifyTransitActivity;
import com.cydero.m95xiu.amain.view.abs.IBaseXiuMainPage;
import com.cydero.m95xiu.amain.view.abs.IMain;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.fragment.MainPageFragment;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.bean.FilterWordBean;
import com.cydero.m95xiu.live2.bean.TalentShowBean;
import com.cydero.m95xiu.live2.linechat.bean.LineChatInviteBean;
import com.cydero.m95xiu.live2.manager.CarAessetManager2;
import com.cydero.m95xiu.live2.manager.Live2GameZipFileManager;
import com.cydero.m95xiu.live2.manager.LiveGiftManager2;
import com.cydero.m95xiu.live2.util.AppVideoMonitor;
import com.cydero.m95xiu.live2.util.ChatConfigManager;
import com.cydero.m95xiu.live2.util.GuideUtils;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.reciver.XiuForceUpdateBroadcastReceiver;
import com.cydero.m95xiu.util.AppUtil;
import com.cydero.m95xiu.util.GDTActionManager;
import com.cydero.m95xiu.util.ShareData;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MainViewModle extends BaseViewModel<IMain> implements INetworkStateCallback, ScreenStatusMonitor.ScreenStatusListener, LiveMainPageViewModle.GuideHiddenListener {

    /**
     * Built once when the class initialises, from the files directory and the uid at that moment.
     * For uid 123 it ends with "/upload_123". Being static final, it keeps that uid even if the
     * user changes later.
     */
    public static final String uploadDirPath = LokApp.app().getFilesDir().getAbsolutePath() + "/upload_" + AppUser.getInstance().getUser().getuId();

    /**
     * Lets a caller learn which page object became current. switchPage calls it only when the new
     * page reports itself visible.
     */
    public interface OnPageObjectChanged {
        void onPageChanged(IBaseXiuMainPage iBaseXiuMainPage);
    }

    /**
     * Created and started in the constructor, and stopped in release.
     */
    ScreenStatusMonitor screenMonitor;
    /**
     * Time in milliseconds of the last unread-count request. Zero means none yet, so the next
     * refreshMessageCount is not throttled. dispatchStart and a login success reset it to zero.
     */
    public long lastMessageTime;
    /**
     * Uid recorded at create time or at the last start. dispatchStart compares it with the current
     * uid to refresh the "mine" tip after an account switch.
     */
    protected int cachedUserId = 0;
    /**
     * Holds what AppUtil.registerNetworkReceiver returned. It is set to null after unregistering
     * so that release and onEventRegister do not unregister it twice.
     */
    protected RegisterReciever registeredReceiver;
    /**
     * Created lazily the first time dispatchStart sees a forced update. A non-null value means it
     * is registered with LocalBroadcastManager.
     */
    XiuForceUpdateBroadcastReceiver forceUpdateReceiver = null;

    public MainViewModle(IMain mainView) {
        super(mainView);
        // Monitoring starts as soon as the model is built, so view.getActivity() must already be
        // usable here. Screen changes reach onScreenStateChanged.
        screenMonitor = new ScreenStatusMonitor(view.getActivity(), this);
        screenMonitor.startMonitoring();
    }

    /**
     * Dispatches on msg.what for the delayed work posted elsewhere in this class. Any other code
     * does nothing here, and the method returns false in every case.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:  // 处理浏览参数跳转
                // msg.obj is the BrowserParam that checkJumpRoom posts one second after launch. A
                // null value does nothing.
                NotifyTransitActivity.BrowserParam param = (NotifyTransitActivity.BrowserParam) msg.obj;
                if (param != null) {
                    // The branches are tried in order and the first match wins. A param that
                    // matches none of them is dropped silently.
                    if (param.isLiveType() && param.hasAnchorId()) {
                        XiuLog.info("checkbrowser", "MainActivity  jumpToAnchorRoom... anchorId = " + param.anchorId);
                        LiveAppUtil.enterRoomById(getContext2(), param.anchorId);
                    } else if (param.isVideoType() && param.hasVideoId()) {
                        AppUtil.openBrowserParam(getContext2(), param);
                    } else if (param.isLineChatInvite() && param.lineChatInviteBean.isAvailable()) {
                        XiuLog.debug("linechat_notification", "browserParam.isLineChat:" + param);
                        // The notification alone is not trusted. The current invite is fetched,
                        // and the dial screen opens only if its chat id equals the notified one
                        // and its receiver is the current user, so a stale or foreign invite is
                        // ignored.
                        AnchorDispatcher.getInstance().request(getContext2(), new CallBack<LineChatInviteBean>() {
                            @Override
                            public void onSuccess(LineChatInviteBean lineChatInviteBean) {
                                super.onSuccess(lineChatInviteBean);
                                XiuLog.debug("linechat_notification", "browserParam.isLineChat.onSuccess:" + lineChatInviteBean);
                                if (lineChatInviteBean != null) {
                                    if (lineChatInviteBean.getChatId() == param.lineChatInviteBean.getChatId()
                                            && lineChatInviteBean.getReceiver() != null
                                            && lineChatInviteBean.getReceiver().getUid() == AppUser.getInstance().getUser().getuId()) {
                                        Go.lineChatActivity(getContext2())
                                                .put("anchor_msg", AnchorBean.fromChater(lineChatInviteBean.getReceiver(), 2))
                                                .put("param_linechat_invite", lineChatInviteBean)
                                                .put("param_linechat_dial", true)
                                                .navigation();
                                    }
                                }
                            }

                            @Override
                            public void onError(int code, String errorMsg) {
                                super.onError(code, errorMsg);
                                XiuLog.debug("linechat_notification", "browserParam.isLineChat.onFail");
                                // An empty server message is replaced by a default text meaning
                                // "the call has ended", so the toast is never blank.
                                if (TextUtils.isEmpty(errorMsg)) {
                                    errorMsg = "通话已结束";
                                }
                                ApplicationUtil.showShortToast(errorMsg);
                            }
                        });
                    } else if (param.isAnchorVideo()) {
                        // For an anchor video, only the anchor's user id is passed on.
                        LiveAppUtil.fetchUserDocument(getContext2(), param.anchorBean.getUserId());
                    }
                }
                break;
            case 2:  // 设置消息数量
                refreshMessageCount();
                // This is the polling loop: it refreshes, then schedules the next run for the rest
                // of the interval. With an interval of 30000 ms and a last request 10000 ms ago,
                // the next run comes in 20000 ms. Right after a real request the elapsed time is
                // about 0, so the delay is the full interval. Math.max clamps an overdue delay to
                // 0.
                sendDelayedMessage(Math.max(0, MessageShareData.getInstance().getIntervalMillis() - (System.currentTimeMillis() - lastMessageTime)));
                break;
            case 3:
                FlavorsDispatcher.getInstance().showPrivacyPolicy(getActivity2());
                break;
            case 4://调起app,进入最后一个房间
                try {
                    // msg.obj is the last-room JSON string that checkJumpRoom takes from AppUser
                    // on an app restart.
                    String json1 = (String) msg.obj;
                    if (!TextUtils.isEmpty(json1)) {
                        JSONObject jsonObject = new JSONObject(json1);
                        XiuLog.info("restart_app", this + "--------->handler，JSONObject=" + jsonObject);
                        // Missing fields default to 0, and a roomId of 0 or less skips every
                        // branch.
                        int type = jsonObject.optInt("type", 0);
                        int roomId = jsonObject.optInt("roomId", 0);
                        if (roomId > 0) {
                            //"type":1(普通房间),type":2(短视频),type":3(直播),type":4(主持人才艺房间),
                            switch (type) {
                                case 1:
                                    LiveAppUtil.enterRoomById(getContext2(), roomId);
                                    break;
                                case 2:
                                    AppUtil.openShortVideo(getContext2(), roomId, 0);
                                    break;
                                case 3:
                                    // For type 3 the roomId only selects one of the fixed entry
                                    // methods below. Any id not listed does nothing.
                                    switch (roomId) {
                                        case 7874307:
                                            LiveAppUtil.enterLiveRoomAndFinish(getContext2());
                                            break;
                                        case 10415094:
                                            LiveAppUtil.enterLiveRoom(getContext2());
                                            break;
                                        case 19025826:
                                            LiveAppUtil.enterLiveRoomFourth(getContext2());
                                            break;
                                        case 33221155:
                                            LiveAppUtil.enterLiveRoomSecond(getContext2());
                                            break;
                                        case 33221166:
                                            LiveAppUtil.enterLiveRoomThird(getContext2());
                                            break;
                                    }
                                    break;
                                case 4://主持人才艺房间
                                    // optString gives an empty string when "data" is absent, so
                                    // TalentShowBean.create receives "" rather than null.
                                    String data = jsonObject.optString("data");
                                    TalentShowBean bean = TalentShowBean.create(roomId, data);
                                    LiveAppUtil.openAnchorRoom(getContext2(), bean);
                                    break;
                                case 5: //优先尝试重连
                                    XiuLog.debug("linechat", "崩溃重返：" + jsonObject);
                                    // Return after a crash: the current invite is fetched, and the
                                    // reconnect screen opens only when a receiver exists and is a
                                    // different user. Inside that branch the dial flag therefore
                                    // evaluates to false. There is no onError override here, so a
                                    // failure opens nothing.
                                    AnchorDispatcher.getInstance().request(getContext2(), new CallBack<LineChatInviteBean>() {
                                        @Override
                                        public void onSuccess(LineChatInviteBean lineChatInviteBean) {
                                            super.onSuccess(lineChatInviteBean);
                                            if (lineChatInviteBean != null && lineChatInviteBean.getReceiver() != null && lineChatInviteBean.getReceiver().getUid() != AppUser.getInstance().getUser().getuId()) {
                                                Go.lineChatActivity(getContext2())
                                                        .put("anchor_msg", AnchorBean.fromChater(lineChatInviteBean.getReceiver(), 2))
                                                        .put("param_linechat_invite", lineChatInviteBean)
                                                        .put("param_linechat_dial", lineChatInviteBean.getReceiver() != null && lineChatInviteBean.getReceiver().getUid() == AppUser.getInstance().getUser().getuId())
                                                        .put("param_linechat_reconnect", true)
                                                        .navigation();
                                            }
                                        }
                                    });
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                // Uses request code 100, which dispatchActivityResult waits for.
                FlavorsDispatcher.getInstance().startActivityForRequest(getActivity2(), 100);
                break;
            case 6:// 处理闪屏点击
                XiuLog.info("SplashScreen_click", "receive 6 and start");
                // The splash data is read from ShareData. Action 1 opens the target as a generic
                // target, action 2 treats it as a numeric room id, and any other action is
                // ignored.
                ShareData.SplashScreen screen = ShareData.getInstance().getSplashScreen();
                if (screen != null) {
                    switch (screen.getAction()) {
                        case 1:
                            FunctionUtils.openTarget(getContext2(), screen.getTarget());
                            break;
                        case 2:
                            // 逻辑 进入 直播间
                            try {
                                // A non-numeric target such as "abc" throws NumberFormatException,
                                // which is caught, so no room opens.
                                LiveAppUtil.enterRoomById(getContext2(), Integer.parseInt(screen.getTarget()));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        super.dispatchActivityResult(requestCode, resultCode, data);
        // Only the result of the activity started by message 5 with code 100 is passed on for
        // permission handling.
        if (100 == requestCode) {
            FlavorsDispatcher.getInstance().requestPermissionForCode(getActivity2(), resultCode);
        }
    }

    @Override
    public void dispatchCreate(Bundle savedInstanceState, Intent intent) {
        super.dispatchCreate(savedInstanceState, intent);
        // The app keeps a reference to the main activity from this point on.
        LokApp.app().setXiuMainActivity(view.getMainActivity());
        PayUtil.initPayManager(getContext2(), Properties.loadChannel(LokApp.app()), Properties.getAppKey(LokApp.app()));

        // Network state reaches onNetworkAvailable through NetReceiver. The receiver handle is
        // stored so that release can unregister it.
        NetReceiver.addCallback(this);
        registeredReceiver = AppUtil.registerNetworkReceiver(getContext2(), registeredReceiver);
        FlavorsDispatcher.getInstance().init(LokApp.app());
        LiveGiftManager2.getInstance().checkUpdate();
        Live2GameZipFileManager.getInstance().release();
        FlavorsDispatcher.getInstance().startRegistTimer();
        MessageDataManager.getInstance().clearAllMessages();
        AnchorDispatcher.getInstance().attach(view.getActivity());
        // The storage warning and the version lookups share one try block. A NameNotFoundException
        // from the version lookup is logged, and the rest of creation goes on.
        try {
            ApplicationUtil.warnIfStorageLow(getContext2());
            // Outside the test environment the general update check runs. Inside it,
            // checkVersionUpdate posts this package's name and version to the server instead.
            if (!AppEnviron.isTestEnvironment()) {
                AppUtil.checkAppUpdate(getContext2(), true);
            } else {
                checkVersionUpdate(getContext2().getPackageName(), ApplicationUtil.getVersionName(getContext2()), ApplicationUtil.getVersionCode(getContext2()));
            }
        } catch (PackageManager.NameNotFoundException e) {
            XiuLog.error("Exception", "checkVisionUpdate" + e.getMessage());
            e.printStackTrace();
        }

        updateMineUnreadTips();
        // Stored after the tip update so that dispatchStart refreshes the tip again only if the
        // account changes.
        cachedUserId = AppUser.getInstance().getUser().getuId();

        if (AppEnviron.isTestEnvironment()) {
            FlavorsDispatcher.getInstance().isFeatureEnabled(getActivity2());
        }

        // With a null callback the request is made, but no result comes back here.
        AppVideoMonitor.fetchIpContentUrl((AppVideoMonitor.IpContentUrlCallback) null);

        MyToolsManager.getInstance(LokApp.app()).requestTools();
        requestFilterWords();
        // Passes false, which only tells the log that this is the first intent rather than
        // onNewIntent.
        checkJumpRoom(false, intent);
        if (GDTActionManager.isGdtActivatable(getContext2())) {
            GDTActionManager.initGdtTracking();
        }
        // Persists the status bar height under the key "statusHeight".
        SharePreUtils.putInt("statusHeight", "statusHeight", ScreenUtils.getStatusBarHeight(getContext2()));
    }

    @Override
    public void dispatchStart() {
        super.dispatchStart();
        // The anchor dispatcher is reset and released on every start, before any new request is
        // made from this screen.
        AnchorDispatcher.getInstance().reset();
        AnchorDispatcher.getInstance().release(getContext2());
        FlavorsDispatcher.getInstance().checkChatDomain();
        if (AppEnviron.getTrialMode() && !FunctionShareData.isNotificationChecked()) {
            AppUtil.checkNotificationPermission(getActivity2());
        }
        // Clearing the timestamp together with sendDelayedMessage(0) below makes the first poll
        // after each start run at once instead of being throttled.
        lastMessageTime = 0;
        // The check is posted to the UI queue, so it runs after the start work in progress. The
        // null check keeps the force-update receiver from being registered twice across several
        // starts.
        postToUi(new Runnable() {
            @Override
            public void run() {
                if (ForceUpdateSafeGuarder.isForceUpdate(getContext2())) {
                    if (forceUpdateReceiver == null) {
                        forceUpdateReceiver = new XiuForceUpdateBroadcastReceiver();
                        IntentFilter filter = new IntentFilter("com.forceupdate.broadcast.compat");
                        LocalBroadcastManager.getInstance(getContext2()).registerReceiver(forceUpdateReceiver, filter);
                    }
                    ForceUpdateSafeGuarder.tryShowUpdateDialog(getContext2());
                }
            }
        });
        CarAessetManager2.getInstance().refresh();
        LiveActsControlManager.getInstance().refreshIfExpired();
        // Handles an account switch that happened while this screen was stopped: the "mine" tip is
        // recomputed and the new uid cached.
        if (cachedUserId != AppUser.getInstance().getUser().getuId()) {
            updateMineUnreadTips();
            cachedUserId = AppUser.getInstance().getUser().getuId();
        }

        sendDelayedMessage(0);
        AppUtil.updateCachedVideo("", true);
        DebugDispatcher.getInstance().startDebugging(getContext2());

        // Re-applies the current page as both the old and the new page. isOldPage is then true
        // only if the page is visible, and isForce stops the idle refresh of an invisible page.
        switchPage(view.getCurPage(), view.getCurPage(), view.getCurListener(), true);
        // Without the home guide the flavor dialog is shown now. Otherwise onGuideHidden shows it
        // once the guide has been displayed and hidden.
        if (!GuideUtils.isHomeGuideEnabled()) {
            showFlavorDialog();
        }
    }

    @Override
    public void dispatchPause() {
        super.dispatchPause();
        // Removes the pending poll. dispatchStart queues it again, so no polling happens while the
        // screen is paused.
        removeMessagesOf(2);
    }

    @Override
    public void dispatchNewIntent(Intent intent) {
        XiuLog.info("checkbrowser", "MainActivity onNewIntent execute... ");
        super.dispatchNewIntent(intent);
        // Passes true, which only changes what is logged. The jump rules are the same as at
        // creation.
        checkJumpRoom(true, intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false whatever the base returns, so this model never consumes a key.
        super.onKeyDown(keyCode, event);
        return false;
    }

    @Override
    public void dispatchDestroy() {
        // Makes the same cached-video update call as dispatchStart, before the base teardown runs.
        AppUtil.updateCachedVideo("", true);
        super.dispatchDestroy();
    }

    @Override
    public boolean dispatchCreateView(Bundle savedInstanceState, Intent intent, LayoutInflater inflater) {
        XiuLog.info("restart_app", "i am " + this + " queueIdle called:" + intent.getExtras());
        return super.dispatchCreateView(savedInstanceState, intent, inflater);
    }

    @Override
    public void onScreenStateChanged(boolean isScreenOn) {
        // Forwards the screen on/off state from the monitor straight to the view.
        view.onScreenStateChanged(isScreenOn);
    }

    @Override
    public void onNetworkAvailable(int type, boolean network, boolean wifi, boolean gps5g, boolean gps3g) {

    }

    @Override
    public void onGuideHidden(boolean isAfterShow) {
        // Called with false when the guide was never shown. In that case dispatchStart has already
        // shown the dialog, so it is not shown twice.
        if (isAfterShow) {
            showFlavorDialog();
        }
    }

    private void showFlavorDialog() {
        // The cast requires that the hosting activity is a FragmentActivity. The current
        // protocol-agreement state is passed along.
        FlavorsDispatcher.getInstance().setPrivacyAccepted((FragmentActivity) getActivity2(), AppUser.getInstance().getProtocolManager().isAgreed());
    }

    @Override
    public void release() {
        // Each unregister has its own try block, so a failure in one does not stop the other. The
        // fields are set to null only after a successful unregister.
        super.release();
        try {
            NetReceiver.removeCallback(this);
            DebugDispatcher.getInstance().showDebugPanel(getContext2());
            if (screenMonitor != null) {
                screenMonitor.stopMonitoring();
            }
            try {
                if (registeredReceiver != null) {
                    getActivity2().unregisterReceiver(registeredReceiver);
                    registeredReceiver = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (forceUpdateReceiver != null) {
                    LocalBroadcastManager.getInstance(getContext2()).unregisterReceiver(forceUpdateReceiver);
                    forceUpdateReceiver = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the package and version to the server and, if the response carries data, sends a
     * message with what 0 and the update JSON. Message 0 is not handled in handleMessage here.
     */
    private void checkVersionUpdate(String pkgName, String vsName, int vsCode) {
        XiuLog.verbose("checkBackdoor", "start check---->pkgName:" + pkgName
                + "\nvsName:" + vsName
                + "\nvsCode:" + vsCode);
        // Skipped when FunctionShareData reports that this check already ran today.
        if (FunctionShareData.isBackdoorToday()) {
            return;
        }
        AsyncHttpHelper.RequestParams rp = new AsyncHttpHelper.RequestParams();
        rp.putString("packageName", pkgName);
        rp.putString("versionName", vsName);
        rp.putString("versionCode", "" + vsCode);
        AsyHttpManager.sendDefaultRequest("/api/update_google.php", rp, new OnHttpListener<JSONObject>() {

            @Override
            protected boolean checkResult(boolean httpResult, JSONObject outMsg) {
                // A response without a "result" key counts as success; otherwise "result" must be
                // above 0. {"result":0} fails, while {"data":"x"} passes.
                return !outMsg.has("result") || outMsg.optInt("result") > 0;
            }

            @Override
            protected String getTag() {
                return "RQ_CHECK_BACKDOOR";
            }

            @Override
            public void onHttpListener(boolean httpResult, JSONObject outMsg) {
                super.onHttpListener(httpResult, outMsg);
                try {
                    // 使用父类检查后的结果
                    if (this.httpResult) {
                        if (!TextUtils.isEmpty(outMsg.optString("data", ""))) {
                            Bundle b = new Bundle();
                            // The whole response JSON goes into the bundle, and mode 1 marks it as
                            // coming from this check.
                            b.putString("params_update_json", outMsg.toString());
                            b.putInt("params_update_mode", 1);
                            sendMessage(obtainMessageWith(0, b));
                        } else {
                            hasMessage(5);
                        }
                    } else {
                        hasMessage(5);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Queues at most one poll at a time: if message 2 is already pending, the call is dropped.
     * This keeps the handler loop and dispatchStart from stacking parallel polling chains.
     */
    public void sendDelayedMessage(long delayMillis) {
        if (!hasPendingMessage(2)) {
            sendMessageDelayed(obtainMessage(2), delayMillis);
        }
    }

    public void refreshMessageCount() {
        // Throttle: with an interval of 60000 ms, a call 20000 ms after the last request returns
        // without doing anything. A timestamp of 0 always lets the call through.
        if (lastMessageTime > 0 && (System.currentTimeMillis() - lastMessageTime) < MessageShareData.getInstance().getIntervalMillis()) {
            return;
        }
        // The timestamp is set before the request. A request that fails or returns no success
        // therefore still counts against the interval.
        lastMessageTime = System.currentTimeMillis();
        MessageDataManager.getInstance().checkHasNewMessage(AppUser.getInstance().getUser().getuId(), AppUser.getInstance().getUser().getuSessionId(), new CallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                super.onSuccess(jsonObject);
                // Counts only when the JSON is non-empty and "result" is above 0. The badge and
                // the active-version check then use "count" and "update_active_version", each
                // defaulting to 0.
                boolean isSuccess = !ObjectUtils.isEmpty(jsonObject) && jsonObject.optInt("result", 0) > 0;  // 收到消息
                if (isSuccess) {
                    int count = jsonObject.optInt("count", 0);  //收到消息数量
                    view.showMessageUnreadTips(count);
                    LiveActsControlManager.getInstance().refreshOnNewVersion(jsonObject.optInt("update_active_version", 0));
                }
            }
        });
    }

    private void updateMineUnreadTips() {
        // The tip shows only for a logged-in user with at least one unread news item, and is
        // hidden for a logged-out user whatever the count.
        view.showMineUnreadTips(AppUser.getInstance().isLoggedIn() && AppUser.getInstance().getUser().getuUnreadNewsCount() > 0);
    }

    /**
     * 请求关键字
     */
    public static void requestFilterWords() {
        // Runs only while the persisted flag "isRequestFilter" is true. A fully successful
        // response clears it below, so later launches skip the request.
        if (!(SharePreUtils.getBoolean2("isRequestFilter") == true)) {
            return;
        }
        final int currentVersion = SharePreUtils.getInt4("filterCurrentVersion");
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putInt("filter_version", currentVersion);
        AsyHttpManager.sendRequestWithoutProgress("/app/filter/filter.php", new AsyncHttpHelper.RequestParams(), new OnHttpListener<JSONObject>() {
            @Override
            protected String getTag() {
                return "FILTER";
            }

            @Override
            public void onHttpListener(boolean httpResult, JSONObject outMsg) {
                super.onHttpListener(httpResult, outMsg);
                if (httpResult == true) {
                    try {
                        FilterWordBean recordWordBean = GSONUtils.fromJson(outMsg.toString(), FilterWordBean.class);
                        if (recordWordBean != null && ObjectUtils.isNotEmpty(recordWordBean.getFilter())) {
                            for (int i = 0; i < recordWordBean.getFilter().size(); i++) {
                                FilterWordBean.FilterBean filterBean = recordWordBean.getFilter().get(i);
                                // Each entry's type selects the preference key it is written to.
                                // Type "1" goes to keyWord, "2" to regular and "3" to nickName,
                                // and any other type is ignored. When several entries share a
                                // type, the last one wins.
                                switch (filterBean.getType()) {
                                    case "1":
                                        SharePreUtils.putString("keyWord", "keyWord", filterBean.getKeyword());
                                        break;
                                    case "2":
                                        String regular = filterBean.getKeyword();
                                        if (!TextUtils.isEmpty(regular)) {
                                            // A single trailing comma is trimmed from the regular
                                            // list: "a,b," is stored as "a,b". An empty keyword is
                                            // not written at all.
                                            if (regular.endsWith(",")) {
                                                regular = regular.substring(0, regular.length() - 1);
                                            }
                                            SharePreUtils.putString("regular", "regular", regular);
                                        }
                                        break;
                                    case "3":
                                        SharePreUtils.putString("nickName", "nickName", filterBean.getKeyword());
                                        break;
                                }
                            }
                            // The flag is cleared only when the list parsed with at least one
                            // entry. An empty list leaves the flag set, so the request is repeated
                            // next time.
                            SharePreUtils.putBoolean("isRequestFilter", false);
                            SharePreUtils.putInt("filterCurrentVersion", currentVersion);
                        }
                        // Runs whenever parsing did not throw, even if the bean is null or its
                        // list is empty.
                        ChatConfigManager.getInstance().saveConfig(recordWordBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 检查启动参数，按需延迟跳转到闪屏目标、房间或上次的房间
     */
    private void checkJumpRoom(boolean fromNewIntent, Intent intent) {
        // Does nothing until the app's welcome flow is through, so early launches do not jump.
        if (!DobyApp.app().isWelcomeThrough()) {
            return;
        }

        // A splash click takes priority over every other jump and ends the check. The one-second
        // delay lets the main screen finish building first.
        if (ShareData.getInstance().isSplashClicked()) {
            XiuLog.info("SplashScreen_click", "isSplashScreenClicked");
            if (!hasPendingMessage(6)) {
                sendMessageDelayed(obtainMessage(6), 1000);
            }
            return;
        }

        NotifyTransitActivity.BrowserParam browserParam = (NotifyTransitActivity.BrowserParam) intent.getSerializableExtra("br_params");
        boolean isRestartApp = intent.getBooleanExtra("restart_app", false);
        XiuLog.info("multi_welcome", "checkJumpRoom，restart_app=" + isRestartApp + ",fromNewIntent=" + fromNewIntent + ",browserParam=" + browserParam);
        // A valid browser param takes precedence over a restart. The restart branch runs only when
        // no valid param came with the intent.
        if (browserParam != null && browserParam.isValidBrType()) {
            XiuLog.info("multi_welcome", "MainActivity checkJumpRoom execute... anchorId = " + browserParam.anchorId);
            if (!hasPendingMessage(1)) {
                sendMessageDelayed(obtainMessageWith(1, browserParam), 1000);
            }
        } else if (isRestartApp) {
            JSONObject jsonObject = AppUser.getInstance().getLastRoom();
            XiuLog.info("multi_welcome", "checkJumpRoom，JSONObject=" + jsonObject);
            // The pending-message checks stop repeated intents from queueing the same jump twice.
            if (jsonObject != null && !hasPendingMessage(4)) {
                sendMessageDelayed(obtainMessageWith(4, jsonObject.toString()), 1000);
            }
            // The last room is cleared even when nothing was queued, so a saved room is offered on
            // one restart at most.
            AppUser.getInstance().clearLastRoom();
        }
    }

    /**
     * @param oldPage  原有界面
     * @param curPage  当前界面
     * @param listener 事件回调
     * @return true 发生切换 false 无变化
     */
    public boolean switchPage(IBaseXiuMainPage oldPage, IBaseXiuMainPage curPage, OnPageObjectChanged listener) {
        // Convenience form with isForce set to false, so a repeated tap on an invisible page may
        // refresh it.
        return switchPage(oldPage, curPage, listener, false);
    }

    /**
     * 切换主界面页面，返回是否发生切换
     */
    public boolean switchPage(IBaseXiuMainPage oldPage, IBaseXiuMainPage curPage, OnPageObjectChanged listener, boolean isForce) {
        // A null page on either side returns false before any analytics event, tip change or view
        // update.
        if (oldPage == null || curPage == null) {
            return false;
        }
        int num = -1;
        // False only when the same object is passed twice and it is not visible, as with a
        // repeated tap on a hidden tab. Any other case counts as a switch.
        boolean isOldPage = curPage.isPageVisible() || oldPage != curPage;
        String tag = curPage.getPageTitle2();
        // The tags are the ones set by the getXxxPage factories below. An unknown tag leaves num
        // at -1, so no event is sent.
        switch (tag) {
            case "xiu_main_fragment_living":
                num = 0;
                break;
            case "xiu_main_fragment_message":
                num = 1;
                break;
            case "xiu_main_fragment_like":
                num = 2;
                break;
            case "xiu_main_fragment_find":
                num = 3;
                break;
            case "xiu_main_fragment_avclip":
                num = 4;
                break;
            case "xiu_main_fragment_mine":
                num = 5;
                break;
        }
        switch (num) {
            case 0:
                break;
            case 1:
                UmengSDKUtil.onEvent(DobyApp.app(), "u_click__news");
                break;
            case 2:
                UmengSDKUtil.onEvent(LokApp.app(), "u_click__main_like");
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                // When switching to the "mine" page, the tip is hidden after 300 ms rather than
                // immediately.
                if (isOldPage) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            view.showMineUnreadTips(false);
                        }
                    }, 300);
                }
                break;
        }
        // A visible page gives the listener its MainPageFragment and passes that fragment to the
        // view. An invisible page passes itself as the content instead.
        if (curPage.isPageVisible() != false) {

            MainPageFragment mainPageFragment = curPage.getMainPageFragment();
            if (listener != null) {
                listener.onPageChanged(mainPageFragment);
            }

            if (isOldPage) {
                refreshMessageCount();
                view.switchPageContent(curPage.isPageVisible(), curPage, oldPage, mainPageFragment, listener);
            } else if (isIdle() && !isForce) {
                oldPage.refresh();
            }
        } else {

            if (isOldPage) {
                refreshMessageCount();
                view.switchPageContent(curPage.isPageVisible(), curPage, oldPage, curPage, listener);
            } else if (isIdle() && !isForce) {  // 相同两次回调一次，新页面会自己Refresh。
                oldPage.refresh();
            }
        }
        return isOldPage;
    }

    /**
     * @return 直播页面
     */
    public static Object getLivingPage(int liveBrType) {
        // Shorthand that keeps the head module shown.
        return getLivingPage(liveBrType, false);
    }


    /**
     * @param hideHead   隐藏Head模块
     * @return 直播页面
     */
    public static Object getLivingPage(int liveBrType, boolean hideHead) {
        // The router result is cast to IBaseXiuMainPage, so the registered fragment must implement
        // it. The tag must match the one switchPage maps, or no analytics event is sent for this
        // page. recor_uid carries the uid at creation time.
        return ((IBaseXiuMainPage) Go.liveMainFragment()
                .put("name", "xiu_main_fragment_living")
                .put("recor_uid", AppUser.getInstance().getUser().getuId())
                .put("main_page_br_type", liveBrType)
                .put("main_page_hide_head", hideHead)
                .navigation()).setPageTag("xiu_main_fragment_living");
    }

    /**
     * @return 消息页面
     */
    public static Object getMessagePage() {
        // Tagged with the tag that switchPage maps to the message-click event.
        return ((IBaseXiuMainPage) Go.messageFragment()
                .put("name", "xiu_main_fragment_message")
                .put("recor_uid", AppUser.getInstance().getUser().getuId())
                .navigation()).setPageTag("xiu_main_fragment_message");
    }

    /**
     * @return 喜欢页面
     */
    public static Object getLikePage() {
        // Besides the uid, passes the current protocol agreement and the saved address, both read
        // when the page is built.
        return ((IBaseXiuMainPage) Go.likeFragment()
                .put("name", "xiu_main_fragment_like")
                .put("recor_uid", AppUser.getInstance().getUser().getuId())
                .put("recor_agree", AppUser.getInstance().getProtocolManager().isAgreed())
                .put("param_main_page_addr", LocationUtils.getSavedAddress(LokApp.app()))
                .navigation()).setPageTag("xiu_main_fragment_like");
    }

    /**
     * @return 发现页面
     */
    public static Object getFindPage() {
        // Tagged with the "find" tag, for which switchPage sends no event.
        return ((IBaseXiuMainPage) Go.findFragment()
                .put("name", "xiu_main_fragment_find")
                .put("recor_uid", AppUser.getInstance().getUser().getuId())
                .navigation()).setPageTag("xiu_main_fragment_find");
    }

    /**
     * @return 视频页面
     */
    public static Object getAvClipPage() {
        // Tagged with the "avclip" tag, for which switchPage sends no event.
        return ((IBaseXiuMainPage) Go.avClipFragment()
                .put("name", "xiu_main_fragment_avclip")
                .put("recor_uid", AppUser.getInstance().getUser().getuId())
                .navigation()).setPageTag("xiu_main_fragment_avclip");
    }

    /**
     * @return 我的页面
     */
    public static Object getMinePage() {
        // Tagged with the "mine" tag, which switchPage uses to hide the "mine" tip after a switch.
        return ((IBaseXiuMainPage) Go.mineFragment()
                .put("name", "xiu_main_fragment_mine")
                .put("recor_uid", AppUser.getInstance().getUser().getuId())
                .navigation()).setPageTag("xiu_main_fragment_mine");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRegister(BusEvent.Register event) {
        // A register event set to true unregisters the network receiver and sets the field to
        // null, so release skips it. A failure is printed and reported.
        if (event != null && event.register) {
            try {
                if (registeredReceiver != null) {
                    getActivity2().unregisterReceiver(registeredReceiver);
                    registeredReceiver = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                UmengSDKUtil.reportError(LokApp.app(), e);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPassThroughMessage(MessageEventBean.PassThroughMessage event) {
        // Placeholder events are ignored, and the count is shown only when the message is
        // addressed to the current user.
        if (!event.placeholder) {
            if (AppUser.getInstance().getUser().getuId() == event.message.getReceiverUid()) {
                view.showMessageUnreadTips(event.calculate);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginSuccess(Event.LoginSuccess event) {
        // Resetting the timestamp lets the next refreshMessageCount request counts for the new
        // account at once.
        lastMessageTime = 0; // 让消息更新一遍。
        view.onEventLoginSuccess(event);
    }

    public String getTitle() {
        // Fixed Chinese title meaning "main screen".
        return "主界面";
    }
}
