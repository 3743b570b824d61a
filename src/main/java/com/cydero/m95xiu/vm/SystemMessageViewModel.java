/*
 * Backs the system message list, with a SystemMessageManager holding the rows. dispatchCreate
 * creates the manager and merges its current messages into the list. loadMessages fetches a page
 * from MessageDataManager.loadChatDetail, keyed by the create time of the last non-time row. It
 * adds the results to the manager, then notifies the adapter with a full refresh for the first
 * page or a range insert for later ones. The firstLoad flag skips the empty/success state update
 * for the first response after create or refresh. Adapter callbacks route to family join accept
 * and reject, follow toggling, profile fetching, and opening notices, web pages and dynamic
 * details.
 */
package com.cydero.m95xiu.vm;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.core.HttpResult;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.app.messagelibs.db.bean.MessageChatListBean;
import com.cydero.app.messagelibs.manager.MessageDataManager;
import com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.adapter.messages.SystemMessageManager;
import com.cydero.m95xiu.adapter.messages.SystemRecycleViewAdapter;
import com.cydero.m95xiu.live2.abs.OnAttenListener;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.views.abs.ISystemMessageView;

import java.util.List;

public class SystemMessageViewModel extends BaseActRecyclerViewModle<MessageChatListBean, ISystemMessageView> implements SystemRecycleViewAdapter.ISystemMessageListener {

    /**
     * Created in dispatchCreate; until then isEmpty2 reports the list as empty.
     */
    private SystemMessageManager messageManager;
    /**
     * Built once in updateLoadingState through configRequest(null) and reused afterwards.
     */
    private OnHttpListener.RequestConfig requestConfig;
    /**
     * Stays true until the first response after creation, or after a refresh, has been handled.
     */
    private boolean firstLoad = true;

    public SystemMessageViewModel(ISystemMessageView systemMessageView) {
        super(systemMessageView);
    }

    @Override
    public void dispatchCreate(Bundle bundle, Intent data) {
        super.dispatchCreate(bundle, data);
        messageManager = new SystemMessageManager();
        mergeList(messageManager.getMessages());
    }

    @Override
    protected void doLoad(boolean refresh, RecyclerViewModleAssist.Condition.Builder condition) {
        loadMessages(refresh);
    }

    @Override
    public boolean isEmpty2() {
        // Emptiness is judged from the manager's messages, not from the base data list.
        return messageManager == null || ObjectUtils.isEmpty(messageManager.getMessages());
    }

    public void loadMessages(final boolean isRefresh) {
        if (isRefresh) {
            getItemCountOf(0);
            // A refresh re-arms the flag, so the response to this refresh also skips the state
            // update.
            firstLoad = true;
        }

        // Computed before the request and captured, so the callback can tell a first page (0) from
        // a continuation even if the list changes meanwhile.
        final long lastMessageId = getLastMessageId(getPageIndex());

        MessageDataManager.getInstance().loadChatDetail(AppUser.getInstance().getUser().getuId(),
                AppUser.getInstance().getUser().getuSessionId(),
                lastMessageId,
                getView2().getMsgId(),
                1, 0L,
                getPageIndex(), new CallBack<HttpResult<List<MessageChatListBean>>>() {

                    @Override
                    public void onSuccess(HttpResult<List<MessageChatListBean>> result) {
                        super.onSuccess(result);
                        // A null result returns here, before the refresh layout calls and before
                        // firstLoad is cleared.
                        if (ObjectUtils.isEmpty(result)) return;

                        List<MessageChatListBean> messages = result.getData();

                        if (messages == null || messages.isEmpty()) {
                            if (!isRefresh) {
                                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.loading_all));
                            }
                        } else {
                            if (isRefresh) {
                                // On refresh, the manager is emptied first so the new page
                                // replaces the old rows instead of being appended.
                                messageManager.clear();
                            }
                            clearData();
                            // The returned count of added messages sizes the range insert below.
                            int addedMessageSize = messageManager.addMessages(messages);
                            // 0 means page 0, or no non-time row was found, so the whole adapter
                            // is redrawn.
                            if (lastMessageId == 0) {
                                if (getView2().getBaseAdapter() != null) {
                                    getView2().getBaseAdapter().notifyDataSetChanged();
                                }
                            } else {
                                if (getView2().getBaseAdapter() != null && addedMessageSize > 0) {
                                    // The inserted block is assumed to sit at the end; with 30
                                    // rows after adding 10, the insert starts at 20 and covers 10
                                    // rows.
                                    int startPosition = getView2()
                                            .getBaseAdapter().g().size() - addedMessageSize;
                                    getView2().getBaseAdapter().notifyItemRangeInserted(startPosition,
                                            addedMessageSize);
                                }
                            }
                        }

                        // 刷新完成，收起刷新头部
                        if (getView2().getSmartRefreshLayout() != null) {
                            if (isRefresh) {
                                getView2().getSmartRefreshLayout().d(0);
                            } else {
                                getView2().getSmartRefreshLayout().e(0);
                            }
                        }

                        // After create, the first response skips this block and a later load-more
                        // runs it; each non-first response rechecks loading and switches between
                        // the empty and success states.
                        if (!firstLoad) {
                            isLoading2();
                            updateLoadingState();
                        }
                        firstLoad = false;
                    }
                });
    }


    /**
     * 更新状态
     */
    private void updateLoadingState() {
        if (requestConfig == null) {
            requestConfig = configRequest(null);
        }
        // The empty or success state is chosen from isEmpty2, so it follows the manager's
        // contents.
        if (isEmpty2()) {
            requestConfig.showEmpty();
        } else {
            requestConfig.showSuccess();
        }
    }

    /**
     * 获取最后一条非时间消息的创建时间
     */
    private long getLastMessageId(int curPage) {
        // Page 0, or a missing adapter, returns 0 so the request starts from the beginning.
        if (curPage > 0 && getView2().getBaseAdapter() != null) {
            List messages = getView2().getBaseAdapter().g();
            if (messages != null && !messages.isEmpty()) {
                // Scans from the end and skips rows with layout type 1; for rows [A time 100 type
                // 0, B type 1], the result is 100, and if every row is type 1 the result is 0.
                for (int i = messages.size() - 1; i >= 0; --i) {
                    MessageChatListBean last = (MessageChatListBean) messages.get(i);
                    if (last != null && last.getLayoutType() != 1) {
                        return last.getCreateTime();
                    }
                }
            }
        }
        return 0;
    }

    /**
     * 执行请求的操作(同意、拒绝)
     */
    private void handleMessageAction(final MessageChatListBean mlb, final int actionType) {
        // The receiver, family id, sender, message id and type are copied from the message;
        // actionType is 1 from onAcceptRequest and 2 from onRejectRequest.
        MessageDataManager.getInstance().handleFamilyJoinRequest(mlb.getReceiverUid(),
                mlb.getFid(),
                mlb.getSendUid(),
                mlb.getMessageId(),
                mlb.getType(),
                actionType,
                new CallBack<MessageChatListBean>() {

                    @Override
                    public void onSuccess(MessageChatListBean result) {
                        super.onSuccess(result);
                        if (result != null) {
                            // With no processing text, an activate of -1 shows the first extra as
                            // a toast and any other value shows the tip. With processing text, the
                            // message's count is updated with activate and the list is redrawn.
                            if (TextUtils.isEmpty(result.getProcessing())) {
                                if (result.getActivate() == -1) {
                                    ApplicationUtil.showShortToast(result.getFirstExtra());
                                } else {
                                    getView2().showTip();
                                }
                            } else {
                                messageManager.updateCount(result.getMessageId(), result.getActivate());
                                getView2().notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        super.onError(errCode, errMsg);
                    }
                });
    }

    /**
     * 查看公告
     */
    private void handleNoticeClick(MessageChatListBean mlb) {
        // activate 1 opens the notice screen with the sender nickname as title and the content; 2
        // opens the web page; any other value does nothing.
        if (mlb.getActivate() == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("title", mlb.getSendNickname());
            bundle.putString("content", mlb.getContent());
            Go.chargeNoticeActivity(getContext2()).withBundle(bundle).start();
        } else if (mlb.getActivate() == 2) {
            openWebMessage(mlb);
        }
    }

    private void openWebMessage(MessageChatListBean mlb) {
        if (mlb == null) {
            return;
        }
        // A message without a url opens nothing.
        if (!TextUtils.isEmpty(mlb.getUrl())) {
            Bundle bundle = new Bundle();
            bundle.putString("web_url", mlb.getUrl());
            bundle.putString("web_title", mlb.getSendNickname());
            Go.webLoadActivity(getContext2()).withBundle(bundle).start();
        }
    }

    @Override
    public void onAvatarClick(int position, int actionType) {
        // The row position is passed as the second argument to fetchUserDocument.
        LiveAppUtil.fetchUserDocument(getContext2(), position);
    }

    @Override
    public void onItemClick(MessageChatListBean bean) {
        // Only rows with no url and a family id that is neither empty nor "0" open the family
        // screen, with family_type 1.
        if (bean != null && TextUtils.isEmpty(bean.getUrl()) && !TextUtils.isEmpty(bean.getFid())
                && !"0".equals(bean.getFid())) {
            Go.familyActivity(getContext2()).withInt("family_type", 1).withString("family_id", bean.getFid()).start();
        }
    }

    @Override
    public void onAcceptRequest(MessageChatListBean mlb) {
        handleMessageAction(mlb, 1);
    }

    @Override
    public void onRejectRequest(MessageChatListBean mlb) {
        handleMessageAction(mlb, 2);
    }

    @Override
    public void onFollowRequest(MessageChatListBean mlb) {
        // The follow state is checked and flipped for the message sender's uid.
        boolean isAtt = AppUser.getInstance().getUser().isAttenId(String.valueOf(mlb.getSendUid()));
        LiveAppUtil.updateFollowState(getContext2(), !isAtt, AppUser.getInstance().getUser().getuId() + "", mlb.getSendUid() + "", new OnAttenListener() {
            @Override
            public void onAttentionChanged(boolean isAtten, boolean isSuccess) {
                // On success the whole list is redrawn; a failure changes nothing on screen.
                if (isSuccess) {
                    if (getView2().getBaseAdapter() != null) {
                        getView2().notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onContentClick(MessageChatListBean mlb) {
        if (mlb == null) return;
        // News types 4 and 5 open the dynamic detail screen with entry 5, the weibo id and request
        // code 61. Type 7 goes to the notice handling, type 3 opens the web page, and other types
        // do nothing.
        if (mlb.getNewsType() == 4 ||
                mlb.getNewsType() == 5) {
            Bundle bundle = new Bundle();
            bundle.putInt("entry", 5);
            bundle.putInt("weibo_id", mlb.getWeiboId());
            Go.dynamicDetailActivity(getContext2()).withBundle(bundle).startForResult(61);

        } else if (mlb.getNewsType() == 7) {
            handleNoticeClick(mlb);
        } else if (mlb.getNewsType() == 3) {
            openWebMessage(mlb);
        }
    }
}
