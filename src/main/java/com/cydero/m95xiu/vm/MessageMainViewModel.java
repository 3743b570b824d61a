/*
 * Manages the main message list. Pages come from MessageDataManager.fetchMessageList through
 * loadData, and while the page is visible a handler tick (what 1) reloads messages of types 1, 2,
 * 4 and 5 and requeues itself. The resumed flag, set false by dispatchCreate, makes the first stop
 * or reshow queue a tick after one second. Later ones reload the list with loadPreviousPage and
 * queue a tick one interval out. Each load that returns rows replaces the whole list. Swipe delete
 * asks MessageDataManager to delete by message id, and tapping a row routes by type to system
 * messages, chat, the system center or a live room.
 */
package com.cydero.m95xiu.vm;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.cydero.app.messagelibs.db.bean.MessageMainBean;
import com.cydero.app.messagelibs.db.table.MessageMainTable;
import com.cydero.app.messagelibs.manager.MessageDataManager;
import com.cydero.app.messagelibs.manager.MessageShareData;
import com.cydero.library.dobyfunction.R;
import com.cydero.library.dobyfunction.base.BaseFrgRecyclerViewModle;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.adapter.messages.MessageMainAdapter;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.views.abs.IMessageMainView;

import java.util.List;

public class MessageMainViewModel extends BaseFrgRecyclerViewModle<MessageMainBean, IMessageMainView> implements MessageMainAdapter.ISwipeMenuListener {

    /**
     * Stays true until the first load response after creation or after each refresh; while it is
     * true, that response skips detachFromParent and updateLoadingState.
     */
    private boolean firstLoad = true;
    /**
     * Starts true, is set false by dispatchCreate, and is set true again by the first stop or
     * reshow. It chooses between a one-second first tick and a full reload followed by an
     * interval-long tick.
     */
    protected boolean resumed = true;

    private OnHttpListener.RequestConfig requestConfig;

    public MessageMainViewModel(IMessageMainView view) {
        super(view);
    }

    @Override
    public void dispatchCreate(Bundle savedInstanceState, Intent intent) {
        super.dispatchCreate(savedInstanceState, intent);
        resumed = false;
    }

    @Override
    public void dispatchStop() {
        super.dispatchStop();
        // Later stops reload with loadPreviousPage and queue the next tick a full interval away;
        // the first stop after create only marks resumed and queues a tick one second out.
        if (resumed) {
            loadPreviousPage();
            scheduleRefresh(false);
        } else {
            resumed = true;
            scheduleRefresh(true);
        }
    }

    @Override
    public void dispatchVisibility(boolean visibility) {
        super.dispatchVisibility(visibility);
        // This overload cancels polling on every call, whether the page is shown or hidden.
        cancelRefresh();
    }

    @Override
    public void dispatchResume() {
        super.dispatchResume();
        MessageDataManager.getInstance().clearChatList();
    }

    @Override
    public void dispatchVisibility(boolean visibility, boolean create) {
        super.dispatchVisibility(visibility, create);
        if (visibility) {
            if (!create) {
                // A reshow takes the same two paths as dispatchStop; a create pass instead marks
                // resumed and stops polling.
                if (resumed) {
                    loadPreviousPage();
                    scheduleRefresh(false);
                } else {
                    resumed = true;
                    scheduleRefresh(true);
                }
            } else {
                resumed = true;
                cancelRefresh();
            }
        }
    }

    @Override
    public void dispatchUserVisible(boolean userVisibility) {
        super.dispatchUserVisible(userVisibility);
        // true maps to (true, false), which is the reshow path; false maps to (true, true), which
        // cancels polling.
        dispatchVisibility(true, !userVisibility);
    }

    @Override
    protected void loadData(boolean isRefresh, RecyclerViewModleAssist.Condition.Builder conditionBuilder) {
        loadPage(isRefresh);
    }

    @Override
    public boolean handleMessage(Message message) {
        // Tick 1 reloads by type and queues the next tick, so polling continues until
        // cancelRefresh clears it.
        if (message.what == 1) {
            loadLatestMessages();
            scheduleRefresh(false);
        }
        return false;
    }

    public void scheduleRefresh(boolean immediate) {
        // At most one tick is queued, and nothing is queued when there are no interval settings. A
        // non-positive interval falls back to 60 seconds; an interval of 45 gives 45000 ms.
        if (!getChunk().hasMessages(1) && MessageShareData.getInstance().getIntervalBean() != null) {
            int refreshTime = MessageShareData.getInstance().getIntervalBean().getRefreshInterval();
            if (refreshTime <= 0) {
                refreshTime = 60;
            }
            if (immediate) {
                // Unlike a plain send, an immediate tick here still waits one second.
                getChunk().sendEmptyMessageDelayed(1, 1000L);
            } else {
                int delay = refreshTime * 1000;
                getChunk().sendEmptyMessageDelayed(1, delay);
            }
        }
    }

    private void cancelRefresh() {
        if (getChunk() != null) {
            getChunk().removeCallbacksAndMessages((Object) null);
        }
    }


    public void loadLatestMessages() {
        // message types to reload
        Object[] types = {1, 2, 4, 5};
        MessageDataManager.getInstance().loadMessagesByTypes(AppUser.getInstance().getUser().getuId(), AppUser.getInstance().getUser().getuSessionId(),
                getTotalCount() - 1, new CallBack<List<MessageMainBean>>() {
                    @Override
                    public void onSuccess(List<MessageMainBean> list) {
                        super.onSuccess(list);
                        // An empty result keeps the current rows; otherwise they are replaced, and
                        // the view is notified once after clearing and again after filling.
                        if (ObjectUtils.isNotEmpty(list)) {
                            getDataList().clear();
                            getView2().notifyDataSetChanged();
                            getDataList().addAll(list);
                            getView2().notifyDataSetChanged();
                        }
                    }
                }, types);
    }

    private void loadPage(final boolean isRefresh) {
        // A refresh calls getItemPosition(0) before the request and sets firstLoad, so the
        // response does not touch the loading state.
        if (isRefresh) {
            getItemPosition(0);
            firstLoad = true;
        }
        MessageDataManager.getInstance().fetchMessageList(AppUser.getInstance().getUser().getuId(), AppUser.getInstance().getUser().getuSessionId(), getTotalCount(),
                new CallBack<MessageDataManager.MultiInvokeResult<List<MessageMainBean>>>() {
                    @Override
                    public void onSuccess(MessageDataManager.MultiInvokeResult<List<MessageMainBean>> result) {
                        super.onSuccess(result);
                        // mPage is the page reported by the result; getItemPosition is then called
                        // with the next one, e.g. page 2 gives 3.
                        int mPage = result.getPage();
                        List<MessageMainBean> list = result.getData();
                        if (getView2().getSmartRefreshLayout() != null) {
                            if (isRefresh) {
                                getView2().getSmartRefreshLayout().o();
                            } else {
                                getView2().getSmartRefreshLayout().p();
                            }
                        }
                        // A non-empty result replaces the list rather than appending to it. An
                        // empty load-more shows loading_all, while an empty refresh leaves the
                        // list as it is with no toast.
                        if (ObjectUtils.isNotEmpty(list)) {
                            getDataList().clear();
                            getDataList().addAll(list);
                            getItemPosition(mPage + 1);
                            getView2().notifyDataSetChanged();
                        } else if (!isRefresh) {
                            ApplicationUtil.showResToast(R.string.loading_all);
                        }
                        // Trace: after a refresh firstLoad is true, so that response skips these
                        // calls and clears the flag; the next load-more response then runs
                        // detachFromParent and updateLoadingState.
                        if (!firstLoad) {
                            detachFromParent();
                            updateLoadingState();
                        }
                        firstLoad = false;
                    }

                    @Override
                    public void onError(int e, String error) {
                        super.onError(e, error);
                        if (getView2().getSmartRefreshLayout() != null) {
                            if (isRefresh) {
                                getView2().getSmartRefreshLayout().o();
                            } else {
                                getView2().getSmartRefreshLayout().p();
                            }
                        }
                        // A failed load-more shows the same loading_all toast as an empty one.
                        if (!isRefresh) {
                            ApplicationUtil.showResToast(R.string.loading_all);
                        }

                        // Uses the same firstLoad gate as the success path, so an error also
                        // clears the flag.
                        if (!firstLoad) {
                            detachFromParent();
                            updateLoadingState();
                        }
                        firstLoad = false;
                    }
                });
    }

    public void loadPreviousPage() {
        // Sends one less than getTotalCount(), floored at 0: a count of 3 sends 2, and a count of
        // 0 sends 0.
        MessageDataManager.getInstance().requestMessageList(AppUser.getInstance().getUser().getuId(), AppUser.getInstance().getUser().getuSessionId(),
                getTotalCount() > 0 ? getTotalCount() - 1 : 0, new CallBack<MessageDataManager.MultiInvokeResult<List<MessageMainBean>>>() {
                    @Override
                    public void onSuccess(MessageDataManager.MultiInvokeResult<List<MessageMainBean>> result) {
                        super.onSuccess(result);
                        List<MessageMainBean> list = result.getData();
                        if (getView2().getSmartRefreshLayout() != null) {
                            getView2().getSmartRefreshLayout().o();
                        }
                        // Rows are replaced only when something came back; the loading state is
                        // not updated here.
                        if (ObjectUtils.isNotEmpty(list)) {
                            getDataList().clear();
                            getDataList().addAll(list);
                            getView2().notifyDataSetChanged();
                        }
                    }

                    // On error only the layout call runs, and the rows stay as they are.
                    @Override
                    public void onError(int e, String error) {
                        super.onError(e, error);
                        if (getView2().getSmartRefreshLayout() != null) {
                            getView2().getSmartRefreshLayout().o();
                        }
                    }
                });
    }

    @Override
    public void onDeleteClick(int position) {

        // Positions outside the list are ignored before any request is made.
        if (position < 0 || position >= getDataList().size()) {
            return;
        }
        final String messageId = getDataList().get(position).getMessageId();
        MessageDataManager.getInstance().deleteCalculateMessage(AppUser.getInstance().getUser().getuId(),
                AppUser.getInstance().getUser().getuSessionId(), messageId, new CallBack<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        super.onSuccess(aBoolean);
                        try {
                            // The list can be replaced while the request runs, so the row is
                            // looked up again by message id. The catch also covers a null Boolean,
                            // whose unboxing throws.
                            int index = indexOfMessage(messageId);
                            // A false result, or a row no longer in the list, removes nothing and
                            // shows no toast.
                            if (aBoolean && index >= 0) {
                                getDataList().remove(index);
                                getView2().notifyDataSetChanged();
                                ApplicationUtil.showShortToast(LanguageUtils.getString(com.fenretia.android.xiu.R.string.xiu_delete_msg_sucess));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int e, String error) {
                        super.onError(e, error);
                        // The failure toast appears only here, on error, not when the delete
                        // result is false.
                        ApplicationUtil.showShortToast(LanguageUtils.getString(com.fenretia.android.xiu.R.string.xiu_delete_msg_fail));
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, MessageMainBean messageMainBean) {
        if (messageMainBean != null) {
            // Only these four types have calculate zeroed, in both the bean and MessageMainTable;
            // the bundle is built for every type.
            if (messageMainBean.getType() == 2 || messageMainBean.getType() == 5 || messageMainBean.getType() == 1 || messageMainBean.getType() == 4) {
                messageMainBean.setCalculate(0);
                getView2().notifyDataSetChanged();
                MessageMainTable.getInstance().updateCalculate(messageMainBean.getMessageId(), 0);
            }
            Bundle bundle = new Bundle();
            bundle.putString("MSGID", messageMainBean.getMessageId());
            bundle.putLong("RELEV_ID", messageMainBean.getRelevUid());
            bundle.putInt("TYPE", messageMainBean.getType());
            bundle.putString("MSG_NAME", messageMainBean.getNickname());
            // Each branch logs an analytics event before navigating; type 4 with relevUid 0, and
            // any type not listed, opens nothing.
            if (messageMainBean.getType() == 1) {
                //系统通知
                UmengSDKUtil.onEvent(LokApp.app(), "u_click__message_system");
                Go.systemMessageActivity(getContext2()).with(bundle).start();
            } else if (messageMainBean.getType() == 2) {
                //客服
                UmengSDKUtil.onEvent(LokApp.app(), "u_click__message_service");
                Go.messageChatListActivity(getContext2()).with(bundle).start();
            } else if (messageMainBean.getType() == 5) {
                //活动
                UmengSDKUtil.onEvent(LokApp.app(), "u_click__message_activity");
                Go.systemCenterActivity(getContext2()).with(bundle).start();
            } else if (messageMainBean.getType() == 4 && messageMainBean.getRelevUid() != 0) {
                //主播推荐
                UmengSDKUtil.onEvent(LokApp.app(), "u_click__news_rcmd_jump2anchor");
                //主播推荐进入直播间
                sendMessageAction(messageMainBean.getMessageId(), messageMainBean.getType(), messageMainBean.getRelevUid());
                // sendMessageAction runs first and is not awaited; the room then opens with
                // relevUid cast to int.
                LiveAppUtil.enterRoomById(getContext2(), (int) messageMainBean.getRelevUid());

            }
        }
    }

    /**
     * Passes 0L, 0 and a null callback, so the result of this load is not observed here.
     */
    private void sendMessageAction(String msgId, int type, long relevUid) {
        MessageDataManager.getInstance().loadChatDetail(AppUser.getInstance().getUser().getuId(),
                AppUser.getInstance().getUser().getuSessionId(), 0L, msgId, type, relevUid, 0, null);
    }

    /**
     * Linear scan using TextUtils.equals, which treats two null ids as equal; returns -1 when the
     * id is absent.
     */
    private int indexOfMessage(String messageId) {
        for (int i = 0; i < getDataList().size(); i++) {
            if (TextUtils.equals(messageId, getDataList().get(i).getMessageId())) {
                return i;
            }
        }
        return -1;
    }

    private void updateLoadingState() {
        // The config is created on first use and reused; the empty or success view follows
        // isDataEmpty.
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
