/*
 * Keeps the public-chat message list and its adapter in step with live-room traffic, and updates
 * the public-chat view from live messages and EventBus events. The view hands over its adapter
 * through setAdapter, and handleLiveMessage then drives tab selection, refreshes and scrolling for
 * category-2 messages. The messages list is shared state: getMessages returns it by reference, and
 * code paths here clear, refill or reparse it in place before notifying the adapter. Layout-status
 * events post a delayed height calculation to the view, anchor changes empty the list, and UI
 * changes hand the list, adapter and pending flag to LiveChatMessage2.reparseMessages.
 */
package com.cydero.m95xiu.live2.vm;

import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.utils.FunctionEvent;
import com.cydero.m95xiu.live2.adapter.ChatListAdapter2;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.feature.LiveChatMessage2;
import com.cydero.m95xiu.live2.message.ParseResult2;
import com.cydero.m95xiu.live2.status.EnterStatus;
import com.cydero.m95xiu.live2.status.LivePublicEnterStatus;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.util.ThemeController;
import com.cydero.m95xiu.live2.view.abs.ILivePublic;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivePublicViewModel extends BaseFragmentViewModel<ILivePublic> {
    private LiveActivity liveActivity;
    private EnterStatus enterStatus;
    private ChatListAdapter2 adapter;
    private boolean needsRefresh;

    /**
     * Always mutated in place and never reassigned, so anyone holding the reference from
     * getMessages sees every clear and refill. The adapter is not told automatically; each path
     * calls notifyDataSetChanged itself.
     */
    protected List<ParseResult2> messages = new ArrayList<>();
    /**
     * The same AtomicBoolean instance is passed into reparseMessages, so getPending reflects the
     * flag as that call sets it.
     */
    private volatile AtomicBoolean pending = new AtomicBoolean(false);
    public boolean dirty = false;
    /**
     * Starts true and is set back to true whenever a layout-status event with status 0 arrives.
     */
    private boolean autoScroll = true;

    public List<ParseResult2> getMessages() {

        return messages;
    }

    public boolean getAutoScroll() {
        return autoScroll;
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

    public boolean getNeedsRefresh() {
        return needsRefresh;
    }

    public void setNeedsRefresh(boolean needsRefresh) {
        this.needsRefresh = needsRefresh;
    }

    public boolean getPending() {
        return pending.get();
    }

    public LivePublicViewModel(ILivePublic view) {
        super(view);

        // Throws ClassCastException if getActivity2 returns a non-LiveActivity; a null result
        // passes the cast, so later methods check liveActivity for null.
        liveActivity = (LiveActivity) getActivity2();
    }

    public EnterStatus getEnterStatus() {
        // Built lazily and only once; until the activity's input view exists this returns null,
        // and the next call tries again.
        if (enterStatus == null && liveActivity != null) {
            if (liveActivity.getLiveInput() != null && liveActivity.getLiveInput().getInputView() != null) {
                enterStatus = new LivePublicEnterStatus(
                        liveActivity,
                        liveActivity.getLiveInput().getInputView(),
                        liveActivity.getLiveInput().getInputView().getPublicChatLowestLevel());
            }
        }
        return enterStatus;
    }

    public ChatListAdapter2 setAdapter(ChatListAdapter2 adapter) {
        this.adapter = adapter;
        return adapter;
    }

    public int getAdapterItemCount() {
        if (adapter != null) {
            return adapter.getItemCount();
        }
        return 0;
    }

    public void detachFromParent() {
        if (adapter != null) {
            // Does nothing when no adapter has been attached yet.
            adapter.removeOldest();
        }
    }

    public void addMessage(ParseResult2 result2) {
        if (adapter != null) {
            // Without an adapter the message is dropped silently.
            adapter.addMessage(result2);
        }
    }

    public void handleLiveMessage(int category, int code, Object data, long time) {
        // Only category 2 is handled; any other category returns without selecting a tab or
        // scrolling.
        if (category == 2) {
            switch (code) {
                case 11:
                case 13:
                case 14:
                case 15:
                    getView2().onTabSelected(8);
                    break;
                case 12:
                case 16:
                    getView2().onTabSelected(0);
                    // The adapter is notified once here and again after the refill below, so the
                    // tab switch redraws even when no refill happens.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    if (messages != null && adapter != null) {
                        // The list is replaced only while the input is hidden. For example, code
                        // 16 with the input closed sets needsRefresh, clears messages and copies
                        // in the activity's current parse results.
                        if (liveActivity != null && liveActivity.getLiveChatMessage() != null && liveActivity.getLiveChatMessage().getParseResults() != null
                                && liveActivity.getLiveInput() != null && !liveActivity.getLiveInput().isOnShowing()) {
                            XiuLog.info("input", "input开始执行清除并添加message列表");
                            setNeedsRefresh(true);
                            messages.clear();
                            messages.addAll(liveActivity.getLiveChatMessage().getParseResults());
                        }
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 19:
                case 53:
                    getView2().onTabSelected(0);
                    break;
                case 20:
                    getView2().onTabSelected(0);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
            // Runs after every category-2 code, including ones the switch ignores.
            if (adapter != null) {
                adapter.scrollToBottom(true);
            }
        }
    }

    /**
     * No threadMode is given, so this runs on the posting thread; the layout work is deferred
     * through postDelayed.
     */
    @Subscribe
    public void onEventLiveLayoutStatus(FunctionEvent.LiveLayoutStatusEvent event) {
        int layoutStatus = event.status;
        switch (layoutStatus) {
            case 1:
            case 2:
                if (LiveAppUtil.isRoomModelEnabled(liveActivity) && liveActivity.getLocation() != null) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Re-checked because the input view may be gone by the time the 100 ms
                            // delay elapses.
                            if (liveActivity == null || liveActivity.getLiveInput() == null
                                     || liveActivity.getLiveInput().getInputView() == null) {
                                return;
                            }

                            // 输入框上方可用的高度，不小于公聊消息高度
                            int top2 = liveActivity.getLiveInput().getInputView().getInputTop()
                                    - liveActivity.getLocation().getChairBottom()
                                    - ScreenUtils.getVisibleStatusBarHeight(liveActivity);
                            // Example: input top 1500, chair bottom 900 and status bar 60 give
                            // 540. A result below zero skips the update entirely.
                            if (top2 < 0) {
                                return;
                            }

                            // A positive but small gap is raised to the dimension value. For
                            // example, a gap of 200 with a 300 px dimension gives 300.
                            int top = Math.max(top2, DobyApp.app().getResources().getDimensionPixelOffset(R.dimen.public_chat_message_height));

                            getView2().setTabIndex(top);
                        }
                    }, 100);
                }
                break;
            case 0:
                setAutoScroll(true);
                break;
            default:
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAnchorChanged(LiveEvent.AnchorChanged event) {
        // Clears without refilling, so the chat shows empty until new messages arrive.
        if (messages != null && adapter != null) {
            messages.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLiveUiChange(LiveEvent.LiveUiChange event) {
        if (event == null || liveActivity == null) {
            return;
        }
        LiveChatMessage2.reparseMessages(liveActivity, pending, getView2().getChatRecyclerView(), adapter, messages, new LiveChatMessage2.CallBack() {
            @Override
            public void onComplete() {
                // The view's public state is cleared only after the reparse reports completion.
                getView2().clearPublicState();
            }
        });
    }

}
