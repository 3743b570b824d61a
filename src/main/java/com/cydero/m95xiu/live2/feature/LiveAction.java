/*
 * Runs a draggable floating icon for the live room's activities and keeps the list behind it. The
 * feature starts lazily: lazyInitView inflates a ViewStub, binds flytAction, moves the icon to its
 * default corner and asks the view model for the current anchor's activities. requestActions fills
 * the shared actionBeans list and inserts the view model's activity bean. showActions then hands
 * the list to a LiveActionFragment hosted inside flytAction, and the icon is shown only when the
 * list is non-empty. Touch, expand/collapse and fast-chat callbacks move the icon or switch touch
 * interception, and PK/game calls are forwarded to the fragment.
 */
package com.cydero.m95xiu.live2.feature;

import android.view.View;
import android.view.ViewStub;

import androidx.databinding.ViewDataBinding;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.debug.DebugDispatcher;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.statusbar.DobyStatusBarUtils;
import com.cydero.library.baselive.R;
import com.cydero.library.user.bean.ActiviteJSON;
import com.cydero.library.user.event.Event;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.base.LiveBaseFeature;
import com.cydero.m95xiu.live2.bean.ActionBean;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.data.ChatAdapterBean;
import com.cydero.m95xiu.live2.data.WSBaseBroatcastBean;
import com.cydero.m95xiu.live2.data.WSFunGameEvent;
import com.cydero.m95xiu.live2.data.WSFunGameResult;
import com.cydero.m95xiu.live2.fragment.LiveActionFragment;
import com.cydero.m95xiu.live2.fragment.LiveActionMainFragment;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.view.abs.ILiveAction;
import com.cydero.m95xiu.live2.view.abs.ILivePKGame;
import com.cydero.m95xiu.live2.vm.LiveViewModel;
import com.cydero.m95xiu.live2.widget.Live2InterceptFrameLayout;
import com.cydero.m95xiu.live2.widget.slideview.ISlideListener;
import com.cydero.m95xiu.live2.widget.slideview.SlideContentLayout;
import com.cydero.m95xiu.live2.widget.slideview.SlidingLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 活动
 */
public class LiveAction<T extends ViewDataBinding> extends LiveBaseFeature<T>
        implements View.OnClickListener,
        View.OnLongClickListener, LiveActionMainFragment.IActionCallback, ILiveAction, ILivePKGame {
    public static final boolean isDebug = AppEnviron.isTestEnvironment();
    private LiveViewModel viewModel;
    /**
     * Bound by ButterKnife in lazyInitView, so it stays null until the ViewStub is inflated; most
     * methods check for null for that reason.
     */
    @BindView(R.id.flyt_action)
    protected Live2InterceptFrameLayout flytAction;
    /**
     * 浮动布局
     */
    private int screenWidth = ScreenUtils.getScreenWidth(DobyApp.app());
    /**
     * Pixel sizes read once at construction; updateLayoutPosition, snapToBottom and
     * snapAboveBottom combine them to work out the icon's vertical limits.
     */
    private int screenHeight = ScreenUtils.getScreenRealHeight(DobyApp.app());
    private int margin = ScreenUtils.dp2px(6.0F);
    private int titleBarHeight = DobyApp.app().getResources().getDimensionPixelOffset(R.dimen.live2_menu_tt_heigh);
    private int actsWidth = DobyApp.app().getResources().getDimensionPixelOffset(R.dimen.live_acts_width);
    private int actsHeight = DobyApp.app().getResources().getDimensionPixelOffset(R.dimen.live_acts_height);
    private int fastChatHeight = DobyApp.app().getResources().getDimensionPixelOffset(R.dimen.dp_40);
    /**
     * Created by clearActions the first time it runs and then reused, never replaced; every
     * request clears and refills this same instance.
     */
    private ArrayList<ActionBean> actionBeans;
    protected SlidingLayout slidingLayout;
    protected SlideContentLayout slideContentLayout;
    /**
     * Set only when snapToBottom actually moves the icon, so onCollapse knows whether to restore
     * lastLeft/lastTop.
     */
    private boolean autoMoved;
    private int lastLeft;
    private int lastTop;
    /**
     * 请求时的主播 id，避免过时的数据刷新UI
     */
    private int requestSeq;
    private String pendingUrl = "";
    private boolean actionVisible;  // 是否显示了活动 icon
    private LiveActionFragment actionFragment;
    /**
     * onSlideEnd turns back on the flytAction handling and slidingLayout interception that
     * onTouchMove turns off.
     */
    protected ISlideListener slideListener = new ISlideListener() {
        @Override
        public void onSlideOffset(float percent) {

        }

        @Override
        public void onSlideEnd() {
            if (actionFragment != null) {
                actionFragment.onSlideFinished();
            }

            if (flytAction != null) {
                flytAction.setHandleStatus(true);
            }
            if (slidingLayout != null) {
                slidingLayout.setInterceptTouch(true);
            }
        }
    };

    private LiveActivity activity;

    public LiveAction(LiveActivity activity, T binding, View rootView) {
        super(activity, binding, rootView);
        this.activity = activity;
        viewModel = activity.vm();
        initViews(binding);
        if (slideContentLayout != null) {
            slideContentLayout.setSlideListener(slideListener);
        }
    }

    @Override
    public void setVisibleAnim(int state, int anim, Object isFrameController, long delayShowId) {
        // A state 2 request while already showing, or a state 3 request while not showing, returns
        // without calling super; after a state 3 call the inflated parent is also set to GONE.
        if (state == 2 && isOnShowing() || state == 3 && !isOnShowing()) {
            return;
        }
        super.setVisibleAnim(state, anim, isFrameController, delayShowId);
        if (state == 3) {
            if (mParent != null) {
                mParent.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void lazyInitView() {
        super.lazyInitView();
        // ButterKnife.bind has to follow inflation so that flytAction is looked up inside mParent;
        // slideContentLayout needs flytAction before updateLayoutPosition can place it.
        mParent = ((ViewStub) activity.findViewById(R.id.vs_action)).inflate();
        ButterKnife.bind(this, mParent);
        if (slideContentLayout != null) {
            slideContentLayout.setFlytAction(flytAction);
        }
        updateLayoutPosition();
        loadActions();
    }

    protected void loadActions() {
        requestActions(new CallBack<ArrayList<ActionBean>>() {
            @Override
            public void onSuccess(ArrayList<ActionBean> actionBeans) {
                super.onSuccess(actionBeans);
                showActions(actionBeans);
            }

            @Override
            public void onError(int status, String errorMsg) {
                super.onError(status, errorMsg);
                // resetActions calls insertActivity(0); the decrement makes the index -1, which
                // fails the range check, so the activity bean ends up alone at index 0.
                resetActions();
                // 这边把其他 fragment 给初始化了
                showActions(actionBeans);
            }
        });
    }

    private void resetActions() {
        clearActions();
        insertActivity(0);
    }

    /**
     * The fragment is created and added only once, with the list at that moment; later changes
     * reach it through pushActionsToFragment.
     */
    private void showActions(ArrayList<ActionBean> actionBeans) {
        if (actionFragment == null) {
            actionFragment = (LiveActionFragment) Go.actionFragment().putExtra("actiton_info", actionBeans).build();
            actionFragment.setActionCallback(this);
            activity.getSupportFragmentManager().beginTransaction().add(R.id.flyt_action, actionFragment).commitAllowingStateLoss();
        }
        refreshVisibility();
    }

    /**
     * 无活动的时候，隐藏活动
     */
    private void refreshVisibility() {
        if (actionBeans != null && actionBeans.size() > 0) {
            showActionView();
        } else {
            hideActionView();
        }
    }

    /**
     * 重新加载数据源
     */
    private void reloadActions() {
        // Before lazy init there is no flytAction or fragment to update, so a reload is skipped.
        if (!isLazyInit()) {
            return;
        }
        requestActions(new CallBack<ArrayList<ActionBean>>() {
            @Override
            public void onSuccess(ArrayList<ActionBean> actionBeans) {
                super.onSuccess(actionBeans);
                pushActionsToFragment();
                refreshVisibility();
            }

            @Override
            public void onError(int status, String errorMsg) {
                super.onError(status, errorMsg);
                resetActions();
                pushActionsToFragment();
                refreshVisibility();
            }

        });
    }

    /**
     * 用最新列表更新活动 fragment
     */
    private void pushActionsToFragment() {
        if (actionFragment != null) {
            actionFragment.setActions(actionBeans);
        }
    }

    public ActiviteJSON.LiveActiviteBean getActiveBean() {
        return viewModel != null ? viewModel.getActivity3() : null;
    }

    public boolean isTouchInside(float x, float y) {
        // Strict comparisons, so a point exactly on an edge counts as outside; x and y must be in
        // the same coordinates as flytAction's layout bounds.
        return flytAction != null && flytAction.getLeft() < x && flytAction.getRight() > x
                && flytAction.getTop() < y && flytAction.getBottom() > y;
    }

    public void handleAnchorChange(AnchorBean anchor, boolean isSameRoom) {
        // In the same room only the list is refreshed and the icon keeps its place. In a new room
        // the data is cleared and the icon is moved back to its default spot after the next layout
        // pass.
        if (isSameRoom) {
            reloadActions();
        } else {
            autoMoved = false;
            if (actionFragment != null) {
                actionFragment.clearData();
                actionFragment.resetView();
                clearActions();
            }
            if (flytAction != null) {
                flytAction.post(new Runnable() {
                    @Override
                    public void run() {
                        updateLayoutPosition();
                        // INVISIBLE rather than GONE keeps the view laid out; because it is not
                        // VISIBLE, a non-empty reload still reaches showActionView and posts the
                        // shown event.
                        flytAction.setVisibility(View.INVISIBLE);
                        reloadActions();
                    }
                });
            }
        }
    }

    private void requestActions(final CallBack<ArrayList<ActionBean>> callBack) {
        if (viewModel != null) {
            // Records which anchor this request is for. Example: a request for uid 100 is sent,
            // the user switches to uid 200, and the late response is dropped because 200 != 100;
            // the callback is never called for it.
            requestSeq = viewModel.getAnchor().getUid();
            viewModel.requestAction(viewModel.getAnchor().getUid(), new CallBack<JSONObject>() {
                @Override
                public void onSuccess(JSONObject jo) {
                    super.onSuccess(jo);
                    if (ObjectUtils.isEmpty(jo) || viewModel.getAnchor().getUid() != requestSeq) {
                        return;
                    }
                    // A 1-based position for the activity bean; if the key is missing, optInt
                    // gives 0, which puts the bean first.
                    int activiteSort = jo.optInt("old_activity_sort");
                    JSONArray arrays = jo.optJSONArray("activity_list");
                    clearActions();
                    if (ObjectUtils.isNotEmpty(arrays)) {
                        // At most six server entries are kept; a nine-item array yields the first
                        // six.
                        int size = arrays.length() > 6 ? 6 : arrays.length();
                        for (int i = 0; i < size; i++) {
                            ActionBean actionBean = new ActionBean(arrays.optJSONObject(i));
                            actionBeans.add(actionBean);
                        }
                    }

                    // On an emulator in a debug or file build the server list is dropped, but
                    // insertActivity still runs, so only the activity bean can remain.
                    if (AppEnviron.isDebugOrFile() && DebugDispatcher.getInstance().isEmulator()) {
                        actionBeans.clear();
                    }
                    insertActivity(activiteSort);
                    if (callBack != null) callBack.onSuccess(actionBeans);
                }

                @Override
                public void onError(int status, String errorMsg) {
                    super.onError(status, errorMsg);
                    if (callBack != null) {
                        callBack.onError(status, errorMsg);
                    }
                }
            });
        }
    }

    /**
     * 插入活动信息到正常的活动流中
     */
    private void insertActivity(int index) {
        // With USB debugging on, the activity bean is never inserted.
        if (DebugDispatcher.getInstance().isUsbDebugging()) {
            return;
        }
        // Converts the 1-based sort to an index. Example: sort 3 with six items gives index 2.
        // Sort 8 gives 7, which is greater than 6, so the bean goes to 0. An index equal to size
        // appends it.
        index--;
        ActiviteJSON.LiveActiviteBean activiteBean = getActiveBean();
        if (activiteBean != null && actionBeans != null) {
            ActionBean bean = new ActionBean(activiteBean);
            actionBeans.add(index <= actionBeans.size() && index >= 0 ? index : 0, bean);
        }
    }

    private void updateLayoutPosition() {
        // The default spot is the bottom-right corner, inset by margin. The fast chat height is
        // also taken off when fast chat is showing. Below Lollipop, the ScreenUtils.getStatusBarHeight value is
        // taken off too.
        int x = screenWidth - actsWidth - margin;
        // Example: screenHeight 1920, titleBarHeight 100, actsHeight 150 and fast chat shown at
        // 120 give y = 1920 - 100 - 150 - 120 = 1550.
        int y = screenHeight - titleBarHeight - actsHeight - (activity.isFastChatShow() ? fastChatHeight : 0) - (!DobyStatusBarUtils.isLollipopOrAbove() ? ScreenUtils.getStatusBarHeight(DobyApp.app()) : 0);
        slideTo(x, y);
    }

    private void showActionView() {
        // The event is posted only on a real change to VISIBLE (1) or GONE (2), so repeated
        // refreshes do not post duplicates.
        if (flytAction != null && flytAction.getVisibility() != View.VISIBLE) {
            flytAction.setVisibility(View.VISIBLE);
            actionVisible = true;
            EventBus.getDefault().post(new LiveEvent.LiveActionStateChange(1));
        }
    }

    private void hideActionView() {
        if (flytAction != null && flytAction.getVisibility() != View.GONE) {
            flytAction.setVisibility(View.GONE);
            actionVisible = false;
            EventBus.getDefault().post(new LiveEvent.LiveActionStateChange(2));
        }
    }

    /**
     * 移到最底层
     */
    private void snapToBottom() {
        if (flytAction == null) {
            return;
        }
        flytAction.post(new Runnable() {
            @Override
            public void run() {
                // Posted so that getTop reflects the current layout. The icon moves up to maxY
                // only when it sits below it, and autoMoved records that a restore is owed.
                int maxY = screenHeight - titleBarHeight - actsHeight;
                if (flytAction.getTop() > maxY) {
                    autoMoved = true;
                    slideTo(flytAction.getLeft(), maxY);
                }
            }
        });
    }

    private void slideTo(int l, int t) {
        if (slideContentLayout != null) {
            slideContentLayout.layoutFlytView(l, t);
        }
    }

    @Override
    protected void initViews(T binding) {
        // root() is called only while flytAction is still unbound.
        if (flytAction == null) {
            root();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    private void clearActions() {
        // Guarantees a non-null list for callers that add to it right after clearing.
        if (actionBeans == null) {
            actionBeans = new ArrayList<>();
        }
        actionBeans.clear();
    }

    @Override
    public void onTouchMove() {
        // While dragging, the frame's own handling and the sliding layout's interception are both
        // turned off; onTouchUp or onSlideEnd turns them back on.
        if (flytAction != null) {
            flytAction.setHandleStatus(false);
        }
        if (slidingLayout != null) {
            slidingLayout.setInterceptTouch(false);
        }
        if (slideContentLayout != null) {
            slideContentLayout.setActionMoveStatus(true);
        }

    }

    @Override
    public void onTouchUp() {
        if (flytAction != null) {
            flytAction.setHandleStatus(true);
        }
        if (slidingLayout != null) {
            slidingLayout.setInterceptTouch(true);
        }
        if (slideContentLayout != null) {
            slideContentLayout.setActionMoveStatus(false);
        }
    }

    @Override
    public void onExpand() {
        if (flytAction != null) {
            // The position is saved before snapping, so onCollapse can put the icon back exactly
            // where the user left it.
            lastLeft = flytAction.getLeft();
            lastTop = flytAction.getTop();
        }
        snapToBottom();
    }

    @Override
    public void onCollapse() {
        // Restores the saved spot only if onExpand's snap really moved the icon; the flag is then
        // cleared so a second collapse does nothing.
        if (autoMoved) {
            if (flytAction != null) {
                flytAction.post(new Runnable() {
                    @Override
                    public void run() {
                        slideTo(lastLeft, lastTop);
                    }
                });
            }
            autoMoved = false;
        }

    }

    @Override
    public void onGameStart() {
        // With a non-empty list the icon is already shown by refreshVisibility, so games change
        // visibility only when there are no activities.
        if (ObjectUtils.isEmpty(actionBeans)) {
            showActionView();
        }
    }

    @Override
    public void onGameStop() {
        if (ObjectUtils.isEmpty(actionBeans)) {
            hideActionView();
        }
    }

    @Override
    public void updateContestActs(WSBaseBroatcastBean bean) {
        if (actionFragment != null) {
            actionFragment.updateContestActs(bean);
        }
    }

    @Override
    public void updateIntegral(int integral) {
        if (actionFragment != null) {
            actionFragment.updateIntegral(integral);
        }
    }

    public void moveAboveFastChat() {
        snapAboveBottom(true);
    }

    public void resetPosition() {
        snapAboveBottom(false);
    }

    /**
     * Moves the icon down only. Example: with the numbers above and aboveBottom true, maxY is
     * 1550; a top of 1200 slides to 1550, and a top of 1600 is left where it is.
     */
    private void snapAboveBottom(final boolean aboveBottom) {
        if (flytAction == null) {
            return;
        }
        flytAction.post(new Runnable() {
            @Override
            public void run() {
                int maxY = screenHeight - titleBarHeight - actsHeight - (aboveBottom ? fastChatHeight : 0);
                if (flytAction.getTop() < maxY) {
                    slideTo(flytAction.getLeft(), maxY);
                }
            }
        });
    }

    @Override
    public void updateRank(int rank, String rankTotal) {
        if (actionFragment != null) {
            actionFragment.updateRank(rank, rankTotal);
        }
    }

    @Override
    public void addPKMessage(ChatAdapterBean adapterBean) {
        if (viewModel != null) {
            viewModel.addChatMessage(adapterBean);
        }
    }

    @Override
    public void onFungameOperationResult(WSFunGameResult result) {
        // A toast is shown only for status 1; other statuses and a null result are ignored.
        if (result != null && result.getStatus() == 1) {
            ApplicationUtil.showShortToast(result.getMsgContent());

        }
    }

    @Override
    public void onFunGameEvent(WSFunGameEvent event) {
        if (actionFragment != null) {
            actionFragment.onFunGameEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTalentShowChanged(LiveEvent.TalentShowChange event) {
    }

    @Override
    public void stopPKGame() {
        if (actionFragment != null) {
            actionFragment.stopPKGame();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginSuccess(Event.LoginSuccess event) {
        // Only a login event carrying this exact userId is passed on to the fragment.
        if (event != null && event.userId == 785) {
            if (actionFragment != null) {
                actionFragment.onLoginSuccess(1);
            }
        }
    }

    /**
     * 切换activity显示示隐藏状态
     */
    public void toggleActionView() {
        if (actionFragment != null) {
            // flytAction is reached only after actionFragment exists, which happens after lazy
            // init has bound it.
            if (flytAction.getVisibility() == View.VISIBLE) {
                hideActionView();
            } else {
                // When showing with an empty list, one placeholder bean with id 0 is added and
                // pushed, so the fragment has something to display.
                if (actionBeans == null || actionBeans.size() == 0) {
                    if (actionBeans == null) {
                        actionBeans = new ArrayList<>();
                    }
                    actionBeans.clear();
                    ActionBean match = new ActionBean();
                    match.setId(0);
                    match.setUrl("https://api.example/web/new_active_web_view_match.php?v=3");
                    actionBeans.add(match);
                    pushActionsToFragment();
                }
                showActionView();
            }
        }
    }
}
