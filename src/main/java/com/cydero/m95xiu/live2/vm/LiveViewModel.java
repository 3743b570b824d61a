/*
 * Runs one live-room screen. It reads the anchor from the launching Intent, registers the room as
 * the current one, and builds a socket-backed LiveModel together with a set of child view models,
 * each bound to the room cast to a narrower view interface. Socket callbacks and UI actions come
 * in through public methods, which pass them to the matching child or to the model after a null
 * check. The constructor runs initRoom, dispatchCreate builds the stream URL and video,
 * dispatchCreateView starts the monitors, children and socket, dispatchStart reconnects, and
 * dispatchDestroy or dispatchDetach release everything. The anchor, uiMode, streamUrl and
 * liveModel are shared by most methods.
 */
package com.cydero.m95xiu.live2.vm;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.Bindable;

import com.blankj.utilcode.util.NetworkUtils;
import com.cj.xinhai.show.pay.abs.IMoneyChanged;
import com.cj.xinhai.show.pay.util.PayUtil;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.debug.DebugDispatcher;
import com.welraro.android.sdk.monitor.INetworkStateCallback;
import com.welraro.android.sdk.monitor.NetReceiver;
import com.welraro.android.sdk.socket.InitOpenData;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.baselive.BR;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.base.IBaseView;
import com.cydero.library.dobyfunction.monitor.HomeMonitor;
import com.cydero.library.dobyfunction.monitor.PhoneCallStateMonitor;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.bean.ActiviteJSON;
import com.cydero.library.user.bean.FamilyBean;
import com.cydero.library.user.event.Event;
import com.cydero.library.user.fragment.LoginDialogFragment;
import com.cydero.library.user.manager.MyToolsManager;
import com.cydero.library.user.util.UserUtils;
import com.cydero.m95xiu.live2.abs.OnAttenListener;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.bean.BigGiftBean;
import com.cydero.m95xiu.live2.bean.FightDragonBetBean;
import com.cydero.m95xiu.live2.bean.FreeGiftChangeBean;
import com.cydero.m95xiu.live2.bean.MyTaskBean;
import com.cydero.m95xiu.live2.bean.PullConfigBean;
import com.cydero.m95xiu.live2.bean.SplitPkPunishBean;
import com.cydero.m95xiu.live2.data.ChatAdapterBean;
import com.cydero.m95xiu.live2.data.GiftSendData;
import com.cydero.m95xiu.live2.data.HitEggResultBean;
import com.cydero.m95xiu.live2.data.WSActionBean;
import com.cydero.m95xiu.live2.data.WSAudienceListBean;
import com.cydero.m95xiu.live2.data.WSBaseBroatcastBean;
import com.cydero.m95xiu.live2.data.WSChater;
import com.cydero.m95xiu.live2.data.WSFansList;
import com.cydero.m95xiu.live2.data.WSFunGameEffect;
import com.cydero.m95xiu.live2.data.WSFunGameEvent;
import com.cydero.m95xiu.live2.data.WSFunGameResult;
import com.cydero.m95xiu.live2.data.WSGiftRankIds;
import com.cydero.m95xiu.live2.data.WSSendPkToolBean;
import com.cydero.m95xiu.live2.data.WSSplitPkLimitBean;
import com.cydero.m95xiu.live2.data.WSSplitpkBean;
import com.cydero.m95xiu.live2.data.WSUserPkToolBean;
import com.cydero.m95xiu.live2.data.WSUserState;
import com.cydero.m95xiu.live2.db.bean.GiftBean;
import com.cydero.m95xiu.live2.feature.LiveVideo2;
import com.cydero.m95xiu.live2.manager.HitEggManager2;
import com.cydero.m95xiu.live2.manager.LiveGiftManager2;
import com.cydero.m95xiu.live2.model.LiveModel;
import com.cydero.m95xiu.live2.resource.AppResource;
import com.cydero.m95xiu.live2.socket.LiveSocketListener;
import com.cydero.m95xiu.live2.socket.WebSocketManager;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.util.LiveMessageParser;
import com.cydero.m95xiu.live2.util.LiveShareData;
import com.cydero.m95xiu.live2.util.XiuDialogUtil;
import com.cydero.m95xiu.live2.view.abs.IAnchorInfo;
import com.cydero.m95xiu.live2.view.abs.ILiveAction;
import com.cydero.m95xiu.live2.view.abs.ILiveAudien;
import com.cydero.m95xiu.live2.view.abs.ILiveBottomActs;
import com.cydero.m95xiu.live2.view.abs.ILiveCar;
import com.cydero.m95xiu.live2.view.abs.ILiveChatMessage;
import com.cydero.m95xiu.live2.view.abs.ILiveCombo;
import com.cydero.m95xiu.live2.view.abs.ILiveFans;
import com.cydero.m95xiu.live2.view.abs.ILiveGift;
import com.cydero.m95xiu.live2.view.abs.ILiveGiftCombo;
import com.cydero.m95xiu.live2.view.abs.ILiveGuard;
import com.cydero.m95xiu.live2.view.abs.ILiveHeartRain;
import com.cydero.m95xiu.live2.view.abs.ILiveMenu;
import com.cydero.m95xiu.live2.view.abs.ILivePKGame;
import com.cydero.m95xiu.live2.view.abs.ILiveRoom;
import com.cydero.m95xiu.live2.view.abs.ILiveSidebar;
import com.cydero.m95xiu.live2.view.abs.ILiveVideo;
import com.cydero.m95xiu.live2.zgame.bean.LiveGameBaseAudienceListBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The room view T must also implement every narrower interface it is cast to in dispatchCreate and
 * createSubViewModels (ILiveVideo, ILiveCombo, ILiveGift and the rest), and IMoneyChanged for
 * showPayDialog; otherwise those casts throw ClassCastException at creation or on first use.
 */
public class LiveViewModel<T extends ILiveRoom> extends BaseViewModel<T> implements INetworkStateCallback, PhoneCallStateMonitor.PhoneCallStateListener, LiveVideo2.OnVideoStateListener {

    private static final String logTag = LiveViewModel.class.getSimpleName();
    /**
     * Set by initRoom when the Intent yields no usable anchor. dispatchCreate then returns at
     * once, so nothing is built for a room that is already closing.
     */
    private boolean intentInvalid;
    /**
     * Read from the "param_upload_record" extra in dispatchCreate; setUploadRecord can overwrite
     * it later.
     */
    private boolean uploadRecord;
    /**
     * Read from the "param_to_chat" extra; whisperToChater acts only while it is true.
     */
    private boolean toChat;
    /**
     * Read from the "param_big_gift" extra; showBigGiftAnim plays it when it is present and its
     * gift is known locally.
     */
    protected BigGiftBean bigGift;

    protected LiveActionViewModel actionViewModel;

    protected LiveModel liveModel;

    protected LiveVideoViewModel videoViewModel;

    protected LiveComboViewModel comboViewModel;

    protected LiveGiftViewModel giftViewModel;

    protected LiveAnchorViewModel anchorViewModel;

    protected LiveAudienceViewModel audienceViewModel;

    protected  LiveActsViewModel actsViewModel;
    protected  LiveMenuViewModel menuViewModel;
    protected  LiveGuardViewModel guardViewModel;
    protected  LiveFansViewModel fansViewModel;
    protected LiveMessageViewModel messageViewModel;
    protected  LiveWhisperMessageViewModel whisperMessageViewModel;
    protected LiveSidebarViewModel sidebarViewModel;
    protected LiveBottomActionViewModel bottomActionViewModel;
    protected LivePkCageBeautyViewModel pkCageBeautyViewModel;
    protected LivePKGameViewModel pkGameViewModel;
    /**
     * Every caller null-checks this child, so split-PK forwarding, createStreamUrl's pull id and
     * updateUiMode's PK test fall back to their defaults while it is unset.
     */
    protected LiveSplitPkViewModel splitPkViewModel;
    protected LiveHeartRainViewModel heartRainViewModel;
    protected LiveGiftComboViewModel giftComboViewModel;

    /**
     * Only the first model built by createLiveModel gets getInitialMode() as its flag; every
     * rebuilt model gets 0.
     */
    protected boolean firstModel = true;


    protected HitEggManager2 hitEggManager;

    protected Bitmap avatarBitmap;

    /**
     * Defaults to 1 and is returned by getRoomType.
     */
    protected int roomType = 1;

    /**
     * Set by finishRoom before the room is finished, so isFinishing already reports true while the
     * finish is in progress.
     */
    private boolean finishing;

    /**
     * Stays 0 until setAnchor seeds it from the first anchor's live mode. After that only
     * updateUiMode changes it, and an old value of 0 means no LiveUiChange event is posted.
     */
    protected int uiMode = 0;

    /**
     * initVideo2 and isUserStateReady read isStateOne from this; while it is true the video is not
     * started.
     */
    protected WSUserState userState = new WSUserState();

    /**
     * While true, ensureModel returns at once, so initModel, rebuildModel and checkSocket all
     * leave liveModel null.
     */
    private boolean socketDisabled;

    private boolean hasRedPack;

    /***
     * 实际在线人数统计
     */
    private int realUserCount;

    /***
     * 最近一次更新人数的时间戳
     */
    private long realUserCountTime;


    private WSAudienceListBean audienceList;

    private LiveGameBaseAudienceListBean gameAudienceList;
    private List<WSFansList> fansList;

    /**
     * Read through getAnchor, which substitutes AnchorBean.empty() for null, and written only
     * through setAnchor. dispatchCreate and initAnchorFromIntent test the raw field to tell
     * whether an anchor was really set.
     */
    @Deprecated
    protected AnchorBean anchor;

    // 来电话时是否停止播放
    protected PhoneCallStateMonitor phoneCallMonitor;

    // 点击home键
    protected HomeMonitor homeMonitor;

    /**
     * Stamped in dispatchCreate when the room is created.
     */
    protected long startTime;

    /**
     * Set by the home-key listener and cleared in dispatchStart; while it is set, dispatchPause
     * does not pause the video.
     */
    protected boolean homePressed;

    /**
     * Lets reportChatServer send its analytics event at most once per instance; markChatServer
     * sets it without sending.
     */
    private boolean chatServerReported;


    /**
     * Read from the "open_from_notification" extra, defaulting to false.
     */
    protected boolean openFromNotification = false;

    public int extraState = 0;

    /**
     * Mirrors the available flag of the latest dispatchNetworkChange.
     */
    public boolean visible;

    /**
     * One-shot guard: the first dispatchNetworkChange with available true sets it, and later calls
     * never try to share again.
     */
    public boolean shareTriggered;

    /**
     * Read from the "param_showshare" extra and cleared once the share prompt has been shown.
     */
    public boolean showShare;

    protected boolean pendingFlag;

    /***
     * 切换房间的方式
     */
    public int switchType = 0;

    public boolean isUserAllowed() {
        return false;
    }
    protected boolean pendingVisible;

    public boolean faceuSupported;

    /**
     * Set by initVideo2; isVideoAllowed returns it when no call is in progress.
     */
    protected boolean videoInited;

    protected WSGiftRankIds giftRankIds = new WSGiftRankIds();

   /**
    * initRoom runs inside the constructor, so the anchor is read and the room registered before
    * any dispatch call. An override of initRoom in a subclass runs before that subclass's own
    * field initializers.
    */
   public LiveViewModel(T room){
       super(room);
       initRoom();
   }

    @Override
    public boolean handleMessage(Message msg) {
        // The what codes 1 to 3 only show a toast, and the method returns false for every message.
        int what = msg.what;
        // 1-3：分享结果提示
        if (what == 1) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(com.cydero.library.baselive.R.string.live_share_success));
        } else if (what == 2) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(com.cydero.library.baselive.R.string.live_share_cancel));
        } else if (what == 3) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(com.cydero.library.baselive.R.string.live_share_fail));
        } else if (what == 6) {
            String action = (String) msg.obj;
            if (action != null && !action.endsWith(".send") && !action.endsWith(".sendGiftMixV2")
                    && !action.endsWith(".onlineList") && !action.endsWith(".threeList")
                    && !action.endsWith(".kicking") && !action.endsWith(".NoTalking")) {
                action.endsWith(".GrabSeatV2");
            }
        } else if (what == 7) {
            String action = (String) msg.obj;
            if (action != null && !action.endsWith(".send") && !action.endsWith(".sendGiftMixV2")
                    && !action.endsWith(".onlineList") && !action.endsWith(".threeList")
                    && !action.endsWith(".kicking") && !action.endsWith(".NoTalking")
                    && action.endsWith(".GrabSeatV2")) {
                // Only an action string ending in ".GrabSeatV2" closes the loading dialog; any
                // other action, or a null obj, leaves it open.
                XiuDialogUtil.dismissLoadingDialog(getContext2());
            }
        }
        return false;
    }


    protected void initRoom() {
        // lastIntentTime is stamped here and again in dispatchNewIntent.
        lastIntentTime = System.currentTimeMillis();
        // initAnchorFromIntent returns true only when an anchor is set and its userId is not 1, so
        // anything else marks the intent invalid.
        intentInvalid = !initAnchorFromIntent(getRoom().getIntent());
        if (intentInvalid) {
            // The room is closed before checkRoomInstance can run, so an invalid launch never
            // replaces the currently registered room.
            closeView();
            return;
        }
        checkRoomInstance();

    }

    @Override
    public void dispatchCreate(Bundle savedInstanceState, Intent intent) {
        // Returning here also skips super.dispatchCreate, so an invalid room gets no stream, video
        // or child view models.
        if (anchor == null || intentInvalid) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras != null) {
            uploadRecord = extras.getBoolean("param_upload_record");
            toChat = extras.getBoolean("param_to_chat");
            bigGift = (BigGiftBean) extras.getParcelable("param_big_gift");
        }

        XiuLog.info(logTag+"_pull_id", "createStreamUrl from onCreate");
        // The stream URL must exist before initVideo2, which passes it to initVideo.
        streamUrl = createStreamUrl();

        // initVideo2 sets videoInited first. While phoneCallMonitor is still null (it is created
        // in dispatchCreateView), isVideoAllowed skips the in-call check and the video starts
        // unless userState blocks it.
        initVideo2();

        startTime = System.currentTimeMillis();
        // Push stays off while the room is open; dispatchDestroy turns it back on only if this
        // room is still the registered one.
        AppUser.getInstance().setPushEnabled(false);

        // The video child is added here, ahead of the others, which createSubViewModels adds from
        // dispatchCreateView.
        videoViewModel = addChild(new LiveVideoViewModel(this, (ILiveVideo) getRoom()));
        super.dispatchCreate(savedInstanceState, intent);
    }

    @Override
    public T getView2() {
        return getRoom();
    }

    @Override
    public boolean dispatchCreateView(Bundle savedInstanceState, Intent intent, LayoutInflater layoutInflater) {
        // When home is pressed while not on Wi-Fi, the socket model is torn down. Afterwards
        // dispatchStart rebuilds it only through checkSocket, which runs only when the room
        // reports isIdleCalled.
        homeMonitor = new HomeMonitor(getActivity2(), new HomeMonitor.OnHomeListenerAdapter() {
            @Override
            public void onHomeKey(String reason) {
                super.onHomeKey(reason);
                homePressed = true;
                if (!NetworkUtils.isWifiConnected(getRoom().getContext()))
                    releaseModel();
            }
        });
        this.homeMonitor.startMonitoring();


        //来电监听
        phoneCallMonitor = new PhoneCallStateMonitor(getActivity2(), this);
        // This class is the listener, so call events arrive in onCallStateChanged2;
        // releaseResources stops the monitor.
        phoneCallMonitor.startMonitoring();


        // Registers onNetworkAvailable; releaseResources removes it again.
        NetReceiver.addCallback(this);
        // The children and the socket model are built before the base view creation runs.
        createSubViewModels();
        return super.dispatchCreateView(savedInstanceState, intent, layoutInflater);
    }

    /**
     * Each child gets this view model and the room cast to its own interface. initModel runs last,
     * so the children that socket callbacks are forwarded to already exist when the connection is
     * opened.
     */
    protected void createSubViewModels() {

        comboViewModel = addChild(new LiveComboViewModel(this, (ILiveCombo) getRoom()));
        giftViewModel = addChild(new LiveGiftViewModel(this, (ILiveGift) getRoom()));
        menuViewModel = addChild(new LiveMenuViewModel(this, (ILiveMenu) getRoom()));
        messageViewModel = addChild(new LiveMessageViewModel(this, (ILiveChatMessage) getRoom()));

        anchorViewModel = addChild(new LiveAnchorViewModel(this, (IAnchorInfo) getRoom()));
        audienceViewModel = addChild(new LiveAudienceViewModel(this, (ILiveAudien) getRoom()));
        guardViewModel = addChild(new LiveGuardViewModel(this, (ILiveGuard) getRoom()));
        fansViewModel = addChild(new LiveFansViewModel(this, (ILiveFans) getRoom()));
        whisperMessageViewModel = addChild(new LiveWhisperMessageViewModel(this, (ILiveCar) getRoom()));
        sidebarViewModel = addChild(new LiveSidebarViewModel(this, (ILiveSidebar) getRoom()));

        bottomActionViewModel = addChild(new LiveBottomActionViewModel(this, (ILiveBottomActs) getRoom()));
        pkGameViewModel = addChild(new LivePKGameViewModel(this, (ILivePKGame) getRoom()));

        heartRainViewModel = addChild(new LiveHeartRainViewModel(this, (ILiveHeartRain) getRoom()));
        actionViewModel = addChild(new LiveActionViewModel(this, (ILiveAction) getRoom()));

        giftComboViewModel = addChild(new LiveGiftComboViewModel(this, (ILiveGiftCombo) getRoom()));

        // The hit-egg manager is built directly, not through addChild; setHitEggManager can
        // replace it.
        hitEggManager = new HitEggManager2(getRoom(), this);

        DebugDispatcher.getInstance().clearCache();

        initModel();
    }


    public void setChatClickListener(View.OnClickListener listener) {
        // Before createSubViewModels has run, the listener is dropped without error.
        if (messageViewModel != null) messageViewModel.setParseClickListener(listener);
    }


    public void onFunGameResult(WSFunGameResult result) {
        // The result goes first to the PK-game child and then to the heart-rain child; either may
        // be absent.
        if (pkGameViewModel != null) pkGameViewModel.onFunGameResult(result);
        if (heartRainViewModel != null) heartRainViewModel.handleFunGameResult(result);
    }

    public void onFunGameEffect(WSFunGameEffect effect) {
        if (splitPkViewModel != null) splitPkViewModel.dispatchFunGameEffect(effect);
    }

    /** The PK game page says the game runs: a game event it hands on goes where the socket's do. */
    public void playPkGame(Object event) {
        if (event instanceof WSFunGameEvent) onFunGameEvent((WSFunGameEvent) event);
    }

    public void onFunGameEvent(WSFunGameEvent event) {
        // The same event is handed to up to four children in this order; each missing child is
        // skipped.
        if (splitPkViewModel != null) splitPkViewModel.setFunGameEvent(event);
        if (pkGameViewModel != null) pkGameViewModel.onFunGameEvent(event);
        if (heartRainViewModel != null) heartRainViewModel.handleFunGameEvent(event);
        if (actionViewModel != null) actionViewModel.handleFunGameEvent(event);
    }

    public void sendSplitPkMessage(Object message) {
        // The message is sent only while a split PK id above 0 is known. For example, with id 0 or
        // no split-PK child it is dropped.
        if (liveModel != null && splitPkViewModel != null && splitPkViewModel.getSplitPkId() > 0) {
            liveModel.onEventData(splitPkViewModel.getSplitPkId(), message);
        }
    }

    public void refreshModel() {
        if (liveModel != null) liveModel.onRefresh();
    }

    public void setFansStatus(boolean b,boolean admin){
        // The admin argument becomes the visible parameter of notifyFansStatus, and a toast is
        // always requested.
        notifyFansStatus(b,admin,true);
    }

    /***
     * 设置粉丝团状态
     * @param beFans
     */
    public void notifyFansStatus(boolean beFans, boolean visible, boolean toast){
        getRoom().onFansStatusChanged(beFans,visible,toast);
    }

    public void onFansReceived(boolean beFans){
        // Passes the received fans flag straight to the room without the visible and toast
        // options.
        getRoom().onFansStatusReceived(beFans);
    }

    /** 分屏pk 数据 ws **/
    public void onSplitPkBean(WSSplitpkBean bean) {
        // Split-PK data goes to the split-PK, heart-rain and action children, in that order.
        if (splitPkViewModel!=null) splitPkViewModel.onSplitPkData(bean);
        if(heartRainViewModel != null) heartRainViewModel.handleSplitpk(bean);
        if(actionViewModel != null) {
            actionViewModel.handleSplitPk(bean);
        }
    }

    /*** 开始惩罚消息**/
    public void onSplitPkPunish(SplitPkPunishBean bean){
        // Only the cage-beauty child handles the punish phase; with it unset the message is
        // dropped.
        if (pkCageBeautyViewModel!=null) pkCageBeautyViewModel.onSplitPkPunish(bean);
    }

    /*** 活动消息  **/
    public void onActionBean(WSActionBean bean){
        if(actionViewModel != null) {
            actionViewModel.handleActionBean(bean);
        }
    }


    //进入直播间，与上一个直播私聊的人
    public void whisperToChater() {
        // Works only when the launch asked for it and the host activity is a LiveActivity; the
        // chat partner is built from the current anchor.
        if(toChat) {
            if (getActivity2() instanceof LiveActivity)
                ((LiveActivity) getActivity2()).whisperChater(new WSChater().fromAnchor(getAnchor()));
        }
    }

    //显示大额礼物动画
    public void showBigGiftAnim(){
        // The animation plays only when the gift type is known to LiveGiftManager2; an unknown
        // type is ignored. bigGift is kept either way.
        if(bigGift != null){
            GiftBean giftBean = LiveGiftManager2.getInstance().getGift(bigGift.getType());
            if(giftBean != null) {
                GiftSendData d = new GiftSendData();
                d.playType = 1;
                d.giftId = bigGift.getType();
                d.isBigGift = true;
                d.icon = bigGift.getIcon();
                d.giftImage = bigGift.getGiftImage();
                d.senderName = bigGift.getSenderName();
                d.receiverName = bigGift.getReceiverName();
                d.giftCount = bigGift.getCount();
                d.giftName = bigGift.getNickname();
                d.isCombo = false;
                // The sort order comes from the local gift definition, not from the incoming bean.
                d.sortOrder = giftBean.getSortOrder();

                // With gift animations turned off in the settings, or the room view hidden, the
                // prepared data is discarded.
                if(AppUser.getInstance().getSettings().isGiftAnimOn() && getRoomView().isShown())
                    getRoomView().addEffectAnim(d);
            }
        }
    }


    public BigGiftBean getBigGift(){return bigGift;}


    /*** pk分屏道具 **/
    public  void onUserPkTool(WSUserPkToolBean bean){
        if (splitPkViewModel!=null) splitPkViewModel.onUserPkTools(bean);
    }

    /*** pk分屏道具 **/
    public  void onSendPkTool(WSSendPkToolBean bean){
        if (splitPkViewModel!=null) splitPkViewModel.onSendPkTool(bean);
    }

    /*** 分屏PK限制**/
    public  void onSplitPkLimit(WSSplitPkLimitBean bean){
        if (splitPkViewModel!=null) splitPkViewModel.onSplitPkLimit(bean);
    }

    public boolean isSplitPkRunning(){
        // False when there is no split-PK child.
        if (splitPkViewModel!=null) return splitPkViewModel.isPkStarted();
        return false;
    }

    public void setLiveMode(int _mode) {
        if (liveModel != null) liveModel.setLiveType(_mode);
    }

    /***
     * 通知界面刷新背景图
     */
    public void refreshBackground() {
        getRoom().notifyBackgroundUpdated();
    }

    /***
     * socket连接成功,连接ws后初始化修改
     */
    public void onSocketOpen2(InitOpenData openData) {
        // On a socket open the split-PK child gets the open data first, then the chat and the room
        // are told, and the model's live type is reset last.
        if (splitPkViewModel != null) {
            splitPkViewModel.setOpenData(openData);
        }

        if (messageViewModel != null) {
            messageViewModel.onSocketOpen();
        }
        if (getRoom() != null) {
            getRoom().onSocketOpen();
        }
        if (liveModel != null) liveModel.resetLiveType();
    }


    public void onSocketClosed(){
        // Room-side reaction only; the model itself is not changed here.
        if (getRoom() != null) {
            getRoom().onSocketClose();
        }
    }

    public void onKicked(String msg, int duration) {
        // After the kick dialog is shown, the video and the socket model are torn down through
        // destroyVideo.
        getRoom().showKickDialog(msg,duration);
        destroyVideo();
        AnchorBean anchor = getAnchor();
        if (anchor != null) {
            // Marks the anchor with the show flag and the kick time on whatever getAnchor returns.
            anchor.setShowFlag(true);
            anchor.setLastTime(System.currentTimeMillis());
        }
    }

    protected void destroyVideo(){
        // The room's video is destroyed before the socket model is closed.
        getRoom().onVedioDestroy();
        liveModel.close();
    }

    public boolean isSplitAnchor(){
        // getAnchor never returns null, so the null test always passes, and the result depends
        // only on live mode 2.
        return null != getAnchor() && getAnchor().getLiveMode() == 2;
    }

    public void disposeModel() {
        if (liveModel != null) {
            liveModel.onTimeout();
        }
    }

    public void onFightDragonBet(FightDragonBetBean bet) {
        if (liveModel != null) {
            liveModel.onFightDragonBet(bet);
        }
    }

    public void setAnchorFlag(boolean flag) {
        if (getAnchor() != null) {
            getAnchor().setLinkmicSwitch(flag);
        }
    }

    public void setFaceuSupport(boolean support) {
        // The flag is stored before the room is told, so anything the room reads back during its
        // update sees the new value.
        this.faceuSupported = support;
        getRoom().updateFaceuSupport(support);
    }

    public void setRealUserCount(int realUserCount) {
        this.realUserCount = realUserCount;
        // The time stamp lets readers judge how old the count is.
        realUserCountTime = System.currentTimeMillis();
        getRoom().updateRealUserCount(realUserCount);
    }

    public boolean isRoomAlive(){
        return getRoom().isAlive();
    }

    //初始化原画视频
    private void initVideo2(){
        videoInited = true;
        // Video starts only when isVideoAllowed is true, there is a room, and the user state is
        // missing or not isStateOne.
        if (isVideoAllowed() && getRoom() != null) {
            WSUserState user = userState;
            if (user == null || !user.isStateOne()) {
                getRoom().initVideo(getAnchor().getCdn(), streamUrl);
            }
        }
    }

    public boolean isSplitUi(){
        // The split layout is ui mode 2, as set by setAnchor or updateUiMode.
        return getUiMode() == 2;
    }

    public boolean isVipOrHighWealthPlaceholder(){

        return false;
    }

    public void sendGiftCombo(int giftId, int count, String desc, int isRecycle) {
        // A regular gift combo without animation.
        sendGiftWithAnim(giftId, count, desc, isRecycle, false);
    }

    public void sendGiftWithAnim(int giftId, int count, String desc, int recycleType, boolean animation) {
        // The combo display is updated even when there is no socket model, which means the send
        // itself is skipped.
        if (giftComboViewModel != null) giftComboViewModel.setGiftCombo(giftId, count, animation);

        if (liveModel != null) {
            liveModel.handleMessageFlagged(giftId, count, desc, recycleType, animation);
        }
    }

    public void sendComboGift(int giftId, int count, String desc, int isRecycle) {
        // A backpack gift combo without animation.
        sendComboGiftWithAnim(giftId, count, desc, isRecycle, false);
    }

    public void sendComboGiftWithAnim(int giftId, int count, String desc, int isRecycle, boolean animation) {
        if (giftComboViewModel != null)
            giftComboViewModel.setBackpackGiftCombo(giftId, count, animation);

        if (liveModel != null) {
            // This path does not forward the animation flag to the model; only the combo child
            // receives it.
            liveModel.handleMessage2(giftId, count, desc, isRecycle);
        }
    }

    public void onHitEggResult(HitEggResultBean resultBean) {
        // Ignored until a hit-egg manager exists.
        if (hitEggManager != null) hitEggManager.showResult(resultBean);
    }

    public void onFreeGiftChange(FreeGiftChangeBean bean) {
        // Ignored until the menu child exists.
        if (menuViewModel != null) menuViewModel.onFreeGiftChanged(bean);
    }

    public void resetModelState() {
        if (liveModel != null) liveModel.resetSession();
    }

    public void showPayDialogDefault() {
        showPayDialog(false);
    }

    public void showPayDialog(boolean isPayDefault) {
        // Pay type 1 is used when isPayDefault is true, otherwise 0; the room itself receives the
        // balance change.
        PayUtil.payWithType(getRoom().getContext(), isPayDefault ? 1 : 0, (IMoneyChanged) getRoom());
    }

    public boolean hasFamily() {
        // Derived from getFamily, so a family with an empty id counts as none.
        return getFamily() != null;
    }


    public FamilyBean getFamily() {
        // A family is returned only when it has a non-empty id; a missing family or an empty id
        // gives null.
        FamilyBean family = AppUser.getInstance().getUser().getUserFamily();
        if (family != null && !TextUtils.isEmpty(family.getId())) {
            return family;
        }
        return null;
    }


    public void setModelFlags(boolean first, boolean second) {
        if (liveModel != null) liveModel.setStates(first, second);
    }


    public void disconnectModel() {
        if (liveModel != null) liveModel.close();
    }

    public void suspendModel() {
        if (liveModel != null) liveModel.startLoop();
    }


    public void releaseModelSocket() {
        if (liveModel != null) liveModel.reconnect();
    }


    /**
     * Asks the chat server for the broadcast texts and the ticket uses left (msgType 91).
     */
    public void requestBroadcastList() {
        if (liveModel != null) {
            liveModel.onExit();
        }
    }

    public void sendBroadcastByIndex(int _value) {
        if (liveModel != null) {
            liveModel.onCountChanged(_value);
        }
    }

    public boolean validateMessage(String devId, String pkNonce, String seq) {
        // False when no socket model exists, whatever the arguments.
        return liveModel != null && liveModel.checkParams(devId, pkNonce, seq);
    }


    public void buyGuard(int _count) {
        if (liveModel != null) {
            liveModel.onIdChanged(_count);
        }
    }


    public void setModelText(String _name) {
        if (liveModel != null) {
            liveModel.onTextReceived(_name);
        }
    }


    public void setModelStr(String _str) {
        if (liveModel != null) {
            liveModel.onNotice(_str);
        }
    }

    public void setModelName(String _text) {
        if (liveModel != null) {
            liveModel.sendText(_text);
        }
    }

    public void syncSelfUser() {
        if (liveModel != null) {
            // The flag is true only in a studio room whose anchor is the logged-in user.
            boolean qjzb = getRoom().isStudio()
                    && getAnchor().getUid() == AppUser.getInstance().getUser().getuId();//全景直播特殊处理，只有自己是主播传值
            liveModel.setCodeFlag(AppUser.getInstance().getUser().getuId(), qjzb);
        }
    }

    public boolean checkUserBan(int _reason, String _text) {
        // True when the given id is the current user. For example, with current user 1001 and
        // _reason 1001 the text is toasted if it is not null, and the method returns true; any
        // other id returns false with no toast.
        if (AppUser.isCurrentUserId(_reason)) {
            if (_text != null)
                ApplicationUtil.showShortToast(_text);
            return true;
        }
        return false;
    }

    public void updateRoomState(int _updates, int _value) {
        // The int is boxed and sent as a split-PK message, so it is dropped unless a split PK id
        // is known; the level change is sent independently.
        sendSplitPkMessage(_updates);
        if (liveModel != null)
            liveModel.onLevelChanged(_value);
    }

    public boolean checkLogin() {
        // Returns what UserUtils.requireLogin returns; the login dialog's click goes to goLogin,
        // which also closes this room.
        return UserUtils.requireLogin(getActivity2(), new LoginDialogFragment.LoginListener() {
            @Override
            public void onClick(View view) {
                goLogin();
            }
        });
    }

    public void login2(){
        getRoom().login();
    }

    public void setHitEggMode(int _mode) {
        // Ignored until a hit-egg manager exists.
        if (hitEggManager != null) {
            hitEggManager.sendHitEggRequest(_mode);
        }
    }

    public void initModel() {
        // Builds the model if needed and connects it if it is not ready.
        ensureModel(true);
    }

    public void ensureModel(boolean _create) {
        // Disabled sockets leave the model untouched, including its listener.
        if (socketDisabled) {
            return;
        }

        if (liveModel == null) {
            // An existing model is reused; a new one is made only when the field is null.
            liveModel = createLiveModel();
        }

        if (liveModel != null) {

            // A new listener is created and attached on each call, replacing the previous one; a
            // null listener leaves the old one in place.
            WebSocketManager.OnWebSocketMessageListener webSocketMessageListener = createSocketListener();
            if (webSocketMessageListener != null)
                liveModel.setMessageListener(webSocketMessageListener);

            // ensureModel(false) only attaches the listener; ensureModel(true) also connects
            // unless the model reports that it is ready.
            if (_create && !liveModel.isReady())
                liveModel.connect();
        }
    }

    public void releaseModel() {
        if (liveModel != null) {
            // The model is marked unavailable before it is closed and its listener cleared.
            // Dropping the reference makes the next ensureModel build a fresh model.
            liveModel.setAvailable(false);
            liveModel.close();
            liveModel.setMessageListener(null);
            liveModel = null;
        }
    }

    public void rebuildModel() {
        XiuLog.info("socket_rec", "reBuildModel");
        // A full rebuild: the old model is released first, so initModel always creates a new one
        // unless sockets are disabled.
        releaseModel();
        initModel();
        //调试模式，聊天室显示重连socket
        if (AppEnviron.isDebugBuild() && messageViewModel != null) {
            ChatAdapterBean bean = new ChatAdapterBean();
            // The Integer.MAX_VALUE item type is the one onJsonMessage also uses for its debug
            // lines.
            bean.setItemType(Integer.MAX_VALUE);
            // The payload reads false when no model exists after initModel, for example when
            // sockets are disabled.
            bean.setPayload("重连socket:" + ((liveModel == null) ? false : true));
            messageViewModel.addMessage(bean);
        }
    }

    public void checkSocket() {
        // A missing model is built and connected. An existing model is connected only if it is not
        // closed, so a closed model stays closed here.
        if (liveModel == null) {
            initModel();
        }else if(!liveModel.isClosed()){
            liveModel.connect();
        }
    }

    protected String createStreamUrl() {
        // Returns an empty string for live modes other than 1 and 2, and for a mode-2 room the
        // anchor fields cannot serve.
        String streamUrl = "";
        String roomId ="";
        // A pull id from the split-PK child takes precedence over the anchor's own.
        if (splitPkViewModel != null) {
                roomId = splitPkViewModel.getPullId();
        }


        if (TextUtils.isEmpty(roomId)) {
            // getAnchor never returns null, so this cannot throw; an empty pull id here makes mode
            // 2 fall back to the p-prefixed uid.
            roomId = getAnchor().getPullId();
        }
        if (getAnchor() != null) {
            // For example, with uid 123, an add string "_hd" and mode 1, the URL is "app/123_hd"
            // followed by the fixed k and t query. In mode 2 with pull id "r9" it is "app/r9_hd…",
            // and with no pull id it is "app/p123_hd…".
            if (getAnchor().getLiveMode() == 1) {
                streamUrl = String.format("app/%s%s?k=STREAM_KEY_PLACEHOLDER&t=STREAM_TOKEN_PLACEHOLDER", getAnchor().getUid(), getPullAddStr());
            } else if (getAnchor().getLiveMode() == 2) {
                if (!TextUtils.isEmpty(roomId)) {
                    streamUrl = String.format("app/%s%s?k=STREAM_KEY_PLACEHOLDER&t=STREAM_TOKEN_PLACEHOLDER", roomId, getPullAddStr());
                }else {
                    streamUrl = String.format("app/p%s%s?k=STREAM_KEY_PLACEHOLDER&t=STREAM_TOKEN_PLACEHOLDER", getAnchor().getUid(), getPullAddStr());
                }
            }
        }
        XiuLog.info(logTag+"_pull_id", "createStreamUrl，liveUrl=" + streamUrl+",splitPullId="+roomId);
        XiuLog.info("pullconfig_createStreamUrl", "liveUrl=" + streamUrl +"\ncdn="+getAnchor().getCdn()
                +"\npull_type="+getPullType()+"\naddStr="+getPullAddStr()
                +"\nPullConfigBean="+getPullConfig());
        return streamUrl;
    }


    protected WebSocketManager.OnWebSocketMessageListener createSocketListener(){
        // Subclasses may return another listener, or null to keep whatever listener the model
        // already has.
        return new LiveSocketListener(this);
    }

    long lastIntentTime;

    protected LiveModel createLiveModel() {
        // The first model built in this instance takes the initial mode; after that the flag is
        // always 0.
        int flag = firstModel ? getInitialMode() : 0;
        firstModel=false;
        // The model's stream id is the anchor uid as a string, the same uid
        // checkSocketAnchorChange compares with matchesRoomId.
        LiveModel model = newLiveModel(getAnchor().getUid() + "", flag);
        return model;
    }

    protected LiveModel newLiveModel(String _streamId,int _flag){
        return new LiveModel(_streamId, _flag);
    }
    protected boolean initAnchorFromIntent(Intent intent) {
        // No extras means the offline toast and false. The serialized anchor under "anchor_msg" is
        // preferred; otherwise the same key is read as a JSON string, and a JSON error returns
        // false.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            openFromNotification = bundle.getBoolean("open_from_notification", false);
            // The extra key is read as spelled, "swith_type".
            switchType = bundle.getInt("swith_type", 0);
            showShare = bundle.getBoolean("param_showshare");
            AnchorBean user = (AnchorBean) bundle.getSerializable("anchor_msg");
            if (user != null) {
                setAnchor(user);
            } else
                try {
                    String anchorInfo = bundle.getString("anchor_msg");
                    XiuLog.verbose("ffff", "anchorInfo -- >" + anchorInfo);
                    if (!TextUtils.isEmpty(anchorInfo)) {
                        setAnchor(new AnchorBean(new JSONObject(anchorInfo)));
                    }
                } catch (JSONException e) {
                    XiuLog.error("Exception", "liveroom -- initAnchorMsg exception-->" + e.getMessage());
                    e.printStackTrace();
                    return false;
                }

            // This tests the field, so an anchor kept from an earlier intent still counts when the
            // new intent carries none.
            if (anchor != null) {
                XiuLog.verbose("ffff", "anchorInfo -- >" + anchor.getRawJson());
                // This listener discards the bitmap; avatarBitmap is filled by the load that
                // setAnchor starts.
                ImageHelper.loadImage(getRoom().getContext(), getAnchor().getHeadImage(), new ImageHelper.ImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    }
                });

                // An anchor whose userId is 1 is rejected, and the room is then treated as
                // invalid.
                if (anchor.getUserId() != 1) {
                    return true;
                }
            }
            return false;
        }
        ApplicationUtil.showShortToast(LanguageUtils.getString(com.cydero.library.baselive.R.string.live_anchor_offline_1));
        return false;
    }

    public boolean isRestored() {
        return false;
    }


    /**
     * Called at the end of setAnchor, after the binding notification; it is empty here.
     */
    protected void onAnchorChanged(AnchorBean anchor){
    }

    private void checkRoomInstance(){
        // The guider and fans flags are cleared for the room being opened.
        AppUser.getInstance().getUser().setGuider(false);
        AppUser.getInstance().getUser().setFans(false);

        // The room registered before this one, if any.
        ILiveRoom roomActivity = LiveShareData.RoomManager.getCurrentRoom();
        try {
            if (null != roomActivity) {
                boolean routerIntercept = getRoom().getIntent().getBooleanExtra("through_router_interceptor", false);
                // 经路由跳转或主播不同时，结束旧的房间
                if (null != roomActivity
                        && roomActivity != getRoom().getActivity()
                        && (routerIntercept || roomActivity.getAnchorV2().getUid() != getAnchor().getUid())) {
                    roomActivity.finishFromCheckInstance();
                    LiveShareData.RoomManager.setCurrentRoom(null);
                    roomActivity = null;
                }
            }
            // The router flag is reset on this Intent, so later reads of it see false.
            getRoom().getIntent().putExtra("through_router_interceptor", false);
        } catch (Exception e) {
            // On any failure during the check, the previous room is finished and unregistered
            // regardless of which anchor it shows.
            e.printStackTrace();
            if (roomActivity != null) {
                roomActivity.finishFromCheckInstance();
                LiveShareData.RoomManager.setCurrentRoom(null);
            }
        }
        XiuLog.info("setXiuMainActivity", String.valueOf(getRoom()) + " checkInstance and roomActivity is " + LiveShareData.RoomManager.getCurrentRoom());
        // This room becomes current even when an older room was left running.
        LiveShareData.RoomManager.setCurrentRoom(getRoom());

        AppUser.getInstance().loadUserFromJson();
    }

    public void onModelLeave() {
        if(liveModel != null) liveModel.stopLoop();
    }

    /*** 重置对应状态 */
    public void resetModelFlags(){
        if(liveModel != null) liveModel.onRefresh();
    }

    public void attention(Context context, boolean isAtt, String pair, String name, int record, OnAttenListener l) {
        if (anchorViewModel != null) {
            anchorViewModel.requestAttention(context, isAtt, pair, name, record, l);
        }
    }

    public void sendBroadcast(String _tokens) {
        if (liveModel != null) {
            liveModel.onDataString(_tokens);
        }
    }

    public void setManager(int _attrs) {
        if (liveModel != null) {
            liveModel.onErrorCode(_attrs);
        }
    }

    public void sendSeatRequest(int _state, int _status) {
        if (liveModel != null) {
            liveModel.handleCode(_state, _status);
        }
    }

    public void refreshModelState() {
        if (liveModel != null) {
            liveModel.onUpdate();
        }
    }

    public void onBroadcast(WSBaseBroatcastBean bb) {
        // Only type-1 broadcasts are handled; others are ignored.
        if (bb.getType() == 1) {
            int left = bb.getCount();
            // A count of 0 or less means the tool is used up: a test environment removes it and
            // shows a tip, otherwise consumeLiveTool is called. A positive count, for example 3,
            // just sets the tool's value to 3.
            if (left <= 0) {
                if (AppEnviron.isTestEnvironment()) {
                    MyToolsManager.getInstance().removeLiveTool(bb.getToolId());
                    getRoom().showFriendlyTipDialog(Html.fromHtml(LanguageUtils.getString(com.cydero.library.baselive.R.string.friendly_tip_text4, "全部用完")));
                } else {
                    MyToolsManager.getInstance().consumeLiveTool(101, left, bb.getUserCount());
                }
            } else {
                MyToolsManager.getInstance().setLiveToolValue(bb.getToolId(), left);
            }
        }
    }

    public void onJsonMessage(JSONObject obj) {
        // Debug builds only: the raw socket JSON is shown in the chat as a debug line, with null
        // shown as an empty string.
        if(AppEnviron.isDebugBuild()) {
            addChatMessage(new ChatAdapterBean(Integer.MAX_VALUE, obj == null ? "" : obj.toString()));
        }
    }

    public void addChatMessage(ChatAdapterBean bean) {
        // Dropped when the chat child does not exist yet.
        if (messageViewModel != null) {
            messageViewModel.addMessage(bean);
        }
    }

    public void addChatMessages(List<ChatAdapterBean> list, LiveMessageParser.ParseCollectionCallback callback) {
        // The parse callback is never called when the chat child is missing.
        if (messageViewModel != null) {
            messageViewModel.parseMessages(list, callback);
        }
    }

    public boolean isChatEmpty() {
        return messageViewModel != null && messageViewModel.isNotToday();
    }


    @Bindable
    public AnchorBean getAnchor() {
        // @Bindable getter: never null, and falls back to AnchorBean.empty() before any anchor is
        // set.
        return anchor==null? AnchorBean.empty(): anchor;
    }

    public Bitmap getAnchorBitmap() {
        return avatarBitmap;
    }

    /**
     * Set in dispatchCreate and checkVideoUrlChange. stopVideoPlayback clears it, so the next
     * checkVideoUrlChange sees a different URL and restarts the video.
     */
    protected String streamUrl;

    public PullConfigBean getPullConfig(){
        // Looked up by the anchor's cdn on each call, so getPullAddStr and getPullType each repeat
        // the lookup.
        return LiveShareData.getInstance().getPullConfig(getAnchor().getCdn());
    }

    public String getPullAddStr(){
        return getPullConfig().getAddStr();
    }

    public int getPullType(){
        return getPullConfig().getPullType();
    }

    public void setAnchor(AnchorBean _anchor) {
        // A null anchor is ignored, keeping the previous one.
        if (_anchor == null) return;
        AnchorBean old = this.anchor;
        this.anchor = _anchor;
        // Only the first anchor seeds uiMode from its live mode; after that updateUiMode alone
        // changes it.
        if(old == null) uiMode = this.getAnchor().getLiveMode();
        loadAnchorImage();
        // Binding observers are notified after the field and image load are in place, and
        // onAnchorChanged runs last.
        notifyPropertyChanged(BR.anchor);
        onAnchorChanged(_anchor);
    }

    private void loadAnchorImage() {
        ImageHelper.loadImage(getRoom().getContext(), getAnchor().getHeadImage(), new ImageHelper.ImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Filled only when the listener's completion fires; until then getAnchorBitmap
                // returns the previous bitmap or null.
                avatarBitmap = loadedImage;
            }
        });
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void refreshFreeGift() {
        if (menuViewModel != null) {
            // With a free-gift count above 0, the model is notified with 1 and the menu gets 1;
            // otherwise the menu gets -1 and the model is not told. With no menu child nothing
            // happens.
            if (AppUser.getInstance().getUser().getuFreeGift() > 0) {
                if (liveModel != null) {
                    liveModel.onCodeChanged(1);
                }
                menuViewModel.onAppleClick(1);
            } else {
                menuViewModel.onAppleClick(-1);
            }
        }
    }
    public void openMenu(){
        if(menuViewModel != null) menuViewModel.onWhisperTipsClick();
    }

    public void openGiftMenu(){
        if(menuViewModel != null) menuViewModel.onPublicChatClick();
    }

    public void openAnotherMenu(){
        if(menuViewModel != null) menuViewModel.onPrivateChatClick();
    }
    public void openMenuItem(){
        if(menuViewModel != null) menuViewModel.onGiftListClick();
    }
    public void openMenuItemTwo(){
        if(menuViewModel != null) menuViewModel.onGiftShortcutClick();
    }
    public void openSlideView2(){
        if(getRoom()!=null){
            // The analytics event is sent before the sidebar opens, and only when a room exists.
            UmengSDKUtil.onEvent(DobyApp.app().getApplicationContext(), "u_click__sidebar");
            getRoom().openSlideView(true);
        }
    }


    public void cancelManager(int _option) {
        if (liveModel != null) {
            liveModel.setReadyState(_option);
        }
    }

    public void grabRedPack(String _index, String _serial) {
        if (liveModel != null) {
            liveModel.sendRoutePayload(_index, _serial);
        }
    }

    public void restartModel() {
        if (liveModel != null) {
            liveModel.onWarning();
        }
    }

    public void onNoop() {
    }

    public void setPendingVisible(boolean value) {
        pendingVisible = value;
    }

    public void setSidebarValue(int value){
        // Ignored until the sidebar child exists.
        if(sidebarViewModel != null)
        sidebarViewModel.clickRecommend(value);
    }

    public void refreshSidebar() {
        if(sidebarViewModel != null) sidebarViewModel.requestSaveAnchorRecord();
    }

    public void loadSidebar(boolean show, int _style, CallBack<JSONObject> callBack) {
        if (sidebarViewModel != null) {
            // The callback is never called when the sidebar child is missing.
            sidebarViewModel.requestRecommendAnchors(show, _style, callBack);
        }
    }

    public void setUploadRecord(boolean uploadRecord) {
        this.uploadRecord = uploadRecord;
    }

    public boolean isUploadRecord() {
        return uploadRecord;
    }

    public void setActivity(ActiviteJSON.LiveActiviteBean activiteBean) {
        if (bottomActionViewModel != null) {
            bottomActionViewModel.onActiviteChanged(activiteBean);
        }
    }

    public void startActs(){
        if (actsViewModel!=null) actsViewModel.loadActivites();
    }

    public void stopActs(){
        if (actsViewModel!=null) actsViewModel.reloadActivites();
    }

    public void requestAction(int tag, CallBack<JSONObject> callBack) {
        if (actionViewModel != null) {
            actionViewModel.requestActivityGeneral(tag, callBack);
        }
    }

    //当前房间的pk活动信息
    public ActiviteJSON.LiveActiviteBean getActivity3(){
        // Null when there is no action child.
        return actionViewModel!=null?actionViewModel.findPkActivite(this):null;
    }

    public void notifyAnchorLivingEnd() {
        if (getRoom() != null) {
            getRoom().onAnchorLivingEnd();
        }
    }

    public void notifyAnchorLivingEndEvent(int _count, int _status) {
        getRoom().onAnchorLivingEndEvent(_count, _status);
    }

    public void reportChatServer() {
        // Sends the event once; later calls, or calls after markChatServer, do nothing.
        if (!chatServerReported) {
            UmengSDKUtil.onEvent(DobyApp.app(), "u_success__living_chat_server2");
            chatServerReported = true;
        }
    }

    public void markChatServer() {
        chatServerReported = true;
    }

    public void setUploadRecordFlag(boolean highSpeedRecord) {
        if (messageViewModel != null) {
            messageViewModel.setHighSpeedMode(highSpeedRecord);
        }
    }

    public boolean isMessageReady() {
        return messageViewModel != null && messageViewModel.isHighSpeed();
    }

    @Override
    public void onVideoStateChanged(int state) {
        // State 6 (video playing) marks the anchor as playing, states 7 to 9 clear it. The anchor is never
        // null here, so the null check always passes.
        AnchorBean anchor = getAnchor();
        if(anchor != null) {
            switch (state) {
                case 6:
                    anchor.setPlaying(true);
                    break;
                case 7:
                case 8:
                case 9:
                    anchor.setPlaying(false);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void dispatchStart() {
        super.dispatchStart();
        // checkSocket runs only when the room reports isIdleCalled, which also rebuilds a model
        // released by the home-key listener.
        if(getRoom().isIdleCalled()){
            checkSocket();
        }
        getRoom().resetUserInfo();
        // Leaving the home screen state here lets dispatchPause pause the video again next time.
        homePressed = false;
        try {
            NotificationManager notificationManager = (NotificationManager) getRoom().getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // The id cancelled matches getNotifyId; any failure in the lookup is logged and
            // ignored.
            notificationManager.cancel(102561);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != liveModel) {
            // An existing model is told to reconnect and then to connect; a model checkSocket has
            // just built gets both calls too.
            liveModel.reconnect();
            liveModel.connect();
        }
    }

    @Override
    public void dispatchPause() {
        super.dispatchPause();
        // All sounds stop on every pause.
        AppResource.getInstance().stopAllSounds();
        // After a home press the video keeps playing; off Wi-Fi the home listener has already
        // released the socket instead.
        if (!homePressed) getRoom().pauseVideo();
    }

    @Override
    public void dispatchNewIntent(Intent newIntent) {
        super.dispatchNewIntent(newIntent);
        // The result is ignored, so an intent without a valid anchor keeps the current one and
        // does not close the room.
        if(!isRestored()) initAnchorFromIntent(newIntent);
        // The intent time stamp is refreshed even when the anchor is not re-read.
        lastIntentTime = System.currentTimeMillis();
    }

    @Override
    public void onNetworkAvailable(int type, boolean networkAvailable, boolean wifiEnabled, boolean wifiConnected, boolean mobileConnected) {
        XiuLog.info("socket_rec", "liveviewmodle.onNetworkAvailable, neType=" + type
                + ",netWorkConnected=" + networkAvailable
                + ",wifiEnable=" + wifiEnabled
                + ",wifiConnected=" + wifiConnected
                + ",mobileConnected=" + mobileConnected);
        // Only a Wi-Fi or mobile change reaches the room; other network callbacks are logged only.
        if(NetReceiver.isWifiChanged(type)||NetReceiver.isMobileChanged(type)){
            getRoom().networkChange();
        }
    }

    @Override
    public void onCallStateChanged2(int event, String phone) {
        // For example, a ringing call stops the video and clears streamUrl. When the call ends
        // (idle), checkVideoUrlChange sees a new non-empty URL differ from "" and restarts
        // playback.
        switch (event) {
            case TelephonyManager.CALL_STATE_IDLE:
                checkVideoUrlChange();
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
            case TelephonyManager.CALL_STATE_RINGING:
                stopVideoPlayback();
                break;
            default:
        }
    }



    protected void stopVideoPlayback() {
        getRoom().stopVideo();
        // Clearing the URL is what makes checkVideoUrlChange restart playback after the call.
        streamUrl="";
    }


    /**
     * Shared by dispatchDestroy and dispatchDetach and can run for both. A second run finds the
     * monitors and model already null but still removes the network callback, destroys the video
     * and hides the egg animation again.
     */
    private void releaseResources() {
        XiuDialogUtil.dismissLoadingDialog(getContext2());
        NetReceiver.removeCallback(this);
        if (getRoom() != null) {
            getRoom().getActivity();
        }
        if (phoneCallMonitor != null) {
            phoneCallMonitor.stopMonitoring();
            phoneCallMonitor = null;
        }
        if (homeMonitor != null) {
            homeMonitor.stopMonitoring();
            homeMonitor = null;
        }
        if (liveModel != null) {
            // isKeepAlive is false here, so the model is closed; either way the reference is
            // dropped.
            if (!this.isKeepAlive())
                liveModel.close();
            liveModel = null;
        }
        getRoom().onVedioDestroy();
        XiuLog.debug("playlogon:","ondestroy");

        if(hitEggManager != null) hitEggManager.hideEggAnim();
    }

    public int getNotifyId(){
        // The same id that dispatchStart cancels.
        return 102561;
    }


    /**
     * Clears the per-room user flags and, while this room is still current, the current-room
     * registration before releasing resources.
     */
    @Override
    public void dispatchDestroy() {
        AppUser.getInstance().getUser().setGuider(false);
        AppUser.getInstance().getUser().setKnightType(0);
        AppUser.getInstance().getUser().setFans(false);
        if (LiveShareData.RoomManager.getCurrentRoom() == getRoom()) {
            LiveShareData.RoomManager.setCurrentRoom(null);
            // Push is turned back on only if no newer room has registered itself, so a newer room
            // keeps it off.
            AppUser.getInstance().setPushEnabled(true);
        }
        // The last-room record is cleared whether or not this room is still current.
        AppUser.getInstance().clearLastRoom();

        releaseResources();
        // Resources are released before the base destroy runs.
        super.dispatchDestroy();
    }

    @Override
    public void dispatchDetach() {
        releaseResources();
        // The debug dispatcher state is reset only on detach, not on destroy.
        DebugDispatcher.getInstance().resetState();
        super.dispatchDetach();
    }

    @Override
    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        super.dispatchActivityResult(requestCode, resultCode, data);
        // Only result code 9527 is handled; a null data Intent ends handling.
        if (resultCode == 9527) {
            if (data == null) return;
            MyTaskBean taskBean = (MyTaskBean) data.getSerializableExtra("makecoin_session");
            // The share prompt appears only for task 102 with reward status 0, and only while the
            // living-room guide has not been shown.
            if (taskBean != null && taskBean.getTaskId() == 102 && taskBean.getRewardStatus() == 0 && !AppUser.getInstance().isLivingRoomGuideShown()) {
                getRoom().shareApp();
            }
        }
    }


    @Override
    public void dispatchNetworkChange(boolean connected, boolean available) {
        this.visible = available;
        // Only the first call with available true can share, and only if showShare is set and the
        // guide has not been shown; the flags are set before the prompt is shown.
        if (!shareTriggered && available) {
            shareTriggered = true;
            if (showShare && !AppUser.getInstance().isLivingRoomGuideShown()) {
                showShare = false;
                getRoom().shareApp();
            }
        }
        super.dispatchNetworkChange(connected, available);
    }

    protected boolean isKeepAlive(){
        // False here, so releaseResources closes the model.
        return false;
    }
    @Override
    public void release() {
        super.release();
    }

    public int getInitialMode(){
        // Flag for the first model built; 0 here.
        return 0;
    }

    public void goLogin(){

        // The welcome screen opens only when the dispatcher reports a login; the room is closed in
        // both cases.
        if(Go.libsDispatcher().isLoggedIn())
            Go.welcomeActivity(getActivity2()).start();
        closeView();
    }

    public void finishRoom() {
        // Set before finish so isFinishing is already true while the room tears down.
        finishing=true;
        getRoom().finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserDataChanged(Event.UserDataChangedEvent event){
        // Runs on the main thread for each user-data event; the socket is rebuilt so the model
        // picks up the new user.
        rebuildModel();
    }

    public int updateUiModeDefault() {
        return updateUiMode(false);
    }

    public int updateUiMode(boolean animation) {
        // A room that is no longer alive returns the stored mode unchanged.
        if(!getRoom().isAlive())
            return uiMode;

        int videoSize = getRoom().checkUImodeByVideoSize();
        // A video size above 0 wins. Otherwise a started PK or a PK type above 0 gives 1, and
        // anything else falls back to the anchor's live mode.
        if (videoSize <= 0)
            videoSize =
                    splitPkViewModel != null && splitPkViewModel.isPkStarted() ||
                            getSplitPkCount() > 0?
                    1 : getAnchor().getLiveMode();

        int oldUiMode = uiMode;
        // For example, with uiMode 2, no video size, no PK and live mode 1, uiMode becomes 1 and
        // LiveUiChange(2, 1, animation) is posted. A change from 0 updates uiMode silently.
        if (videoSize != oldUiMode) {
            uiMode = videoSize;

            if (oldUiMode != 0) {
                EventBus.getDefault().post(new LiveEvent.LiveUiChange(oldUiMode, uiMode, animation));
            }
        }

        // The computed mode is returned even when it equals the stored one.
        return videoSize;
    }

    public void checkVideoUrlChange() {
        if(!getRoom().isAlive()) return;
        XiuLog.info(logTag+"_pull_id", "createStreamUrl from checkNotifyVideoChange");
        String liveUrl = createStreamUrl();
        XiuLog.info(logTag+"_pull_id", "checkNotifyVideoChange execute, liveUrl=" + liveUrl);
        // The player changes URL when the new URL is non-empty and either differs from the current
        // one or the video was never initialized. An empty result, such as mode 0, leaves the old
        // stream running.
        if (!TextUtils.isEmpty(liveUrl) && (!liveUrl.equals(streamUrl) || !getRoom().isVideoInited())) {
            XiuLog.info(logTag+"_pull_id", "视频url改变，org=" + streamUrl + ",now="+liveUrl);
            streamUrl = liveUrl;
            getRoom().changeUrl(streamUrl, getAnchor().getCdn());
        }
    }

    public void checkSocketAnchorChange(){
        // A missing model, or one built for another anchor uid, is rebuilt. A model that matches
        // reconnects unless it is closed.
        if (liveModel == null || !liveModel.matchesRoomId(getAnchor().getUid())) {
            XiuLog.info("socket_rec", "checkSocketIfAnchorChange, reBuildModel, mModel=" + liveModel);
            if(liveModel != null){
                XiuLog.info("socket_rec", "checkSocketIfAnchorChange, reBuildModel, roomId="+getAnchor().getUid()+", isRoomId="+liveModel.matchesRoomId(getAnchor().getUid()));
            }
            rebuildModel();
        }else{
            if(!liveModel.isClosed()) {
                XiuLog.info("socket_rec", "checkSocketIfAnchorChange, reConnetWebSocket");
                liveModel.reconnect();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSplitPkStateChanged(LiveEvent.SplitPkStateChanged changed){
        XiuLog.info(logTag+"_pull_id", "视频状态改变：state="+changed.leftValue+",pre="+changed.rightValue);
        // Only a change to the started state rebuilds the stream URL; ending a PK does nothing
        // here.
        if(changed.pkStarted)
        checkVideoUrlChange();
    }

    public void setFollowed(int followState) {
        getAnchor().setFollowState(followState);
    }

    /**
     * The anchor is in a one-to-one chat, so room actions on other users are refused.
     */
    public boolean isAnchorPlaying() {
        return getAnchor().isChatAnchor();
    }

    public boolean canSwitchRoom() {
        // Rooms can be switched only while isAnchorPlaying is false.
        return !isAnchorPlaying();
    }

    /**
     * The split screen has no room for face effects.
     */
    public boolean isEffectRestricted() {
        return isSplitUi();
    }

    public boolean isLandscape() {
        // Read from the room context's current configuration on each call.
        return getRoom().getContext().getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    }

    public boolean isVoiceMode() {
        // True only for an anchor user type of 7.
        return getAnchor().getUserType() == 7;
    }

    public boolean isTopOffsetEnabled() {
        return getAnchor().isHasTag();
    }

    public boolean needRecharge() {
        return AppUser.getInstance().isLoggedIn();
    }

    public void setHasRedPack(boolean hasRedPack) {
        this.hasRedPack = hasRedPack;
    }

    /**
     * Asks the chat server for the user's own data; its answer (msgType 33) updates the coins.
     */
    public void refreshUserCoin() {
        if (liveModel != null) {
            liveModel.onRoomEnter();
        }
    }

    /**
     * Asks the chat server for anchors to recommend (the offline view); they come back as
     * msgType 41.
     */
    public void requestRecommendList() {
        if (liveModel != null) {
            liveModel.onPause();
        }
    }

    /**
     * The sidebar's PK button: asks the chat server for the anchor PK state (msgType 43).
     */
    public void togglePk() {
        if (liveModel != null) {
            liveModel.onAnchorPk();
        }
    }

    /**
     * After the dragon game the user's coins have changed.
     */
    public void onDragonGameClosed() {
        refreshUserCoin();
    }

    public boolean isPcPkMode() {
        // Same test as isSplitPkActive.
        return isSplitPkActive();
    }

    public boolean isDebugMode() {
        return LiveShareData.getInstance().isDebugMode();
    }

    public boolean isAnchorOffline() {
        // Follows the playing flag set by onVideoStateChanged: state 6 sets it, states 7 to 9
        // clear it.
        return !getAnchor().isPlaying();
    }

    /**
     * Restored (carousel) rooms switch anchors themselves and show no offline view.
     */
    public boolean isOfflineViewDisabled() {
        return isRestored();
    }

    public boolean isReconnecting() {
        // False when there is no model at all; true only while an existing model is not ready.
        return liveModel != null && !liveModel.isReady();
    }

    public boolean canFollow() {
        return AppUser.getInstance().isLoggedIn();
    }

    public boolean canGrabRedPack() {
        return AppUser.getInstance().isLoggedIn() && isRoomAlive();
    }

    public boolean isOperable() {
        return AppUser.getInstance().isLoggedIn();
    }

    /**
     * A phone room (live mode 1) shows the chat in the portrait layout.
     */
    public boolean isVerticalRoom() {
        return getAnchor().getLiveMode() == 1;
    }

    /**
     * In a studio room only its anchor may broadcast.
     */
    public boolean isBroadcastRestricted() {
        return getRoom().isStudio();
    }

    public boolean hasBroadcastPermission() {
        return AppUser.isCurrentUserId(getAnchor().getUid());
    }

    public

    boolean isUserStateReady(){
        WSUserState userState = this.userState;

        // The field is read once into a local, so the null test and the call see the same object.
        return userState!=null&& userState.isStateOne();
    }

    public boolean isSplitPkIdle() {
        LiveSplitPkViewModel splitPkViewModel = this.splitPkViewModel;
        // False with no split-PK child, and false during the result phase.
        return splitPkViewModel != null && !splitPkViewModel.isResultPhase();
    }

    /***
     * pk 是否进行中
     * @return
     */
    public boolean isSplitPkActive() {
        // Needs live mode 2 and a PK type above 0; with no split-PK child the type is 0.
        return getAnchor().getLiveMode() == 2 && getSplitPkCount() > 0;
    }

    public int getSplitPkCount() {
        // Returns the child's PK type, or 0 with no child.
        return splitPkViewModel!=null?splitPkViewModel.getPkType():0;
    }

    /***
     * 得到当前窗口ui模式
     */
    public int getUiMode() {
        return uiMode;
    }


    /**
     * The view passed to the constructor must be a T.
     */
    public T getRoom() {
        return view;
    }

    public boolean isSpecialAnchor() {
        return getAnchor().getSpecialType() == 2;
    }

    public LiveAnchorViewModel getAnchorViewModel() {
        return anchorViewModel;
    }

    public LiveAudienceViewModel getAudienceViewModel() {
        return audienceViewModel;
    }

    public LiveModel getLiveModel() {
        return liveModel;
    }

    public LiveMenuViewModel getMenuViewModel() {
        return menuViewModel;
    }

    public LiveSidebarViewModel getSidebarViewModel() {
        return sidebarViewModel;
    }

    public LiveActsViewModel getActsViewModel() {
        return actsViewModel;
    }

    public LiveComboViewModel getComboViewModel() {
        return comboViewModel;
    }

    public LiveVideoViewModel getVideoViewModel() {
        return videoViewModel;
    }

    public LiveAudienceViewModel getAudienceViewModelAlt() {
        return audienceViewModel;
    }

    public LiveGuardViewModel getGuardViewModel() {
        return guardViewModel;
    }

    public LiveFansViewModel getFansViewModel() {
        return fansViewModel;
    }

    public LiveGiftViewModel getGiftViewModel() {
        return giftViewModel;
    }

    public HitEggManager2 getHitEggManager() {
        return hitEggManager;
    }
    public void setHitEggManager(HitEggManager2 hitEggManager2) {
        this.hitEggManager = hitEggManager2;
    }

    public T getRoomView() {
        // Returns the same view field as getRoom.
        return view;
    }

    public boolean isVideoAllowed(){
        // 通话中不连接视频
        if(phoneCallMonitor != null && phoneCallMonitor.isInCall())
           return false;
        return videoInited;
    }

    public WSUserState getUserState() {
        return userState;
    }

    public WSGiftRankIds getGiftRankIds() {
        return giftRankIds;
    }

    public WSAudienceListBean getAudienceList() {
        return audienceList;
    }

    public void setAudienceList(WSAudienceListBean audienceList) {
        this.audienceList = audienceList;
    }

    /***
     * 直播游戏观众
     * @param list
     */
    public void setGameAudienceList(LiveGameBaseAudienceListBean list){
        gameAudienceList = list;
    }

    public LiveGameBaseAudienceListBean getGameAudienceList(){
        return gameAudienceList;
    }

    public void setFansList(List<WSFansList> list) {
        fansList = list;
    }

    public int getSwitchType() {
        return switchType;
    }

    public long getStartTime() {
        return startTime;
    }

    public LiveGuardViewModel getGuardViewModelAlt() {
        return guardViewModel;
    }
    public LiveFansViewModel getFansViewModelAlt() {
        return fansViewModel;
    }

    public LiveGiftViewModel getGiftViewModelAlt() {
        return giftViewModel;
    }

    public LiveGiftComboViewModel getGiftComboViewModel() {
        return giftComboViewModel;
    }

    public int getRoomType() {
        return roomType;
    }

    public boolean isFinishing() {
        return finishing;
    }

    public int getRealUserCount(){
        return realUserCount;
    }

    public long getRealUserCountTime(){
        return realUserCountTime;
    }

    public boolean isModelRunning(){
        // False when no model exists, otherwise the model's ready state.
        if(liveModel!= null)
            return liveModel.isReady();
        return false;
    }

    @Override
    public Context getContext2() {
        // Taken from the room view, so it is valid only while a room view is set.
        return getRoom().getContext();
    }
}
