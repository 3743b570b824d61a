/*
 * Runs the shared screen logic of a live room. It owns a set of feature modules, such as chat,
 * input, gift, menu, video, PK and red packets, all bound to one data-binding layout and one
 * LiveViewModel. It forwards socket and view-model callbacks from the ILiveRoom interface to
 * whichever module handles them, and most forwards skip a module that is still null. Panel
 * visibility is driven by setDisplayEnum, which picks the modules to show or hide from the current
 * displayEnum value, while checkOperation throttles rapid changes. Parsed chat messages reach the
 * UI as handler messages with what 1, re-queued while the chat list is busy. Lifecycle callbacks
 * keep the video, animations, status bar and a background notification in step with the activity.
 */
package com.cydero.m95xiu.live2.base;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.NotificationsUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.cj.xinhai.show.pay.util.PayUtil;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.abs.ILeleDispatcher;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.bean.BusEvent;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.util.AppFlavor;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.PermissionUtil;
import com.welraro.android.sdk.util.SharePreUtils;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.util.statusbar.DobyStatusBarUtils;
import com.welraro.android.sdk.widget.CommonDialogFragment;
import com.welraro.android.sdk.widget.NormalDialogFragment;
import com.jaeger.library.StatusBarUtil;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.base.BaseMVVMAvtivity;
import com.cydero.library.dobyfunction.constants.ConstantsDomainManager;
import com.cydero.library.dobyfunction.utils.FunctionUtils;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.bean.ActiviteJSON;
import com.cydero.library.user.bean.FamilyBean;
import com.cydero.library.user.util.UserUtils;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.bean.FightDragonResultBean;
import com.cydero.m95xiu.live2.bean.RecomendAnchorBean;
import com.cydero.m95xiu.live2.bean.TalentShowBean;
import com.cydero.m95xiu.live2.bean.VipBena;
import com.cydero.m95xiu.live2.data.BroadcastConfigBean;
import com.cydero.m95xiu.live2.data.ChatAdapterBean;
import com.cydero.m95xiu.live2.data.GiftSendData;
import com.cydero.m95xiu.live2.data.GuardBean;
import com.cydero.m95xiu.live2.data.HasLinkmic;
import com.cydero.m95xiu.live2.data.HitEggResultBean;
import com.cydero.m95xiu.live2.data.LinkMicListBean;
import com.cydero.m95xiu.live2.data.LinkMicStatus;
import com.cydero.m95xiu.live2.data.LinkMicStop;
import com.cydero.m95xiu.live2.data.LivePkBean;
import com.cydero.m95xiu.live2.data.LivePkInfo;
import com.cydero.m95xiu.live2.data.SplitPkResultBean;
import com.cydero.m95xiu.live2.data.WSAnchorLiveStatus;
import com.cydero.m95xiu.live2.data.WSAudienceListBean;
import com.cydero.m95xiu.live2.data.WSBaseBroatcastBean;
import com.cydero.m95xiu.live2.data.WSChatBean;
import com.cydero.m95xiu.live2.data.WSChater;
import com.cydero.m95xiu.live2.data.WSFansList;
import com.cydero.m95xiu.live2.data.WSFunGameEffect;
import com.cydero.m95xiu.live2.data.WSFunGameEvent;
import com.cydero.m95xiu.live2.data.WSFunGameResult;
import com.cydero.m95xiu.live2.data.WSGroupCollection;
import com.cydero.m95xiu.live2.data.WSGuardInfoBean;
import com.cydero.m95xiu.live2.data.WSHeadlinesGiftBean;
import com.cydero.m95xiu.live2.data.WSKnightBean;
import com.cydero.m95xiu.live2.data.WSRedPackBean;
import com.cydero.m95xiu.live2.data.WSSeatBean;
import com.cydero.m95xiu.live2.data.WSSeatsBean;
import com.cydero.m95xiu.live2.data.WSSendPkToolBean;
import com.cydero.m95xiu.live2.data.WSSplitpkBean;
import com.cydero.m95xiu.live2.data.WSUserPkToolItemBean;
import com.cydero.m95xiu.live2.db.bean.GiftBean;
import com.cydero.m95xiu.live2.dialog.BuyVipDialog;
import com.cydero.m95xiu.live2.dialog.CarStoreDialog;
import com.cydero.m95xiu.live2.feature.LiveAction;
import com.cydero.m95xiu.live2.feature.LiveActs2;
import com.cydero.m95xiu.live2.feature.LiveAnchorInfo2;
import com.cydero.m95xiu.live2.feature.LiveAudien2;
import com.cydero.m95xiu.live2.feature.LiveAudienceDetails2;
import com.cydero.m95xiu.live2.feature.LiveBottomActs2;
import com.cydero.m95xiu.live2.feature.LiveChatMessage2;
import com.cydero.m95xiu.live2.feature.LiveCombo2;
import com.cydero.m95xiu.live2.feature.LiveCover;
import com.cydero.m95xiu.live2.feature.LiveDanmu2;
import com.cydero.m95xiu.live2.feature.LiveEgg2;
import com.cydero.m95xiu.live2.feature.LiveFans2;
import com.cydero.m95xiu.live2.feature.LiveFestivalAtmo;
import com.cydero.m95xiu.live2.feature.LiveGift2;
import com.cydero.m95xiu.live2.feature.LiveGiftCombo;
import com.cydero.m95xiu.live2.feature.LiveGragonGame;
import com.cydero.m95xiu.live2.feature.LiveGuard2;
import com.cydero.m95xiu.live2.feature.LiveHeartRain;
import com.cydero.m95xiu.live2.feature.LiveInput2;
import com.cydero.m95xiu.live2.feature.LiveLogin2;
import com.cydero.m95xiu.live2.feature.LiveMenu2;
import com.cydero.m95xiu.live2.feature.LivePk2;
import com.cydero.m95xiu.live2.feature.LivePkCageBeauty;
import com.cydero.m95xiu.live2.feature.LivePkScreen;
import com.cydero.m95xiu.live2.feature.LiveRedPack2;
import com.cydero.m95xiu.live2.feature.LiveSidebar2;
import com.cydero.m95xiu.live2.feature.LiveSplitPk;
import com.cydero.m95xiu.live2.feature.LiveVideo2;
import com.cydero.m95xiu.live2.fragment.KickDialogFragment;
import com.cydero.m95xiu.live2.fragment.LiveAudienceDetailsDialogFragment2;
import com.cydero.m95xiu.live2.manager.LiveAnimManager2;
import com.cydero.m95xiu.live2.manager.VipManager;
import com.cydero.m95xiu.live2.message.ParseResult2;
import com.cydero.m95xiu.live2.util.Live2Location;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.util.ThemeController;
import com.cydero.m95xiu.live2.view.abs.ILivePlayingRoom;
import com.cydero.m95xiu.live2.view.abs.ILiveRoom;
import com.cydero.m95xiu.live2.vm.LiveSplitPkViewModel;
import com.cydero.m95xiu.live2.vm.LiveViewModel;
import com.cydero.m95xiu.live2.widget.splitpk.LiveSplitPkView;
import com.cydero.m95xiu.live2.zgame.view.abs.ILiveGame;
import com.cydero.m95xiu.live2.zstudio.view.abs.ILiveStudioRoom;
import com.yanzhenjie.permission.Rationale;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Generic base for live room activities: T is the binding type handed to every feature module, and
 * VM is the LiveViewModel returned by vm(). Of the feature modules, this class builds only the
 * combo, red pack and festival modules (in onIdle, outside game rooms) and the location helper (in
 * initStatusBars); all other module fields stay null unless something else assigns them.
 */
public abstract class LiveActivity<T extends ViewDataBinding, VM extends LiveViewModel>
        extends BaseMVVMAvtivity<T, VM> implements View.OnClickListener,
        View.OnTouchListener, LiveAudienceDetailsDialogFragment2.PopMenuOnclickListener, ILiveRoom {

    /**
     * Queue limit used by handleParseResult: once the target queue holds 51 or more parsed
     * results, it is refreshed or cleared before the next result is added.
     */
    public static final int MAX_SIZE = 51;

    /**
     * Feature modules start as null until created, so nearly every delegating method below checks
     * for null before calling into one.
     */
    protected LiveActs2<T> liveActs;
    protected LiveBottomActs2<T> bottomActs;
    protected LiveChatMessage2<T> chatMessage;
    protected LiveCombo2<T> combo;
    protected LiveGift2<T> gift;
    protected LiveMenu2<T> menu;
    protected LiveSidebar2<T> sidebar;
    protected LivePk2<T> livePk;
    protected LiveVideo2<T> video;
    protected LiveInput2<T> input;
    protected LiveAnchorInfo2<T> anchorInfo;
    protected LiveFans2<T> fans;
    protected LiveAudien2<T> audience;
    protected LiveGuard2<T> guard;
    protected LiveEgg2<T> egg;
    protected LiveGragonGame<T> dragonGame;
    protected LiveRedPack2<T> redPack;
    protected LiveHeartRain<T> heartRain;
    protected LiveAudienceDetails2<T> audienceDetails;
    protected LiveLogin2<T> login;
    protected LiveDanmu2<T> danmu;
    protected LiveFestivalAtmo<T> festivalAtmo;
    protected LiveSplitPk<T> splitPk;
    protected LiveCover<T> cover;
    protected LiveAction<T> action;
    protected LivePkScreen<T> pkScreen;
    protected LivePkCageBeauty<T> pkCageBeauty;
    /**
     * Purchase dialog kept between calls; showBySvipDialog dismisses any earlier instance before
     * building a new one and storing it here.
     */
    protected BuyVipDialog buyVipDialog;
    /**
     * Value of the "param_which_task" intent extra, read in onCreate before super.onCreate runs.
     */
    protected String whichTask;
    /**
     * Weak handle to this activity, set in onCreate; the delayed status bar runnable in
     * onWindowFocusChanged reads it and returns early when it has been cleared.
     */
    protected WeakReference<LiveActivity> activityRef;
    /**
     * Gift combo widget; showGiftCombo, showComboText and hideGiftCombo forward to it only when it
     * has been set.
     */
    protected LiveGiftCombo giftCombo;
    /**
     * Created in initStatusBars; re-themed in notifyBackgroundUpdated, given views through
     * location(View...), and unregistered from its bus in clear.
     */
    protected Live2Location location;
    /**
     * 弹出WSChater我和主播对象
     */
    protected WSChater clickWSChater;
    /**
     * 判断是否点击是主播
     */
    protected boolean anchorInfoShown;
    /**
     * Latest focus state reported to onWindowFocusChanged.
     */
    protected boolean windowFocused;
    /**
     * Effect animation queue: paused in onPause, resumed in onResume, cleared or re-enabled by
     * onEffectSettingChanged, and stopped and set to null in clear, after which addEffectAnim does
     * nothing.
     */
    protected LiveAnimManager2 animManager;
    /**
     * Display state code currently in effect, starting at 5. setDisplayEnum switches on this value
     * to decide which modules to toggle, checkOperation is the only method here that assigns it,
     * and showActiviteView reads it.
     */
    protected int displayEnum = 5;
    private static final String TAG = LiveActivity.class.getSimpleName();
    /**
     * Minimum gap in milliseconds between accepted display operations in checkOperation.
     */
    public static final long TIME_OPERATION_DISTANCE = 300;
    /**
     * Time of the last operation accepted by checkOperation, in milliseconds from
     * System.currentTimeMillis.
     */
    public long mTimeLastOperation;
    /**
     * While true, the status bar style is re-applied after each setDisplayEnum call, on resume and
     * after focus changes. States 5, 13, 54 and 22 of setDisplayEnum set it to true, and
     * setHideNavgation writes it directly.
     */
    private boolean hideNavigation = true;
    /**
     * Shared layout views looked up in onIdle; they stay null until then, so most code that
     * touches them checks for null first.
     */
    private ViewGroup drawerLayout;
    private View controlLayout;
    private View steadyLayout;
    private View sideLayout;
    private ImageButton backButton;

    /**
     * Operation codes that checkOperation accepts even inside the 300 ms window.
     * isRestrictedOperation sorts this array in place before each binary search, so after the
     * first call its order is ascending.
     */
    private int[] restrictedOperations = new int[]{31, 32, 5, 34, 33, 45, 44, 47, 39, 40, 37, 52};

    /**
     * Handles what 1, which carries a ParseResult2 queued by displayMessage. While the chat module
     * is still parsing or computing layout, the result is posted again as a new message so it
     * waits behind that work; otherwise it goes to handleParseResult. Without a chat module the
     * result is dropped, and every message is reported as handled by returning true.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (chatMessage != null) {
                    if (chatMessage.isOnParsing() || chatMessage.isLayoutComputing()) {
                        // Re-posting instead of waiting here keeps the main thread free; the
                        // result cycles through the queue until both busy checks are false.
                        sendMessage(obtainParseMessage((ParseResult2) msg.obj));
                    } else {
                        handleParseResult((ParseResult2) msg.obj);
                    }
                }
                break;
        }
        return true;
    }

    /**
     * NotifyMediaResourceRelease is posted, the exit prompt, keep-screen-on flag and status bar
     * are set, and activityRef and whichTask are filled, all before super.onCreate runs. Status
     * bar helpers, the window background and the dispatcher start afterwards.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().post(new LiveEvent.NotifyMediaResourceRelease());
        // doubleBackExit and exitPrompt are inherited fields; the prompt text comes from the
        // localized exit-room string.
        doubleBackExit = true;
        exitPrompt = LanguageUtils.getString(R.string.message_exit_liveRoom);
        // Keeps the screen on for as long as this window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ApplicationUtil.setStatusBar(this, false, findViewById(R.id.view_content_holder));
        activityRef = new WeakReference<>(LiveActivity.this);
        whichTask = getIntent().getStringExtra("param_which_task");
        super.onCreate(savedInstanceState);
        initStatusBars();
        getWindow().setBackgroundDrawableResource(R.color.cF9f9f9);
        // Starts the dispatcher when the router supplies one; finish stops it again unless the
        // view model already reports that it is finishing.
        ILeleDispatcher leleDispatcher = Go.leleDispatcher();
        if (leleDispatcher != null) {
            leleDispatcher.startDispatch();
        }
    }

    /**
     * Creates the location helper, sizes both holder views to the status bar height with
     * transparent backgrounds, then applies the theme. An override that does not create location
     * leaves notifyBackgroundUpdated, location(View...) and clear skipping it.
     */
    protected void initStatusBars() {
        location = new Live2Location(this);
        DobyStatusBarUtils.setViewHeightToStatusBar(this, findViewById(R.id.view_content_holder));
        DobyStatusBarUtils.setBackgroundColorIfSupported(findViewById(R.id.view_content_holder), ContextCompat.getColor(DobyApp.app(), R.color.c00000000));
        DobyStatusBarUtils.setViewHeightToStatusBar(this, findViewById(R.id.view_steady_holder));
        DobyStatusBarUtils.setBackgroundColorIfSupported(findViewById(R.id.view_steady_holder), ContextCompat.getColor(DobyApp.app(), R.color.c00000000));
        refreshTheme();
    }

    /**
     * Looks up the shared layout views, then, outside game rooms, builds the combo, red pack and
     * festival modules against views under root(). The theme is applied to drawerLayout and
     * backButton here, once both have been looked up.
     */
    @Override
    protected void onIdle(Bundle savedInstanceState) {
        drawerLayout = (ViewGroup) findViewById(R.id.id_drawerlayout);
        controlLayout = findViewById(R.id.rl_control);
        steadyLayout = findViewById(R.id.rl_steady);
        sideLayout = findViewById(R.id.rlyt_side);
        backButton = (ImageButton) findViewById(R.id.btn_back);
        if (!isGame()) {
            initCombo();
            redPack = new LiveRedPack2<>(this, getBinding(),
                    root().findViewById(R.id.fl_redpack_parent));
            festivalAtmo = new LiveFestivalAtmo<>(this, getBinding(),
                    root().findViewById(R.id.amto_view));
        }
        ThemeController.applyThemeToViews(vm(), new View[]{drawerLayout, backButton});
        // The phone permission request is posted to the drawer view, so it runs on a later pass of
        // the main queue; without a drawer view it is never requested.
        if (null != drawerLayout) {
            drawerLayout.post(new Runnable() {
                @Override
                public void run() {
                    requestPhonePermission();
                }
            });
        }
    }

    /**
     * Overridable factory for the combo module; this version passes no parent view.
     */
    protected void initCombo() {
        combo = new LiveCombo2<>(this, getBinding(), null);
    }

    /**
     * Applies the theme to the drawer and back button, then, outside game rooms, picks the status
     * bar style from ThemeController.isPlainPcMode using the view model's split UI flag, taken as
     * false when vm() is null.
     */
    private void refreshTheme() {
        ThemeController.applyThemeToViews(vm(), new View[]{drawerLayout, backButton});
        if (!isGame()) {
            DobyStatusBarUtils.applyActivityStatusBarStyle(this, ThemeController.isPlainPcMode(vm() != null && vm().isSplitUi(), isGame()));
        }
    }

    /**
     * Re-themes only the drawer view and does nothing before onIdle has found it.
     */
    public void updateBackground() {
        if (null != drawerLayout) {
            ThemeController.applyThemeToViews(vm(), new View[]{drawerLayout});
        }
    }

    /**
     * Passes a background change on to the video module and the location helper, each only when
     * present.
     */
    @Override
    public void notifyBackgroundUpdated() {
        if (video != null) {
            video.refreshTheme();
        }
        if (location != null) {
            location.applyTheme();
        }
    }

    /**
     * Runs on the main thread for each UI change event and re-applies the full theme.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLiveUiChange(LiveEvent.LiveUiChange event) {
        refreshTheme();
    }

    /**
     * On an anchor change only the status bar style is recomputed, not the view theme.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAnchorChanged(LiveEvent.AnchorChanged event){
        if (!isGame()) {
            DobyStatusBarUtils.applyActivityStatusBarStyle(this, ThemeController.isPlainPcMode(vm() != null && vm().isSplitUi(), isGame()));
        }

    }

    /**
     * Resumes the video and animations, resumes the chat adapter, re-applies the status bar while
     * hideNavigation is set, and cancels the room notification that showNotification posts while
     * the activity is in the background. The notification id comes from the view model, which must
     * exist here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //通知视频播放
        if (video != null) {
            video.onResumeVideo();
        }
        if (animManager != null) {
            animManager.resumeAnimations();
        }
        freshChatList();
        //滑动后恢复隐藏状态栏
        if (hideNavigation) {
            ApplicationUtil
                    .setStatusBar(this, ThemeController.isPlainPcMode(vm() != null && vm().isSplitUi(), isGame()),
                            findViewById(R.id.view_content_holder));
        }
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(vm().getNotifyId());
    }

    /**
     * The input view is dismissed before super.onPause runs; animations pause afterwards and
     * resume in onResume.
     */
    @Override
    protected void onPause() {
        if (input != null) {
            input.dismissInputView();
        }

        super.onPause();
        if (animManager != null) {
            animManager.pauseAnimations();
        }
    }

    /**
     * Only logs the hardware keyboard state; nothing in the layout changes here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {
            XiuLog.info(TAG, "onConfigurationChanged --> keyboard visible");
        } else if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) {
            XiuLog.info(TAG, "onConfigurationChanged --> keyboard hidden");
        }
    }

    /**
     * Maps clicked view ids to actions, most of them display codes for setDisplayEnum: share 4,
     * income or rank 6, guard list 7, audience list 8, anchor avatar or name 10. Because
     * setDisplayEnum switches on the current displayEnum, which panels change depends on the state
     * before the click, and the new code is only passed down to the modules.
     */
    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.btn_back) {
            finishV2();
        } else if (vId == R.id.btn_share) {
            UmengSDKUtil.onEvent(DobyApp.app(), "u_click__share");
            setDisplayEnum(4);
        } else if (vId == R.id.btn_audience) {
            UmengSDKUtil.onEvent(DobyApp.app(), "u_click__audiencelist");
            setDisplayEnum(8);
        } else if (vId == R.id.btn_guard) {
            UmengSDKUtil.onEvent(DobyApp.app(), "u_click__guardlist");
            setDisplayEnum(7);
        } else if (vId == R.id.btn_attention || vId == R.id.btn_talent_show_title_attention) {
            // A follow is attempted only with an anchor info module and a logged-in user. An
            // anchor already followed opens code 36 instead of sending a second follow request;
            // the uid is turned into a string to match isAttenId.
            if (anchorInfo != null && vm().checkLogin()) {
                String anchorId = "" + getAnchorV2().getUid();
                boolean isAttentioned = AppUser.getInstance().getUser().isAttenId(anchorId);
                if (!isAttentioned) {
                    anchorInfo.attenAnchorByType(anchorId, 1);
                } else {
                    setDisplayEnum(36);
                }
            }
        } else if (vId == R.id.fl_make_coin || vId == R.id.btn_rank) {
            UmengSDKUtil.onEvent(DobyApp.app(), "u_click__income");
            setDisplayEnum(6);
        } else if (vId == R.id.iv_anchor_avatar || vId == R.id.tv_anchor_name
                || vId == R.id.tv_talent_show_title_anchor_name) {
            // 点击主播头像
            clickWSChater = getLiveAnchorInfo().getChater();
            // Marks the details panel as showing the anchor, so state 10 of setDisplayEnum passes
            // true to setAudience.
            anchorInfoShown = true;
            setDisplayEnum(10);
        } else if (vId == R.id.iv_restore) {
            menu.closeSlidingLayout();
        } else if (vId == R.id.tv_anchor_id) {
            if (v instanceof TextView) {
                LiveAppUtil.copyAnchorId((TextView) v);
            }
        } else if (vId == R.id.cl_talent_show_title) {
            // Opens the carousel web page full screen, in dark mode, with an empty hidden title.
            Bundle bundle = new Bundle();
            bundle.putString("web_title", "");
            bundle.putBoolean("is_hide_title", true);
            bundle.putBoolean("is_immersion", true);
            bundle.putBoolean("is_dark_mode", true);
            // The query appends the current user's type as the isAnchor value.
            bundle.putString("web_url", ConstantsDomainManager.getInstance().getCarouselUrl() + "?isAnchor="
                    + AppUser.getInstance().getUser().getuType());
            Go.webLoadActivity(this).with(bundle).navigate();
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        super.onLayoutChange(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);

    }

    /**
     * 是否通过滑动关闭页面
     *
     * @return
     */
    @Override
    public boolean isSwipeBackKeepActivity() {
        // Swipe back keeps the activity open when tryFinishFeatures returns true, the same check
        // finishV2 makes before finishing.
        return tryFinishFeatures();
    }

    @Override
    protected boolean isSupportActivitySwipeBack() {
        // Swipe back is enabled unless AppFlavor reports isLele.
        return !AppFlavor.getInstance().isLele();
    }

    @Override
    public void finishFromCheckInstance() {
        // Any exception from finishRoom is printed and swallowed so the caller carries on.
        try {
            vm().finishRoom();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets the feature layer take the back action first: when tryFinishFeatures returns true the
     * activity stays open, otherwise it finishes. The back button, kick dialog and VIP dialog
     * close paths all go through here.
     */
    public void finishV2() {
        if (tryFinishFeatures()) {
            return;
        }
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        if (null != vm() && !vm().isFinishing()) {
            ILeleDispatcher leleDispatcher = Go.leleDispatcher();
            if (null != leleDispatcher) {
                leleDispatcher.stopDispatch();
            }
        }
    }

    @Override
    public void clear() {
        if (Go.libsDispatcher().isLoggedIn()) {
            Go.welcomeActivity(this).navigate();
        }
        if (input != null) {
            input.dismissInputView();
        }
        //停止动画
        if (animManager != null) {
            animManager.stopAnimations();
            animManager = null;
        }

        // Errors while cancelling the notification, such as a missing view model, are printed and
        // ignored so the rest of clear still runs.
        try {
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(vm().getNotifyId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The location helper leaves its bus here; super.clear runs last.
        if (location != null){
            location.unregisterBus();
        }
        super.clear();
    }

    @Override
    public AnchorBean getAnchorV2() {
        return vm().getAnchor();
    }

    @Override
    public boolean isStudio() {
        return false;
    }

    @Override
    public boolean isGame() {
        return false;
    }

    @Override
    public VM vm() {
        return viewModel;
    }

    public void testMenu(int type) {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        windowFocused = hasFocus;
        if (hideNavigation) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    LiveActivity liveApplication = activityRef.get();
                    if (liveApplication == null) {
                        return;
                    }

                    ApplicationUtil
                            .setStatusBar(liveApplication, ThemeController.isPlainPcMode(vm() != null && vm().isSplitUi(), isGame()),
                                    findViewById(R.id.view_content_holder));
                }
            }, 50);
        }

    }

    /**
     * Throttles display operations. It returns true (rejecting the operation) only when less than
     * 300 ms have passed since the last accepted one and the code is not in restrictedOperations.
     * Otherwise it records the time, stores the code in displayEnum and returns false. Example:
     * with the last acceptance at 1000 ms, code 7 at 1200 ms gives a 200 ms gap and returns true
     * with nothing changed, while code 31 at 1200 ms is accepted.
     */
    protected boolean checkOperation(int newOperation) {
        if (System.currentTimeMillis() - mTimeLastOperation < TIME_OPERATION_DISTANCE) {
            if (!isRestrictedOperation(newOperation)) {
                return true;
            }
        }

        // Only accepted operations update the timestamp, so a burst of rejected codes does not
        // extend the window.
        mTimeLastOperation = System.currentTimeMillis();

        displayEnum = newOperation;
        XiuLog.info("isOperationIllegal", newOperation);

        return false;
    }

    /**
     * Sorts and then binary searches; binarySearch needs ascending order, so the sort must stay
     * before it. A non-negative index means the code is listed, so 45 gives true and 7 gives
     * false.
     */
    protected boolean isRestrictedOperation(int operation) {
        Arrays.sort(restrictedOperations);
        return Arrays.binarySearch(restrictedOperations, operation) >= 0;

    }

    /**
     * The shorter overloads delegate to the four-argument form, defaulting to a null payload and
     * zero delay.
     */
    @Override
    public boolean setDisplayEnum(int mDisplayEnum) {
        return setDisplayEnum(mDisplayEnum, null, 0L);
    }

    //延时展示页面
    public boolean setDisplayEnum(int mDisplayEnum, long delayTime) {
        return setDisplayEnum(mDisplayEnum, null, delayTime);
    }

    public boolean setDisplayEnum(int mDisplayEnum, Object obj) {
        return setDisplayEnum(mDisplayEnum, obj, 0L);
    }

    /**
     * The switch reads the field displayEnum, the state already in effect, not the requested code.
     * Each chosen module gets setVisibleAnim with 2 or 3 as its first argument, set per case,
     * followed by the requested code, payload and delay; a few cases toggle plain views directly.
     * This method never assigns displayEnum. After the switch the status bar is re-applied while
     * hideNavigation is set, and false is returned, except in state 5.
     */
    public boolean setDisplayEnum(int mDisplayEnum, Object obj, long delayTime) {
        // 按当前的显示状态切换各模块的可见性
        switch (displayEnum) {
            // State 3: login gets 2; audience details, audience list and fans get 3.
            case 3:
                if (login != null) {
                    login.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                if (audienceDetails != null) {
                    audienceDetails.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (audience != null) {
                    audience.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (fans != null) {
                    fans.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                break;
            // State 4: gift and input get 3; anchor info, menu and chat get 2.
            case 4:
                if (gift != null) {
                    gift.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (anchorInfo != null) {
                    anchorInfo.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                if (menu != null) {
                    menu.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                if (chatMessage != null) {
                    chatMessage.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                if (input != null) {
                    input.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                break;
            // State 5 sets hideNavigation and toggles the widest set of modules.
            case 5:
                hideNavigation = true;
                if (input != null) {
                    input.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (menu != null) {
                    menu.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                if (chatMessage != null) {
                    chatMessage.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                if (liveActs != null) {
                    liveActs.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                if (livePk != null) {
                    livePk.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                if (anchorInfo != null) {
                    anchorInfo.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                if (gift != null) {
                    gift.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (danmu != null) {
                    danmu.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                if (audience != null) {
                    audience.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (audienceDetails != null) {
                    audienceDetails.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (fans != null) {
                    fans.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (guard != null) {
                    guard.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (combo != null) {
                    combo.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                // Returning here skips the trailing status bar step, so state 5 is the only one
                // that returns true.
                return true;
            // States 6, 7 and 8 differ only in which list module gets 2 (fans, guard or audience).
            // Outside game rooms each one also hides the control layout and back button with
            // INVISIBLE, which keeps their space in the layout.
            case 6:
                if (fans != null) {
                    fans.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                if (gift != null) {
                    gift.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (input != null) {
                    input.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (menu != null) {
                    menu.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                if (chatMessage != null) {
                    chatMessage.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                if (!isGame()) {
                    if (controlLayout != null) {
                        controlLayout.setVisibility(View.INVISIBLE);
                    }
                    if (backButton != null) {
                        backButton.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case 7:
                if (guard != null) {
                    guard.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                if (gift != null) {
                    gift.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (input != null) {
                    input.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (menu != null) {
                    menu.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                if (chatMessage != null) {
                    chatMessage.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                if (!isGame()) {
                    if (controlLayout != null) {
                        controlLayout.setVisibility(View.INVISIBLE);
                    }
                    if (backButton != null) {
                        backButton.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case 8:
                if (audience != null) {
                    audience.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                if (gift != null) {
                    gift.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (input != null) {
                    input.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (menu != null) {
                    menu.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                if (chatMessage != null) {
                    chatMessage.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                if (!isGame()) {
                    if (controlLayout != null) {
                        controlLayout.setVisibility(View.INVISIBLE);
                    }
                    if (backButton != null) {
                        backButton.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            // State 9 opens audience details and fills the panel from clickWSChater with false as
            // the second argument; state 10 passes anchorInfoShown instead.
            case 9:
                if (audienceDetails != null) {
                    audienceDetails.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                    LiveAudienceDetailsDialogFragment2 dialogFragment = audienceDetails.getDialogFragment();
                    if (clickWSChater != null && dialogFragment != null) {
                        dialogFragment.setAudience(clickWSChater, false);
                    }
                }
                break;
            // State 10 hides gift and input, shows menu and chat with 2, and fills audience
            // details when both the clicked chater and the dialog fragment exist.
            case 10:
                if (gift != null) {
                    gift.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (input != null) {
                    input.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (menu != null) {
                    menu.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                if (chatMessage != null) {
                    chatMessage.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                if (audienceDetails != null) {
                    audienceDetails.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                    LiveAudienceDetailsDialogFragment2 dialogFragment = audienceDetails.getDialogFragment();
                    if (clickWSChater != null && dialogFragment != null) {
                        dialogFragment.setAudience(clickWSChater, anchorInfoShown);
                    }
                }
                break;
            // State 11 sends 3 to the list, details and chat modules and 2 to input.
            case 11:
                if (audienceDetails != null) {
                    audienceDetails.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (audience != null) {
                    audience.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (fans != null) {
                    fans.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (guard != null) {
                    guard.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (chatMessage != null) {
                    chatMessage.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (input != null) {
                    input.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                break;
            // State 12 also forwards the requested code to livePk.setPkAnimEnum, as states 16, 17,
            // 20, 18, 19 and 53 do.
            case 12:
                if (audience != null) {
                    audience.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (fans != null) {
                    fans.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (guard != null) {
                    guard.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (input != null) {
                    input.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                if (liveActs != null) {
                    liveActs.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (livePk != null) {
                    livePk.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                    livePk.setPkAnimEnum(mDisplayEnum);
                }
                if (anchorInfo != null) {
                    anchorInfo.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                if (danmu != null) {
                    danmu.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (menu != null) {
                    menu.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (chatMessage != null) {
                    chatMessage.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (audienceDetails != null) {
                    audienceDetails.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                break;
            // States 13 and 54 share one branch and also set hideNavigation.
            case 13:
            case 54:
                hideNavigation = true;
                if (chatMessage != null) {
                    chatMessage.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (input != null) {
                    input.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                if (menu != null) {
                    menu.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (combo != null) {
                    combo.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                break;
            // States 14 and 15 share one branch: input gets 2, chat and combo get 3.
            case 14:
            case 15:
                if (input != null) {
                    input.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                if (chatMessage != null) {
                    chatMessage.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (combo != null) {
                    combo.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                break;
            // States 16, 17 and 20 share one branch; showActiviteView also refuses to show
            // activities while displayEnum is 16 or 17.
            case 16:
            case 17:
            case 20:
                if (input != null) {
                    input.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                if (liveActs != null) {
                    liveActs.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (livePk != null) {
                    livePk.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                    livePk.setPkAnimEnum(mDisplayEnum);
                }
                if (anchorInfo != null) {
                    anchorInfo.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                if (danmu != null) {
                    danmu.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (menu != null) {
                    menu.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (chatMessage != null) {
                    chatMessage.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                break;
            // States 18, 19 and 53 match 16, 17 and 20 but also give the sidebar 3.
            case 18:
            case 19:
            case 53:
                if (input != null) {
                    input.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                if (liveActs != null) {
                    liveActs.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (livePk != null) {
                    livePk.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                    livePk.setPkAnimEnum(mDisplayEnum);
                }
                if (anchorInfo != null) {
                    anchorInfo.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                if (danmu != null) {
                    danmu.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (chatMessage != null) {
                    chatMessage.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (menu != null) {
                    menu.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (sidebar != null) {
                    sidebar.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                break;
            // State 21: the gift module gets 0 instead of the requested code as its second
            // argument.
            case 21:
                if (gift != null) {
                    gift.setVisibleAnim(2, 0, obj, delayTime);
                }
                if (audienceDetails != null) {
                    audienceDetails.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (audience != null) {
                    audience.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (guard != null) {
                    guard.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (fans != null) {
                    fans.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                break;
            // State 22 sets hideNavigation and toggles almost every module, including login with
            // 3.
            case 22:
                hideNavigation = true;
                if (input != null) {
                    input.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (gift != null) {
                    gift.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (menu != null) {
                    menu.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                if (chatMessage != null) {
                    chatMessage.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                if (liveActs != null) {
                    liveActs.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                if (livePk != null) {
                    livePk.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                if (anchorInfo != null) {
                    anchorInfo.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                if (danmu != null) {
                    danmu.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                if (login != null) {
                    login.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (combo != null) {
                    combo.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                if (audienceDetails != null) {
                    audienceDetails.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (audience != null) {
                    audience.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (guard != null) {
                    guard.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (fans != null) {
                    fans.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                break;
            // State 23 sends 3 to gift, login and sidebar.
            case 23:
                if (gift != null) {
                    gift.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (login != null) {
                    login.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (sidebar != null) {
                    sidebar.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                break;
            // States 24 and 30 hide the control layout, and state 28 shows it, with no module
            // animation.
            case 24:
            case 30:
                if (controlLayout != null) {
                    controlLayout.setVisibility(View.INVISIBLE);
                }
                break;
            case 28:
                if (controlLayout != null) {
                    controlLayout.setVisibility(View.VISIBLE);
                }
                break;
            // State 31 hides the control and steady layouts and removes the video render surface
            // from layout with GONE; state 32 restores all three with VISIBLE.
            case 31:
                if (controlLayout != null) {
                    controlLayout.setVisibility(View.INVISIBLE);
                }
                steadyLayout.setVisibility(View.INVISIBLE);
                if (video != null) {
                    SurfaceView surfaceView = video.getRenderView();
                    if (surfaceView != null) {
                        // The surface visibility is written only when it differs, avoiding a
                        // redundant layout pass.
                        if (surfaceView.getVisibility() != View.GONE) {
                            surfaceView.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case 32:
                if (controlLayout != null) {
                    controlLayout.setVisibility(View.VISIBLE);
                }
                steadyLayout.setVisibility(View.VISIBLE);
                if (video != null) {
                    SurfaceView surfaceView = video.getRenderView();
                    if (surfaceView != null) {
                        if (surfaceView.getVisibility() != View.VISIBLE) {
                            surfaceView.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            // States 33 and 34 touch only the sidebar, with 2 and 3.
            case 33:
                if (sidebar != null) {
                    sidebar.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                break;
            case 34:
                if (sidebar != null) {
                    sidebar.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                break;
            // State 36 hides audience details and sidebar and gives the guard module 2.
            case 36:
                if (audienceDetails != null) {
                    audienceDetails.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (guard != null) {
                    guard.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                if (sidebar != null) {
                    sidebar.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                break;
            // State 37 hides the audience list and sidebar, then opens the pay dialog.
            case 37:
                if (audience != null) {
                    audience.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (sidebar != null) {
                    sidebar.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                // Only a Boolean payload, such as the one rechargeCoins passes, is forwarded; any
                // other payload counts as false.
                boolean booleanObj = false;
                if (obj instanceof Boolean) {
                    booleanObj = (Boolean) obj;
                }
                vm().showPayDialog(booleanObj);
                break;
            // States 39 to 52 each give a single module 2: anchor info, menu, dragon game (42,
            // which also hides the lists and sidebar), PK, acts, bottom acts, chat, cover or
            // action; state 43 gives the dragon game 3.
            case 39:
                if (anchorInfo != null) {
                    anchorInfo.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                break;
            case 40:
                if (menu != null) {
                    menu.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                break;
            case 42:
                if (dragonGame != null) {
                    dragonGame.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                if (audienceDetails != null) {
                    audienceDetails.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (audience != null) {
                    audience.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (fans != null) {
                    fans.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (guard != null) {
                    guard.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                if (sidebar != null) {
                    sidebar.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                break;
            case 43:
                if (dragonGame != null) {
                    dragonGame.setVisibleAnim(3, mDisplayEnum, obj, delayTime);
                }
                break;
            case 44:
                if (livePk != null) {
                    livePk.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                break;
            case 45:
                if (liveActs != null) {
                    liveActs.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                break;
            case 46:
                if (bottomActs != null) {
                    bottomActs.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                break;
            case 47:
                if (chatMessage != null) {
                    chatMessage.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                break;
            case 48:
                if (cover != null) {
                    cover.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                break;
            case 52:
                if (action != null) {
                    action.setVisibleAnim(2, mDisplayEnum, obj, delayTime);
                }
                break;
            // States with no case, such as 1, 2, 25 or 35, toggle nothing but still reach the
            // status bar step.
            default:
                break;
        }
        if (hideNavigation) {
            ApplicationUtil
                    .setStatusBar(this, ThemeController.isPlainPcMode(vm() != null && vm().isSplitUi(), isGame()),
                            findViewById(R.id.view_content_holder));
        }
        return false;
    }

    // = 以下为接口回调

    @Override
    public void onFansStatusChanged(boolean isFans, boolean lastIsFans, boolean hintToast) {
        // Passes the old and new fan states to the gift and video modules.
        if (gift != null) {
            gift.updateDisplay(isFans, lastIsFans);
        }

        if (video != null) {
            video.onFansStateChanged(isFans, lastIsFans);
        }
        // The fans-group join dialog opens only when hintToast is set and the user has just gone
        // from fan to non-fan (isFans false, lastIsFans true).
        if (hintToast && !isFans && lastIsFans) {
            LiveAppUtil.showFansGroupJoinDialog(this, vm().getAnchor().getUid());
        }
    }

    /**
     * The received state goes in the lastIsFans position, with false as the current state, for
     * both the gift and video modules.
     */
    @Override
    public void onFansStatusReceived(boolean isFans) {
        if (gift != null) {
            gift.updateDisplay(false, isFans);
        }
        if (video != null) {
            video.onFansStateChanged(false, isFans);
        }
    }

    /**
     * Matches the selected item text against localized strings, so menu labels and these resources
     * must stay identical. Most actions require login. Chat, kick and gag actions are refused with
     * a toast while the anchor is playing, and a true result from checkUserBan aborts the action.
     */
    @Override
    public void onPopMenuItemClick(String itemSelected, final WSChater wsChater) {
        if (wsChater == null) {
            return;
        }
        if (LanguageUtils.getString(R.string.anchor_info_at).equals(itemSelected)) {
            if (vm().checkLogin()) {
                if (vm().isAnchorPlaying()) {
                    ApplicationUtil.showResToast(R.string.line_chat_function_tip);
                    return;
                }
                if (vm().checkUserBan(wsChater.getUid(), "这是你自己哦~"))
                    return;
                // Code 12 runs first, then the chater becomes the input's public receiver and is
                // highlighted in the chat list.
                setDisplayEnum(12);
                addPublicTalker(wsChater);
            }
        } else if (LanguageUtils.getString(R.string.audience_detail_private_chat).equals(itemSelected)) {
            if (vm().isAnchorPlaying()) {
                ApplicationUtil.showResToast(R.string.line_chat_function_tip);
                return;
            }
            whisperChater(wsChater);
        } else if (LanguageUtils.getString(R.string.audience_detail_page).equals(itemSelected)) {
            LiveAppUtil.showToAnchorRoomDialog(this, wsChater.getUid(), wsChater.getNickName());
            setDisplayEnum(35);
        } else if (LanguageUtils.getString(R.string.anchor_info_attentioned).equals(itemSelected) || LanguageUtils.getString(R.string.anchor_info_attention1).equals(itemSelected)) {
            if (vm().checkLogin()) {
                // The follow request uses type 2 here, against 1 from the follow button and 3 from
                // the chat follow action.
                if (null != anchorInfo)
                    anchorInfo.attenAnchorByType("" + wsChater.getUid(), 2);
            }
        } else if (LanguageUtils.getString(R.string.audience_detail_guard).equals(itemSelected)) {
            if (vm().checkLogin() && null != anchorInfo) {
                setDisplayEnum(36);
            }
        } else if (LanguageUtils.getString(R.string.audience_detail_foot_out).equals(itemSelected)) {
            if (vm().checkLogin()) {
                if (vm().isAnchorPlaying()) {
                    ApplicationUtil.showResToast(R.string.line_chat_function_tip);
                    return;
                }
                // Kick and gag are refused in game-live rooms, each with its own toast.
                if (ThemeController.isGameLive(this)) {
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_this_room_not_kick));
                    return;
                }
                if (vm().checkUserBan(wsChater.getUid(), "这是你自己哦~"))
                    return;
                // A kick request goes through setModelName with the uid as a string.
                vm().setModelName(String.valueOf(wsChater.getUid()));
            }
        } else if (LanguageUtils.getString(R.string.audience_detail_gag).equals(itemSelected) || LanguageUtils.getString(R.string.audience_detail_not_gag).equals(itemSelected)) {
            if (vm().checkLogin()) {
                if (vm().isAnchorPlaying()) {
                    ApplicationUtil.showResToast(R.string.line_chat_function_tip);
                    return;
                }
                if (ThemeController.isGameLive(this)) {
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_this_room_not_stop_talk));
                    return;
                }
                if (vm().checkUserBan(wsChater.getUid(), "这是你自己哦~"))
                    return;
                // An already gagged user goes through setModelText and any other user through
                // setModelStr, each with the uid as a string.
                if (wsChater.isGagged())
                    vm().setModelText("" + wsChater.getUid());
                else
                    vm().setModelStr("" + wsChater.getUid());
            }
        } else if (LanguageUtils.getString(R.string.audience_detail_gift).equals(itemSelected)) {
            // The gift target is set before code 21 runs.
            if (vm().checkLogin() && !vm().checkUserBan(wsChater.getUid(), "这是你自己哦~")) {
                addReceiver(wsChater);
                setDisplayEnum(21);
            }
        } else if (LanguageUtils.getString(R.string.audience_detail_mine_attention).equals(itemSelected)) {
            // The "mine" entries open their own page and then apply code 22.
            if (vm().checkLogin()) {
                Go.myAttentionActivity(this).navigate();
                setDisplayEnum(22);
            }
        } else if (LanguageUtils.getString(R.string.audience_detail_mine_data).equals(itemSelected)) {
            if (vm().checkLogin()) {
                Go.userCenterActivity(this).navigate();
                setDisplayEnum(22);
            }
        } else if (LanguageUtils.getString(R.string.audience_detail_tools).equals(itemSelected)) {
            if (vm().checkLogin()) {
                Go.myToolsActivity(this).with("showMe", false).navigate();
                setDisplayEnum(22);
            }
        } else if (LanguageUtils.getString(R.string.audience_detail_mine_family).equals(itemSelected)) {
            if (vm().checkLogin()) {
                // Without a family, only a toast is shown and no page opens.
                if (vm().hasFamily()) {
                    FamilyBean familyBean = vm().getFamily();
                    Go.familyDetailActivity(this).with("family_id", familyBean.getId()).navigate();
                    setDisplayEnum(22);
                } else {
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_not_join_family));
                }
            }
        }
    }

    /**
     * These three menu shortcuts forward only when a menu module exists.
     */
    @Override
    public void onClickPublicChat() {
        if (menu != null) {
            menu.onClickPublicChat();
        }
    }

    @Override
    public void onClickPrivateChat() {
        if (menu != null) {
            menu.onClickPrivateChat();
        }
    }

    @Override
    public void onClickGift() {
        if (menu != null) {
            menu.onClickGift();
        }
    }

    /**
     * Opens a private chat with the anchor through whisperChater, using anchor info's chater.
     */
    public void whisperAnchor() {
        if (anchorInfo != null) {
            whisperChater(anchorInfo.getChater());
        }
    }

    /**
     * 非主播私聊
     *
     * @param wsChater
     */
    public void whisperChater(WSChater wsChater) {
        // After the login, null and checkUserBan checks, code 11 runs.
        if (vm().checkLogin()) {
            if (wsChater == null) {
                return;
            }
            if (vm().checkUserBan(wsChater.getUid(), "这是你自己哦~")) {
                return;
            }
            // The chater becomes the input's whisper target and then its receiver; both calls do
            // nothing without an input module.
            setDisplayEnum(11);
            addWhisperTalkerData(wsChater);
            this.whisper(wsChater);
        }
    }

    /**
     * 设置聊天界面弹框
     */
    public void showChatDialog(WSChater wsChater) {
        // Uses the chater's own action string; a null chater does nothing.
        if (null != wsChater) {
            showChatDialog(wsChater.getAction(), wsChater);
        }
    }

    /**
     * Empty URLs are ignored; with no chater passed, the trailing details step never runs.
     */
    public void showChatDialog(String actionUrl) {
        if (ObjectUtils.isNotEmpty(actionUrl)) {
            showChatDialog(actionUrl, null);
        }
    }

    @Override
    public void showGiftCombo() {
        if (null != giftCombo) {
            giftCombo.showGiftCombo();
        }
    }

    @Override
    public void showComboText() {
        if (null != giftCombo) {
            giftCombo.showComboText();
        }
    }

    @Override
    public void hideGiftCombo() {
        if (null != giftCombo) {
            giftCombo.hideGiftCombo();
        }
    }

    /**
     * 展示弹窗对话框
     *
     * @param actionUrl
     */
    public void showChatDialog(String actionUrl, WSChater wsChater) {

        // Handles special action strings. Charge, login, share, car, room jump, treasure, webview
        // and gopher each return right after their action. Follow and private chat do not return,
        // so they, like any unmatched string, continue to the final step. That step opens the
        // details panel (code 10) for a chater with a positive uid.
        if (ObjectUtils.isNotEmpty(new Object[]{actionUrl})) {
            if ("95xiu_none".equals(actionUrl)) {
                return;
            }
            if (actionUrl.equals("95xiu_charge")) {
                // Charging needs login; without it the login page opens carrying the anchor.
                if (vm().checkLogin()) {
                    rechargeCoins();
                } else {
                    Go.loginActivity(this).with("anchor_msg", vm().getAnchor()).navigate();
                }
                return;
            } else if (actionUrl.equals("95xiu_login")) {
                if (vm().checkLogin()) {
                    Go.loginActivity(this).with("anchor_msg", vm().getAnchor()).navigate();
                }
                return;
            } else if (actionUrl.equals("95xiu_share")) {
                setDisplayEnum(4);
                return;
            } else if (actionUrl.equals("95xiu_car")) {
                if (vm().checkLogin()) {
                    // The car id comes from the chater, or 0 without one.
                    showBuyCarDialog(wsChater != null ? wsChater.getCarId() : 0);
                }
                return;
            } else if (actionUrl.equals("95xiu_jum_to_room")) {
                if (this instanceof ILiveStudioRoom && isStudio()) {
                    // 直播间跳直播间 非法操作
                } else {
                    LiveAppUtil.showToAnchorRoomDialog(this, wsChater != null ? wsChater.getUid() : 0,
                            wsChater != null ? wsChater.getNickName() : "");
                }
                return;
            } else if (actionUrl.equals("95xiu_jum_to_treasure")) {
                LiveAppUtil.enterWebRoom(this);
                return;
            } else if (actionUrl.equals("95xiu_jum_to_webview")) {
                // The web page URL comes from the chater's link, or is empty without a chater.
                String actionUrlTemp = wsChater == null ? "" : wsChater.getLinkUrl();
                FunctionUtils.openWebActivity(this, actionUrlTemp, "", "");
                return;
            } else if (actionUrl.equals("95xiu_follow")) {
                // 关注操作
                if (UserUtils.isLoggedIn(this)) {
                    // Follows the anchor with type 3 when not yet followed; otherwise a toast says
                    // it is already followed.
                    String anchorIds = "" + vm().getAnchor().getUid();
                    boolean isAttentioned = AppUser.getInstance().getUser().isAttenId(anchorIds);
                    if (!isAttentioned) {
                        if (null != anchorInfo)
                            anchorInfo.attenAnchorByType("" + vm().getAnchor().getUid(), 3);
                    } else {
                        ApplicationUtil.showResToast(R.string.chat_register_haved_follow);
                    }
                }
            } else if (actionUrl.equals("95xiu_private_chat")) {
                if (UserUtils.isLoggedIn(this)) {
                    whisperAnchor();
                }
            } else if (actionUrl.equals("95xiu_jum_to_gopher")) {
                // No prompt appears inside the gopher game or a studio room; elsewhere a confirm
                // dialog asks first and enters that game room on confirm.
                if (this instanceof ILiveGame && ((ILiveGame) this).isGopher()
                        || this instanceof ILiveStudioRoom && isStudio()) {
                    return;
                } else {
                    NormalDialogFragment dialogFragment =
                            NormalDialogFragment.newInstanceWithListener(new CommonDialogFragment.SimpleDialogCallBackListener() {
                                @Override
                                public void onSureClick(View view) {
                                    super.onSureClick(view);
                                    LiveAppUtil.enterLiveRoomFourth(LiveActivity.this);
                                }
                            });
                    dialogFragment.setContent("是否跳转到打地鼠游戏?");
                    dialogFragment.show(getSupportFragmentManager(), "NormalDialogFragment");
                }
                return;
            }
        }
        if (wsChater != null && wsChater.getUid() > 0) {
            clickWSChater = wsChater;
            // anchorInfoShown becomes true only when the chater's uid equals the current anchor's,
            // which state 10 later passes to setAudience.
            anchorInfoShown = getAnchorV2().getUid() == (wsChater.getUid()) ? true : false;
            setDisplayEnum(10);
        }
    }

    /**
     * The car dialog is created through the router and shown under the tag "CarStoreDialog".
     */
    public void showBuyCarDialog(int carId) {
        final CarStoreDialog carDialog =
                (CarStoreDialog) Go.carStoreDialog()
                        .navigate();
        // Car selection and live mode are set in onFinishInitView, once the dialog has reported
        // its views ready.
        carDialog.setCallBackListener(new CommonDialogFragment.SimpleDialogCallBackListener() {
            @Override
            public void onFinishInitView() {
                carDialog.showCarById(carId);
                carDialog.setLiveMode(true);
            }
        });
        carDialog.show(getSupportFragmentManager(), "CarStoreDialog");
    }

    /**
     * 被踢提示处理
     *
     * @param contentTemp
     * @param bufferType
     */
    @Override
    public void showKickDialog(String contentTemp, final int bufferType) {
        // Cancel closes the room unless this activity is an ILivePlayingRoom.
        KickDialogFragment dialogFragment =
                (KickDialogFragment) Go.kickDialog().with("content", contentTemp)
                        .with("content_type", bufferType)
                        .navigate();
        dialogFragment.setCallBackListener(new CommonDialogFragment.SimpleDialogCallBackListener() {
            @Override
            public void onCancelClick(View view) {
                super.onCancelClick(view);
                if (!(LiveActivity.this instanceof ILivePlayingRoom)) {
                    finishV2();
                }
            }

            @Override
            public void onSureClick(View view) {
                super.onSureClick(view);
                // Confirm with any bufferType other than 2 opens the SVIP dialog with gonetype 0,
                // whose close paths all call finishV2; bufferType 2 closes like cancel.
                if (bufferType != 2) {
                    showBySvipDialog(0);
                } else {
                    if (!(LiveActivity.this instanceof ILivePlayingRoom)) {
                        finishV2();
                    }
                }
            }
        });
        dialogFragment.setContent(contentTemp);
        dialogFragment.toBufferType(bufferType);
        // Dismissal by back press or outside touch always calls finishV2, whatever room type this
        // is.
        dialogFragment.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finishV2();
            }
        });
        dialogFragment.setCancelable(true);
        dialogFragment.show(getSupportFragmentManager(), "NormalDialogFragment");
    }


    /**
     * gonetype picks what closing does in dismissBuyVipDialog: 0 finishes the room, while 1 or any
     * other value only dismisses the dialog.
     */
    public void showBySvipDialog(final int gonetype) {
        // Only one purchase dialog is kept: an earlier one is dismissed and dropped first.
        if (buyVipDialog != null) {
            buyVipDialog.dismiss();
            buyVipDialog = null;
        }
        buyVipDialog =
                (BuyVipDialog) Go.buyVipDialog().with("title", "开通尊贵VIP").navigate();

        // The clicked position indexes VipManager's SVIP list for both the price and the months.
        buyVipDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PayUtil.buySvip(LiveActivity.this, ((VipBena) VipManager.getInstance().getSvipList()
                        .get(position)).getFinalPrice(), ((VipBena) VipManager.getInstance().getSvipList().get(position))
                        .getMonths(), new CallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject object) {
                        super.onSuccess(object);
                        // On success onResume is called directly to refresh the room before the
                        // toast.
                        LiveActivity.this.onResume();
                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_buy_svip_success));
                        dismissBuyVipDialog(buyVipDialog, gonetype);
                    }

                    @Override
                    public void onError(int errorNo, String errorMsg) {
                        super.onError(errorNo, errorMsg);
                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_buy_svip_fail));
                        dismissBuyVipDialog(buyVipDialog, gonetype);
                    }
                });
            }
        });
        // The cancel button and cancel listener both route through dismissBuyVipDialog with the
        // same gonetype.
        buyVipDialog.setCallBackListener(new CommonDialogFragment.SimpleDialogCallBackListener() {
            @Override
            public void onCancelClick(View view) {
                super.onCancelClick(view);
                dismissBuyVipDialog(buyVipDialog, gonetype);
            }
        });
        buyVipDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dismissBuyVipDialog(buyVipDialog, gonetype);
            }
        });
        buyVipDialog.show(getSupportFragmentManager(), "BuyVipDialog");
    }

    /**
     * Case 0 does not call dismiss; it only calls finishV2, which keeps the activity open when
     * tryFinishFeatures returns true.
     */
    private void dismissBuyVipDialog(BuyVipDialog buyVipDialog, final int gonetype) {
        switch (gonetype) {
            case 0:
                finishV2();
                break;
            case 1:
                if (buyVipDialog != null) {
                    buyVipDialog.dismiss();
                }
                break;
            default:
                if (buyVipDialog != null) {
                    buyVipDialog.dismiss();
                }
                break;
        }

    }

    /**
     * Checks in order, with a toast on each failure: login, a non-null bean, a seat not already
     * held by the current user, then enough coins.
     */
    public boolean isCanGrubSeat(WSSeatBean bean) {
        if (!AppUser.getInstance().isLoggedIn()) {
            ApplicationUtil.showShortToast(ApplicationUtil.replaceLoginText(LanguageUtils.getString(R.string.live_please_login)));
            return false;
        }
        if (null == bean) return false;
        // A seat without a user is compared as uid 0.
        if (AppUser.isCurrentUserId(bean.getUser() == null ? 0 : bean.getUser().getUid())) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_get_seat));
            return false;
        }
        // Example: 100 coins against an acount of 150 gives -50, so the recharge flow opens and
        // false is returned; exactly 150 coins passes.
        if (AppUser.getInstance().getUser().getuCoin() - bean.getAcount() < 0) {
            //提示去购买
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_coin_not_enough));
            ((LiveActivity) getActivity()).rechargeCoins();
            return false;
        }
        return true;
    }

    /**
     * Never consumes touch events.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * One-button tip dialog: the cancel button is hidden. The int and Spanned overloads below
     * differ only in where the text comes from.
     */
    public void showFriendlyTipDialog(String msg) {
        NormalDialogFragment dialogFragment = NormalDialogFragment.newInstance();
        dialogFragment.setContent(msg);
        dialogFragment.setCancelVisibility(View.GONE);
        dialogFragment.show(getSupportFragmentManager(), "NormalDialogFragment");
    }

    public void showFriendlyTipDialog(int msgId) {
        NormalDialogFragment dialogFragment = NormalDialogFragment.newInstance();
        dialogFragment.setContent(LanguageUtils.getString(msgId));
        dialogFragment.setCancelVisibility(View.GONE);
        dialogFragment.show(getSupportFragmentManager(), "NormalDialogFragment");
    }

    @Override
    public void showFriendlyTipDialog(Spanned msg) {
        NormalDialogFragment dialogFragment = NormalDialogFragment.newInstance();
        dialogFragment.setContentText(msg);
        dialogFragment.setCancelVisibility(View.GONE);
        dialogFragment.show(getSupportFragmentManager(), "NormalDialogFragment");
    }

    /**
     * Default recharge passes false as the increase flag.
     */
    @Override
    public void rechargeCoins() {
        rechargeCoins(false);
    }

    /**
     * Recharge goes through setDisplayEnum with code 37 and the flag as payload; case 37 of the
     * switch reads that payload only when displayEnum is already 37, while the modules always
     * receive it.
     */
    public void rechargeCoins(final boolean increase) {
        XiuLog.info(TAG, "rechargeCoins execute");
        ApplicationUtil.showDebugToast("弹出充值窗口");
        setDisplayEnum(37, Boolean.valueOf(increase));
    }

    /**
     * When open is true, combos are shown, the flag goes to the festival queue and animations are
     * enabled; when false, combos are hidden and queued animations are cleared.
     */
    public void onEffectSettingChanged(final boolean open) {
        if (combo != null) {
            combo.setComboVisible(open);
        }
        if (festivalAtmo != null) {
            festivalAtmo.clearQueue(open);
        }

        if (animManager != null) {
            if (!open) {
                animManager.clearAnimations();
            } else {
                animManager.enableAnimations();
            }
        }


    }

    /**
     * Builds the background notification; studio rooms never post one. Title and text differ for
     * game and live rooms, and the game strings pass through LanguageUtils.convert.
     */
    public void showNotification() {
        if (isStudio())//直播间方
            return;
        AnchorBean anchorBean = vm().getAnchor();
        String contentTitle =
                isGame() ? LanguageUtils.convert(getString(R.string.channel_title_running_game, anchorBean
                        .getNickname())) : getString(R.string.channel_title_running_live,
                        anchorBean.getNickname());
        String contentText = isGame() ? LanguageUtils.convert(getString(R.string.channel_desc_running_game))
                : getString(R.string.channel_desc_running_live);
        // Tapping reopens the dispatcher's main activity with the room type stored under the
        // app-name key and the anchor under "anchor_msg".
        Intent refresh = new Intent(this,
                Go.libsDispatcher().getMainActivity());
        Bundle bundle = new Bundle();
        bundle.putInt(Go.libsDispatcher().getAppName(), vm().getRoomType());
        bundle.putSerializable("anchor_msg",
                (anchorBean instanceof TalentShowBean) ? (TalentShowBean) anchorBean : anchorBean);
        refresh.putExtras(bundle);
        // The request code is the anchor uid, so each anchor gets its own pending intent, and
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, anchorBean.getUid(), refresh,
                        PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = null;
        // On Android O and later a live channel is registered and used; below O, or when no
        // channel is returned, the builder has no channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = NotificationsUtils.createLiveChannel();
            if (channel != null) {
                notificationManager.createNotificationChannel(channel);
                builder = new NotificationCompat.Builder(this, channel.getId());
            }
        }
        if (builder == null) {
            builder = new NotificationCompat.Builder(this);
        }

        int smallIconRes =
                R.drawable.ic_notification;
        builder.setSmallIcon(smallIconRes);
        builder.setColor(ContextCompat.getColor(DobyApp.app(), R.color.notification));
        // The large icon is the anchor bitmap from the view model, falling back to getIconRes.
        Bitmap iconBitmap = vm().getAnchorBitmap();
        builder.setLargeIcon(iconBitmap == null ?
                ImageUtils.getBitmap(getIconRes())
                : iconBitmap);
        builder.setContentTitle(contentTitle);
        builder.setContentText(contentText);
        builder.setAutoCancel(true);
        Notification notification = builder.build();
        notification.when = System.currentTimeMillis();
        // This assignment replaces any flags the builder set with only FLAG_AUTO_CANCEL.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.contentIntent = pendingIntent;
        notificationManager.notify(vm().getNotifyId(), notification);
    }

    /**
     * Overridable fallback for the notification's large icon.
     */
    protected int getIconRes() {
        return R.drawable.ic_app;
    }

    /**
     * The video methods below forward to the video module and do nothing (or return false or 0)
     * without one.
     */
    @Override
    public void initVideo(int videoType, String url) {
        if (video != null) {
            video.initVideo(videoType, url);
        }
    }

    /**
     * With preinit this calls openVideo, while the two-argument form calls initVideo and the
     * no-argument form restartVideo.
     */
    public void initVideo(int videoType, String url, boolean preinit) {
        if (video != null) {
            video.openVideo(videoType, url, preinit);
        }
    }

    /**
     * 初始化视频播放器
     */
    public void initVideo() {
        if (video != null) {
            video.restartVideo();
        }
    }

    /**
     * Switching lines resets the player with the new media type and URL.
     */
    public void resetPlayer(int mediaType, String url) {
        XiuLog.info(TAG, "resetPlayer execute");
        if (video != null) {
            //切换线路
            video.resetPlayer(mediaType, url);
        }
    }

    @Override
    public boolean isVideoPlaying() {
        if (null != video) {
            return video.isVideoPlaying();
        }
        return false;
    }

    /**
     * True only while a video module exists and reports isNotDestroyed.
     */
    public boolean isCanInitVideo() {
        XiuLog.info(TAG, "isCanInitVideo execute");
        if (video != null) {
            return video.isNotDestroyed();
        } else {
            return false;
        }
    }

    /**
     * True only when a video module exists and reports it has been initialised.
     */
    @Override
    public boolean isVideoInited() {
        return video != null && video.isVideoInited();
    }

    @Override
    public void onVedioDestroy() {
        XiuLog.info(TAG, "onVedioDestroy execute");
        if (video != null) {
            video.onVedioDestroy();
        }
    }

    @Override
    public void setVedioOnLine() {
        XiuLog.info(TAG, "setOnLine execute");
        if (video != null) {
            video.setVedioOnLine();
        }
    }

    @Override
    public void setVideoOffline() {
        if (video != null) {
            video.setVideoOffline();
        }
    }

    /**
     * Recommended anchors go to the video module; setRecommentdResult passes the online flag to
     * onPlaybackVisible.
     */
    @Override
    public void setRecommendList(RecomendAnchorBean recomendAnchorBean) {
        if (video != null) {
            video.setRecommendList(recomendAnchorBean);
        }
    }

    public void setRecommentdResult(boolean isOnLine) {
        if (video != null) {
            video.onPlaybackVisible(isOnLine);
        }
    }

    @Override
    public void changeUrl(String url, int currentPlayUrlPos) {
        if (video != null) {
            video.changeUrl(url, currentPlayUrlPos);
        }
    }

    @Override
    public void networkChange() {
        if (video != null) {
            video.networkChange();
        }
    }

    /**
     * Returns 0 when there is no video module.
     */
    @Override
    public int checkUImodeByVideoSize() {
        if (video != null) {
            return video.checkUImodeByVideoSize();
        }
        return 0;
    }

    @Override
    public void pauseVideo() {
        if (video != null) {
            video.pauseVideo();
        }
    }

    @Override
    public void onLiveStatusChange(WSAnchorLiveStatus status) {
        if (video != null) {
            video.onLiveStatusChange(status);
        }
    }

    @Override
    public void stopVideo() {
        if (video != null) {
            video.stopVideo();
        }
    }

    /**
     * The real-time user count goes into the video monitor cache.
     */
    @Override
    public void updateRealUserCount(int realTimeCount) {
        if (video != null) {
            video.setMonitorCache(realTimeCount);
        }
    }

    /**
     * Each test method calls one video monitor hook directly: stall, reconnect, empty data, drop,
     * speed reset, latency and flush.
     */
    public void testFps() {
        if (video != null) {
            video.onMonitorStall();
        }
    }

    public void testRecon() {
        if (video != null) {
            video.onMonitorReconnect();
        }
    }

    public void testEmpty() {
        if (video != null) {
            video.onMonitorEmptyData();
        }
    }

    public void testDrop() {
        if (video != null) {
            video.onMonitorDrop();
        }
    }

    public void testLivend() {
        if (video != null) {
            video.onMonitorSpeedReset();
        }
    }

    public void testPlaying() {
        if (video != null) {
            video.onMonitorLatency();
        }
    }

    public void testFirst() {
        if (video != null) {
            video.onMonitorFlush();
        }
    }

    /**
     * Experience, short number, level animation, progress and broadcast updates all go to the
     * anchor info module.
     */
    @Override
    public void initAnchorExperience(WSChater wsChater) {
        XiuLog.info(TAG, "initAnchorExperience execute");
        if (anchorInfo != null)
            anchorInfo.initAnchorExperience(wsChater);
    }

    @Override
    public void updateShortNum(int shortNum) {
        if (anchorInfo != null) {
            anchorInfo.updateShortNum(shortNum);
        }
    }

    /**
     * Whisper messages go to the input module.
     */
    @Override
    public void receiverWhisperChatMessage(ChatAdapterBean bean) {
        // 处理其他人给主播密聊信息
        if (input != null) {
            input.receiverWhisperChatMessage(bean);
        }
    }

    @Override
    public void addLevAnimator(int index) {
        if (anchorInfo != null)
            anchorInfo.addLevAnimator(index);
    }

    @Override
    public void upDateProgress(WSChater wsChater) {
        if (anchorInfo != null)
            anchorInfo.upDateProgress(wsChater);
    }

    @Override
    public void addShadeBrocast(WSBaseBroatcastBean bean) {
        if (anchorInfo != null)
            anchorInfo.addShadeBrocast(bean);
    }

    @Override
    public void addBrocast(WSBaseBroatcastBean bean) {
        if (anchorInfo != null)
            anchorInfo.addBrocast(bean);
    }

    /**
     * Contest activities, integral, rank and PK messages go to the action module.
     */
    @Override
    public void updateContestActs(WSBaseBroatcastBean bean) {
        if (action != null) {
            action.updateContestActs(bean);
        }
    }

    @Override
    public void updateIntegral(int score) {
        if (action != null) {
            action.updateIntegral(score);
        }
    }

    @Override
    public void updateRank(int rank, String score) {
        if (action != null) {
            action.updateRank(rank, score);
        }
    }

    @Override
    public void addPKMessage(ChatAdapterBean bean) {
        if (action != null) {
            action.addPKMessage(bean);
        }
    }

    /**
     * The action view moves above the fast chat when it opens and back to its position when it
     * closes.
     */
    public void onFastChatOpen() {
        if (action != null) {
            action.moveAboveFastChat();
        }
    }

    public void onFastChatClose() {
        if (action != null) {
            action.resetPosition();
        }
    }

    @Override
    public void onWebViewClear() {
        if (chatMessage != null) {
            chatMessage.onWebViewClear();
        }
    }

    /**
     * true pauses the chat list and false lets it run; freshChatList resumes its adapter.
     */
    public void setChatListState(boolean isPause) {
        if (chatMessage != null) {
            chatMessage.setPaused(isPause);
        }
    }

    public void freshChatList() {
        if (chatMessage != null) {
            chatMessage.resumeAdapter();
        }
    }

    /**
     * False without a chat module.
     */
    @Override
    public boolean isOnParsing() {
        if (chatMessage != null) {
            return chatMessage.isOnParsing();
        }
        return false;
    }

    /**
     * 收到弹幕消息
     *
     * @param wsChatBean
     */
    @Override
    public void addDanmu(WSChatBean wsChatBean) {
        if (danmu != null) {
            danmu.addDanmu(wsChatBean);
        }
    }

    /**
     * True only when a chat module exists and asks for the fast chat.
     */
    public boolean isFastChatShow() {
        return (chatMessage != null) && (chatMessage.shouldShowFastChat());
    }

    /**
     * Effects are queued on the animation manager, which is null after clear.
     */
    @Override
    public void addEffectAnim(Object model) {
        if (animManager != null) {
            animManager.addAnimation(model);
        }
    }

    /**
     * Fun game results and events go to the action module; effects are ignored here.
     */
    @Override
    public void onFungameOperationResult(WSFunGameResult response) {
        if (action != null) {
            action.onFungameOperationResult(response);
        }
    }

    @Override
    public void onFunGameEvent(WSFunGameEvent event) {
        if (action != null) {
            action.onFunGameEvent(event);
        }
    }

    @Override
    public void onFunGameEffect(WSFunGameEffect effect) {
    }

    /**
     * Message count is 0 without a chat module.
     */
    @Override
    public int messageCount() {
        if (null != chatMessage) {
            return chatMessage.messageCount();
        }
        return 0;
    }

    @Override
    public void stopPKGame() {
        if (action != null) {
            action.stopPKGame();
        }
    }

    /**
     * Heart rain start, stop, result and fans-group prompt all go to the heart rain module.
     */
    @Override
    public void startHeartRain() {
        if (heartRain != null) {
            heartRain.startHeartRain();
        }
    }

    @Override
    public void stopHeartRain() {
        if (heartRain != null) {
            heartRain.stopHeartRain();
        }
    }

    @Override
    public void showHeartRainResult(int coin, boolean success) {
        if (heartRain != null) {
            heartRain.showHeartRainResult(coin, success);
        }
    }

    @Override
    public void showFansGroupNotJoinedDialog(String groupIdStr) {
        if (heartRain != null) {
            heartRain.showFansGroupNotJoinedDialog(groupIdStr);
        }
    }

    /**
     * Asks the input module when its public chat view is shown, otherwise the chat module,
     * otherwise false. handleParseResult uses the same routing, so readiness is checked against
     * the queue the message will reach.
     */
    @Override
    public boolean displayReady() {
        //公聊中且接收者为主播 否则跳出逻辑为普通公聊
        if (null != input && input.isPublicShown()) {
            return input.displayReady();
        } else if (null != chatMessage) {
            return chatMessage.displayReady();
        }
        return false;
    }

    /**
     * The id is ignored; the result is wrapped as a what 1 message and queued, and handleMessage
     * takes it from there.
     */
    @Override
    public void displayMessage(int id, ParseResult2 result) {
        sendMessage(obtainParseMessage(result));
    }

    /**
     * The message is built with what 1 on the chunk handler, matching the case in handleMessage.
     */
    private Message obtainParseMessage(ParseResult2 result) {
        return getChunk().getHandler().obtainMessage(1, result);
    }

    /**
     * Null without a chat module.
     */
    @Override
    public View.OnClickListener getParseOnClickListener() {
        if (null != chatMessage) {
            return chatMessage.getParseOnClickListener();
        }
        return null;
    }

    /**
     * High speed mode is set on both the chat and input modules.
     */
    @Override
    public void setHighSpeedMode(boolean highSpeedState) {
        if (chatMessage != null) {
            chatMessage.setHighSpeedMode(highSpeedState);
        }
        if (input != null) {
            input.setHighSpeedMode(highSpeedState);
        }
    }

    // = 以下为通信任务

    public void addWhisperTalkerData(WSChater info) {
        // Stores the whisper target on the input module.
        if (input != null) {
            input.setWhisperTarget(info);
        }
    }

    /**
     * Sets the public receiver on input and marks the chater as selected in the chat list.
     */
    public void addPublicTalker(final WSChater info) {
        if (input != null) {
            input.setInputReceiver(info);
        }
        if (chatMessage != null) {
            chatMessage.onChatterSelected(info);
        }
    }

    /**
     * Resets the input receiver to the given chater.
     */
    public void whisper(final WSChater info) {
        if (input != null) {
            input.resetInputReceiver(info);
        }
    }

    /**
     * The lowest chat level goes to the input module.
     */
    @Override
    public void setChatLowestLevel(int lowestLevel) {
        if (input != null) {
            input.setChatLowestLevel(lowestLevel);
        }
    }

    /**
     * A tools update opens the input's tools panel and refreshes the gift backpack.
     */
    @Override
    public void onToolsUpdate() {
        if (input != null) {
            input.openToolsPanel();
        }
        if (gift != null) {
            gift.refreshBackpack();
        }
    }

    /**
     * Shows the input view again; hideSoftInput dismisses it.
     */
    public void showSoftInput() {
        if (input != null) {
            input.resetInputView();
        }
    }

    @Override
    public void hideSoftInput() {
        if (input != null) {
            input.dismissInputView();
        }
    }

    /**
     * Sets the chater as the gift receiver.
     */
    public void addReceiver(WSChater wsChaterData) {
        if (gift != null) {
            gift.sendGiftTo(wsChaterData);
        }
    }

    @Override
    public void addEffectFace(GiftSendData effectData) {
    }

    /**
     * User info, combo gifts and face support updates go to the gift module.
     */
    @Override
    public void resetUserInfo() {
        if (gift != null) {
            gift.resetUserInfo();
        }
    }

    @Override
    public void addComboGift(GiftSendData giftSendData) {
        if (gift != null) {
            gift.addComboGift(giftSendData);
        }
    }

    /**
     * Kick, gag, seat, audience and link-mic updates all go to the audience module.
     */
    @Override
    public void checkKickedUserId(int userId) {
        if (audience != null) {
            audience.checkKickedUserId(userId);
        }
    }

    @Override
    public void checkGagUserId(int targetUserId, boolean state) {
        if (audience != null) {
            audience.checkGagUserId(targetUserId, state);
        }
    }

    /**
     * Seat data goes to the audience module.
     */
    @Override
    public void updateSeats(WSSeatsBean wsSeatsBean) {
        if (audience != null) {
            audience.updateSeats(wsSeatsBean);
        }
    }

    @Override
    public void updateAudience(WSAudienceListBean wsAudienceListBean) {
        if (audience != null) {
            audience.updateAudience(wsAudienceListBean);
        }
    }

    @Override
    public void updateLinkMic(LinkMicListBean linkMicListBean) {
        if (audience != null) {
            audience.updateLinkMic(linkMicListBean);
        }
    }

    @Override
    public void updateFansCharts(List<WSFansList> list) {
        if (fans != null) {
            fans.updateFansCharts(list);
        }
    }

    /**
     * Red packet rod, result, data and reset calls go to the red pack module.
     */
    @Override
    public void startRod(int action, int coin, WSChater wsChaterData) {
        if (redPack != null) {
            redPack.startRod(action, coin, wsChaterData);
        }
    }

    /**
     * The result values are forwarded unchanged to the red pack module.
     */
    @Override
    public void setRedPackResult(int result, boolean over, String chanceCost,
                                 boolean markCanResend) {
        if (redPack != null) {
            redPack.setRedPackResult(result, over, chanceCost, markCanResend);
        }
    }

    /**
     * False without a red pack module.
     */
    @Override
    public boolean isCoinPublish() {
        if (redPack != null) {
            return redPack.isCoinPublish();
        }
        return false;
    }

    @Override
    public void setRedPackData(WSRedPackBean wsRedPackBean) {
        if (redPack != null) {
            redPack.setRedPackData(wsRedPackBean);
        }
    }

    @Override
    public void resetRedPack() {
        if (redPack != null) {
            redPack.resetRedPack();
        }
    }

    /**
     * Group collection and headline gift info go to the acts module.
     */
    @Override
    public void setGroupCollectInfo(WSGroupCollection wsGroupCollection) {
        if (liveActs != null) {
            liveActs.setGroupCollectInfo(wsGroupCollection);
        }
    }

    @Override
    public void setHeadlinesGiftInfo(WSHeadlinesGiftBean wsHeadlinesGiftBean) {
        if (liveActs != null) {
            liveActs.setHeadlinesGiftInfo(wsHeadlinesGiftBean);
        }
    }

    /**
     * Sends text through the input module, as public or private by the flag.
     */
    public void sendMsg(String msg, boolean isPublic) {
        if (input != null) {
            input.sendInputText(msg, isPublic);
        }
    }

    /**
     * Knight lists, guard love and guard info go to the guard module.
     */
    public void updateGuard(List<WSKnightBean> wsKnightBeans) {
        if (guard != null) {
            guard.onKnightsLoaded(wsKnightBeans);
        }
    }

    @Override
    public void updateGuradManagerLove(GuardBean guardBean) {
        if (guard != null) {
            guard.updateGuradManagerLove(guardBean);
        }
    }

    @Override
    public void guardInfoResult(WSGuardInfoBean infoBean) {
        if (guard != null) {
            guard.guardInfoResult(infoBean);
        }
    }

    /**
     * Combo data goes to the combo module, which exists only outside game rooms unless a subclass
     * creates it.
     */
    @Override
    public void addCombo(GiftSendData giftSendData) {
        if (combo != null) {
            combo.addCombo(giftSendData);
        }
    }

    /**
     * The received coin text goes to anchor info.
     */
    @Override
    public void updateReceiveCion(String recivecion) {
        if (anchorInfo != null) {
            anchorInfo.updateReceiveCion(recivecion);
        }
    }

    /**
     * Living-end events go to the video module; the no-argument form does nothing.
     */
    @Override
    public void onAnchorLivingEndEvent(int fpt, int roomID) {
        if (video != null) {
            video.onAnchorLivingEnd(fpt, roomID);
        }
    }

    @Override
    public void onAnchorLivingEnd() {
    }

    /**
     * Face support state goes to the gift module.
     */
    @Override
    public void updateFaceuSupport(boolean supportState) {
        if (gift != null) {
            gift.updateFaceuSupport(supportState);
        }
    }

    /**
     * PK info goes to the PK module.
     */
    @Override
    public void setLivePkInfos(LivePkInfo livePkInfo) {
        if (livePk != null) {
            livePk.setLivePkInfos(livePkInfo);
        }
    }

    /**
     * 设置拖拽开始时背景
     */
    @Override
    public void startDragging() {
        // The window background turns transparent while a drag is in progress.
        super.startDragging();
        getWindow().setBackgroundDrawableResource(R.color.transparent);
    }

    /**
     * 设置拖拽结束时背景
     */
    @Override
    public void endDragging() {
        // The end of a drag restores the same background colour set in onCreate.
        super.endDragging();
        getWindow().setBackgroundDrawableResource(R.color.cF9f9f9);
    }

    /**
     * 龙虎斗游戏结果
     */
    @Override
    public void updateResult(FightDragonResultBean resultBean) {
        // Dragon game results go to the dragon game module.
        if (dragonGame != null) {
            dragonGame.updateResult(resultBean);
        }
    }

    /**
     * Bottom action visibility goes to the bottom acts module.
     */
    @Override
    public void changeBottomActionVisibleStage(ActiviteJSON.LiveActiviteBean bean) {
        if (bottomActs != null) {
            bottomActs.changeBottomActionVisibleStage(bean);
        }
    }

    /**
     * Split PK start, score, countdown, punish, result, hide and end calls go to the split PK
     * module.
     */
    @Override
    public void startSplitPk(WSSplitpkBean splitpkBean, LivePkBean userBean, LivePkBean anchorBean,
                             SplitPkResultBean resultBean, boolean preAnimHasPlayed,
                             boolean firstReciprAnimHasPlayed, LiveSplitPkViewModel.SplitPkCountDownTimer timer) {
        if (splitPk != null) {
            splitPk.startSplitPk(splitpkBean, userBean, anchorBean, resultBean,
                    preAnimHasPlayed, firstReciprAnimHasPlayed, timer);
        }
    }

    /**
     * The score and beans are forwarded unchanged to the split PK module.
     */
    @Override
    public void addSplitPkCoint(WSSplitpkBean splitpkBean, LivePkBean lpb, int countScore) {
        if (splitPk != null) {
            splitPk.addSplitPkCoint(splitpkBean, lpb, countScore);
        }
    }

    @Override
    public void startLastReciprAnim(int sexType, LiveSplitPkView.ReciprCallback reciprCallback) {
        if (splitPk != null) {
            splitPk.startLastReciprAnim(sexType, reciprCallback);
        }
    }

    /**
     * This int overload sets the split PK progress from the current time instead of starting an
     * animation.
     */
    public void startLastReciprAnim(int currentTime) {
        if (splitPk != null) {
            splitPk.setSplitPkProgress(currentTime);
        }
    }

    /**
     * Punishment state goes to the split PK module along with its countdown timer.
     */
    @Override
    public void splitPkPunish(WSSplitpkBean splitpkBean, LivePkBean userBean, LivePkBean anchorBean,
                              LiveSplitPkViewModel.SplitPkCountDownTimer timer) {
        if (splitPk != null) {
            splitPk.splitPkPunish(splitpkBean, userBean, anchorBean, timer);
        }
    }

    @Override
    public void setSplitPkResult(SplitPkResultBean resultBean) {
        if (splitPk != null) {
            splitPk.setSplitPkResult(resultBean);
        }
    }

    @Override
    public void hideSplitPk() {
        if (splitPk != null) {
            splitPk.hideSplitPk();
        }
    }

    @Override
    public void endImmediately() {
        if (splitPk != null) {
            splitPk.endImmediately();
        }
    }

    @Override
    public void onPunishSubject(String adText) {
        if (splitPk != null) {
            splitPk.onPunishSubject(adText);
        }
    }

    @Override
    public void onSplitPkToolsQueue(List<WSUserPkToolItemBean> wsUserPkToolItemBeans) {
        if (splitPk != null) {
            splitPk.onSplitPkToolsQueue(wsUserPkToolItemBeans);
        }
    }

    /**
     * Sending a PK tool only refreshes the gift backpack; the bean itself is not read.
     */
    @Override
    public void onSplitPkSendedTool(WSSendPkToolBean wsSendPkToolBean) {
        if (gift != null) {
            gift.refreshBackpack();
        }
    }

    @Override
    public void onSplitPkLimited(int key, String value) {
        if (splitPk != null) {
            splitPk.onSplitPkLimited(key, value);
        }
    }

    /**
     * False without a split PK module.
     */
    @Override
    public boolean isSplitPkUIvisible() {
        if (splitPk != null) {
            return splitPk.isSplitPkUIvisible();
        } else {
            return false;
        }
    }

    /**
     * The show flags and both PK beans go to the split PK module.
     */
    @Override
    public void showSplitPkView(boolean showSplitPkResult, boolean punished, LivePkBean
                                        userBean, LivePkBean anchorBean) {
        if (splitPk != null) {
            splitPk.showSplitPkView(showSplitPkResult, punished, userBean, anchorBean);
        }
    }

    /**
     * Full-screen PK changes go to the PK screen module with their fade alpha.
     */
    public void bapingChanged(WSSplitpkBean splitpkBean, boolean shown,
                              boolean animHasPlayed, float fadeAlpha) {
        if (pkScreen != null) {
            pkScreen.onBapingChanged(splitpkBean, shown, animHasPlayed, fadeAlpha);
        }
    }

    /**
     * Always enables the swipe-back listener.
     */
    @Override
    protected boolean addSwipeBackListener() {
        return true;
    }

    /**
     * 显示主播活动入口
     *
     * @param wsBaseBroatcastBeans
     */
    @Override
    public void showActiviteView(ActiviteJSON.LiveActiviteBean wsBaseBroatcastBeans) {
        // Activities are not shown while displayEnum is 16 or 17; hideActiviteView has no such
        // check.
        if (liveActs != null) {
            if (displayEnum != 16 && displayEnum != 17) {
                liveActs.showActiviteView(wsBaseBroatcastBeans);
            }

        }
    }

    /**
     * Loads the activity image through the acts module.
     */
    public void loadImage(String imgUrl) {
        if (liveActs != null) {
            liveActs.loadActiviteImage(imgUrl);
        }
    }

    /**
     * 隐藏主播活动入口
     *
     * @param wsBaseBroatcastBeans
     */
    @Override
    public void hideActiviteView(ActiviteJSON.LiveActiviteBean wsBaseBroatcastBeans) {
        // Hides the activity view with no display-state check.
        if (liveActs != null) {
            liveActs.hideActiviteView(wsBaseBroatcastBeans);
        }
    }

    /**
     * Places each parsed result. Before adding, it may call setDisplayEnum with 47 for the chat
     * module and with 52 for the action module; the result then goes to the input's public queue
     * when that view is shown, otherwise to the chat list.
     */
    private void handleParseResult(ParseResult2 parseResult) {
        if (chatMessage == null) {
            return;
        }
        // Code 47 is requested while the chat module reports isLazyInit as false.
        if (chatMessage != null && !chatMessage.isLazyInit()) {
            setDisplayEnum(47);
        }
        // Code 52 is requested only outside game rooms while the action module reports isLazyInit
        // as false.
        if (action != null && !isGame() && !action.isLazyInit()) {
            setDisplayEnum(52);
        }
        //公聊中且接收者为主播 否则跳出逻辑为普通公聊
        if (null != input && input.isPublicShown()) {
            // Example: a queue of 50 takes the 51st result directly, while a queue already at 51
            // is refreshed first.
            if (input.getPublicQueueSize() >= MAX_SIZE) {
                input.refreshPublicMessages();
            }
            input.addPublicResult(parseResult);

        } else if (null != chatMessage) {
            // The chat list is cleared once it reaches 51 results, before the new result is added.
            if (chatMessage.getParseResultCount() >= MAX_SIZE) {
                chatMessage.clearAdapterMessages();
            }
            chatMessage.addMessage(parseResult);
        }
    }

    /**
     * Showing actions is display code 45.
     */
    @Override
    public void showActions() {
        setDisplayEnum(45);
    }

    /**
     * Toggles the action view when present.
     */
    public void setContestVisibility() {
        if (action != null) {
            action.toggleActionView();
        }
    }

    /**
     * Sidebar item clicks are forwarded by type.
     */
    @Override
    public void onItemClick(int type) {
        if (sidebar != null) {
            sidebar.onItemClick(type);
        }
    }

    /**
     * Starts playback through the menu module.
     */
    @Override
    public void startPlay() {
        if (menu != null) {
            menu.startPlay();
        }
    }

    @Override
    public void openSlideView(boolean isOpen) {
        sidebar.openSlideView(isOpen);
    }

    @Override
    public void showWhisperTips() {
        if (menu != null) {
            menu.showWhisperTips();
        }
    }

    @Override
    public void onClickWhisperTips() {
        if (menu != null) {
            menu.onClickWhisperTips();
        }
    }

    /**
     * The shortcut click calls menu.onPause2, and the more click calls menu.onResume2.
     */
    public void onClickShortcut() {
        if (menu != null) {
            menu.onPause2();
        }
    }

    @Override
    public void onClickApple(int day) {
        if (menu != null) {
            menu.onClickApple(day);
        }
    }

    public void onClickMore() {
        if (menu != null) {
            menu.onResume2();
        }
    }

    /**
     * Gift shortcuts and their show time go to the menu module.
     */
    @Override
    public void showGiftShortCut(GiftBean giftBean, int showTime) {
        if (menu != null) {
            menu.showGiftShortCut(giftBean, showTime);
        }
    }

    /**
     * Marks the personal dialog as shown on the sidebar.
     */
    public void openPersionalDialog() {
        if (sidebar != null) {
            sidebar.markPersonalDialogShown();
        }
    }

    /**
     * Sharing is display code 4, the same as the share button.
     */
    @Override
    public void shareApp() {
        setDisplayEnum(4);
    }

    /**
     * The flag turns menu effects on or off.
     */
    public void showRankPK(boolean isShow) {
        if (menu != null) {
            menu.setEffectEnabled(isShow);
        }
    }

    @Override
    public void login() {
        UserUtils.isLoggedIn(this);
    }

    /**
     * A socket open triggers deferred module setup: menu scheduling, anchor info's delayed init,
     * an activity state sync, and a video resume.
     */
    @Override
    public void onSocketOpen() {
        if (menu != null) {
            menu.scheduleInit();
        }
        if (anchorInfo != null) {
            anchorInfo.delayInit();
        }
        if (liveActs != null) {
            liveActs.syncActiviteState();
        }
        if (video != null) {
            video.onResumeVideo();
        }
    }

    @Override
    public void onSocketClose() {
    }

    /**
     * The private chat view is hidden for the new anchor, and the action module gets the inverse
     * of changed.
     */
    @Override
    public void onAnchorChanged(AnchorBean anchorBean, boolean changed) {
        if (menu != null) {
            menu.hidePrivateChatView(anchorBean);
        }
        if (action != null) {
            action.handleAnchorChange(anchorBean, !changed);
        }
    }

    /**
     * Free gift progress and count go to the menu module.
     */
    @Override
    public void setFreeGiftProgress(int upLightTime, int progress) {
        if (menu != null) {
            menu.setFreeGiftProgress(upLightTime, progress);
        }
    }

    @Override
    public void setFreeGiftCount(int giftCount) {
        if (menu != null) {
            menu.setFreeGiftCount(giftCount);
        }
    }

    /**
     * Hit-egg display, result, animation and visibility calls go to the egg module.
     */
    @Override
    public void showHitEgg(boolean hasFree) {
        if (egg != null) {
            egg.showHitEgg(hasFree);
        }
    }

    /**
     * 直播中砸中的彩蛋数据显示
     */
    @Override
    public void setHitEggResult(HitEggResultBean hitEggResultBean) {
        // The hit-egg result goes to the egg module for display.
        if (egg != null) {
            egg.setHitEggResult(hitEggResultBean);
        }
    }

    /**
     * 清除后续彩蛋显示动画
     */
    @Override
    public void clearHitEggDisappearAnim() {
        if (egg != null) {
            egg.clearHitEggDisappearAnim();
        }
    }


    @Override
    public void onHitEggVisible(boolean hitEggVisible) {
        if (egg != null) {
            egg.onHitEggVisible(hitEggVisible);
        }
    }

    /**
     * The chosen gift id is passed to the view model's hit-egg mode.
     */
    @Override
    public void sendHitEgg(int gifgId) {
        vm().setHitEggMode(gifgId);
    }

    /**
     * Broadcast hint and config go to the input module.
     */
    @Override
    public void updateBroadcastHint() {
        if (input != null) {
            input.updateBroadcastHint();
        }
    }

    @Override
    public void configBroadcast(BroadcastConfigBean bean) {
        if (null != input) {
            input.configBroadcast(bean);
        }
    }

    /**
     * Acts only when isUpdate is true: it releases the model socket and resets the gift module's
     * user info; msg is not read.
     */
    @Override
    public void onMoneyChanged(boolean isUpdate, String msg) {
        if (isUpdate) {
            vm().releaseModelSocket();
            if (gift != null) {
                gift.resetUserInfo();
            }
        }
    }

    /**
     * Registers the given views with the location helper.
     */
    @Override
    public void location(View... views) {
        if (location != null) {
            location.registerViews(views);
        }
    }

    /**
     * Connected means that a view model exists and reports isModelRunning.
     */
    @Override
    public boolean isSocketConnect() {
        return vm() != null && vm().isModelRunning();
    }

    @Override
    public void hasLinkMic(HasLinkmic hasLinkmic) {
    }

    @Override
    public void linkMicResult(LinkMicStatus linkMicStatus) {
    }

    @Override
    public void linkMicResult(LinkMicStop linkMicStatus) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Requests the phone state permission only below Android Q, on gdtChannel builds, and while
     * READ_PHONE_STATE is missing.
     */
    private void requestPhonePermission(){
        // 每24小时最多申请一次电话权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && AppEnviron.gdtChannel
                && PermissionUtil.lacksPermission(this, "android.permission.READ_PHONE_STATE")){
            // The last request time is kept in shared preferences, defaulting to 0 so the first
            // check always passes.
            long lastRequestTime = SharePreUtils.getLong4("requestPhoneStatusTime", "requestPhoneStatusTime", 0L);
            // The window is 24 × 60 × 60 × 1000 = 86,400,000 ms; the time is stored before asking,
            // so a refused or ignored request still waits out the full window.
            if (System.currentTimeMillis() - lastRequestTime >= 24 * 60 * 60 * 1000L){
                SharePreUtils.putLong("requestPhoneStatusTime", "requestPhoneStatusTime", System.currentTimeMillis());
                // When props are enabled online the rationale is empty; otherwise a default
                // rationale asks the user to allow phone access so room audio does not disrupt
                // calls.
                Rationale rationale = AppEnviron.isPropsEnabledOnline() ? new PermissionUtil.EmptyRationale() : new PermissionUtil.DefaultRationale(){
                    @Override
                    public String buildRationaleMessage(Context context, List<String> msgList) {
                        return "为防止直播间内声音可能对接打电话造成干扰，请在设置中开启电话相关权限";
                    }
                };
                // The same message is shown when the permission keeps failing.
                PermissionUtil.requestPermissions(this, new PermissionUtil.OnPermissionResultListener() {
                    @Override
                    public String buildAlwaysFailedMessage(Context context, List<String> failedPermissionsName) {
                        return "为防止直播间内声音可能对接打电话造成干扰，请在设置中开启电话相关权限";
                    }
                }, rationale, new String[]{"android.permission.READ_PHONE_STATE"});
            }
        }
    }

    /**
     * Accessors that hand the modules to other classes; any of them can return null before its
     * module is created.
     */
    public LiveAnimManager2 getLiveEffectAnim2() {
        return animManager;
    }

    public LiveAnchorInfo2<T> getLiveAnchorInfo() {
        return anchorInfo;
    }

    /**
     * Parent views come from their modules and are null when the module is missing.
     */
    public View getAnchorInfoParent() {
        if (anchorInfo != null) {
            return anchorInfo.getParent();
        }
        return null;
    }

    public LiveAudienceDetails2<T> getLiveAudienceDetails() {
        return audienceDetails;
    }

    public LiveChatMessage2<T> getLiveChatMessage() {
        return chatMessage;
    }

    /**
     * Returns the display state that setDisplayEnum switches on.
     */
    public int getLive2AnimEnum() {
        return displayEnum;
    }

    public LiveGift2 getLiveGift() {
        return gift;
    }

    public Live2Location getLocation() {
        return location;
    }

    public LiveAudien2<T> getLiveAudien() {
        return audience;
    }

    public LiveFans2<T> getLiveFans() {
        return fans;
    }

    public LiveMenu2<T> getLiveMenu() {
        return menu;
    }

    /**
     * The menu parent is returned by both getLiveMenuParent and getCompatLiveMenuView.
     */
    public View getLiveMenuParent() {
        if (menu != null) {
            return menu.getParent();
        }
        return null;
    }

    public View getLiveMessageParent() {
        if (chatMessage != null) {
            return chatMessage.getParent();
        }
        return null;
    }


    public View getCompatLiveMenuView() {
        if (null != menu) {
            return menu.getParent();
        }
        return null;
    }


    public LiveCombo2 getLiveCombo() {
        return combo;
    }

    public LiveFestivalAtmo getLiveFestivalAtmo() {
        return festivalAtmo;
    }

    /**
     * Stores the flag; true re-applies the status bar at once, while false leaves it as it is.
     */
    public void setHideNavgation(boolean hideNavgation) {
        hideNavigation = hideNavgation;
        if (hideNavgation) {
            ApplicationUtil
                    .setStatusBar(this, ThemeController.isPlainPcMode(vm() != null && vm().isSplitUi(), isGame()),
                            findViewById(R.id.view_content_holder));
        }
    }

    public LiveDanmu2 getLiveDanmu() {
        return danmu;
    }

    public LiveGuard2<T> getLiveGuard() {
        return guard;
    }

    public LiveVideo2 getLiveVideo() {
        return video;
    }

    /**
     * Sets the chater that states 9 and 10 of setDisplayEnum show in audience details.
     */
    public void setClickWSChater(WSChater clickWSChater) {
        this.clickWSChater = clickWSChater;
    }

    public LiveActs2<T> getLiveActs() {
        return liveActs;
    }

    public LiveSidebar2<T> getLiveSidebar() {
        return sidebar;
    }

    public LiveInput2<T> getLiveInput() {
        return input;
    }

    public LivePk2<T> getmLivePk() {
        return livePk;
    }

    @Override
    protected void setStatusBarColor() {
        // 设置状态栏底色颜色
        StatusBarUtil.a(this,
                ContextCompat.getColor(DobyApp.app(), R.color.c00000000), 0);
    }

    /**
     * Runs on the main thread after the inherited handler; the notification is posted only when
     * the event reports the background state for this same activity, and never for studio rooms.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBackground(BusEvent.BackgroundEvent backgroundEvent) {
        super.onEventBackground(backgroundEvent);
        if (null != backgroundEvent) {
            if (backgroundEvent.isBackground() && backgroundEvent.isSameActivity(this)) {
                ApplicationUtil.showDebugToast("background");
                //后台时发通知
                if (!this.isStudio()) {
                    this.showNotification();
                }
            }
        }
    }

    /**
     * Returns a fixed page name label.
     */
    @Override
    public String getPageName() {
        return "直播间";
    }
}
