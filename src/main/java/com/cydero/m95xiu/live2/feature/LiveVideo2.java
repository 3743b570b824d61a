/*
 * Plays one room's live stream and keeps the room's video area in step with the player's state.
 * openVideo creates the livestream player and startPlayer starts it. The player then reports
 * events to onShortVideoEvent, which drives the loading indicator, the offline and recommendation
 * view, the rendering surface, the quality monitor and the registered state listeners. The render
 * surface is built lazily in checkShowSurface, and only after both the first-decode event and the
 * idle callback have arrived. The flags videoInited, playerStarted, videoPlaying and destroyed
 * gate these steps, and stopVideo clears them so a later openVideo can build a fresh player.
 */
package com.cydero.m95xiu.live2.feature;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.monitor.INetworkStateCallback;
import com.welraro.android.sdk.monitor.NetReceiver;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.view.LoadingView;
import com.welraro.android.sdk.widget.CommonDialogFragment;
import com.welraro.android.sdk.widget.NormalDialogFragment;
import com.example.liveview.PlayerEvent;
import com.example.liveview.livestream;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.User;
import com.cydero.library.user.event.Event;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.base.LiveBaseFeature;
import com.cydero.m95xiu.live2.bean.RecomendAnchorBean;
import com.cydero.m95xiu.live2.data.WSAnchorLiveStatus;
import com.cydero.m95xiu.live2.util.AppVideoMonitor;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.util.ThemeController;
import com.cydero.m95xiu.live2.view.abs.ILivePlayingRoom;
import com.cydero.m95xiu.live2.view.abs.ILiveVideo;
import com.cydero.m95xiu.live2.vm.LiveSplitPkViewModel;
import com.cydero.m95xiu.live2.vm.LiveVideoViewModel;
import com.cydero.m95xiu.live2.widget.DobyViEAndroidGLES20;
import com.cydero.m95xiu.live2.widget.LiveOffLineView2;
import com.cydero.m95xiu.live2.widget.ShareConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveVideo2<T extends ViewDataBinding> extends LiveBaseFeature<T> implements View.OnClickListener, View.OnTouchListener, INetworkStateCallback, PlayerEvent.EventListener, ILiveVideo {
    protected static final String TAG = LiveVideo2.class.getSimpleName();
    /**
     * Log tag used for every player-lifecycle and state-change line, so those logs can be filtered
     * apart from the rest.
     */
    protected static final String VIDEO_STATE_TAG = LiveVideo2.TAG + "_video_state";
    /**
     * Set once by clear or onVedioDestroy; openVideo checks it through isNotDestroyed, so no
     * player is built after teardown.
     */
    public boolean destroyed;
    protected LiveActivity liveActivity;
    protected DobyViEAndroidGLES20 renderView;
    protected TextView infoLogView;
    protected AppVideoMonitor videoMonitor;
    protected LiveVideoViewModel viewModel;
    protected int roomId;
    protected String speedText;
    protected String versionText;
    protected String fpsText;
    /**
     * Last download speed in kbps, taken from the upper 16 bits of a speed event; it stays -1
     * until the first such event.
     */
    protected int speedKbps = -1;
    protected String stateText;
    // 开始播放时间
    private long startTime;
    // 真正第一帧(绘制)时间
    private long firstDrawTime;
    /**
     * These three flags gate lag reports to the monitor. They become true on the playing event and
     * false again in createMonitor and on the stopped event, so lags are reported only after
     * playback has really begun.
     */
    private boolean canReportEmptyData;
    private boolean canReportReconnect;
    private boolean canReportDrop;
    /**
     * speedSum and speedCount collect speed samples until reportSpeed has five of them to average.
     * cacheMs holds the value derived from the last average.
     */
    protected int speedSum;
    protected int speedCount;
    protected int cacheMs = 2000;
    private livestream player;
    /**
     * The url and domainIndex passed to the last openVideo call; restartVideo reuses them.
     */
    private String url;
    /**
     * True once startPlayer has started the current player, so startPlayer runs its setup only
     * once per player instance.
     */
    private boolean playerStarted;
    /**
     * 是否收到第一次解码事件
     */
    private boolean firstDecodeCalled;
    /**
     * 是否应该显示离线背景
     */
    private boolean offlineVisible;
    protected View overlayView;
    /**
     * True from player creation in openVideo until stopVideo. It blocks non-forced reopens and
     * gates the CDN-change reset.
     */
    protected boolean videoInited = false;
    protected boolean videoPlaying = false;
    /**
     * Fan status seen at the previous 60-second check, used to detect that the user has just
     * stopped being a fan.
     */
    private boolean lastLoveFans;
    private RecomendAnchorBean recommendBean;
    /**
     * Together with timing, measures the time from the view model's state two to its state six. It
     * holds the start timestamp first and the elapsed milliseconds afterwards.
     */
    private long eventStartTime = 0;
    private boolean timing = false;
    private List<OnVideoStateListener> stateListeners;
    /**
     * The pending delayed loading change, if any. setLoadingVisibleDelayed compares new requests
     * against it.
     */
    private LoadingRunnable loadingRunnable;
    /**
     * Frame size from the first-decode, playing or size-change events. createMonitor resets it to
     * 0, and checkUImodeByVideoSize reads it.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * Packed RGB color for the new surface's first background; 0 means none is applied.
     */
    private int backgroundColor;
    /**
     * PK screen ratio that arrived before the idle callback, delivered later by queueIdle; 0 means
     * nothing is pending.
     */
    private float pendingRatio;
    protected LinearLayout loadingContainer;
    protected View loadingView;
    protected LottieAnimationView loadingAnim;
    /**
     * Set when a media-release event stops the video, so onResumeVideo knows it must reopen the
     * stream.
     */
    private boolean resourceReleased;
    private LiveOffLineView2 offlineView;
    private int domainIndex = 0;
    private SurfaceHolder surfaceHolder;

    /**
     * initViews may open the video before viewModel is assigned on the next line. During that
     * call, view-model-dependent steps such as setting the state in stopVideo are skipped. The
     * 2-second loading request posted there runs after viewModel is set.
     */
    public LiveVideo2(LiveActivity activity, T viewDataBinding, View parent, OnVideoStateListener stateListener){
        super(activity,viewDataBinding,parent);
        liveActivity = activity;
        roomId = activity.vm().getAnchor().getAnchorUid();
        NetReceiver.addCallback(this);
        addStateListener(stateListener);
        initViews(viewDataBinding);
        viewModel = activity.vm().getVideoViewModel();
    }

    /**
     * Null listeners are ignored, and contains (which uses equals) keeps a listener from being
     * added twice.
     */
    public void addStateListener(OnVideoStateListener listener) {
        if (listener == null) {
            return;
        }
        if (stateListeners == null) {
            stateListeners = new ArrayList<>();
        }
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    /**
     * Walks the list by index, skipping null entries, and passes each listener the masked state
     * code.
     */
    private void notifyStateListeners(int state) {
        if (stateListeners == null || stateListeners.isEmpty()) {
            return;
        }
        for (int i = 0; i < stateListeners.size(); i++) {
            OnVideoStateListener listener = stateListeners.get(i);
            if (listener != null) {
                listener.onVideoStateChanged(state);
            }
        }
    }

    /**
     * Message 13 is a repeating 60-second fan-status check. It only runs and reschedules itself
     * while video is playing, so the chain ends at the first tick after playback stops. The third
     * argument is true only when the user was a fan at the last check and no longer is; for
     * example, last true and now false gives true. The method always returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 13:
                if (videoPlaying) {
                    boolean isFans = AppUser.getInstance().getUser().isLoveFans(liveActivity.vm().getAnchor().getAnchorUid() + "");
                    liveActivity.vm().notifyFansStatus(isFans, AppUser.getInstance().getUser().isFans(), lastLoveFans && !isFans);
                    lastLoveFans = isFans;
                    sendEmptyMessageDelayed(13, 60 * 1000L);
                }
                break;
        }
        return false;
    }

    /**
     * Socket checks are only asked of the view model after the idle callback has fired.
     */
    private void notifyVmIdle() {
        if (isIdleCalled()) {
            liveActivity.vm().checkSocket();
        }
    }

    @Override
    public void onNetworkAvailable(int netType, boolean netWorkConnected, boolean wifiEnabled, boolean wifiConnected, boolean mobileConnected) {
        XiuLog.info("onShortVideoEvent", "onNetworkAvailable, neType=" + netType + ",netWorkConnected=" + netWorkConnected + ",wifiEnable=" + wifiEnabled + ",wifiConnected=" + wifiConnected + ",mobileConnected=" + mobileConnected);
    }

    /**
     * The low 12 bits of state carry the event code. For the speed event, the upper 16 bits carry
     * the speed. For example, 0x01F40020 gives code 0x020 = 32 (speed) and 0x01F4 = 500 kbps.
     * stateText is rebuilt from empty on every event.
     */
    @Override
    public void onShortVideoEvent(int state, int parm1, int parm2) {
        stateText = "";
        int s_state = state & 0xFFF;

        // The view model's state only follows codes that isVideoType accepts; other events leave
        // it unchanged.
        if (viewModel != null && viewModel.isVideoType(s_state)) {
            viewModel.setState(s_state);
            XiuLog.info(VIDEO_STATE_TAG, "state now is " + viewModel.getState());
        }

        switch (s_state) {
            // The initted, connecting, connected and NULL events all mark the video as not playing
            // and show the loading indicator at once.
            case 1:
                videoPlaying = false;
                stateText = "initted ";
                speedText = "";
                setLoadingVisible(true);
                break;
            case 2:
                videoPlaying = false;
                stateText = "connecting ";
                speedText = "";
                setLoadingVisible(true);
                break;
            case 3:
                videoPlaying = false;

                checkFansChat();

                stateText = "connected ";
                setLoadingVisible(true);
                break;
            case 0:
                videoPlaying = false;
                stateText = "NULL ";
                setLoadingVisible(true);
                break;
            // The surface is created after a delay of 200 ms minus pastUntilIdleCalled(), with a
            // minimum of 1 ms. For example, 50 gives 150 ms and 300 gives 1 ms. firstDecodeCalled
            // is set inside the runnable, so checkShowSurface only sees it once the delay has
            // passed.
            case 13:
                stateText = "FIRSTDECODE ";
                // 直接播放太快，延迟显示
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!firstDecodeCalled) {
                            firstDecodeCalled = true;
                        }
                        checkShowSurface();
                    }
                }, Math.max(1L, 200L - pastUntilIdleCalled()));
                XiuLog.info("surface_visibility", "FIRSTDECODE call , post=" + (Math.max(1L, 100L - pastUntilIdleCalled())));
                videoWidth = parm1;
                videoHeight = parm2;
                XiuLog.info(TAG + "_frameSize", "from first decode event, width=" + videoWidth + ",heigh=" + videoHeight);
                notifyVmIdle();
                break;
            // This is the playing event. Covers tagged by changeUrl or checkShowSurface are
            // refreshed once, and the tag is then cleared so later playing events leave them
            // alone. The offline view and loading are hidden, and the lag reports are enabled.
            case 6:
                videoPlaying = true;
                stateText = "playing ";
                videoWidth = parm1;
                videoHeight = parm2;
                notifyVmIdle();
                if (renderView != null){
                    renderView.setDrawing();
                }
                if (overlayView != null && ("from anchor changed".equals(overlayView.getTag()) || "from check show".equals(overlayView.getTag()))) {
                    overlayView = LiveAppUtil.updateVideoCoverView(liveActivity, false, this.renderView, "from check show".equals(overlayView.getTag()));
                    if (overlayView != null) overlayView.setTag(null);
                }
                checkShowSurface();
                updateOfflineView(false);
                setLoadingVisible(false);
                notifyVmPlaying();
                canReportEmptyData = true;
                canReportReconnect = true;
                canReportDrop = true;
                // firstDrawTime is fixed at the first playing event after createMonitor, while
                // startTime is non-zero. Every later playing event passes the monitor the same
                // elapsed value again.
                if (startTime != 0 && firstDrawTime == 0) {
                    firstDrawTime = System.currentTimeMillis();
                }
                if (videoMonitor != null && firstDrawTime > 0) {
                    videoMonitor.onFirstDraw(firstDrawTime - startTime);
                }
                if (videoMonitor != null) {
                    videoMonitor.onPlaying();
                }
                break;
            // On disconnect, loading is shown, recommendations are fetched or shown, and the view
            // model is told that reporting is done.
            case 7:
                videoPlaying = false;
                speedText = "";
                stateText = "disconnected";
                setLoadingVisible(true);
                checkRecommend();
                notifyVmStopped();
                if (videoMonitor != null) {
                    videoMonitor.onDisconnected();
                }
                break;
            case 8:
                videoPlaying = false;
                stateText = "stopping";
                speedText = "";
                setLoadingVisible(true);
                checkRecommend();
                break;
            // On stopped, the monitor is dropped and all timing and report flags are reset, so the
            // next createMonitor starts from a clean state.
            case 9: {
                if (videoMonitor != null) {
                    videoMonitor.clearMonitor();
                    videoMonitor = null;
                }
                startTime = 0;
                firstDrawTime = 0;
                canReportEmptyData = false;
                canReportReconnect = false;
                canReportDrop = false;
                videoPlaying = false;
                stateText = "stopped ";
                speedText = "";
                timing = false;
                setLoadingVisible(true);
                checkRecommend();
                break;
            }
            // The reconnect, empty-data and drop events are forwarded to the monitor only after
            // playback has begun, because the canReport flags are false before the first playing
            // event.
            case 12: {
                stateText = "stat_reconn";
                if (videoMonitor != null && canReportReconnect) {
                    videoMonitor.reportReconLag();
                }
                break;
            }
            case 24: {
                stateText = "empty data resume";
                break;
            }
            case 11: {
                stateText = "empty data";
                if (videoMonitor != null && canReportEmptyData) {
                    videoMonitor.reportDecodeLag();
                }
                break;
            }
            case 33:
                stateText = "DROP ";
                if (videoMonitor != null && canReportDrop) {
                    videoMonitor.reportRenderLag();
                }
                break;
            case 10:
                stateText = "freed ";
                speedText = "";
                break;
            // For the speed event, parm1 is the frame rate. The sample goes to the monitor and to
            // reportSpeed's five-sample average.
            case 32:
                stateText = "speed";
                speedKbps = ((state >> 16) & 0xFFFF);
                speedText = speedKbps + "";
                fpsText = parm1 + " fps";
                if (videoMonitor != null) {
                    videoMonitor.recordSample(liveActivity.vm().getAnchor().getAnchorUid(), speedKbps, parm1);
                }
                reportSpeed();
                break;
            // parm1 is the ratio in thousandths; for example, 1500 gives 1.5. Before the idle
            // callback, the value waits in pendingRatio and is delivered by queueIdle.
            case 17: {
                XiuLog.verbose("onPkScreenRatioChangedFromVideo", state + ", arg1=" + parm1 + ",arg2=" + parm2);
                float ratio = 1.0f * parm1 / 1000;
                if (isIdleCalled()) {
                    dispatchPkRatio(ratio);
                } else {
                    pendingRatio = ratio;
                }
                break;
            }
            // After a frame-size change, the room's UI mode is recomputed. Two seconds later,
            // continuous rendering is turned on only if no other size change has arrived
            // meanwhile, which is checked by comparing the captured parm1 and parm2 with the
            // current size.
            case 14: {
                videoWidth = parm1;
                videoHeight = parm2;
                XiuLog.info(TAG + "_frameSize", "from change event, width=" + videoWidth + ",heigh=" + videoHeight);
                notifyVmIdle();
                // the room's layout follows the picture's new shape (a split PK's merged, landscape picture)
                liveActivity.vm().updateUiModeDefault();
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (player != null) {
                            if (parm1 == videoWidth && parm2 == videoHeight) {
                                XiuLog.info(TAG,"auto setContinueRender true");
                                setContinueRender(true);
                            }
                        }
                    }
                },2000);
                break;
            }
            // parm1 is the version number; the "android" prefix is added only when parm2 is 1.
            case 700: {
                stateText = " version";
                versionText = (parm2 == 1 ? "android" : "") + "|" + parm1;
                break;
            }
            default:
                stateText = "";
                speedText = "";
                break;
        }
        // Speed events are left out of this log line.
        if (s_state != 32) {
            XiuLog.info("onShortVideoEvent", "state=" + s_state + ",s_stat=" + stateText + ",s_speed=" + speedText);
        }
        if (speedText != "") {
            stateText += "    speed: " + speedText;
        }
        // The timer starts when the view model first reports state two while not timing. It stops
        // at state six and appends the elapsed milliseconds to stateText.
        if (viewModel != null && viewModel.isStateTwo() && timing == false) {
            eventStartTime = System.currentTimeMillis();
            timing = true;
        }
        if (timing == true && viewModel != null && viewModel.isStateSix()) {
            timing = false;
            eventStartTime = System.currentTimeMillis() - eventStartTime;
            stateText += "" + eventStartTime;
            XiuLog.verbose("ffff", "" + eventStartTime);
        }
        // Listeners are notified last, after loading, surface and offline changes for this event
        // have been applied.
        notifyStateListeners(s_state);
    }

    /**
     * Skips a mode-2 request while already showing and a mode-3 request while hidden. Otherwise it
     * runs the base animation and then clears any animation left on the parent view.
     */
    @Override
    public void setVisibleAnim(int mode, int delayMode, Object parm, long parm2) {
        if ((mode == 2 && isOnShowing()) || (mode == 3 && !isOnShowing())) {
            return;
        }
        super.setVisibleAnim(mode, delayMode, parm, parm2);
        if (mParent != null) {
            mParent.clearAnimation();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_infolog) {
            // a click does nothing; a long click hides the info log
        }
    }

    /**
     * Returns false so the touch continues to the view's other handlers; only ACTION_DOWN is acted
     * on.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int id = view.getId();
                if (id == R.id.vl_vedio) {
                    liveActivity.setDisplayEnum(22);
                } else if (id == R.id.linkmic_surface_id) {
                    ApplicationUtil.showDebugToast("");
                }
                break;
        }
        return false;
    }

    private void notifyVmPlaying() {
        if (viewModel != null) {
            viewModel.reportLivingVideo();
        }
    }

    private void notifyVmStopped() {
        if (viewModel != null) {
            viewModel.markReported();
        }
    }

    /**
     * The info log view hides itself on a long click. Loading is scheduled to appear after 2
     * seconds unless an opposite request cancels it first. If video is allowed, the stream opens
     * with the anchor's CDN value as the domain index.
     */
    @Override
    protected void initViews(T binding) {
        //加载控件
        infoLogView = liveActivity.findViewById(R.id.tv_infolog);
        if (infoLogView != null) {
            infoLogView.setOnClickListener(this);
            infoLogView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    infoLogView.setVisibility(View.GONE);
                    return false;
                }
            });
        }
        if (liveActivity != null) {
            ThemeController.applyThemeToViews(liveActivity.vm(), new View[]{loadingContainer});
        }
        setLoadingVisibleDelayed(true, 2000);

        if (liveActivity.vm().isVideoAllowed()) {
            initVideo(liveActivity.vm().getAnchor().getCdn(), liveActivity.vm().getStreamUrl());
        }
    }

    /**
     * Without a live player, this simply opens the stream. Otherwise it puts up a cover tagged for
     * the next playing event and hides the offline view. It also removes the old render view so
     * that checkShowSurface builds a new one after the new stream's first decode.
     */
    @Override
    public void changeUrl(String url, final int domainIdx) {
        if (!videoInited || player == null) {
            openVideo(domainIdx, url, true);
        } else {
            XiuLog.info(VIDEO_STATE_TAG, "changeUrl,url=" + url + ",idex=" + domainIdx);
            overlayView = LiveAppUtil.updateVideoCover(liveActivity, true, this.renderView);
            if (overlayView != null && overlayView.getTag() == null) {
                overlayView.setTag("from anchor changed");
            }
            updateOfflineView(false);
            setLoadingVisibleDelayed(true, 2000);
            if (renderView != null) {
                ViewParent parent = renderView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(renderView);
                }
                renderView = null;
            }
            openVideo(domainIdx, url, true);
        }
    }

    /**
     * Only in live mode 2, with a player present and when a PK starts, is the player's PC mode set
     * from the left side's state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSplitPkStateChanged(LiveEvent.SplitPkStateChanged pk) {
        if (liveActivity.vm().getAnchor().getLiveMode() == 2 && player != null) {
            if (pk.pkStarted) {
                player.setPkSmartPhonePcMode(LiveSplitPkViewModel.isActiveState(pk.leftValue) ? 1 : 0);
            }
        }
    }

    /**
     * Runs the work that waits for the idle callback: socket check, surface creation and any PK
     * ratio held back in pendingRatio.
     */
    @Override
    public boolean queueIdle(Bundle savedState, Intent intent, LayoutInflater inflater) {
        XiuLog.info("surface_visibility", "queueIdle call");
        notifyVmIdle();
        checkShowSurface();
        if (pendingRatio != 0) {
            dispatchPkRatio(pendingRatio);
            pendingRatio = 0;
        }
        return super.queueIdle(savedState, intent, inflater);
    }

    /**
     * Not forced, so it only builds a player when none is initialised; with an unstarted player it
     * just starts it.
     */
    public void restartVideo() {
        if (!TextUtils.isEmpty(url)) {
            initVideo(domainIndex, url);
        }
    }

    @Override
    public void initVideo(int idx, String url) {
        openVideo(idx, url, false);
    }

    /**
     * url and idx are stored even when no player is built. A player is only created when the
     * feature is not destroyed and video is allowed, and then either when forced or when nothing
     * is initialised. A forced call with a player stops it first, so a new one is always created.
     * startPlayer is called in every case and does nothing while player is null.
     */
    public void openVideo(int idx, String url, boolean force) {
        XiuLog.info(TAG + "_pull_id", "" + url + ""+ idx);
        XiuLog.info(VIDEO_STATE_TAG, "initVideo call");
        domainIndex = idx;
        this.url = url;
        if (isNotDestroyed() && liveActivity.vm().isVideoAllowed() && (!videoInited || force) && (force || player == null)) {
            if (force && player != null) {
                XiuLog.info(VIDEO_STATE_TAG, "stopVideo");
                stopVideo();
            }

            if (player == null) {
                XiuLog.info(VIDEO_STATE_TAG, "init video");
                videoInited = true;
                playerStarted = false;

                if (getChunk() != null) {
                    getChunk().removeMessages(13);
                }
                // The event listener is attached before the native player is created, so its
                // events reach onShortVideoEvent.
                player = new livestream();
                player.setEventListener(this);
                player.newNativePlayer(url, idx);
            }
        }
        startPlayer();
    }

    /**
     * Runs once per player. An init failure throws, and the catch below calls stopVideo,
     * discarding the player. Playback uses the view model's current stream url and the anchor's
     * CDN, not the url given to openVideo. renderView may still be null here; checkShowSurface
     * attaches it later because playerStarted is true.
     */
    public void startPlayer() {
        XiuLog.info(LiveVideo2.TAG, "execte startVideo");
        try {
            if (player != null && !playerStarted) {
                if (!player.initNativePlayer()) {
                    XiuLog.error(LiveVideo2.TAG, "-----initPlayer--------NG----------------");
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_video_init_fail));
                    throw new IllegalStateException("initPlayer fail");
                }
                setCacheSize(cacheMs);
                player.setConnectProtocol(liveActivity.vm().getPullType());
                XiuLog.info("pullconfig_setConnectProtocol_startPlay", "pull_type="+liveActivity.vm().getPullType());
                //pc连麦模式
                player.setPkSmartPhonePcMode(liveActivity.vm().isPcPkMode() ? 1 : 0);

                player.startPlay(liveActivity.vm().getStreamUrl(), liveActivity.vm().getAnchor().getCdn(), renderView);
                //打开定时获取
                player.enableDownloadSpeedCallback(1);
                createMonitor();
                playerStarted = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            stopVideo();
        }
    }

    /**
     * Replaces any earlier monitor, starts the first-draw clock and clears the report flags and
     * frame size for the new player.
     */
    private void createMonitor() {
        if (videoMonitor != null) {
            videoMonitor.clearMonitor();
            videoMonitor = null;
        }
        videoMonitor = new AppVideoMonitor(mActivity, player, liveActivity.vm().getAnchor().getAnchorUid(), liveActivity.vm().getAnchor().getCdn());
        startTime = System.currentTimeMillis();
        firstDrawTime = 0;
        canReportEmptyData = false;
        canReportReconnect = false;
        canReportDrop = false;
        videoWidth = 0;
        videoHeight = 0;
    }


    /**
     * Every fifth sample, the integer average picks a new cacheMs; for example, 400, 600, 500, 500
     * and 500 sum to 2500, giving 500 kbps. The sum and count then restart from zero. The visible
     * info log is refreshed on every sample.
     */
    private void reportSpeed() {
        speedSum += speedKbps;
        speedCount++;
        if (speedCount >= 5) {
            int speedAvg = speedSum / speedCount;
            cacheMs = AppVideoMonitor.getPollIntervalMs(speedAvg);
            setCacheSize(cacheMs);
            speedCount = 0;
            speedSum = 0;
        }
        if (infoLogView != null && infoLogView.getVisibility() == View.VISIBLE) {
            infoLogView.setText((liveActivity.vm().isDebugMode() ? "" : "") + fpsText + "\nspeed:" + speedKbps + "kb/s\ncache:" + cacheMs + (firstDrawTime > 0 ? ("\nfirstDraw:" + (firstDrawTime - startTime)) : "") + (TextUtils.isEmpty(versionText) ? "" : ("\n" + versionText)) + "" + AppUser.getInstance().getUser().isFans());
        }
    }

    private void setCacheSize(int cacheMs) {
        if (playerStarted) {
            // the cache size is currently not passed to the player
        }
    }

    /**
     * The player's shared audio is set to 0 before stopPlay, and the reference is dropped
     * afterwards. The flags are reset so openVideo can build a new player and checkShowSurface
     * waits for a new first decode. If a call throws, the remaining steps are skipped.
     */
    @Override
    public void stopVideo() {
        XiuLog.info(LiveVideo2.TAG + "_pull_id", "execte stopVideo");
        try {
            if (player != null) {
                player.setPlayerShareAudioData(0L);
                player.stopPlay();
                player = null;
            }
            if (viewModel != null) {
                viewModel.setState(0);
            }
            firstDecodeCalled = false;
            playerStarted = false;
            videoInited = false;
            videoPlaying = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * destroyed stops onVedioDestroy from stopping the video twice. Network callbacks, the offline
     * view's bus registration, listeners and the monitor are released every time.
     */
    @Override
    public void clear() {
        super.clear();
        if (!destroyed) {
            onVedioDestroy();
            destroyed = true;
        }
        NetReceiver.removeCallback(this);
        if (offlineView != null) {
            offlineView.unregisterEventBus();
        }
        if (stateListeners != null) {
            stateListeners.clear();
            stateListeners = null;
        }
        if (videoMonitor != null) {
            videoMonitor.clearMonitor();
            videoMonitor = null;
        }
    }

    private void setLoadingVisible(boolean visiable) {
        setLoadingVisibleDelayed(visiable, 0);
    }

    /**
     * A request is ignored only when a pending runnable already targets the same visibility, which
     * keeps the earlier timing. With nothing pending, every request is applied. For example, a
     * show pending in 2000 ms followed by an immediate hide cancels the show and hides at once.
     * The comparison is with the pending change, not with what is currently shown.
     */
    private void setLoadingVisibleDelayed(boolean visiable, long delay) {
        boolean diff = true;
        if (loadingRunnable != null) {
            diff = loadingRunnable.isVisible() ^ visiable;
        }
        XiuLog.info(VIDEO_STATE_TAG, "diff=" + diff + ",isVisiable=" + visiable + ",delay=" + delay);
        if (diff) {
            if (loadingRunnable != null) {
                removeCallbacks(loadingRunnable);
                loadingRunnable = null;
            }
            if (delay > 0) {
                loadingRunnable = new LoadingRunnable(visiable);
                postDelayed(loadingRunnable, delay);
            } else {
                applyLoadingState(visiable);
            }
        }
    }

    /**
     * Showing needs a view model that is in neither state six nor state seven; with no view model,
     * nothing is shown. The loading view is built once, either from the layout or as a 44dp
     * spinner depending on the environment. Hiding has no view-model condition.
     */
    private void applyLoadingState(boolean visiable) {
        if (visiable && viewModel != null && viewModel.isNotStateSix() && viewModel.isNotStateSeven()) {
            if (AppEnviron.isOnlineMode() || AppEnviron.isTestEnvironment()) {
                if (loadingView == null) {
                    loadingView = mActivity.getLayoutInflater().inflate(R.layout.layout_live_loading, null);
                    if (loadingContainer != null) {
                        loadingContainer.addView(loadingView);
                    }
                }
            } else {
                if (loadingView == null) {
                    loadingView = new LoadingView(mActivity);
                    LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ScreenUtils.dp2px(44f), ScreenUtils.dp2px(44f));
                    if (loadingContainer != null) {
                        loadingContainer.addView(loadingView, llp);
                    }
                }
            }
            if (loadingContainer != null) {
                loadingContainer.setVisibility(View.VISIBLE);
                if (loadingView instanceof LoadingView) {
                    ((LoadingView) loadingView).startRotation();
                }
            }
            if (loadingAnim != null) {
                loadingAnim.resumeAnimation();
            }
        } else if (!visiable) {
            if (loadingContainer != null) {
                if (loadingView instanceof LoadingView) {
                    ((LoadingView) loadingView).stopRotation();
                }
                loadingContainer.setVisibility(View.GONE);
            }
            if (loadingAnim != null) {
                loadingAnim.pauseAnimation();
            }
        }
    }

    /**
     * 重置播放器方法
     */
    public void resetPlayer(int idx, String url) {
        try {
            XiuLog.verbose("", "resetPlayer ---> domain_idx->" + idx + " url->" + url);
            setLoadingVisible(true);
            openVideo(idx, url, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 网络切换
     */
    public void onNetworkSwitch(int switchState) {
        ApplicationUtil.showDebugToast("");
        if (player != null){
            player.network_4G_to_wifi(switchState);
        }
    }

    @Override
    public void onLiveStatusChange(WSAnchorLiveStatus bean) {
        if (offlineView != null && offlineView.isShowing()) {
            return;
        }

        if (bean.getStatus() == WSAnchorLiveStatus.Status.RESUME) {
            updateOfflineView(false);
        } else {
            checkRecommend();
        }
    }

    public boolean isNotDestroyed() {
        return !destroyed;
    }

    public SurfaceView getRenderView() {
        return renderView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLocationResetDimen(LiveEvent.LocationResetDimen resetDimen) {
        if (!resetDimen.dimenReset) {
            return;
        }
        checkRenderCrop();
    }

    /**
     * 监听视频区域变化情况
     *
     * @param videoLocation 视频区域
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVideoLocationChanged(LiveEvent.VideoLocationChanged videoLocation) {
        videoLocation.videoLocation.registerViews(new View[]{renderView});
        checkRenderCrop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLiveCDNchanged(LiveEvent.LiveCDNchangedEvent cdnchangedEvent){
        if (cdnchangedEvent != null){
            if (cdnchangedEvent.cdnStatus != domainIndex) {
                if (cdnchangedEvent.cdnStatus == liveActivity.vm().getAnchor().getCdn()) {
                    domainIndex = cdnchangedEvent.cdnStatus;
                    if (videoInited) {
                        resetPlayer(domainIndex, liveActivity.vm().getStreamUrl());
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLiveUiChange(LiveEvent.LiveUiChange liveUiChange) {
        if (loadingContainer != null) {
            ThemeController.applyThemeToViews(liveActivity.vm(), new View[]{loadingContainer, overlayView});
        }
    }

    public void refreshTheme() {
        ThemeController.applyThemeToViews(liveActivity.vm(), new View[]{overlayView});
    }

    /**
     * The render view is paused and the video stopped only once. The handler from getChunk() is
     * released on every call.
     */
    @Override
    public void onVedioDestroy() {
        if (!destroyed) {
            if (renderView != null) {
                renderView.onPause();
            }
            stopVideo();
            destroyed = true;
        }
        if (getChunk() != null) {
            getChunk().release();
        }
    }

    @Override
    public void setVedioOnLine() {//视频恢复处理
        updateOfflineView(false);
    }

    @Override
    public void setVideoOffline() {//视频离线处理
        setLoadingVisible(true);
        updateOfflineView(false);
        checkRecommend();
    }

    /**
     * A non-empty cached list is reused; otherwise the view model is asked to request a new list.
     */
    private void checkRecommend() {
        XiuLog.info(VIDEO_STATE_TAG, "checkRecommendAnchorList");
        if (recommendBean == null || recommendBean.getAnchors() == null || recommendBean.getAnchors().size() <= 0) {
            liveActivity.vm().requestRecommendList();
        } else {
            setRecommendList(recommendBean);
        }
    }

    /**
     * A surface is built only after both the first decode and the idle callback, only while none
     * exists and only when a parent is present. It is inserted at index 0, below the parent's
     * other children, and sized to the video rect. If a surface already exists, it is cropped and
     * made visible.
     */
    private void checkShowSurface() {
        XiuLog.info("surface_visibility", "checkShowSurface,mFirstDecodeCalled=" + firstDecodeCalled + ",isIdleCalled=" + isIdleCalled() + ",curstate=" + (viewModel != null ? viewModel.getState() : 0));
        if (firstDecodeCalled && isIdleCalled() && renderView == null && mParent != null) {
            XiuLog.info("surface_visibility", "checkShowSurface,CreateRenderer");
            renderView = DobyViEAndroidGLES20.create(mActivity, true, null);
            if (renderView != null) {
                renderView.setId(R.id.studio_push_surface_id);
                Rect rect = liveActivity.getLocation().getVideoRect();
                ShareConstraintLayout.LayoutParams llp = new ShareConstraintLayout.LayoutParams(rect.width(), rect.height());
                llp.inflateDependencies(mActivity, null, R.array.StudioPushSurfaceDependencies);
                ((ViewGroup) mParent).addView(renderView, 0, llp);
                liveActivity.location(renderView);
                surfaceHolder = renderView.getHolder();

                // The packed color becomes 0..1 channel values; for example, 0x336699 gives 0.2,
                // 0.4 and 0.6. It is applied only before playback reaches state six, with alpha 0.
                if (backgroundColor != 0 && viewModel != null && viewModel.isNotStateSix()) {
                    float r = ((backgroundColor & 0xff0000) >> 16) / 255f;
                    float g = ((backgroundColor & 0xff00) >> 8) / 255f;
                    float b = (backgroundColor & 0xff) / 255f;
                    XiuLog.info(TAG + "_domain_color", "" + backgroundColor + "" + r + "" + g + "" + b);
                    renderView.setFirstBackgroundColor(r, g, b, 0f);
                }
                overlayView = LiveAppUtil.updateVideoCover(liveActivity, true, this.renderView);
                if (overlayView != null && overlayView.getTag() == null) {
                    overlayView.setTag("from check show");
                }
            } else {
                // Without a surface the video cannot be shown, so a dialog that cannot be
                // dismissed is shown, and either button closes the activity.
                NormalDialogFragment fragment = NormalDialogFragment.newInstanceWithListener(new CommonDialogFragment.SimpleDialogCallBackListener() {
                    @Override
                    public void onSureClick(View view) {
                        super.onSureClick(view);
                        mActivity.finish();
                    }

                    @Override
                    public void onCancelClick(View view) {
                        super.onCancelClick(view);
                        mActivity.finish();
                    }
                });
                fragment.setTitle(LanguageUtils.getString(R.string.common_warm_tip));
                fragment.setContent("不支持视频直播！");
                fragment.setCancelable(false);
                if (mActivity != null) {
                    fragment.show(mActivity.getSupportFragmentManager(), "NormalDialogFragment");
                }
            }
            // A player started before the surface existed is given the new surface here.
            if (player != null && playerStarted) {
                XiuLog.info("surface_visibility", "mStartCalled,setVideoPlayerView");
                player.setVideoPlayerView(renderView);
            }
        } else if (renderView != null) {
            checkRenderCrop();
            XiuLog.info("surface_visibility", "setVisibility=VISIBLE");
            renderView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 按当前视频区域设置渲染裁剪，异常只上报不抛出
     */
    private void checkRenderCrop() {
        try {
            if (liveActivity != null) {
                Rect rect = liveActivity.getLocation().getVideoRect();
                if (rect != null && player != null) {
                    // The crop uses the video rect's width against the full screen width, and only
                    // once a player exists.
                    player.setDstRenderCrop(rect.width(), ScreenUtils.getScreenWidth(DobyApp.app()));
                    XiuLog.info(LiveVideo2.TAG + "_checkRenderCrop", "rect.width=" + rect.width() + ",getScreenWidth=" + ScreenUtils.getScreenWidth(DobyApp.app()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            UmengSDKUtil.reportCustomError("checkRenderCrop throw exception:" + e);
        }
    }

    /**
     * Reapplies the visibility computed by the last updateOfflineView call.
     */
    public void refreshOffline() {
        updateOfflineView(offlineVisible);
    }

    /**
     * A hide request is ignored while the offline view is showing and playback is not in state
     * six. Showing needs the request, plus either a view model not in state six or an offline
     * anchor, plus the view not being disabled. While reconnecting, the view is hidden even if
     * offlineVisible is true.
     */
    private void updateOfflineView(boolean visiable) {
        if (offlineView != null && offlineView.isShowing() && viewModel != null && viewModel.isNotStateSix() && !visiable) {
            return;
        }
        boolean realVisiable = visiable && (viewModel != null && viewModel.isNotStateSix() || liveActivity.vm().isAnchorOffline()) && !liveActivity.vm().isOfflineViewDisabled();
        offlineVisible = realVisiable;
        XiuLog.info(VIDEO_STATE_TAG, "isVisiable=" + realVisiable + ",mVedioState=" + (viewModel != null ? viewModel.getState() : 0));
        if (realVisiable && offlineView == null) {
            // The offline view is created lazily on its first real show, inside the video subitem
            // container.
            offlineView = new LiveOffLineView2(liveActivity, (ViewGroup) mParent.findViewById(R.id.rl_video_subitem));
        }
        if (offlineView != null) {
            if (realVisiable && !liveActivity.vm().isReconnecting()) {
                offlineView.show();
            } else {
                offlineView.hide();
            }
        }
    }

    @Override
    public boolean isVideoPlaying() {
        return videoPlaying;
    }

    @Override
    public boolean isVideoInited() {
        return videoInited;
    }

    /**
     * Ignored while the offline view is already showing, so recommendBean keeps its old value
     * then. While reconnecting, loading is shown instead of the list.
     */
    @Override
    public void setRecommendList(RecomendAnchorBean bean) {
        if (offlineView != null && offlineView.isShowing()) {
            return;
        }
        XiuLog.info(VIDEO_STATE_TAG, "收到并设置下播列表setRecommendList");
        recommendBean = bean;
        if (liveActivity.vm().isReconnecting()) {
            setLoadingVisible(true);
            updateOfflineView(false);
        } else {
            updateOfflineView(true);
        }
        if (offlineView != null) {
            offlineView.bindData(recommendBean);
        }
    }

    /**
     * 网络切换
     */
    @Override
    public void networkChange() {
        onNetworkSwitch(1);
    }

    /**
     * Stops the video once per release, until onResumeVideo clears the flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMediaResourceRelease(LiveEvent.NotifyMediaResourceRelease event) {
        XiuLog.info("resourceRelease", "i am livevideo notified release");
        if (!resourceReleased) {
            resourceReleased = true;
            stopVideo();
        }
    }

    /**
     * Reopens with the anchor's CDN and the view model's stream url, forcing a new player, but
     * only after a release has stopped the video.
     */
    public void onResumeVideo() {
        if (resourceReleased) {
            XiuLog.info("resourceRelease", "i am livevideo notified onResume");
            setLoadingVisible(true);
            openVideo(liveActivity.vm().getAnchor().getCdn(), liveActivity.vm().getStreamUrl(), true);
            resourceReleased = false;
        }
    }

    /**
     * The 60-second check is scheduled when the user is a fan of this anchor or isFans is true,
     * and cancelled otherwise. hasMessages keeps it from being queued twice.
     */
    private void checkFansChat() {
        User user = AppUser.getInstance().getUser();
        if (user == null || getChunk() == null) {
            return;
        }

        boolean isCollect = user.isLoveFans(liveActivity.vm().getAnchor().getAnchorUid() + "") || user.isFans();
        if (isCollect && !getChunk().hasMessages(13)) {
            getChunk().sendEmptyMessageDelayed(13, 60 * 1000L);
        } else if (!isCollect && getChunk().hasMessages(13)) {
            getChunk().removeMessages(13);
        }
    }

    /**
     * Returns 1 when the frame is wider than it is tall, for example 1280x720 gives 0.5625. It
     * returns 2 for tall or square frames, such as 720x1280, and 0 while the size is unknown.
     */
    @Override
    public int checkUImodeByVideoSize() {
        if (videoWidth > 0 && videoHeight > 0) {
            return ((float) videoHeight) / videoWidth < 1 ? 1 : 2;
        }
        return 0;
    }

    /**
     * Delivered only when the activity implements ILivePlayingRoom; otherwise the ratio is
     * dropped.
     */
    public void dispatchPkRatio(float ratio) {
        if (liveActivity instanceof ILivePlayingRoom) {
            ((ILivePlayingRoom) liveActivity).onPkScreenRatioChangedFromVideo(ratio);
        }
    }

    public void onFansStateChanged(boolean isfans, boolean isNewFans) {
        checkFansChat();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserUpdatedEvent(Event.UserUpdatedEvent updatedEvent) {
        checkFansChat();
    }

    /**
     * The player takes 1 or 0 rather than a boolean; with no player, nothing happens.
     */
    public void setContinueRender(boolean realContinue) {
        if (player != null) {
            player.setContinueRender(realContinue ? 1 : 0);
        }
    }

    public void setMonitorCache(int cache) {
        if (videoMonitor != null) {
            videoMonitor.updateRealUserCount(cache);
        }
    }

    /**
     * Recommendations and loading appear for type 1, or for type 2 when stopView is not 6. For
     * example, type 2 with stopView 6 changes nothing here. The single & on booleans gives the
     * same result as &&.
     */
    public void onAnchorLivingEnd(int type, int stopView) {
        XiuLog.info(VIDEO_STATE_TAG, "onAnchorLivingEndEvent:liveMode=" + type + ",arg=" + stopView);
        if (videoMonitor != null) {
            videoMonitor.onAnchorLivingEnd(type, stopView);
        }
        boolean stop = type == 1 || ((type == 2) & (stopView != 6));
        if (stop) {
            checkRecommend();
            setLoadingVisible(true);
        }
    }

    /**
     * Used only while no video is initialised, so a playing room is never covered by
     * recommendations.
     */
    public void fallbackRecommend() {
        if (!videoInited) {
            checkRecommend();
        }
    }

    public void onMonitorStall() {
        if (videoMonitor != null) {
            videoMonitor.useFixedFps();
        }
    }

    public void onMonitorReconnect() {
        if (videoMonitor != null) {
            videoMonitor.reportReconLag();
        }
    }

    public void onMonitorEmptyData() {
        if (videoMonitor != null) {
            videoMonitor.reportDecodeLag();
        }
    }

    public void onMonitorDrop() {
        if (videoMonitor != null) {
            videoMonitor.reportRenderLag();
        }
    }

    /**
     * Forwards an end-of-living notice with the anchor's current live mode and 0 as its second
     * argument.
     */
    public void onMonitorSpeedReset() {
        if (videoMonitor != null) {
            videoMonitor.onAnchorLivingEnd(liveActivity.vm().getAnchor().getLiveMode(), 0);
        }
    }

    public void onMonitorLatency() {
        if (videoMonitor != null) {
            videoMonitor.onPlaying();
        }
    }

    /**
     * Passes the constant 111 to the monitor instead of a measured first-draw time.
     */
    public void onMonitorFlush(){
        if (videoMonitor != null){
            videoMonitor.onFirstDraw(111);
        }
    }

    @Subscribe(priority = 998, threadMode = ThreadMode.MAIN)
    public void onEventLiveModeChange(LiveEvent.LiveModeChange liveModeChange) {
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAnchorChanged(LiveEvent.AnchorChanged anchorChange) {
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    @Override
    public void pauseVideo() {
    }

    public void onPlaybackVisible(boolean visible) {

    }

    /**
     * Called with the masked event code after onShortVideoEvent has handled each player event.
     */
    public interface OnVideoStateListener {
        void onVideoStateChanged(int state);
    }

    /**
     * A delayed loading change. It clears loadingRunnable after applying, so the next request is
     * no longer compared against it.
     */
    private class LoadingRunnable implements Runnable {
        boolean visible;

        public LoadingRunnable(boolean visible) {
            this.visible = visible;
        }

        @Override
        public void run() {
            applyLoadingState(visible);
            loadingRunnable = null;
        }

        public boolean isVisible() {
            return visible;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLinkMicCreate(LiveEvent.Live2LinkMicCreate create) {
    }
}
