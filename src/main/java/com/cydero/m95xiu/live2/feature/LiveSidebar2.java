/*
 * Drives the live room's slide-in sidebar: a panel inflated once from a ViewStub, holding a
 * two-column grid of recommended anchors under a header view of game, effect and function items.
 * Item ids are the drawable resource ids declared below, so header clicks arrive as those ids and
 * are matched by equality in onGameItemClick and handleSideItem. Both of those record
 * currentItemId, which setVisibleAnim reads on the next hide request to choose between an instant
 * hide and a slide-out. Recommendations load through the live view model on first inflation, on
 * pull-to-refresh, and on the next show after an anchor or talent-show change sets needsRefresh.
 * Main-thread EventBus events are forwarded to the header view.
 */
package com.cydero.m95xiu.live2.feature;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AnimUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.activity.CommonActivity;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.bean.BaseUser;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.refresh.IRefreshView;
import com.welraro.android.sdk.refresh.MySmartRefreshLayout;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.SharePreUtils;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.util.statusbar.DobyStatusBarUtils;
import com.cydero.library.baselive.R;
import com.cydero.library.baselive.R2;
import com.cydero.library.dobyfunction.abs.OnUpdateListener;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.event.Event;
import com.cydero.m95xiu.live2.abs.OnLiveRoomOrUserCallback;
import com.cydero.m95xiu.live2.adapter.RecommendAnchorAdapter;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.base.LiveBaseFeature;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.bean.BaseAnchorBean;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.util.ThemeController;
import com.cydero.m95xiu.live2.view.abs.ILiveSidebar;
import com.cydero.m95xiu.live2.vm.LiveSidebarViewModel;
import com.cydero.m95xiu.live2.vm.LiveViewModel;
import com.cydero.m95xiu.live2.widget.RequestMsgDialogFragment;
import com.cydero.m95xiu.live2.widget.SideHeadView;
import com.cydero.m95xiu.live2.zgame.view.abs.ILiveGame;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * T is the data binding type handed through to LiveBaseFeature. The instance is also the
 * anchor-click callback given to the adapter and the item listener of SideHeadView. Each constant
 * below serves both as the item's background drawable and as its click id.
 */
public class LiveSidebar2<T extends ViewDataBinding> extends LiveBaseFeature<T>
        implements OnLiveRoomOrUserCallback, ILiveSidebar, SideHeadView.ISideItemListener {
    // 游戏
    public static final int GAME_EGG_BG = R.drawable.bg_side_game_egg;//砸金蛋
    public static final int GAME_BUY_BG = R.drawable.bg_side_game_buy;//竞拍
    public static final int GAME_MAGIC_BG = R.drawable.bg_side_game_magic;//魔法水晶球
    public static final int GAME_ANIMAL_BG = R.drawable.bg_side_game_animal;//动物派对
    public static final int GAME_DRAGON_BG = R.drawable.bg_side_game_dragon;//神龙捉宝
    public static final int GAME_PUMPKIN_BG = R.drawable.bg_side_game_pumpkin;//南瓜马车
    public static final int GAME_GOPHER_BG = R.drawable.bg_side_game_gopher;//地鼠
    public static final int GAME_HIDE_AND_SEEK_BG = R.drawable.bg_side_game_hide_and_seek;//捉迷藏
    public static final int GAME_HOT_BG = R.drawable.bg_side_game_hot;//热门小游戏
    public static final int GAME_NEW_BG = R.drawable.bg_side_game_new;//新游戏
    public static final int GAME_RED_BG = R.drawable.bg_side_game_red;//红点
    // 特效
    public static final int EFFECT_OPEN_BG = R.drawable.bg_side_effect_effect_open;//特效全开
    public static final int EFFECT_CLOSE_BG = R.drawable.bg_side_effect_effect_close;//特效全关
    public static final int EFFECT_THEME_BG = R.drawable.bg_side_effect_theme;//换肤
    public static final int EFFECT_REQUEST_MSG_BG = R.drawable.bg_side_effect_request_msg;//请求消息
    // 功能
    public static final int FUNCTION_CHARGE_BG = R.drawable.bg_side_function_charge;//充值
    public static final int FUNCTION_RANKING_BG = R.drawable.bg_side_function_ranking;//排行榜
    public static final int FUNCTION_MALL_BG = R.drawable.bg_side_function_mall;//商城
    public static final int FUNCTION_KNIGHT_BG = R.drawable.bg_side_function_kinght;//我的骑士
    public static final int FUNCTION_ACCOUNT_BG = R.drawable.bg_side_function_account;//我的账户
    public static final int FUNCTION_SERVICE_BG = R.drawable.bg_side_function_service;//客服
    public static final int PK_SELECTOR = R.drawable.live2_slide_pk_selector;//PK
    public static final int FUNCTION_SHORT_NUMBER_BG = R.drawable.bg_side_function_short_number;//短号领取
    public static final int FUNCTION_PAUSE_TO_LIVE_BG = R.drawable.bg_side_function_pause_to_live;//暂停直播
    public static final int FUNCTION_ROUTE_TEST_BG = R.drawable.bg_side_function_route_test;//路由测试
    public static final int FUNCTION_CENTER_BG = R.drawable.bg_side_function_center;//个人中心
    public static final int FUNCTION_LIKE_BG = R.drawable.bg_side_function_like;//喜欢

    /**
     * Holds the time in ms of the last theme tap. It starts at 0, so the first tap always passes
     * the 500 ms gap check in handleSideItem.
     */
    protected long lastThemeSwitchTime = 0;

    /**
     * ButterKnife fills these four fields in lazyInitView. They stay null until the stub is
     * inflated, which is why every use is null-checked.
     */
    @BindView(R2.id.rlyt_side)
    protected RelativeLayout rlytSide;
    @BindView(R2.id.smart_recyclerview)
    protected RecyclerView mRecyclerView;
    @BindView(R2.id.smart_refreshlayout)
    protected MySmartRefreshLayout mSmartRefreshLayout;
    @BindView(R2.id.view_sidebar_holder)
    protected View vHolder;

    /**
     * Root of the inflated stub. initRefreshHeader looks its header up here, so it can only run
     * after lazyInitView has inflated the stub.
     */
    private View contentView;

    private IRefreshView refreshHeader;

    protected LiveViewModel liveViewModel;
    protected LiveSidebarViewModel sidebarViewModel;

    protected LiveActivity activity;
    protected GridLayoutManager layoutManager;
    protected RecommendAnchorAdapter recommendAnchorAdapter;

    /**
     * Set when an anchor change or the end of a talent show makes the list stale. It is consumed,
     * and the reload issued, on the next show.
     */
    private boolean needsRefresh;
    /**
     * Ids whose click makes the next hide instant instead of animated. Subclasses replace the list
     * by overriding initItemIds.
     */
    protected Integer[] sidebarItemIds;
    /**
     * Last item clicked in this showing. It is reset to 0 on show and after each hide; 0 is never
     * a valid resource id, so it matches no list entry.
     */
    protected int currentItemId;
    protected SideHeadView sideHeadView;

    public LiveSidebar2(LiveActivity activity, T t, View binding) {
        super(activity, t, binding);
        this.activity = activity;
        liveViewModel = activity.vm();
        sidebarViewModel = liveViewModel.getSidebarViewModel();
        // initViews reads liveViewModel, so both view-model assignments above must run first.
        initItemIds();
        initViews(t);
        // 已标记过引导时，延迟弹出个人信息对话框
        if (SharePreUtils.getBoolean3("guide_show_persional_dialog", false)) {
            showPersonalDialogDelayed();
        }
    }

    /**
     * The list is built from the boxed constants. GAME_EGG_BG, GAME_DRAGON_BG, PK_SELECTOR and the
     * effect items are absent, so after clicking them the panel slides out with animation.
     */
    protected void initItemIds(){
        sidebarItemIds = new Integer[]{// 点击后直接隐藏侧边栏的条目
                FUNCTION_CHARGE_BG, FUNCTION_RANKING_BG, FUNCTION_MALL_BG, FUNCTION_SERVICE_BG,
                GAME_BUY_BG, GAME_MAGIC_BG, GAME_ANIMAL_BG, GAME_PUMPKIN_BG,
           FUNCTION_CENTER_BG, FUNCTION_LIKE_BG, GAME_GOPHER_BG};
    }

    @Override
    public void setVisibleAnim(int state, int arg, Object data, long delay) {
        // A show request while already showing, or a hide request while hidden, returns before the
        // base class runs. In that case neither the animation nor currentItemId changes.
        if ((state == 2 && isOnShowing()) || (state == 3 && !isOnShowing())) {
            return;
        }
        super.setVisibleAnim(state, arg, data, delay);
        if (mParent != null) {
            // mParent is rlytSide once lazyInitView has run. Clearing it cancels a running slide
            // before the opposite one starts.
            mParent.clearAnimation();
        }
        // 2：显示；3：隐藏
        switch (state) {
            case 2:
                if (rlytSide != null) {
                    // Resetting here keeps a click from an earlier showing from deciding how this
                    // showing hides.
                    currentItemId = 0;
                    AnimUtils.startTranslateX(rlytSide, 1.0F, 0.0F);
                    rlytSide.setVisibility(View.VISIBLE);
                }
                // 标记需要刷新时重新加载推荐主播
                if (needsRefresh) {
                    requestRecommendAnchors(true);
                    // The flag is cleared once the request is issued, not when it succeeds, so a
                    // failed load is not retried on the following show.
                    needsRefresh = false;
                }
                break;
            case 3:
                // Example: tapping FUNCTION_MALL_BG records that id, so this branch hides without
                // animation. Tapping GAME_DRAGON_BG records an id absent from the list, so
                // hideSidebar plays the slide-out.
                if (isSidebarItem(currentItemId)) {
                    hideSidebarImmediately();
                } else {
                    hideSidebar();
                }
                currentItemId = 0;
                break;
            default:
                break;
        }
    }

    private boolean isSidebarItem(int itemId){
        // This works because sidebarItemIds is Integer[]: the int is boxed and compared with
        // equals. With an int[] the list would hold the array itself and never match.
        return Arrays.asList(sidebarItemIds).contains(itemId);
    }

    private void hideSidebar(){
        if (rlytSide != null) {
            AnimUtils.startTranslateX(rlytSide, 0.0F, 1.0F);
            rlytSide.setVisibility(View.GONE);
        }
    }

    protected void hideSidebarImmediately() {
        if (rlytSide != null) rlytSide.setVisibility(View.GONE);
    }

    protected void onGameItemClick(int itemId) {
        // Recorded before any branch runs, so the hide triggered by the dismissal below already
        // sees it. An id with no matching branch only updates this field.
        currentItemId = itemId;
        if (itemId == GAME_EGG_BG) {
            UmengSDKUtil.onEvent(DobyApp.app(), "u_click__live_sidebar_egg");
            dismissSidebarPanel();
            // The egg game is handed to the view model as the drawable id itself, rather than
            // being opened here.
            liveViewModel.setSidebarValue(itemId);
        } else if (itemId == GAME_BUY_BG) { //竞拍
            UmengSDKUtil.onEvent(DobyApp.app(), "u_click__live_sidebar_buy");
            dismissSidebarPanel();
            LiveAppUtil.enterWebRoom(activity);
        } else if (itemId == GAME_MAGIC_BG) {//魔法水晶球
            UmengSDKUtil.onEvent(DobyApp.app(), "u_click__live_sidebar_magic");
            dismissSidebarPanel();
            LiveAppUtil.enterLiveRoom(activity);
        } else if (itemId == GAME_ANIMAL_BG) {//动物派对
            dismissSidebarPanel();
            LiveAppUtil.enterLiveRoomAndFinish(activity);

        } else if (itemId == GAME_DRAGON_BG) {
            UmengSDKUtil.onEvent(DobyApp.app(), "u_click__live_sidebar_dragon");
            // This is the only game that keeps the panel open. It switches display only when
            // checkLogin returns true.
            if (activity.vm().checkLogin()) {
                activity.setDisplayEnum(42);
            }
        } else if (itemId == GAME_PUMPKIN_BG) {
            UmengSDKUtil.onEvent(DobyApp.app(), "u_click__live_sidebar_pumpkin");
            dismissSidebarPanel();
            LiveAppUtil.enterLiveRoomSecond(activity);
        } else if (itemId == GAME_HIDE_AND_SEEK_BG) {
            UmengSDKUtil.onEvent(DobyApp.app(), "u_click__live_sidebar_hide_and_seek");
            dismissSidebarPanel();
            LiveAppUtil.enterLiveRoomThird(activity);
        } else if (itemId == GAME_GOPHER_BG) {
            UmengSDKUtil.onEvent(DobyApp.app(), "u_click__live_sidebar_gopher");
            dismissSidebarPanel();
            LiveAppUtil.enterLiveRoomFourth(activity);
        }
    }

    protected void dismissSidebarPanel(){
        // Passes display code 34 to the activity; the null check lets this run safely before the
        // activity is set. Most item handlers call it before navigating.
        if (activity != null) activity.setDisplayEnum(34);
    }

    @Override
    public void onItemClick(int itemId) {
        if (itemId == GAME_EGG_BG) {
            activity.showHitEgg(false);
        } else if (itemId == FUNCTION_KNIGHT_BG) {
            if (AppUser.getInstance().isLoggedIn()) {
                activity.setDisplayEnum(36);
            } else {
                ApplicationUtil.showShortToast(
                        ApplicationUtil.replaceLoginText(LanguageUtils.getString(R.string.live_please_login)));
            }
        }
    }

    @Override
    public void openSlideView(boolean isFromVoiceView) {
        // isFromVoiceView is not consulted; every call passes code 33.
        activity.setDisplayEnum(33);
    }

    public void markPersonalDialogShown() {
        // The key matches the one the constructor checks, so later sidebars also schedule the
        // dialog. This call schedules it right away as well.
        SharePreUtils.putBoolean("guide_show_persional_dialog", true);
        showPersonalDialogDelayed();
    }

    /**
     * Shared by the delayed personal dialog and the account item. Only a successful update runs
     * the sync, stores the current time as the personal time, clears the menu-shown flag and
     * resets the account item's state.
     */
    private OnUpdateListener updateListener = new OnUpdateListener() {
        @Override
        public void onUpdateListener(boolean isSuccess, String freeCount, BaseUser user) {
            if (isSuccess) {
                // isGame alone does not make the cast valid, so the instanceof check guards it.
                if (activity.isGame() && activity instanceof ILiveGame) {
                    ILiveGame game = (ILiveGame) activity;
                    game.syncCoinsToWebview();
                }
                UmengSDKUtil.onEvent(DobyApp.app(), "u_click__live_sidebar_account");
                AppUser.getInstance().setPersonalTime(System.currentTimeMillis());
                AppUser.getInstance().setPersonalMenuShown(false);
                if (sideHeadView != null) {
                    sideHeadView.setEffectItemState(FUNCTION_ACCOUNT_BG, false, false);
                }
            }
        }

        @Override
        public void onDismiss() {
            // Dismissal passes display code 5 whether or not the update succeeded.
            activity.setDisplayEnum(5);
        }
    };

    /**
     * Decides the stored gift-animation switch in handleEffectToggle; subclasses may map other ids
     * to "close".
     */
    protected boolean isEffectCloseItem(int drawableId) {
        return drawableId == EFFECT_CLOSE_BG;
    }

    @Override
    protected void initViews(final T t) {
        // Runs only when the upload-record flag is set and the user's wealth level is at least 3.
        // The flag is cleared before refreshSidebar, so the refresh happens once; at level 2 the
        // flag stays set for a later check.
        if (liveViewModel != null && liveViewModel.isUploadRecord()) {
            if (AppUser.getInstance().getUser().getuWealthLev() >= 3) {
                liveViewModel.setUploadRecord(false);
                liveViewModel.refreshSidebar();
            }
        }
    }

    @Override
    protected void lazyInitView() {
        // mParent being null marks the first call. The stub can be inflated only once, so every
        // later call skips the whole block.
        if (mParent == null) {// 第一次初始化时，mParent == null
            contentView = ((ViewStub)activity.findViewById(R.id.vs_side)).inflate();
            // Must run before rlytSide is read on the next line, since binding is what assigns it.
            ButterKnife.bind(this, contentView);
            mParent = rlytSide;
            DobyStatusBarUtils.setViewHeightToStatusBar(activity, vHolder);
            DobyStatusBarUtils.setBackgroundColorIfSupported(vHolder, ContextCompat.getColor(DobyApp.app(), R.color.c00000000));
            ViewGroup.LayoutParams rlytLp = rlytSide.getLayoutParams();
            // Divides before multiplying, so the remainder is dropped first: 1081 gives 360 * 2 =
            // 720, not 720.66. The modern overlay adds ScreenUtils.dp2px(10.0F) on top.
            final int sidebarWidth = ScreenUtils.getScreenWidth(DobyApp.app()) / 3 * 2 + (AppEnviron.isOverlayModern() ? ScreenUtils.dp2px(10.0F) : 0);
            // A zero result falls back to ScreenUtils.dp2px(240.0F). The adapter below still receives
            // the unadjusted sidebarWidth.
            rlytLp.width = sidebarWidth == 0 ? ScreenUtils.dp2px(240.0F) : sidebarWidth;
            // The adapter is built before initRecyclerView, which attaches it. It gets the view
            // model's recommendation list, or a new empty list when there is no sidebar view
            // model.
            recommendAnchorAdapter = new RecommendAnchorAdapter(activity, R.layout.item_side_recommend_anchor,
                    sidebarViewModel != null ? sidebarViewModel.getRecommends() : new ArrayList<>(), this, sidebarWidth);
            rlytSide.setLayoutParams(rlytLp);
            // Starts hidden; setVisibleAnim with state 2 reveals it.
            rlytSide.setVisibility(View.GONE);
            mRecyclerView = contentView.findViewById(R.id.smart_recyclerview);
            initRecyclerView();
            initRefreshLayout();
            // The first load on inflation shows the loading view.
            requestRecommendAnchors(true);
        }
    }

    protected void initRecyclerView() {
        if (mRecyclerView != null) {
            // Two columns. Under the modern overlay, the header and footer positions span both
            // columns and a negative position means that row is absent. Example: with
            // headerPosition 0 and footerPosition 5, rows are [0], [1,2], [3,4], [5].
            layoutManager = new GridLayoutManager(getActivity(), 2);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(recommendAnchorAdapter);
            if (AppEnviron.isOverlayModern()) {
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if ((sidebarViewModel.headerPosition() >= 0) && position == sidebarViewModel.headerPosition()) {
                            return 2;
                        }
                        if ((sidebarViewModel.footerPosition() >= 0) && position == sidebarViewModel.footerPosition()) {
                            return 2;
                        }
                        return 1;
                    }
                });
            }

            // Legacy overlay or a game room uses RecommendAnchorSpace; every other case uses
            // RecommendAnchorSpaceV2.
            mRecyclerView.addItemDecoration(AppEnviron.isOverlayLegacy() || activity.isGame() ? new RecommendAnchorAdapter.RecommendAnchorSpace(activity, sidebarViewModel):new RecommendAnchorAdapter.RecommendAnchorSpaceV2(activity, sidebarViewModel));
            // The header view is created in every case, but is added to the adapter only under the
            // legacy overlay or in a game room. Event forwarding still reaches it either way.
            sideHeadView = new SideHeadView(activity);
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
            sideHeadView.setLayoutParams(params);
            sideHeadView.setSideItemListener(this);
            if (recommendAnchorAdapter != null && (AppEnviron.isOverlayLegacy() || activity.isGame())) {
                recommendAnchorAdapter.addHeaderView(sideHeadView);
            }
        }
    }

    protected void initRefreshLayout() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.b(!liveViewModel.isRestored());
            mSmartRefreshLayout.a(false);
            mSmartRefreshLayout.h(false);
            mSmartRefreshLayout.a(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // The qualifier is required: inside the listener, its own
                    // onRefresh(RefreshLayout) hides the outer method's name, so an unqualified
                    // no-argument call would not compile.
                    LiveSidebar2.this.onRefresh();
                }
            });
            initRefreshHeader();
        }
    }

    private void initRefreshHeader(){
        // The cast to ClassicsHeader below means the smart_header view must be that type. It gets
        // a transparent background, a white progress drawable and grey text.
        refreshHeader = (IRefreshView) contentView.findViewById(R.id.smart_header);
        refreshHeader.setBgColor(ContextCompat.getColor(DobyApp.app(), R.color.transparent));
        ProgressDrawable circleProgress = new ProgressDrawable();
        circleProgress.setColor(Color.WHITE);
        ((ClassicsHeader) refreshHeader).setProgressDrawable(circleProgress);
        refreshHeader.setTextColor(ContextCompat.getColor(DobyApp.app(), R.color.c999999));
    }

    protected void showPersonalDialogDelayed() {
        // Runs LiveAppUtil.showUpdateDialogIfNeeded with the shared updateListener 2000 ms after
        // the call.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                LiveAppUtil.showUpdateDialogIfNeeded(activity, updateListener);
            }
        }, 2000);
    }

    protected void setSidebarVisibility(int visibility){
        if (rlytSide != null) rlytSide.setVisibility(visibility);
    }

    @Override
    public void onRoomOrUserClick(Context context, AnchorBean bean) {
        // In a studio room nothing opens and a toast explains it. Otherwise the panel hides
        // instantly before opening the anchor's room, with param_upload_record set to true in the
        // bundle.
        if (!LiveAppUtil.isStudioRoom(activity)) {
            hideSidebarImmediately();
            if (activity != null && bean != null) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("param_upload_record", true);
                LiveAppUtil.openAnchorRoomWithBundle((Context) mActivity, (BaseAnchorBean) bean, bundle);
            } else {
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_go_room_fail));
            }
        } else {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_can_not_jump));
        }
    }

    // 下拉刷新推荐主播
    protected void onRefresh(){
        // Pull-to-refresh reloads with the loading-view flag, the same as the first load and the
        // show path.
        requestRecommendAnchors(true);
    }

    @Override
    public void onGameItemClicked(int itemId) {
        onGameItemClick(itemId);
    }

    @Override
    public void onEffectItemClicked(int itemId) {
        handleSideItem(itemId);
    }

    protected void handleSideItem(final int drawableId) {
        // Recorded first so the next hide can choose instant or animated. Charge, PK and pause to
        // live do not dismiss the panel here. The theme item dismisses only after passing its
        // restored-state check.
        currentItemId = drawableId;
        if (drawableId == FUNCTION_CHARGE_BG) {//充值
            UmengSDKUtil.onEvent(DobyApp.app(), "u_click__live_sidebar_charge");
            activity.setDisplayEnum(37);
        } else if (drawableId == PK_SELECTOR) {
            UmengSDKUtil.onEvent(DobyApp.app(), "u_click__live_sidebar_pk");
            if(liveViewModel != null){
                liveViewModel.togglePk();
            }
        } else if (drawableId == FUNCTION_MALL_BG) {//商城
            UmengSDKUtil.onEvent(DobyApp.app(), "u_click__live_sidebar_mall");
            dismissSidebarPanel();
            Go.toMall(activity).navigation();
        } else if (drawableId == FUNCTION_ACCOUNT_BG) {//我的账户
            dismissSidebarPanel();
            LiveAppUtil.showPersonalDialog(activity, updateListener, true);
        } else if (drawableId == FUNCTION_SERVICE_BG) {//我的客服
            UmengSDKUtil.onEvent(DobyApp.app(), "u_click__live_sidebar_service");
            dismissSidebarPanel();
            Go.toCustomerService(activity).navigation();
        } else if (drawableId == FUNCTION_SHORT_NUMBER_BG) {//短号领取
            ApplicationUtil.showDebugToast("短号领取");
            dismissSidebarPanel();
            // The anchor uid is stored as a string, the short-number item's state is updated, and
            // the user web view opens for the same uid.
            AppUser.getInstance().addShortNumberAnchor(String.valueOf(liveViewModel.getAnchor().getAnchorUid()));
            if (sideHeadView != null)
                sideHeadView.setEffectItemState(FUNCTION_SHORT_NUMBER_BG, true, false);
            LiveAppUtil.showUserWebView(activity, liveViewModel.getAnchor().getAnchorUid());
        } else if (drawableId == FUNCTION_CENTER_BG) {//个人中心
            dismissSidebarPanel();
            ApplicationUtil.showDebugToast("个人中心");
            Go.toPersonalCenter(activity).navigation();
        } else if (drawableId == FUNCTION_LIKE_BG) {//喜欢
            dismissSidebarPanel();
            ApplicationUtil.showDebugToast("喜欢");
            Go.toLike(activity).navigation();
        } else if (drawableId == FUNCTION_PAUSE_TO_LIVE_BG) {//暂停直播
            activity.setDisplayEnum(49);
        } else if (drawableId == EFFECT_OPEN_BG || drawableId == EFFECT_CLOSE_BG) {//特效开关
            handleEffectToggle(drawableId);
        } else if (drawableId == EFFECT_THEME_BG) {//切换主题
            if (liveViewModel != null && liveViewModel.isRestored()) {
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_not_change_theme));
                return;
            }
            dismissSidebarPanel();
            // Every tap refreshes lastThemeSwitchTime, so a switch needs 500 ms of quiet. Example:
            // a tap at 1000 switches; taps at 1300 and 1700 are each under 500 ms after the
            // previous one and do nothing; a tap at 2300 switches.
            if (System.currentTimeMillis() - lastThemeSwitchTime >= 500) {
                lastThemeSwitchTime = System.currentTimeMillis();
                // Toggles between 1 and 2: a saved 1 becomes 2, and any other saved value becomes
                // 1.
                int theme = ThemeController.loadSavedTheme() == 1 ? 2 : 1;
                ThemeController.setTheme(activity.vm(), true, theme);
            } else {
                lastThemeSwitchTime = System.currentTimeMillis();
            }
        } else if (drawableId == EFFECT_REQUEST_MSG_BG) {
            UmengSDKUtil.onEvent(DobyApp.app(), "u_click__live_sidebar_message");
            dismissSidebarPanel();
            ((RequestMsgDialogFragment) Go.requestMsgDialog().navigation())
                    .show(activity.getSupportFragmentManager(), "RequestMsgDialogFragment");
        } else if (drawableId == FUNCTION_ROUTE_TEST_BG) {
            dismissSidebarPanel();
            try {
                // Any exception is caught and printed here, including a ClassCastException when
                // getActivity is not a CommonActivity, because the cast sits inside the try.
                FlavorsDispatcher.getInstance().createPayHandler((CommonActivity) getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void handleEffectToggle(int drawableId){
        // Clicking the open item logs the "effect_close" event, and clicking the close item logs
        // "effect_open". The item state is reset only when the header view exists.
        if (drawableId == EFFECT_OPEN_BG && sideHeadView != null) {
            UmengSDKUtil.onEvent(DobyApp.app(), "u_click__live_sidebar_effect_close");
            sideHeadView.setEffectItemState(EFFECT_OPEN_BG, false, false);
        } else if (drawableId == EFFECT_CLOSE_BG && sideHeadView != null) {
            UmengSDKUtil.onEvent(DobyApp.app(), "u_click__live_sidebar_effect_open");
            sideHeadView.setEffectItemState(EFFECT_CLOSE_BG, false, false);
        }
        // Runs even without a header view. Clicking EFFECT_CLOSE_BG stores 1 and passes true to
        // the activity; clicking EFFECT_OPEN_BG stores 0 and passes false.
        AppUser.getInstance().getSettings().setSet_gift_anim_switch(isEffectCloseItem(drawableId) ? 1 : 0);
        if (activity != null) {
            activity.onEffectSettingChanged(isEffectCloseItem(drawableId));
        }
    }

    protected void requestRecommendAnchors(final boolean showLoadingView) {
        // The load runs only with a live view model that is not restored; otherwise the
        // recommendation section is hidden. showLoadingView is captured so the callbacks can pick
        // which refresh-layout call to make.
        if (liveViewModel != null && !liveViewModel.isRestored()) {
            liveViewModel.loadSidebar(showLoadingView, liveViewModel.getAnchor().getAnchorUid(), new CallBack<JSONObject>() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    super.onSuccess(jsonObject);
                    if (mSmartRefreshLayout != null) {
                        if (showLoadingView) {
                            mSmartRefreshLayout.o();
                        } else {
                            mSmartRefreshLayout.p();
                        }
                    }
                    // The section is visible only when the sidebar view model exists and reports
                    // recommendations.
                    setRecommendAnchorVisibility2(sidebarViewModel != null && sidebarViewModel.hasRecommends() ? View.VISIBLE : View.GONE);
                    if (recommendAnchorAdapter != null) {
                        recommendAnchorAdapter.notifyDataSetChanged();
                    }
                    // optJSONArray gives null when user_info is missing, and ObjectUtils.isEmpty
                    // treats that as empty. The "no more" toast appears only on a non-loading
                    // request.
                    if (ObjectUtils.isEmpty(jsonObject.optJSONArray("user_info")) && !showLoadingView) {
                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_no_more));
                    }
                }

                @Override
                public void onError(int errno, String errmsg) {
                    super.onError(errno, errmsg);
                    if (mSmartRefreshLayout != null) {
                        if (showLoadingView) {
                            mSmartRefreshLayout.o();
                        } else {
                            mSmartRefreshLayout.p();
                        }
                    }
                }
            });
        } else {
            setRecommendAnchorVisibility2(View.GONE);
        }
    }

    protected void setRecommendAnchorVisibility2(int visibility){
        // Does nothing until initRecyclerView has created the header view.
        if (sideHeadView != null) {
            sideHeadView.setRecommendAnchorVisibility(visibility);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAnchorLinkmicSwitch(LiveEvent.AnchorLinkmicSwitch event) {
        // Each handler below runs on the main thread and forwards to the header view. Events that
        // arrive before the view exists are dropped.
        if (sideHeadView != null) {
            sideHeadView.onEventAnchorLinkmicSwitch(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLiveModeChange(LiveEvent.LiveModeChange event) {
        if (sideHeadView != null) {
            sideHeadView.onEventLiveModeChange(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLiveUiChange(LiveEvent.LiveUiChange event) {
        if (sideHeadView != null) {
            sideHeadView.onEventLiveUiChange(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLiveSendedGift(LiveEvent.LiveSendedGift event) {
        if (sideHeadView != null) {
            sideHeadView.onEventLiveSendedGift(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserUpdatedEvent(Event.UserUpdatedEvent event) {
        if (sideHeadView != null) {
            sideHeadView.onEventUserDataChanged(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSlidingLayoutState(LiveEvent.SlidingLayoutStatusEvent event) {
        if (sideHeadView != null) {
            sideHeadView.onEventSlidingLayoutState(event);
        }
    }

    /**
     * 切换主播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAnchorChanged(LiveEvent.AnchorChanged event) {
        // Clears and hides the stale list now; the reload waits for the next show, which reads
        // needsRefresh.
        needsRefresh = true;
        setRecommendAnchorVisibility2(View.GONE);
        if(sidebarViewModel != null){
            sidebarViewModel.clearRecommends();
        }
        if (recommendAnchorAdapter != null) recommendAnchorAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTalentShowChanged(LiveEvent.TalentShowChange event) {
        if (event == null) return;
        // While a talent show is running, the list is cleared and no reload is queued. When it
        // ends, needsRefresh makes the next show reload.
        if (event.showing) {
            needsRefresh = false;
            setRecommendAnchorVisibility2(View.GONE);
            if(sidebarViewModel != null){
                sidebarViewModel.clearRecommends();
            }
            if (recommendAnchorAdapter != null) recommendAnchorAdapter.notifyDataSetChanged();
        } else {
            needsRefresh = true;
        }
        if (sideHeadView != null) {
            sideHeadView.onEventTalentShowChanged(event);
        }
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.b(!event.showing);
        }

    }

    @Override
    public boolean onBackPressed() {
        // Consumes back only while the panel shows, passing code 23 to the activity. Returning
        // false leaves the press to other handlers.
        if (isOnShowing()) {
            activity.setDisplayEnum(23);
            return true;
        }
        return false;
    }
}
