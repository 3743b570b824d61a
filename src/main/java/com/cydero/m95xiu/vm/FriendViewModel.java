/*
 * Keeps a list of friend messages. A refresh replaces the whole list with the friend messages from
 * MessageDataManager, and a repeating handler message (what 1) fetches newer ones and moves the
 * updated rows to the top. The poll loop runs through getChunk(): scheduleRefresh queues message
 * 1, handleMessage loads and requeues it, and cancelRefresh drops everything queued. The loop is
 * cancelled by visibility changes and by a successful push-token event. EventBus pass-through
 * messages for the current user also move their row to the top, and tapping a row clears its
 * calculate value and opens the chat list screen.
 */
package com.cydero.m95xiu.vm;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.http.OnHttpListener;
import com.cydero.app.messagelibs.db.bean.MessageEventBean;
import com.cydero.app.messagelibs.db.bean.MessageMainBean;
import com.cydero.app.messagelibs.db.table.MessageMainTable;
import com.cydero.app.messagelibs.manager.MessageDataManager;
import com.cydero.app.messagelibs.manager.MessageShareData;
import com.cydero.library.dobyfunction.base.BaseFrgRecyclerViewModle;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.library.dobyfunction.utils.FunctionEvent;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.adapter.messages.MessageMainAdapter;
import com.cydero.m95xiu.util.ShareData;
import com.cydero.m95xiu.views.abs.IFriendView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendViewModel extends BaseFrgRecyclerViewModle<MessageMainBean, IFriendView> implements MessageMainAdapter.ISwipeMenuListener {

    /**
     * Created lazily by updateLoadingState and reused for every later switch between the empty and
     * success views.
     */
    private OnHttpListener.RequestConfig requestConfig;

    public FriendViewModel(IFriendView view) {
        super(view);
    }

    @Override
    public void dispatchStop() {
        super.dispatchStop();
        // When ShareData reports a pending gift, polling starts with an undelayed tick instead of
        // waiting one interval.
        if (ShareData.getInstance().isGiftPending()) {
            scheduleRefresh(true);
        }
    }

    @Override
    public void dispatchVisibility(boolean visibility) {
        super.dispatchVisibility(visibility);
        // This overload stops polling on every call, whether the page is being shown or hidden.
        cancelRefresh();
    }

    @Override
    protected void loadData(boolean isRefresh, RecyclerViewModleAssist.Condition.Builder conditionBuilder) {
        // Only a refresh loads anything; a load-more call does nothing for this list.
        if (isRefresh) {
            loadLatestMessages();
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        // Message 1 is the poll tick: it fetches newer messages, then queues the next tick one
        // interval later, so the loop runs until cancelRefresh clears it.
        if (message.what == 1) {
            loadNewerMessages();
            scheduleRefresh(false);
        }
        return false;
    }

    @Override
    public void dispatchVisibility(boolean visibility, boolean create) {
        super.dispatchVisibility(visibility, create);
        if (visibility) {
            // A reshow that is not a create pass triggers a full refresh; a create pass stops
            // polling instead.
            if (!create) {
                refresh();
            } else {
                cancelRefresh();
            }
        }
    }

    @Override
    public void dispatchUserVisible(boolean userVisibility) {
        super.dispatchUserVisible(userVisibility);
        // Maps user visibility onto the two-flag overload: true gives (true, false) and so
        // refresh(); false gives (true, true) and so cancelRefresh().
        dispatchVisibility(true, !userVisibility);
    }

    public void loadLatestMessages() {
        // Passes 0 as the time, where loadNewerMessages passes the first row's time.
        MessageDataManager.getInstance().loadFriendMessages(AppUser.getInstance().getUser().getuId(), AppUser.getInstance().getUser().getuSessionId(),
                0L, new CallBack<MessageDataManager.MultiInvokeResult<List<MessageMainBean>>>() {
                    @Override
                    public void onSuccess(MessageDataManager.MultiInvokeResult<List<MessageMainBean>> result) {
                        super.onSuccess(result);
                        if (getView2().getSmartRefreshLayout() != null) {
                            getView2().getSmartRefreshLayout().o();
                        }
                        List<MessageMainBean> messages = result.getData();
                        // The list is replaced, not merged: an empty result leaves it empty, and
                        // updateLoadingState then shows the empty view.
                        getDataList().clear();
                        if (ObjectUtils.isNotEmpty(messages)) {
                            getDataList().addAll(messages);
                        }
                        getView2().notifyDataSetChanged();
                        detachFromParent();
                        updateLoadingState();
                    }

                    @Override
                    public void onError(int e, String error) {
                        // On error the current rows stay and the loading state is left as it was.
                        super.onError(e, error);
                        if (getView2().getSmartRefreshLayout() != null) {
                            getView2().getSmartRefreshLayout().o();
                        }
                    }
                });
    }

    public void loadNewerMessages() {
        // The first row's getNewMessageTime is the cursor; with no rows it falls back to 0, the
        // same value loadLatestMessages uses.
        long lastMessageTime = getDataList().size() > 0 ? getDataList().get(0).getNewMessageTime() : 0;
        MessageDataManager.getInstance().loadFriendMessages(AppUser.getInstance().getUser().getuId(), AppUser.getInstance().getUser().getuSessionId(),
                lastMessageTime, new CallBack<MessageDataManager.MultiInvokeResult<List<MessageMainBean>>>() {
                    @Override
                    public void onSuccess(MessageDataManager.MultiInvokeResult<List<MessageMainBean>> result) {
                        super.onSuccess(result);
                        List<MessageMainBean> messages = result.getData();
                        if (ObjectUtils.isNotEmpty(messages)) {
                            //处理更新数据
                            if (getDataList().size() > 0) {
                                // Each returned message replaces its matching row and is moved to
                                // index 0, in returned order, so the last one ends on top. For
                                // example, rows [A, B, C] and result [C', B'] give [C', A, B],
                                // then [B', C', A]. Messages with no matching row are not added,
                                // and nothing is added when the list is empty.
                                for (int i = 0; i < messages.size(); i++) {
                                    MessageMainBean old = messages.get(i);
                                    for (int j = 0; j < getDataList().size(); j++) {
                                        if (getDataList().get(j).getMessageId().equals(old.getMessageId())) {
                                            getDataList().remove(j);
                                            getDataList().add(0, old);
                                            break;
                                        }
                                    }
                                }
                            }
                            getView2().notifyDataSetChanged();
                        }
                        // Runs even when nothing came back, so the empty or success state is
                        // refreshed after every successful poll.
                        detachFromParent();
                        updateLoadingState();
                    }
                });
    }

    private void scheduleRefresh(boolean immediate) {
        // The hasMessages check keeps at most one tick queued, so two callers cannot start two
        // loops. When MessageShareData has no interval settings, nothing is queued and polling
        // stops.
        if (!getChunk().hasMessages(1) && MessageShareData.getInstance().getIntervalBean() != null) {
            int refreshTime = MessageShareData.getInstance().getIntervalBean().getRefreshInterval();
            // A non-positive interval falls back to 60 seconds; an interval of 30 gives a delay of
            // 30000 ms.
            if (refreshTime <= 0) {
                refreshTime = 60;
            }
            if (immediate) {
                // An immediate tick is sent with no delay.
                getChunk().sendEmptyMessage(1);
            } else {
                int delay = refreshTime * 1000;
                getChunk().sendEmptyMessageDelayed(1, delay);
            }
        }
    }

    private void cancelRefresh() {
        if (getChunk() != null) {
            // A null token removes every queued message and runnable on this handler, not just
            // tick 1.
            getChunk().removeCallbacksAndMessages((Object) null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPushTokenResult(FunctionEvent.PushTokenResult event) {
        // A successful push-token result stops polling; a null event or a failed result leaves it
        // running.
        if (event != null && event.success) {
            cancelRefresh();
        }
    }

    /**
     * Priority 100 makes EventBus deliver the event here before lower-priority subscribers on the
     * same thread mode.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onEventPassThroughMessage(MessageEventBean.PassThroughMessage event) {
        // Events addressed to another uid are ignored.
        if (AppUser.getInstance().getUser().getuId() != event.message.getReceiverUid()) {
            return;
        }

        // The row is read back from MessageMainTable by event.objId, so the list receives the
        // stored copy; a placeholder event also sets its calculate value to 0.
        MessageMainBean message = MessageMainTable.getInstance().queryById(event.objId);
        if (event.placeholder) {
            message.setCalculate(0);
        }

        // Only an existing row is moved to the top and redrawn; a message not yet in the list is
        // not inserted here.
        if (ObjectUtils.isNotEmpty(getDataList())) {
            //处理更新数据
            for (int j = 0; j < getDataList().size(); j++) {
                if (getDataList().get(j).getMessageId().equals(message.getMessageId())) {
                    getDataList().remove(j);
                    getDataList().add(0, message);
                    getView2().notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, MessageMainBean messageMainBean) {
        if (messageMainBean != null) {
            // The value is zeroed both in the shown bean and in MessageMainTable, so the stored
            // row matches what is displayed.
            messageMainBean.setCalculate(0);
            getView2().notifyDataSetChanged();
            MessageMainTable.getInstance().updateCalculate(messageMainBean.getMessageId(), 0);
            Bundle bundle = new Bundle();
            bundle.putString("MSGID", messageMainBean.getMessageId());

            // When relevUid is the current user's uid, the bean's uid string is parsed into
            // RELEV_ID instead, and RELEV_ID is left out if that string is empty.
            if (messageMainBean.getRelevUid() == AppUser.getInstance().getUser().getuId()) {
                if (!TextUtils.isEmpty(messageMainBean.getUid())) {
                    bundle.putLong("RELEV_ID", Long.parseLong(messageMainBean.getUid()));
                }
            } else {
                bundle.putLong("RELEV_ID", messageMainBean.getRelevUid());
            }
            bundle.putInt("TYPE", messageMainBean.getType());
            bundle.putString("MSG_NAME", messageMainBean.getNickname());
            Go.messageChatListActivity(getContext2()).with(bundle).start();
        }
    }

    @Override
    public void onDeleteClick(int position) {

    }

    @Override
    public String getTag2() {
        return "您还没有好友哦~";
    }

    private void updateLoadingState() {
        // The config is looked up once and then reused; the empty or success view follows
        // isDataEmpty after each load.
        if (requestConfig == null) {
            requestConfig = applyRequestConfig(null);
        }
        if (isDataEmpty()) {
            requestConfig.showEmpty();
        } else {
            requestConfig.showSuccess();
        }
    }
}
