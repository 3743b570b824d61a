/*
 * Drives a live-room playback screen where the viewer moves up and down through a list of anchors.
 * The launch Intent is parsed into Params, and its anchors are loaded into a
 * LiveCloseAnchorLinkList. currentNode marks the anchor being shown, so once both exist getAnchor
 * reads the anchor from that node. Moving or switching updates the node and then calls setAnchor.
 * setAnchor runs through switchToAnchor and applyAnchor, which refresh UI mode, video URL, socket
 * and chat and post EventBus events. More anchors are paged in from an endpoint chosen by
 * params.mode, with loadingFlags guarding repeated appends. A throttled filter request refreshes
 * which listed anchors are still live, and the nested Factory builds the launch Bundles.
 */
package com.cydero.m95xiu.live2.vm;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.core.IChunkStatus;
import com.welraro.android.sdk.core.Run;
import com.welraro.android.sdk.debug.DebugDispatcher;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.socket.InitOpenData;
import com.welraro.android.sdk.util.AppFlavor;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.dobyfunction.FunctionShareData;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.LiveCloseAnchorLinkList;
import com.cydero.m95xiu.live2.LiveCloseRoleLinkList;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.bean.HonerUserBean;
import com.cydero.m95xiu.live2.bean.Params;
import com.cydero.m95xiu.live2.bean.TalentShowBean;
import com.cydero.m95xiu.live2.data.WSAnchorCarouse;
import com.cydero.m95xiu.live2.data.WSGiftRankIds;
import com.cydero.m95xiu.live2.data.WSUserState;
import com.cydero.m95xiu.live2.manager.LatestVisitManager;
import com.cydero.m95xiu.live2.model.LiveModel;
import com.cydero.m95xiu.live2.model.LivePlayingModel;
import com.cydero.m95xiu.live2.socket.LivePlayingSocketListener;
import com.cydero.m95xiu.live2.socket.WebSocketManager;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.util.LiveShareData;
import com.cydero.m95xiu.live2.view.abs.ILiveActs;
import com.cydero.m95xiu.live2.view.abs.ILivePkCageBeauty;
import com.cydero.m95xiu.live2.view.abs.ILivePlayingRoom;
import com.cydero.m95xiu.live2.view.abs.ILiveRoom;
import com.cydero.m95xiu.live2.view.abs.ILiveSplitPk;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Anchor state is split in two: the base anchor field, and the value of currentNode once the link
 * list exists. Many branches, such as isRestored, depend on whichever of these getAnchor currently
 * returns.
 */
public class LivePlayingViewModel extends LiveViewModel<ILivePlayingRoom> {

    private static final String TAG7 = LivePlayingViewModel.class.getSimpleName();

    /**
     * Keyed by the uid of the list's last anchor when a page request starts. A true value blocks
     * unforced appends until a failed response resets it or a successful clear wipes the array. A
     * missing key reads as false.
     */
    private SparseArray<Boolean> loadingFlags = new SparseArray<>();

    /**
     * Parsed launch parameters. Its beans list and page counter are also mutated by loadAnchorList
     * as pages arrive.
     */
    private Params params;
    /**
     * Stays null until the execute task in dispatchCreateView builds it. Every navigation and
     * paging method returns early or answers false while it is null.
     */
    private LiveCloseAnchorLinkList anchorLinkList;
    /**
     * Cursor into anchorLinkList. A null cursor makes getAnchor fall back to the base anchor.
     */
    private LiveCloseRoleLinkList.Node currentNode;
    /**
     * Set to the cursor that was current when the last living-anchor filter started, and cleared
     * at the start of every check.
     */
    private LiveCloseRoleLinkList.Node pendingNode;
    /**
     * Timestamp of the newest filter request. A response compares its own captured time against
     * this to learn whether it is still the latest one.
     */
    private long checkTime;
    /**
     * Time the last filter request was actually sent. It is only updated when there were ids to
     * send, and checkLivingAnchors uses it to space checks more than 100000 ms apart.
     */
    private long lastFilterTime;

    /**
     * Assigned in newLiveModel and returned by getLiveModel and getPlayingModel. It is null until
     * the first model is created.
     */
    private LivePlayingModel playingModel;

    public LivePlayingViewModel(ILivePlayingRoom view) {
        super(view);
    }

    @Override
    protected void createSubViewModels() {
        // Runs the base setup first. The split-PK child is only added here when canStartSplitPk
        // allows it for this view.
        super.createSubViewModels();
        actsViewModel = addChild(new LiveActsViewModel(this, (ILiveActs) view));
        if (LiveSplitPkViewModel.canStartSplitPk((ILiveRoom) view, this)) {
            splitPkViewModel = addChild(new LiveSplitPkViewModel(this, (ILiveSplitPk) view));
        }

        pkCageBeautyViewModel = addChild(new LivePkCageBeautyViewModel(this, (ILivePkCageBeauty) view));
    }

    @Override
    protected boolean initAnchorFromIntent(Intent intent) {
        try {
            if (intent != null) {
                // Reads the stunt extra into pendingFlag before Params is built, so the debug log
                // level below can use it.
                pendingFlag = intent.getBooleanExtra("param_is_stunt", false);
            }
            params = new Params(intent.getExtras());

            // A launch without an anchor bean goes through the catch: a toast with the message, an
            // error report, then closeView and false.
            if (params.bean == null) {
                throw new IllegalArgumentException("该主播未在直播");
            }
            setAnchor(params.bean);
            // When pendingFlag is set, the debug log level is keyed to the anchor's uid; otherwise
            // it is 0.
            DebugDispatcher.getInstance().setLogLevel(pendingFlag ? getAnchor().getUid() : 0);
            return getAnchor().getUserId() != 1;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            ApplicationUtil.showShortToast("数据有误：" + e.getMessage());
            UmengSDKUtil.reportError(DobyApp.app(), e);
        }
        closeView();
        return false;
    }

    @Override
    public boolean dispatchCreateView(Bundle savedInstanceState, Intent originIntent, LayoutInflater layoutInflater) {
        boolean success = super.dispatchCreateView(savedInstanceState, originIntent, layoutInflater);

        // Only for restored rooms whose talent show is not playing. The current playing status is
        // re-broadcast after creation returns, so subscribers such as
        // onEventTalentShowStatusChange can stop video.
        if (isRestored() && getAnchor() instanceof TalentShowBean && !((TalentShowBean) getAnchor()).isPlaying()) {
            post(new Runnable() {
                @Override
                public void run() {
                    try {
                        TalentShowBean talent = (TalentShowBean) getAnchor();
                        EventBus.getDefault().post(new LiveEvent.TalentShowStatusChange(talent, talent.getPlayingStatus(), true));
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            });
        }

        // The link list is built inside an execute task, and the view work is handed back through
        // post. Both steps bail out if the worker or the view is no longer alive.
        execute(new Run() {
            @Override
            public void execute(IChunkStatus worker) {
                if (worker != null && worker.isAlive()) {
                    if (view != null && view.isAlive() && params != null) {
                        anchorLinkList = new LiveCloseAnchorLinkList(params.type);
                        anchorLinkList.addAll(params.beans);
                        // The cursor starts on the node at the launch index. From here on,
                        // getAnchor reads that node's bean.
                        currentNode = anchorLinkList.nodeAt(params.index);

                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (view != null && view.isAlive()) {
                                    // Re-applies the node's bean through switchToAnchor, because
                                    // the anchor is now read from the list rather than the base
                                    // field. The paging check runs before the view learns that the
                                    // list is ready.
                                    setAnchor(getAnchor());
                                    checkRoomInstance();
                                    view.linkListCompleted();
                                }
                            }
                        });
                    }
                }
            }
        });
        return success;
    }

    /**
     * Ignored unless the room is restored. Statuses 1, 3, 4 and 5 all resolve the anchor from the
     * carousel data and switch with fromSwitch true; they differ only in the log tag. Any other
     * status, or an empty carouse, does nothing.
     */
    public void onAnchorCarousel(WSAnchorCarouse carouse) {
        if (!isRestored()) {
            return;
        }

        if (ObjectUtils.isNotEmpty(carouse)) {
            switch (carouse.getStatus()) {
                case 1:
                    XiuLog.info("onAnchorCarouse_status2_切换麦序", "" + carouse.getJson());
                    switchToAnchor(carouse.resolveAnchor(getAnchor()), true);
                    break;
                case 3:
                    XiuLog.info("onAnchorCarouse_status3_暂停", "" + carouse.getJson());
                    switchToAnchor(carouse.resolveAnchor(getAnchor()), true);
                    break;
                case 4:
                case 5:
                    XiuLog.info("onAnchorCarouse_status" + carouse.getStatus() + "_下播", "" + carouse.getJson());
                    switchToAnchor(carouse.resolveAnchor(getAnchor()), true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Stops the current playing model. Before newLiveModel has run this is a no-op.
     */
    public void initVideo2() {
        if (playingModel != null) {
            playingModel.stopPlaying();
        }
    }

    @Override
    protected void destroyVideo() {
        // Playback is stopped and marked offline before the model is released.
        getRoomView().stopVideo();
        getRoomView().setVideoOffline();
        releaseModel();
    }

    /**
     * Appends only, never reloads, and needs a non-empty list. An unforced call also needs
     * hasMoreAfter(currentNode, 6) to return true and no load flagged for the last anchor's uid.
     * force skips both checks.
     */
    public void loadMoreAnchors(boolean force) {
        if (anchorLinkList != null) {
            AnchorBean last = anchorLinkList.getLast();
            if (last != null
                    && (force || anchorLinkList.hasMoreAfter(currentNode, 6))
                    && (force || !isLoading(last.getUid()))) {
                loadAnchorList(false, force);
            }
        }
    }

    /**
     * The unforced append check. It runs after each cursor move and after the list is first built.
     */
    public void checkRoomInstance() {
        loadMoreAnchors(false);
    }

    /**
     * A forced reload from page 0 that replaces the list on success.
     */
    public void loadAnchorImage() {
        loadAnchorList(true, true);
    }

    private boolean isLoading(int roleId) {
        Boolean b = loadingFlags.get(roleId);
        return b == null ? false : b;
    }

    /**
     * True when findNextAnchor finds a node from the cursor with up set to false.
     */
    public boolean releaseResources() {
        return anchorLinkList != null
                && anchorLinkList.findNextAnchor(currentNode, false) != null;
    }

    /**
     * Mirror of releaseResources with up set to true.
     */
    public boolean hasPrevAnchor() {
        return anchorLinkList != null
                && anchorLinkList.findNextAnchor(currentNode, true) != null;
    }

    /**
     * Returns null when there is no list or no cursor. Otherwise it returns the bean of the
     * neighbouring node in the requested direction.
     */
    public AnchorBean getNeighborAnchor(boolean up) {
        return anchorLinkList != null && currentNode != null
                ? anchorLinkList.getValue(anchorLinkList.findNextAnchor(currentNode, up))
                : null;
    }

    /**
     * Does not move the cursor. It fetches fresh data for the neighbouring anchor ahead of time,
     * but only when isJumpable accepts it. Any exception is caught and printed.
     */
    public void switchAnchor(final boolean up) {
        try {
            if (anchorLinkList != null && currentNode != null) {
                final LiveCloseRoleLinkList.Node next = anchorLinkList.findNextAnchor(currentNode, up);
                if (next != null) {
                    AnchorBean nextBean = anchorLinkList.getValue(next);
                    if (nextBean != null && isJumpable(nextBean)) {
                        CallBack<AnchorBean> cb = new CallBack<AnchorBean>() {
                            @Override
                            public void onSuccess(AnchorBean data) {
                                super.onSuccess(data);
                                if (data != null) {
                                    try {
                                        if (anchorLinkList != null && currentNode != null) {
                                            // The callback may arrive after the viewer has already
                                            // moved. If the cursor is now on that node, the data
                                            // is applied as the current anchor. If the node is
                                            // still the neighbour, the data is only stored in it.
                                            // Otherwise the data is dropped.
                                            if (currentNode == next) {
                                                XiuLog.info(TAG7 + "_pull_id", "切换直播间，下一个主播已经切换");
                                                setAnchor(data);
                                                checkVideoUrlChange();
                                            } else if (anchorLinkList.findNextAnchor(currentNode, up) == next) {
                                                XiuLog.info(TAG7 + "_pull_id", "切换直播间，下一个主播还没切换");
                                                next.setValue(data);
                                            }
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                        };
                        // Carousel rooms are resolved through checkTalentShow. Every other room
                        // goes through enterRoomWithCheck using the anchor's uid.
                        if (nextBean.isCarouselRoom()) {
                            LiveAppUtil.checkTalentShow(view.getContext(), nextBean, cb);
                        } else {
                            XiuLog.info(TAG7 + "_pull_id", "切换直播间，开始执行jumpToAnchorRoom");
                            LiveAppUtil.enterRoomWithCheck(view.getContext(), nextBean.getUid(), true, true, cb);
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isJumpable(AnchorBean bean) {
        if (bean == null) {
            return false;
        } else {
            // && binds tighter than ||. Carousel rooms are always jumpable; other rooms need
            // liveMode 2 and phone link-mic support.
            return LiveShareData.getInstance().isPhoneLinkmicSupported() && bean.getLiveMode() == 2
                    || bean.isCarouselRoom();
        }
    }

    public void moveToAnchor(boolean up) {
        view.hideNextAnchorInfo();

        if (anchorLinkList != null && currentNode != null) {
            // If there is no node in that direction, the cursor becomes null and getAnchor falls
            // back to the base anchor.
            currentNode = anchorLinkList.findNextAnchor(currentNode, up);
            // pendingFlag is recomputed from the debug log level of the anchor the cursor now
            // points at, before that anchor is applied.
            pendingFlag = DebugDispatcher.getInstance().isLogLevelEnabled(getAnchor().getUid());
            checkRoomInstance();
            setAnchor(getAnchor());
        }
    }

    public void resetAnchorCursor(boolean reset) {
        // With reset false, this only hides the next-anchor info.
        view.hideNextAnchorInfo();

        if (reset && anchorLinkList != null) {
            // Searching from a null node with up true places the cursor at the list's start node.
            // An empty list leaves a null cursor.
            currentNode = anchorLinkList.isEmpty() ? null : anchorLinkList.findNextAnchor(null, true);
            pendingFlag = DebugDispatcher.getInstance().isLogLevelEnabled(getAnchor().getUid());
            setAnchor(getAnchor());
            checkRoomInstance();
        }
    }

    public void checkLivingAnchors(boolean up) {
        XiuLog.info(LiveCloseAnchorLinkList.TAG, "尝试执行获取主播上下播");
        pendingNode = null;

        long now = System.currentTimeMillis();
        // Example: with lastFilterTime at 0, a call at 90000 only logs, while a call at 100001
        // sends a filter. The captured time is written to checkTime in the same step.
        if (now - lastFilterTime > 100000) {
            ApplicationUtil.showDebugToast("check living anchor");
            pendingNode = currentNode;
            filterLivingAnchors(currentNode, up, checkTime = now);
        } else {
            XiuLog.info(LiveCloseAnchorLinkList.TAG, "尝试执行获取主播上下播，未到间隔");
        }
    }

    /**
     * The currentNode parameter shadows the field. The request is built around the cursor as it
     * was when the check began, while the response also receives the live cursor through
     * LivePlayingViewModel.this.
     */
    private void filterLivingAnchors(final LiveCloseRoleLinkList.Node currentNode, final boolean up, final long checkTime) {
        if (anchorLinkList == null) {
            return;
        }

        final List<LiveCloseRoleLinkList.Node<AnchorBean>> ids = new ArrayList<>();
        // Collects up to 20 anchors from the node in the given direction. ids receives the
        // matching nodes for use by refreshAfterIdsChange.
        String idsExpression = anchorLinkList.buildIds(currentNode, up, 20, ids);

        // If there are no ids, nothing is sent and lastFilterTime is left unchanged, so the next
        // check is not throttled.
        if (!TextUtils.isEmpty(idsExpression)) {
            lastFilterTime = System.currentTimeMillis();

            AsyncHttpHelper.RequestParams requestParams = new AsyncHttpHelper.RequestParams();
            requestParams.putString("anchor_ids", idsExpression);
            AsyHttpManager.sendDefaultRequest(
                    "/show/filter_anchors.php",
                    requestParams,
                    new OnHttpListener<JSONObject>() {

                        @Override
                        public void onHttpListener(boolean success, JSONObject json) {
                            super.onHttpListener(success, json);
                            // After the base listener runs, its httpResult flag gates the refresh.
                            // The final argument tells refreshAfterIdsChange whether this response
                            // belongs to the newest check, so replies to older checks can be told
                            // apart.
                            if (httpResult) {
                                if (anchorLinkList != null) {
                                    anchorLinkList.refreshAfterIdsChange(json.optString("msg"),
                                            LivePlayingViewModel.this.currentNode,
                                            currentNode,
                                            up, 20, ids, checkTime == LivePlayingViewModel.this.checkTime);
                                }
                            }
                        }

                        @Override
                        protected String getTag() {
                            return "URL_CHECK_LIVING";
                        }
                    });
        }
    }

    /**
     * clear true reloads from page 0 and replaces the data; clear false appends the page stored in
     * params.page. force is only passed through to the view's notifyDataChanged.
     */
    private void loadAnchorList(final boolean clear, final boolean force) {
        if (anchorLinkList == null) {
            return;
        }

        String url = "";
        AsyncHttpHelper.RequestParams requestParams = new AsyncHttpHelper.RequestParams();
        AnchorBean anchor = getAnchor();

        // true 时使用默认请求，否则使用不带进度的请求
        boolean isStatus7 = true;
        // A reload always asks for page 0. The page counter is only overwritten once the response
        // succeeds.
        int page = clear ? 0 : params.page;
        String showVersion = "1";

        // noFresh suppresses a reload entirely. noLoadMore suppresses appends and marks the
        // last anchor's uid as loading, so later unforced loadMoreAnchors calls skip.
        if (clear && params.noFresh) {
            // Both short-circuits still notify the view, with success false and no data change, so
            // the caller's loading state can finish.
            view.notifyDataChanged(false, params.page, clear, params, false, force);
            return;
        }

        if (!clear && params.noLoadMore) {
            AnchorBean lastAnchor = anchorLinkList.getLast();
            // Falls back to the current anchor's uid when the list is empty.
            loadingFlags.put(lastAnchor != null ? lastAnchor.getUid() : anchor.getUid(), true);
            view.notifyDataChanged(false, params.page, clear, params, false, force);
            return;
        }

        // Picks the endpoint and parameters from params.mode. Modes 6, 8 and 9 send no page
        // parameter. Modes 2 and 3, and any unknown mode, use the request without progress.
        switch (params.mode) {
            case 6:
                // Modes 6 and 9 use the ranking endpoint when fromRanking is set, and the plain
                // hall-of-fame endpoint otherwise.
                url = params.fromRanking ? "/hall_fame/phone_week.php" : "/hall_fame/star.php";
                requestParams.putString("time_passage", params.chartType);
                break;
            case 9:
                url = params.fromRanking ? "/app/phoneroom/phonepopularlist.php" : "/hall_fame/popularity.php";
                requestParams.putString("time_passage", params.chartType);
                break;
            case 2:
                url = "/myprofile/follow_list.php";
                requestParams.putString("uid", "" + AppUser.getInstance().getUser().getuId());
                requestParams.putString("act", "follow");
                requestParams.putString("page_index", "" + page);
                requestParams.putInt("page_size", 10);
                isStatus7 = false;
                break;
            case 4:
            case 5:
                url = "/app/anchorguard/myanchorguard_list.php";
                requestParams.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
                requestParams.putString("uid", "" + AppUser.getInstance().getUser().getuId());
                // Mode 4 sends action 1 and mode 5 sends action 2; both share one endpoint.
                requestParams.putString("action", params.mode == 4 ? "1" : "2");
                requestParams.putString("page_index", "" + page);
                break;
            case 3:
                url = "/woxiu/visited.php";
                // The visited list is rebuilt from the locally stored visit ids rather than from a
                // page index.
                requestParams.putString("anchorIds", new LatestVisitManager().getVisitIdsString());
                isStatus7 = false;
                break;
            case 10:
                url = "/fans_club/join_list.php";
                requestParams.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
                requestParams.putString("uid", "" + AppUser.getInstance().getUser().getuId());
                requestParams.putString("page", "" + page);
                break;
            case 0:
            case 1:
                // Example: type 25 always uses v5; type 21 uses v5 unless the overlay is legacy;
                // any other type, such as 0, uses v4.
                if (params.type != 25 && (params.type != 21 || AppEnviron.isOverlayLegacy())) {
                    url = "/show/anchor_list_v4.php";
                } else {
                    url = "/show/anchor_list_v5.php";
                }
                if (params.type == 25) {
                    requestParams.putInt("ad_type", 1);
                }
                requestParams.putString("page_index", "" + page);
                // Sends version 2 in the test environment or in online mode, and showVersion,
                // which is "1", otherwise.
                requestParams.putString("version", AppEnviron.isTestEnvironment()
                        || AppEnviron.isOnlineMode() ? "2" : showVersion);
                requestParams.putInt("area_id", FunctionShareData.getCachedCount());
                requestParams.putInt("type", params.type);
                boolean isLogin = AppUser.getInstance().isLoggedIn();
                // Guests are sent uid 0.
                requestParams.putInt("uid", isLogin ? AppUser.getInstance().getUser().getuId() : 0);
                break;
            case 7: {
                url = "/app/family/checkallfamilybang_detail.php";
                requestParams.putString("family_id", "" + params.familyId);
                requestParams.putString("page_index", "" + page);
                break;
            }
            case 8: {
                url = "/app/anchorguard/guard_rank.php";
                requestParams.putString("time_passage", params.chartType);
                requestParams.putString("type", "2");
                break;
            }
            default:
                isStatus7 = false;
                break;
        }

        // The flag is keyed by the last anchor's uid. Only a failed response resets it to
        // false. A successful append leaves it set, and a successful clear wipes all flags.
        AnchorBean lastAnchor = anchorLinkList.getLast();
        final int loadingKey = lastAnchor != null ? lastAnchor.getUid() : anchor.getUid();
        loadingFlags.put(loadingKey, true);
        // The page is captured so that a reload can store it after the response, since params.page
        // may change in the meantime.
        final int finalPage = page;
        OnHttpListener<JSONObject> httpListener = new OnHttpListener<JSONObject>() {
            @Override
            public void onHttpListener(boolean success, JSONObject json) {
                super.onHttpListener(success, json);
                boolean notifyDataChanged = false;

                if (success) {
                    if (httpResult) {
                        // A successful reload wipes beans, list nodes and every loading flag
                        // before parsing, and stores page 0.
                        if (clear) {
                            params.beans.clear();
                            anchorLinkList.clear();
                            loadingFlags.clear();
                            params.page = finalPage;
                            notifyDataChanged = true;
                        }

                        // On a reload of type 25, ad anchors are inserted before the regular
                        // entries.
                        if (params.type == 25 && clear) {
                            addAdAnchors(json);
                        }

                        // The array key differs by endpoint. The first one present among
                        // user_info, anchorlist, reputation, data and list is used.
                        JSONArray contentList = json.optJSONArray("user_info");
                        if (contentList == null) {
                            contentList = json.optJSONArray("anchorlist");
                        }
                        if (contentList == null) {
                            contentList = json.optJSONArray("reputation");
                        }
                        if (contentList == null) {
                            contentList = json.optJSONArray("data");
                        }
                        if (contentList == null) {
                            contentList = json.optJSONArray("list");
                        }
                        if (contentList != null && contentList.length() > 0) {
                            XiuLog.info(TAG7, " get next page size:" + contentList.length());
                            for (int i = 0; i < contentList.length(); i++) {
                                JSONObject jo = contentList.optJSONObject(i);
                                if (jo != null) {
                                    // 家族风云榜数据结构不一样，需要特殊解析
                                    final int mode = params.mode;
                                    AnchorBean anchorBean;
                                    // Mode 7 entries are parsed as HonerUserBean; all others as
                                    // AnchorBean. Each one is added both to params.beans and to
                                    // the link list.
                                    if (mode == 7) {
                                        anchorBean = new HonerUserBean(jo);
                                    } else {
                                        anchorBean = new AnchorBean(jo);
                                    }
                                    params.beans.add(anchorBean);
                                    updateAnchorBean(anchorBean);
                                }
                            }
                            // The page only advances when at least one entry arrived. Example: a
                            // reload returning 10 entries leaves page 1, while an empty append
                            // leaves both the page and notifyDataChanged unchanged.
                            params.page++;
                            notifyDataChanged = true;
                        }
                    } else {
                        // Only a failed reload shows the server message as a toast. Any failure,
                        // with or without a server reply, releases the loading flag.
                        if (clear) {
                            ApplicationUtil.showShortToast(json.optString("msg", "数据错误"));
                        }
                        loadingFlags.put(loadingKey, false);
                    }
                } else {
                    loadingFlags.put(loadingKey, false);
                }
                // The view is notified after every response, whether it succeeded or failed.
                view.notifyDataChanged(httpResult, params.page, clear, params, notifyDataChanged, force);
            }
        };

        if (isStatus7) {
            AsyHttpManager.sendDefaultRequest(url, requestParams, httpListener);
        } else {
            AsyHttpManager.sendRequestWithoutProgress(url, requestParams, httpListener);
        }
    }

    private void addAdAnchors(JSONObject json) {
        // Ad entries get item type 111 and become navigable nodes in the link list.
        JSONArray adlist = json.optJSONArray("ad_user_info");
        if (adlist != null && adlist.length() > 0) {
            for (int i = 0; i < adlist.length(); i++) {
                AnchorBean item = new AnchorBean(adlist.optJSONObject(i));
                item.setItemType(111);
                params.beans.add(item);
                updateAnchorBean(item);
            }
        }

        // The activities array is wrapped into one bean of item type 120 and added only to
        // params.beans. It gets no link-list node, so navigation never lands on it.
        JSONArray activityList = json.optJSONArray("activies");
        if (activityList != null && activityList.length() > 0) {
            AnchorBean activity = new AnchorBean(null);
            activity.setPicsJson(activityList);
            activity.setItemType(120);
            params.beans.add(activity);
        }
    }

    private void updateAnchorBean(final AnchorBean anchor) {
        // Appends the bean as a node. Carousel rooms are then resolved asynchronously and the
        // result replaces the placeholder bean.
        final LiveCloseRoleLinkList.Node node = anchorLinkList.add(anchor);
        if (anchor.isCarouselRoom()) {
            try {
                AnchorBean old = anchorLinkList.getValue(node);
                LiveAppUtil.checkTalentShow(view.getContext(), anchor, new CallBack<AnchorBean>() {
                    @Override
                    public void onSuccess(AnchorBean data) {
                        try {
                            super.onSuccess(data);
                            // The bean is replaced in params.beans at its original position, and
                            // the result keeps the placeholder's item type.
                            int replacedIndex = params.beans.indexOf(anchor);
                            if (replacedIndex > -1) {
                                data.setItemType(anchor.getItemType());
                                params.beans.set(replacedIndex, data);
                            }

                            // The node is only updated if it is still in the list and still holds
                            // an anchor with the same anchor uid. After a reload cleared the list,
                            // the result is left out of it.
                            if (anchorLinkList.indexOfNode(node) > -1
                                    && anchorLinkList.getValue(node).getAnchorUid() == old.getAnchorUid()) {
                                node.setValue(data);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSocketOpen2(InitOpenData data) {
        super.onSocketOpen2(data);

        // Restored rooms re-resolve the talent show once the socket opens. The switch is only
        // applied if the anchor object is still the same one when the result arrives.
        if (isRestored()) {
            final AnchorBean anchor = getAnchor();
            LiveAppUtil.checkTalentShow(view.getContext(), anchor, new CallBack<AnchorBean>() {
                @Override
                public void onSuccess(AnchorBean data) {
                    super.onSuccess(data);
                    if (anchor == getAnchor()) {
                        switchToAnchor(data, true);
                    }
                }
            });
        }

    }

    @Override
    public void onVideoStateChanged(int state) {
        super.onVideoStateChanged(state);
        // State 6 hides the next-anchor info overlay.
        if (state == 6) {
            view.hideNextAnchorInfo();
        }
    }

    @Override
    public int getInitialMode() {
        // A launch type of 0, or no params, falls back to the base mode.
        return params == null || params.type == 0 ? super.getInitialMode() : params.type;
    }

    @Override
    public void notifyAnchorLivingEnd() {
        super.notifyAnchorLivingEnd();
        XiuLog.info("comment_anchor_list", "主播已下播");

        // Marks the list entry as no longer playing, so the same bean reports this if it is shown
        // again.
        if (anchorLinkList != null && currentNode != null) {
            AnchorBean anchorBean = anchorLinkList.getValue(currentNode);
            if (anchorBean != null) anchorBean.setPlaying(false);
        }
    }

    @Override
    public AnchorBean getAnchor() {
        // Once the list and cursor exist, the current anchor is whatever bean the cursor node
        // holds; before that it is the base anchor.
        return anchorLinkList == null || currentNode == null ?
                super.getAnchor()
                : anchorLinkList.getValue(currentNode);
    }

    @Override
    public void setAnchor(AnchorBean anchor) {
        // Every external set goes through switchToAnchor as a non-switch change.
        switchToAnchor(anchor, false);
    }

    public void switchToAnchor(AnchorBean anchor, final boolean fromSwitch) {
        if (anchor == null) {
            return;
        }

        // The bean is written into the cursor node first, compared by identity. After this,
        // getAnchor returns the new bean even if applying it is deferred below.
        if (anchorLinkList != null && currentNode != null && anchor != anchorLinkList.getValue(currentNode)) {
            currentNode.setValue(anchor);
        }
        // A carousel room that is not yet a TalentShowBean is resolved first and not applied now.
        // The result is applied, with the same fromSwitch, only if getAnchor still returns the
        // same object.
        if (!(anchor instanceof TalentShowBean) && anchor.isCarouselRoom()) {
            final AnchorBean origin = getAnchor();
            LiveAppUtil.checkTalentShow(view.getContext(), anchor, new CallBack<AnchorBean>() {
                @Override
                public void onSuccess(AnchorBean data) {
                    super.onSuccess(data);
                    if (origin == getAnchor()) {
                        switchToAnchor(data, fromSwitch);
                    }
                }
            });
            return;
        }
        applyAnchor(anchor, fromSwitch);
    }

    private void applyAnchor(AnchorBean anchor, boolean fromSwitch) {
        // origin is the base field, meaning the last bean actually applied, not the node value
        // that switchToAnchor may already have replaced.
        final AnchorBean origin = this.anchor;
        super.setAnchor(anchor);

        // 拉流id与当前直播间id不一致时给出调试提示
        if (origin == null && LiveShareData.getInstance().isPhoneLinkmicSupported() && this.anchor.getRivalId() != 0
                && this.anchor.getLiveMode() == 2) {
            if (anchor.getPullNumber() != this.anchor.getUid()) {
                LiveAppUtil.showDebugInfo(view.getActivity(), "(skip)返回了错误的pull_id=" + anchor.getPullId()
                        + "(当前直播间id=" + getAnchor().getUid() + ")");
            }
        }

        // A change needs both beans and different uids, so the first apply never counts as one.
        // Refreshing a bean with the same uid is not a change either.
        boolean anchorChanged = anchor != null && origin != null && anchor.getUid() != origin.getUid();
        if (anchorChanged) {
            // Per-anchor socket state is reset. Chat is told before the view.
            userState = new WSUserState();
            giftRankIds = new WSGiftRankIds();

            // 切换主播成功，设置聊天室切换主播
            if (messageViewModel != null) {
                messageViewModel.onAnchorChanged(getAnchor(), fromSwitch);
            }
            view.onAnchorChanged(getAnchor(), fromSwitch);
        }

        // UI mode, video URL and socket are checked on every apply after the first, whether or not
        // the uid changed.
        if (origin != null) {
            updateUiMode(anchorChanged);
            checkVideoUrlChange();
            checkSocketAnchorChange();
        }

        if (anchorChanged) {
            // AnchorChanged is posted only after the refreshes above have run.
            EventBus.getDefault().post(new LiveEvent.AnchorChanged(getAnchor(), fromSwitch));
        }

        if (origin != null) {
            if (origin.getLiveMode() != getAnchor().getLiveMode()) {
                XiuLog.info(TAG7, "直播模式改变：org=" + origin.getLiveMode() + "，cur=" + getAnchor().getLiveMode());
                // The event carries the current uid, the old mode, the new mode and whether the
                // anchor changed.
                EventBus.getDefault().post(new LiveEvent.LiveModeChange(getAnchor().getUid(), origin.getLiveMode(), getAnchor().getLiveMode(), anchorChanged));
            }

            if (origin.isCarouselRoom() != getAnchor().isCarouselRoom()) {
                EventBus.getDefault().post(new LiveEvent.TalentShowChange(this, isRestored()));
            }

            // Restored rooms compare the new talent-show state with the previous bean.
            if (isRestored() && getAnchor() instanceof TalentShowBean) {
                ((TalentShowBean) getAnchor()).checkPlayingStateDiff(origin);
            }
        }

        XiuLog.info(TAG7 + "offical_msg", "setanchor add!");
        // The official message is added only for changes that did not come from a switch, and
        // never in the test environment.
        if (anchorChanged && !fromSwitch) {
            if (!AppEnviron.isTestEnvironment() && messageViewModel != null) {
                messageViewModel.addOfficialMessage();
            }
        }

    }


    @Override
    public void dispatchDestroy() {
        super.dispatchDestroy();

        // Runs only when a token was given and pendingVisible is false. The exit event reports the
        // cursor's index in the list, or the launch index if the list was never built.
        if (params != null && !TextUtils.isEmpty(params.token) && !pendingVisible) {
            execute(new Run() {
                @Override
                public void execute(IChunkStatus worker) {
                    if (worker != null && worker.isAlive()) {
                        EventBus.getDefault().post(new LiveEvent.LiveRoomOut(params,
                                anchorLinkList == null
                                        ? params.index
                                        : anchorLinkList.indexOfNode(currentNode)));
                    }
                }
            });
        }
    }

    /**
     * Makes only the first model created after a non-switch anchor change request without refresh.
     * onEventAnchorChanged sets it back to true.
     */
    protected boolean firstLoad = true;

    @Override
    protected LiveModel newLiveModel(String token, int mode) {
        // Example: in a restored room the first model gets refresh 0 and later ones get 1; a
        // non-restored room always gets 0. The anchor uid is only passed for restored rooms.
        boolean refresh = isRestored() && !firstLoad;
        firstLoad = false;
        return playingModel = new LivePlayingModel(token, mode,
                isRestored() ? getAnchor().getAnchorUid() : 0,
                refresh ? 1 : 0);
    }

    @Override
    public LiveModel getLiveModel() {
        return getPlayingModel();
    }

    @Override
    protected WebSocketManager.OnWebSocketMessageListener createSocketListener() {
        // The socket listener is bound to this view model.
        return new LivePlayingSocketListener(this);
    }

    @Override
    protected void onAnchorChanged(AnchorBean anchor) {
        super.onAnchorChanged(anchor);

        // Restored rooms record 4 with the anchor uid and room id. Other rooms record 1 with the
        // uid and an empty room id.
        AppUser.getInstance().setLastRoom(isRestored() ? 4 : 1,
                isRestored() ? anchor.getAnchorUid() : anchor.getUid(),
                isRestored() ? anchor.getRoomId() : "");
    }

    @Override
    public void release() {
        super.release();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTalentShowStatusChange(LiveEvent.TalentShowStatusChange event) {
        // Status 2 only stops playback. Status 3 also reports the end of the live show, passing
        // the talent show's live mode and 0.
        switch (event.talentStatus) {
            case 2:
                stopVideoPlayback();
                break;
            case 3:
                stopVideoPlayback();
                notifyAnchorLivingEndEvent(event.talentShow.getLiveMode(), 0);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAnchorChanged(LiveEvent.AnchorChanged event) {
        // A non-switch change re-arms firstLoad. A switch shows the new anchor's image and
        // nickname. bigGift is cleared in both cases.
        if (!event.fromSwitch) {
            firstLoad = true;
        } else {
            view.showNextAnchorInfoHideTime(getAnchor().getAnchorNewImage(), getAnchor().getNickname());
        }
        bigGift = null;
    }

    /**
     * Priority 999 makes this run before MAIN-thread subscribers with a lower priority. When
     * modeEnabled is set, only the debug toast is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 999)
    public void onEventLiveModeChange(LiveEvent.LiveModeChange event) {
        ApplicationUtil.showDebugToast("直播模式改变了！org=" + event.modeOrientation + ",now=" + event.modeLayout);

        if (event.modeEnabled) {
            return;
        }

        // For liveMode 2 with link-mic support, the anchor data is fetched again. It is applied
        // only if the uid still matches when the reply arrives.
        if (getAnchor().getLiveMode() == 2 && LiveShareData.getInstance().isPhoneLinkmicSupported()) {
            XiuLog.info(TAG7 + "_pull_id", "直播模式改变，开始执行同步主播信息");
            CallBack<AnchorBean> cb = new CallBack<AnchorBean>() {
                @Override
                public void onSuccess(AnchorBean data) {
                    super.onSuccess(data);
                    if (data != null && getAnchor().getUid() == data.getUid()) {
                        setAnchor(data);
                        checkVideoUrlChange();
                    }
                }
            };
            if (getAnchor().isCarouselRoom()) {
                LiveAppUtil.checkTalentShow(view.getContext(), getAnchor(), cb);
            } else {
                LiveAppUtil.enterRoomWithCheck(view.getContext(), getAnchor().getUid(), true, true, cb);
            }
        }

        // When modeType equals the current uid, socket, UI mode and video URL are refreshed right
        // away without waiting for the fetch.
        if (event.modeType == getAnchor().getUid()) {
            checkSocketAnchorChange();
            updateUiModeDefault();
            checkVideoUrlChange();
        }
    }

    @Override
    public boolean isRestored() {
        // True only when the flavor supports talent shows and the current anchor is a carousel
        // room.
        return AppFlavor.getInstance().isTalentShowSupport() && getAnchor().isCarouselRoom();
    }

    @Override
    public boolean isVideoAllowed() {
        // An idle talent show never allows video. Everything else defers to the base rule.
        if (isRestored() && getAnchor() instanceof TalentShowBean && ((TalentShowBean) getAnchor()).isIdle()) {
            return false;
        }
        return super.isVideoAllowed();
    }

    @Override
    public boolean isUserAllowed() {
        // True only for a restored room whose anchor is a playing TalentShowBean.
        return isRestored() && getAnchor() instanceof TalentShowBean
                && ((TalentShowBean) getAnchor()).isPlaying();
    }

    public LivePlayingModel getPlayingModel() {
        return playingModel;
    }

    public void onVisibilityChanged(boolean visible) {

    }

    /**
     * Each method fixes the mode that decides the endpoint in loadAnchorList. Modes 3, 4, 5, 6, 8,
     * 9 and 10 set noLoadMore, so their appends never reach the network.
     */
    public static class Factory {

        public static Bundle newAnchorListBundle(List<AnchorBean> anchors, int type, int page, int index, String token) {
            return new Creator().setAnchors(anchors).setType(type).setPage(page).setIndex(index).setToken(token).setMode(1).build();
        }

        /**
         * Mode 2 is the only follow list, and it pages normally.
         */
        public static Bundle newFollowListBundle(List<AnchorBean> anchors, int page, int index, String token) {
            return new Creator().setAnchors(anchors).setPage(page).setIndex(index).setToken(token).setMode(2).build();
        }

        public static Bundle newGuardListBundle(List<AnchorBean> anchors, int page, int index, String token) {
            return new Creator().setAnchors(anchors).setPage(page).setIndex(index).setNoLoadMore(true).setToken(token).setMode(4).build();
        }

        public static Bundle newFansClubBundle(List<AnchorBean> anchors, int page, int index, String token) {
            return new Creator().setAnchors(anchors).setPage(page).setIndex(index).setNoLoadMore(true).setToken(token).setMode(10).build();
        }

        public static Bundle newMyGuardBundle(List<AnchorBean> anchors, int page, int index, String token) {
            return new Creator().setAnchors(anchors).setPage(page).setIndex(index).setNoLoadMore(true).setToken(token).setMode(5).build();
        }

        /**
         * The visited list sends no page, so key_page is left out of the bundle.
         */
        public static Bundle newVisitedBundle(List<AnchorBean> anchors, int index, String token) {
            return new Creator().setAnchors(anchors).setIndex(index).setNoLoadMore(true).setToken(token).setMode(3).build();
        }

        public static Bundle newHallFameBundle(List<AnchorBean> anchors, String chartType, boolean fromRanking, int index, String token) {
            return new Creator().setAnchors(anchors).setIndex(index).setNoLoadMore(true).setChartType(chartType).setFromRanking(fromRanking).setToken(token).setMode(6).build();
        }

        /**
         * Null family-rank entries are skipped and the rest are converted to AnchorBean. The
         * family list pages normally.
         */
        public static Bundle newFamilyRankBundle(List<HonerUserBean> honerbeans, String familyId, int page, int index, String token) {
            List<AnchorBean> anchors = new ArrayList<>();
            if (honerbeans != null && !honerbeans.isEmpty()) {
                for (HonerUserBean bean : honerbeans) {
                    if (bean != null) {
                        anchors.add(bean.toAnchorBean());
                    }
                }
            }
            return new Creator().setAnchors(anchors).setPage(page).setIndex(index).setFamilyId(familyId).setToken(token).setMode(7).build();
        }

        public static Bundle newGuardRankBundle(List<AnchorBean> anchors, String chartType, int index, String token) {
            return new Creator().setAnchors(anchors).setIndex(index).setNoLoadMore(true).setChartType(chartType).setToken(token).setMode(8).build();
        }

        public static Bundle newPopularityBundle(List<AnchorBean> anchors, String chartType, boolean fromRanking, int index, String token) {
            return new Creator().setAnchors(anchors).setIndex(index).setNoLoadMore(true).setChartType(chartType).setFromRanking(fromRanking).setToken(token).setMode(9).build();
        }

        /**
         * Builds the launch Bundle. The defaults of -1, 0 or empty mark a field that is left out
         * of the bundle.
         */
        public static class Creator {

            private int mode;
            private int type = -1;
            private int page = -1;
            private int index = -1;
            private String token;
            private boolean noLoadMore;
            private boolean noFresh;
            private String chartType;
            private boolean fromRanking;
            private String familyId;

            public Creator setMode(int mode) {
                this.mode = mode;
                return this;
            }

            public Creator setAnchors(List<AnchorBean> anchors) {
                // The anchors are not placed in the bundle. They are stored in the static
                // Params.cachedBeans, so each call replaces the list stored by the previous one.
                Params.cachedBeans = anchors;
                return this;
            }

            public Creator setType(int type) {
                this.type = type;
                return this;
            }

            public Creator setPage(int page) {
                this.page = page;
                return this;
            }

            public Creator setIndex(int index) {
                this.index = index;
                return this;
            }

            public Creator setToken(String token) {
                this.token = token;
                return this;
            }

            public Creator setNoLoadMore(boolean noLoadMore) {
                this.noLoadMore = noLoadMore;
                return this;
            }

            public Creator setChartType(String chartType) {
                this.chartType = chartType;
                return this;
            }

            public Creator setFromRanking(boolean fromRanking) {
                this.fromRanking = fromRanking;
                return this;
            }

            public Creator setFamilyId(String familyId) {
                this.familyId = familyId;
                return this;
            }

            public Bundle build() {
                Bundle bundle = new Bundle();
                // type, page and index are written only when set. Example: newVisitedBundle never
                // sets page, so it keeps -1 and is omitted.
                if (type != -1) bundle.putInt("key_type", type);
                if (page >= 0) bundle.putInt("key_page", page);
                if (index >= 0) bundle.putInt("key_index", index);
                if (mode > 0) bundle.putInt("key_mode", mode);
                if (!TextUtils.isEmpty(token)) bundle.putString("key_token", token);
                // There is no setter for noFresh, so key_noFresh is always written as false.
                bundle.putBoolean("key_noFresh", noFresh);
                bundle.putBoolean("key_noLoadMore", noLoadMore);
                if (!TextUtils.isEmpty(chartType)) bundle.putString("key_chartType", chartType);
                bundle.putBoolean("key_isfromRanking", fromRanking);
                if (!TextUtils.isEmpty(familyId)) bundle.putString("key_familyid", familyId);
                return bundle;
            }
        }
    }
}
