/*
 * Runs the public chat list of a live room. The layout comes from a ViewStub that lazyInitView
 * inflates, and ButterKnife binds its views; the RecyclerView then gets a LiveChatLayoutManager
 * and a ChatListAdapter2 that reads parseResults. EventBus handlers run on the main thread and
 * react to room changes. A UI change calls reparseMessages, which empties parseResults, detaches
 * the adapter and parses the messages again through the view model; it then refills the list, and
 * setupChatList builds a new adapter over it. setVisibleAnim shows, hides or re-themes the list,
 * and a fast-chat bar is inflated on demand for users who are not logged in.
 */
package com.cydero.m95xiu.live2.feature;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.debug.DebugDispatcher;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.baselive.R;
import com.cydero.library.baselive.R2;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.event.Event;
import com.cydero.m95xiu.live2.adapter.ChatListAdapter2;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.base.LiveBaseFeature;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.data.BroadcastConfigBean;
import com.cydero.m95xiu.live2.data.ChatAdapterBean;
import com.cydero.m95xiu.live2.data.WSChater;
import com.cydero.m95xiu.live2.manager.LiveChatLayoutManager;
import com.cydero.m95xiu.live2.message.ParseResult2;
import com.cydero.m95xiu.live2.util.ChatConfigManager;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.util.LiveMessageParser;
import com.cydero.m95xiu.live2.util.ThemeController;
import com.cydero.m95xiu.live2.view.abs.ILiveChatMessage;
import com.cydero.m95xiu.live2.view.abs.ILiveInput;
import com.cydero.m95xiu.live2.view.abs.ILivePlayingRoom;
import com.cydero.m95xiu.live2.vm.LiveViewModel;
import com.cydero.m95xiu.live2.widget.FastChatView;
import com.cydero.m95xiu.live2.widget.InterceptTouchRecyclerView;
import com.cydero.m95xiu.live2.widget.recyclerviewitem.ChatItemSpace;
import com.cydero.m95xiu.live2.widget.slideview.SlidingLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the click listener for parsed chat content and as the callback for the fast-chat bar.
 * parseResults is the shared message list, so the methods here clear and refill it in place
 * instead of replacing it.
 */
public class LiveChatMessage2<T extends ViewDataBinding> extends LiveBaseFeature<T> implements View.OnClickListener, ILiveChatMessage, ILiveInput,
        FastChatView.FastChatCallBack {
    @BindView(R2.id.rv_public_chat)
    protected InterceptTouchRecyclerView rvPublicChat;
    @BindView(R2.id.rl_public_chat)
    protected View parent;
    @BindView(R2.id.v_contest_space)
    protected View mContestSpace;
    /**
     * Passed to ChatListAdapter2 and to reparseMessages. Both work on this same instance, so
     * reassigning the field would split them apart.
     */
    protected List<ParseResult2> parseResults = new ArrayList<>();
    protected SlidingLayout slidingLayout;
    protected LiveChatLayoutManager layoutManager;
    public boolean paused = false;
    private ChatListAdapter2 chatAdapter;
    /**
     * Set to true when reparseMessages starts and reset to false only after its last merge pass
     * completes. isOnParsing reports this flag.
     */
    private volatile AtomicBoolean parsing = new AtomicBoolean(false);
    private FastChatView fastChatView;
    protected LiveActivity activity;
    private LiveViewModel viewModel;
    /**
     * Wall-clock milliseconds of the last message added with item type 2. The value is 0 until
     * such a message arrives.
     */
    private long lastChatTime;
    /**
     * The visibleType handled by the last setVisibleAnim call. A repeat call with the same value
     * does nothing beyond the super call. The field starts at 0, so a first call with visibleType
     * 0 is also skipped.
     */
    private int lastAnimState;

    public LiveChatMessage2(LiveActivity activity, T viewBinding, View mParent) {
        super(activity, viewBinding, mParent);
        this.activity = activity;
        viewModel = activity.vm();
        // Runs last so that activity and viewModel are already set. mParent may still be null
        // here, in which case initViews calls root().
        initViews(viewBinding);
    }

    @Override
    public void setVisibleAnim(int type, int visibleType, Object extra, long delay) {
        super.setVisibleAnim(type, visibleType, extra, delay);
        // clearAnimation cancels any running animation before the new visibility is applied.
        if (mParent != null && lastAnimState != visibleType) {
            mParent.clearAnimation();
            lastAnimState = visibleType;
            // Captured before the view is changed, so that type 2 can tell whether the list was
            // hidden until now.
            int preVisibility = mParent.getVisibility();
            switch (type) {
                // Type 2 shows the list.
                case 2:
                    mParent.setVisibility(View.VISIBLE);
                    if (activity.getLiveEffectAnim2() != null) {
                        activity.getLiveEffectAnim2().setSlideEnabled(true);
                    }
                    if (chatAdapter != null) {
                        if (parseResults != null) {
                            // When the input feature is ready, its public results replace the
                            // local contents, so both views show the same messages.
                            if (activity != null && activity.getLiveInput() != null && activity.getLiveInput().getPublicParseResults() != null
                                    && activity.getLiveInput().displayReady()) {
                                XiuLog.info("chatmessage", new Object[]{"chatmessage开始执行清除并添加input列表"});
                                parseResults.clear();
                                parseResults.addAll(activity.getLiveInput().getPublicParseResults());
                            }
                        }
                        chatAdapter.notifyDataSetChanged();
                        // Jumps to the bottom only when the list was not visible before, or when
                        // extra equals the string "from input". In every other case the user's
                        // scroll position is kept.
                        if (preVisibility != View.VISIBLE || "from input".equals(extra)) {
                            chatAdapter.scrollToBottom(true);
                        }
                    }
                    if (activity.getLiveInput() != null) {
                        // Turns off the input feature's public auto-scroll while this list is on
                        // screen.
                        activity.getLiveInput().setPublicAutoScroll(false);
                    }
                    break;
                // Type 3 acts by visibleType. Types 11, 12, 14 to 19, 53 and 54 hide the list and
                // disable sliding. Types 4, 6, 7, 8 and 10 keep the visibility, apply the theme
                // and enable sliding. Any other value changes nothing apart from lastAnimState.
                case 3:
                    switch (visibleType) {
                        case 11:
                        case 12:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 53:
                        case 54:
                            mParent.setVisibility(View.INVISIBLE);
                            if (activity.getLiveEffectAnim2() != null) {
                                activity.getLiveEffectAnim2().setSlideEnabled(false);
                            }
                            break;
                        case 13:
                            // There is no break here: execution falls into the theme branch below.
                            mParent.setVisibility(View.INVISIBLE);
                            // 隐藏后仍继续应用主题
                        case 4:
                        case 6:
                        case 7:
                        case 8:
                        case 10:
                            ThemeController.applyThemeToViews(viewModel,
                                    new View[]{rvPublicChat});
                            if (activity.getLiveEffectAnim2() != null) {
                                activity.getLiveEffectAnim2().setSlideEnabled(true);
                            }
                            break;
                    }
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSplitPkStateChanged(LiveEvent.SplitPkStateChanged event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTalentShowChanged(LiveEvent.TalentShowChange event) {
    }

    //子视频区域变化
    private void adjustScrollPosition() {
        // Measured height and first/last visibility are read before updateLocation moves the view,
        // so the list can be re-pinned afterwards. For example, with 30 items and item 29 visible,
        // the list scrolls to 29 with offset 0. A list scrolled to the middle is left alone.
        int recyclerViewHeight = 0;
        if (rvPublicChat != null) {
            recyclerViewHeight = rvPublicChat.getMeasuredHeight();
        }
        int messageSize = 0;
        if (chatAdapter != null) {
            messageSize = chatAdapter.getItemCount();
        }
        boolean isFirstVisible = false;
        if (layoutManager != null && layoutManager.findFirstVisibleItemPosition() == 0) {
            isFirstVisible = true;
        }
        boolean isLastVisible = false;
        // On an empty list this compares against -1, which is also the no-position value, so
        // isLastVisible can be true. The messageSize > 0 guard below covers that case.
        if (layoutManager != null && layoutManager.findLastVisibleItemPosition() == messageSize - 1) {
            isLastVisible = true;
        }
        updateLocation();
        int parentHeight = 0;
        if (rvPublicChat != null && rvPublicChat.getLayoutParams() != null) {
            parentHeight = rvPublicChat.getLayoutParams().height;
        }
        // Acts only when the laid-out height differs from the height in the layout params. A
        // params height of MATCH_PARENT or WRAP_CONTENT is negative, so it always differs from a
        // positive measured height. The last-item check wins over the first-item check.
        if (layoutManager != null && recyclerViewHeight > 0 && recyclerViewHeight != parentHeight && messageSize > 0) {
            try {
                if (isLastVisible) {
                    layoutManager.scrollToPositionWithOffset(messageSize - 1, 0);
                } else if (isFirstVisible) {
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
            } catch (Exception e) {
                // Scroll failures are only printed; the layout update has already happened at this
                // point.
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSplitPkViewVisibilityChanged(LiveEvent.SplitPkViewVisibilityChanged event) {
        adjustScrollPosition();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserDataChanged(Event.UserDataChangedEvent event) {
        // Login state decides whether the fast-chat bar is shown, so it is re-evaluated before the
        // chat is repositioned.
        updateFastChatView();
        updateLocation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAnchorChanged(LiveEvent.AnchorChanged event) {
        if (chatAdapter != null) {
            chatAdapter.scrollToBottom(true);
        }
    }

    public interface CallBack {
        void onComplete();
    }

    /**
     * Static so that other chat features can reuse it with their own list and flag. The beans move
     * into pending and mBeans is emptied. The adapter is notified and then detached, and the
     * caller's callBack must attach an adapter again.
     */
    public static void reparseMessages(LiveActivity activity, AtomicBoolean parsing, RecyclerView rv, RecyclerView.Adapter adapter,
                                       List<ParseResult2> mBeans, CallBack callBack) {
        parsing.set(true);
        XiuLog.info("onEventLiveModeChange", new Object[]{"开始重新parseMessageStyleAgain"});
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        final List<ParseResult2> pending = new ArrayList<>();
        pending.addAll(mBeans);
        mBeans.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            if (rv != null) {
                rv.setAdapter(null);
            }
        }
        List<ChatAdapterBean> chatBeans = toChatAdapterBeans(pending);
        // Whatever reaches mBeans during a parse is appended to chatBeans, and the whole set is
        // parsed again. Results from the earlier pass are dropped. This repeats until a pass ends
        // with mBeans still empty; only then is mBeans filled, callBack run and parsing cleared.
        activity.vm().addChatMessages(chatBeans, new LiveMessageParser.ParseCollectionCallback() {
            @Override
            public void onResults(List<ParseResult2> parseResults) {
                // Holds this callback so that the retry passes the same instance, which is what
                // lets the merge loop repeat.
                final LiveMessageParser.ParseCollectionCallback self = this;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 解析期间又有新消息进入，合并后重新解析
                        if (!mBeans.isEmpty()) {
                            // Hitting the merge path is flagged with a toast in debug builds and
                            // with an error report in every build.
                            if (AppEnviron.isDebugBuild()) {
                                ApplicationUtil.showShortToast("出错！theme changed and parse again!!!\n收到此消息请告知技术人员修复！");
                            }
                            UmengSDKUtil.reportCustomError(DobyApp.app(), "LiveChatMessage2 mBeans has message and parse again!");
                            chatBeans.addAll(toChatAdapterBeans(mBeans));
                            mBeans.clear();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            activity.vm().addChatMessages(chatBeans, self);
                        } else {
                            mBeans.addAll(parseResults);
                            if (callBack != null) {
                                callBack.onComplete();
                            }
                            parsing.set(false);
                        }
                    }
                });
            }
        });
    }

    /**
     * Returns a new list in which null entries are skipped. For example, [a, null, b] becomes
     * [a.chatBean, b.chatBean]. Null or empty input gives an empty list.
     */
    public static List<ChatAdapterBean> toChatAdapterBeans(List<ParseResult2> pending) {
        List<ChatAdapterBean> chatAdapterBeans = new ArrayList<>();
        if (pending != null && !pending.isEmpty()) {
            for (ParseResult2 r :
                    pending) {
                if (r != null) {
                    chatAdapterBeans.add(r.chatBean);
                }

            }
        }
        return chatAdapterBeans;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLiveUiChange(LiveEvent.LiveUiChange event) {
        if (event != null && activity != null && rvPublicChat != null) {
            // reparseMessages leaves the RecyclerView without an adapter, so setupChatList runs on
            // completion to attach a fresh adapter over the refilled parseResults.
            reparseMessages(activity, parsing, rvPublicChat, chatAdapter, parseResults, new CallBack() {
                @Override
                public void onComplete() {
                    setupChatList();
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLiveUiChange(LiveEvent.LiveActionStateChange event) {
        if (event == null) {
            return;
        }
        // Only state 1 shows the contest space; every other state hides it.
        if (event.state == 1) {
            showContestSpace();
        } else {
            hideContestSpace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVideoLocationChanged(LiveEvent.VideoLocationChanged event) {
        // Registers both chat containers with the event's video location.
        event.videoLocation.registerViews(parent, mParent);
    }

    @Override
    protected void initViews(T viewBinding) {
        // root() is called only when no parent view was passed in.
        if (null == mParent) {
            root();
        }
    }

    @Override
    protected void lazyInitView() {
        super.lazyInitView();
        // After inflation the stub leaves the view hierarchy and the lookup returns null, so this
        // block runs at most once.
        ViewStub viewStub = findChatStub();
        if (null != viewStub) {
            mParent = viewStub.inflate();
            // Binding has to come before setupRecyclerView, because that method uses rvPublicChat.
            ButterKnife.bind(this, mParent);
            setupRecyclerView();
            if (activity instanceof ILivePlayingRoom) {
                ((ILivePlayingRoom) activity).setmMessageChatlistView(rvPublicChat);
                ((ILivePlayingRoom) activity).forceCheckLocation();
            }
            // Sets the default right margin from resources and hides the contest spacer.
            hideContestSpace();
            updateFastChatView();
            updateLocation();
        }
    }

    /**
     * Subclasses can override this to inflate a different stub.
     */
    protected ViewStub findChatStub() {
        return (ViewStub) activity.findViewById(R.id.vs_public_chat_main);
    }

    protected void updateLocation() {
        // The activity places both chat containers.
        activity.location(parent, mParent);
    }


    @Override
    public void clear() {
        super.clear();
    }

    public void onChatterSelected(WSChater clickItem) {

    }

    @Override
    public void displayMessage(int type, ParseResult2 result) {

    }

    @Override
    public void onWebViewClear() {

    }

    @Override
    public void setChatLowestLevel(int lowestLevel) {

    }

    @Override
    public View.OnClickListener getParseOnClickListener() {
        return this;
    }

    @Override
    public void configBroadcast(BroadcastConfigBean mBroadcastConfigBean) {

    }

    @Override
    public void updateBroadcastHint() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
        // The view's tag chooses the dialog: a WSChater object or a String user id. Any other tag,
        // or a null tag, is ignored.
        if (v.getTag() != null) {
            if (v.getTag() instanceof WSChater) { //userBean
                activity.showChatDialog((WSChater) v.getTag());
            } else if (v.getTag() instanceof String) { //{userId}
                activity.showChatDialog((String) v.getTag());
            }
        }
    }

    public void resetMessages(AnchorBean anchorBean, boolean sameAnchor) {
        // Messages are kept when the anchor is the same; otherwise the list is emptied in place
        // and the adapter is notified.
        if (!sameAnchor) {
            if(parseResults != null) {
                parseResults.clear();
            }

            if (chatAdapter != null) {
                chatAdapter.notifyDataSetChanged();
            }
        }
    }

    protected void setupRecyclerView() {
        int itemSpace = activity.getResources().getDimensionPixelSize(R.dimen.live2_public_chat_item_space);
        // Added only here and not in setupChatList, so rebuilding the list after a reparse does
        // not stack item spacing.
        rvPublicChat.addItemDecoration(new ChatItemSpace(itemSpace));
        setupChatList();
        if (rvPublicChat != null) {
            rvPublicChat.setInterceptTouchEvent(false);
            rvPublicChat.setOnTouchListener(null);
        }
    }

    private void setupChatList() {
        // Each call creates a new layout manager and adapter over the same parseResults list. The
        // adapter is registered to receive the layout manager's scroll state.
        layoutManager = new LiveChatLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPublicChat.setLayoutManager(layoutManager);
        rvPublicChat.setItemAnimator(createItemAnimator());

        chatAdapter = new ChatListAdapter2(activity, parseResults, parent, false);
        layoutManager.setScrollStateListener(chatAdapter);
        rvPublicChat.setAdapter(chatAdapter);
        chatAdapter.scrollToBottom(true);
    }

    public void setPaused(boolean paused) {
        // Unpausing refreshes the adapter before the flag is cleared. resumeAdapter, by contrast,
        // refreshes only while the list is not paused.
        if (!paused && chatAdapter != null) {
            chatAdapter.refresh();
        }
        this.paused = paused;
    }

    public void resumeAdapter() {
        if (chatAdapter != null && !paused) {
            chatAdapter.refresh();
        }
    }

    @Override
    public boolean isOnParsing() {
        return parsing.get();
    }

    private RecyclerView.ItemAnimator createItemAnimator() {
        // Moves are animated over 160 ms only while the view model is missing or its messages are
        // not yet ready. After that, null turns item animations off.
        if (viewModel == null || (!viewModel.isMessageReady())) {
            DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
            itemAnimator.setMoveDuration(160);
            return itemAnimator;
        } else {
            return null;
        }
    }

    @Override
    public boolean displayReady() {
        return activity != null && activity.isIdleCalled();
    }

    @Override
    public void setHighSpeedMode(boolean b) {
        if (rvPublicChat != null) {
            // true removes the animator. false restores it through createItemAnimator, which can
            // itself return null.
            rvPublicChat.setItemAnimator(b ? null : createItemAnimator());
        }
    }

    @Override
    public int messageCount() {
        if (chatAdapter != null) {
            return chatAdapter.getItemCount();
        }
        return 0;
    }

    public boolean shouldShowFastChat() {
        // Shown only to logged-out users outside studio and game rooms, and then only when the
        // chat is empty or the network is reachable. For example, a logged-out viewer with an
        // empty chat in a normal room gets true.
        if (!activity.isStudio() && !activity.isGame() && !AppUser.getInstance().isLoggedIn()) {
            if ((viewModel != null && viewModel.isChatEmpty()) ||
                    DebugDispatcher.getInstance().isNetworkReachable()) {
                return true;
            }
        }
        return false;
    }

    public boolean isLayoutComputing() {
        return rvPublicChat != null && rvPublicChat.isComputingLayout();
    }

    public RecyclerView getRecyclerView() {
        return rvPublicChat;
    }

    public void clearAdapterMessages() {
        if (chatAdapter != null) {
            chatAdapter.removeOldest();
        }
    }

    public void addMessage(ParseResult2 result) {
        if (chatAdapter != null) {
            chatAdapter.addMessage(result);
            updateLastChatTime(result);
        }
    }

    public long getLastChatTime(){
        return lastChatTime;
    }

    private void updateLastChatTime(ParseResult2 result) {
        // Only items of type 2 update the timestamp; result.chatBean must be non-null.
        if (result.chatBean.getItemType() == 2) {
            lastChatTime = System.currentTimeMillis();
        }
    }

    public int getParseResultCount() {
        if (parseResults == null) {
            return 0;
        }
        return parseResults.size();
    }

    public List<ParseResult2> getParseResults() {
        return parseResults;
    }

    private void updateFastChatView() {
        // Once inflated, the bar only has its visibility switched by login state. Otherwise it is
        // inflated when shouldShowFastChat allows it. The stub lookup needs mParent, so this works
        // only after lazyInitView. Exceptions are printed.
        if (fastChatView != null) {
            fastChatView.setVisibility(AppUser.getInstance().isLoggedIn() ? View.GONE : View.VISIBLE);
        } else if (shouldShowFastChat()) {
            try {
                ViewStub stub = (ViewStub) mParent.findViewById(R.id.v_fastchat);
                if (stub != null) {
                    fastChatView = (FastChatView) stub.inflate();

                    if (fastChatView != null) {
                        fastChatView.setFastChatCallBack(this);
                        fastChatView.setIsInRight(true);
                        fastChatView.setDatas(ChatConfigManager.getInstance().getChatList());
                        fastChatView.setVisibility(View.VISIBLE);
                        activity.onFastChatOpen();
                        slidingLayout.setFastview(fastChatView);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onChatClick(String content) {
        // Nothing is sent unless checkLogin returns true.
        if (viewModel != null && viewModel.checkLogin()) {
            viewModel.validateMessage(content, "0", "*");
        }
    }

    @Override
    public void onCloseClick() {
        // Records the close time on the user, hides the bar and detaches it from the sliding
        // layout.
        AppUser.getInstance().setFastChatTime(System.currentTimeMillis());
        if (fastChatView != null) {
            fastChatView.setVisibility(View.GONE);
            activity.onFastChatClose();
        }
        if (slidingLayout != null) {
            slidingLayout.setFastview(null);
        }
    }

    @Override
    public void onMoreClick() {
        ApplicationUtil.showDebugToast("more");
    }

    private void showContestSpace() {
        if (mContestSpace != null && rvPublicChat != null) {
            mContestSpace.setVisibility(View.VISIBLE);

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rvPublicChat.getLayoutParams();
            // A 20 dp right margin leaves room for the contest view. notifyDataSetChanged makes
            // the rows lay out again at the narrower width.
            params.setMargins(params.leftMargin, params.topMargin, ScreenUtils.dp2px(20f), params.bottomMargin);
            rvPublicChat.setLayoutParams(params);
            if (rvPublicChat.getAdapter() != null) {
                XiuLog.info("pkgame111", new Object[]{"==============> hideContest notifyDataSetChanged"});
                rvPublicChat.getAdapter().notifyDataSetChanged();
            }
        }
    }

    private void hideContestSpace() {
        applyContestLayout(false);
    }

    /**
     * Restores the right margin from the ry_parent_margin_right dimension and hides the spacer.
     * The params object is changed in place, and requestLayout applies it.
     */
    private void applyContestLayout(boolean animate) {
        if (mContestSpace != null && rvPublicChat != null) {
            mContestSpace.setVisibility(View.GONE);

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rvPublicChat.getLayoutParams();
            Resources res = activity.getResources();
            int margin = res.getDimensionPixelSize(R.dimen.ry_parent_margin_right);
            params.setMargins(params.leftMargin, params.topMargin, margin, params.bottomMargin);
            rvPublicChat.requestLayout();
            if (rvPublicChat.getAdapter() != null) {
                XiuLog.info("pkgame111", new Object[]{"==============> hideContest notifyDataSetChanged"});
                rvPublicChat.getAdapter().notifyDataSetChanged();
            }
        }
    }
}
