/*
 * Shows one conversation, identified by mCalculateObjId, in a reversed RecyclerView where index 0
 * of getDatas() is the newest message and is drawn at the bottom. Older pages come in through the
 * view model's doLoad and loadMessages. Newer messages arrive from a self-rescheduling poll chain,
 * from sends made through the InputView, and from EventBus pass-through events. Every data change
 * ends in refreshMessageItems, which recomputes which rows show a timestamp and then redraws.
 * mType switches features: 2 logs an analytics event, 3 enables the follow hint, the title-bar
 * icons and gift-gated polling, and 4 hides the input.
 */
package com.cydero.m95xiu.activity.messages;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.ActivityMessageChatlistBinding;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.core.HttpResult;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.refresh.IRefreshView;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.view.TitleBarView;
import com.welraro.android.sdk.widget.CommonDialogFragment;
import com.welraro.android.sdk.widget.NormalDialogFragment;
import com.cydero.app.messagelibs.db.bean.MessageChatListBean;
import com.cydero.app.messagelibs.db.bean.MessageEventBean;
import com.cydero.app.messagelibs.manager.MessageDataManager;
import com.cydero.app.messagelibs.manager.MessageShareData;
import com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle;
import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewActivity;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.library.dobyfunction.base.abs.IBaseActRecyclerView;
import com.cydero.library.dobyfunction.bean.PhotoBrowseBean;
import com.cydero.library.dobyfunction.sensitiveword.SensitiveWordFilter;
import com.cydero.library.dobyfunction.utils.FunctionEvent;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.adapter.messages.MessageChatListAdapter;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.live2.abs.OnAttenListener;
import com.cydero.m95xiu.live2.bean.ActionPackageBean;
import com.cydero.m95xiu.live2.data.WSChater;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.widget.InputView;
import com.cydero.m95xiu.util.ShareData;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MessageChatListActivity extends BaseMVVMRecyclerViewActivity implements View.OnClickListener, TitleBarView.OnTitleBarClickListener {

    /**
     * Set from the routed extras before initViews reads them; mCalculateObjId keys every load,
     * send, clean and event match.
     */
    @Autowired(name = "MSGID")
    String mCalculateObjId;
    @Autowired(name = "TYPE")
    int mType;
    @Autowired(name = "RELEV_ID")
    long mRelevUid;
    @Autowired(name = "MSG_NAME")
    String mTitle;

    @BindView(R.id.iv_input)
    InputView ivInput;
    @BindView(R.id.rl_attention_hint)
    RelativeLayout rlAttentionHint;

    /**
     * Starts true so that the first onResume starts polling; onResume only acts while this is
     * true.
     */
    private boolean paused = true;
    /**
     * Zero means the screen has never been stopped, which refreshIfStale treats as fresh.
     */
    private long lastPauseTime;
    /**
     * Poll delay in milliseconds, set in initViews.
     */
    private int refreshInterval;
    /**
     * Advanced by markPaused so responses of an earlier poll chain do not reschedule.
     */
    private int pollGeneration;

    private LinearLayoutManager layoutManager;
    private MessageChatListAdapter adapter;

    @Override
    protected BaseViewModel createViewModel() {
        // Binds the paging view model whose doLoad drives history loading through loadMessages.
        return createRecyclerViewModel();
    }

    @Override
    protected ViewDataBinding createBinding() {
        return getAssist();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.color.cF9f9f9);
    }


    protected ActivityMessageChatlistBinding getAssist() {
        ActivityMessageChatlistBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_message_chatlist);

        return binding;
    }

    protected BaseActRecyclerViewModle<MessageChatListBean, IBaseActRecyclerView> createRecyclerViewModel() {

        return new BaseActRecyclerViewModle<MessageChatListBean, IBaseActRecyclerView>(MessageChatListActivity.this) {

            // Passes the oldest loaded message's createTime as the cursor. The last list element
            // is the oldest because new messages are inserted at index 0, and 0L requests the
            // first page.
            protected void doLoad(boolean refresh, RecyclerViewModleAssist.Condition.Builder condition) {

                if (getDataList().size() > 0) {
                    loadMessages(getDataList().get(getDataList().size() - 1).getCreateTime());
                } else {
                    loadMessages(0L);
                }
            }
        };
    }



    @Override
    protected void onResume() {
        super.onResume();
        if (!paused) {
            return;
        }
        // Friend chats (type 3) start polling only when ShareData reports a pending gift.
        // Otherwise paused stays true and a later onResume checks again.
        if (mType == 3) {
            if (ShareData.getInstance().isGiftPending()) {
                paused = false;
                refreshIfStale();
            }
        } else {
            paused = false;
            refreshIfStale();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels queued poll runnables and invalidates in-flight responses whenever the activity
        // leaves the screen.
        markPaused();
    }

    @Override
    public void finish() {

        // Tells the server that this conversation's messages can be cleaned. The request is fired
        // without waiting, then the local chat list cache is cleared before the activity actually
        // finishes.
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putString("objid", mCalculateObjId);

        AsyncHttpHelper.getInstance().getPlainWithoutProgress(AppEnviron.mainHost, "/app/mesgenews/clean_message.php", params, new OnHttpListener() {
            public void onHttpListener(boolean success, Object content) {

                // Casts the raw content to JSONObject and forwards it to the base listener through
                // onHttpResult.
                onHttpResult(success, (JSONObject) content);
            }

            public void onHttpResult(boolean success, JSONObject content) {

                super.onHttpListener(success, content);
            }

            protected String getTag() {

                return "URL_MESSAGE_CLEAN_MESSAGE";
            }
        });


        MessageDataManager.getInstance().clearChatList();
        super.finish();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // The interval bean holds seconds, so for example 30 becomes 30000 ms. A missing bean or a
        // non-positive value falls back to 60000.
        if (MessageShareData.getInstance().getIntervalBean() != null && MessageShareData.getInstance().getIntervalBean().getIntervalMillis() > 0) {
            refreshInterval = MessageShareData.getInstance().getIntervalBean().getIntervalMillis() * 1000;
        } else {
            refreshInterval = 60000; //默认60s
        }

        if (getIntent() != null) {
            Intent oldIntent = getIntent();
            // Opening a conversation removes its entry from the stored chat list through
            // MessageDataManager.
            if (oldIntent.hasExtra("MSGID")) {
                MessageDataManager.getInstance().deleteChatItem(mCalculateObjId);
            }
            if (oldIntent.hasExtra("TYPE")) {
                if(mType == 2){
                    UmengSDKUtil.onEvent(LokApp.app(),"u_click__news_kefu");
                }
            }
        }

        ivInput.setBroadCastImgBtnVisibility(View.GONE);
        ivInput.setEditTextHint("");
        ivInput.setSendImgImgBtnVisibility(View.VISIBLE);
        ivInput.setOnInputViewListener(new InputView.OnInputViewListenerAdapter() {
            public void onActionPackageClicked(ActionPackageBean packageBean) {
                // Action packages are sent as their data's string form with message type 1, the
                // same type as text.
                sendMessage(packageBean.getData().toString(), 1);
            }

            public void onMessageSend(String message, boolean scrollToLast) {

                String messageFilter = SensitiveWordFilter.getInstance().replaceSensitiveWords(message, 2, "*");

                // 发送消息
                sendMessage(messageFilter, 1);
            }

            public void onExpressionTypeChanged(int type) {

            }

            public void onImageCropped(boolean success, Bitmap bmp, String files) {

                if (success) {
                    // Image sends use message type 2, with the cropped file path as the content.
                    sendMessage(files, 2);
                }
            }
        });

        // The reverse layout puts position 0 at the bottom, which matches the newest-first order
        // of getDatas() and lets scrollToLatest target position 0.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        layoutManager.setStackFromEnd(true);
        getRecyclerView().setLayoutManager(setBaseLayoutManager(layoutManager));

        adapter = new MessageChatListAdapter(getDatas(), mType);

        // The follow hint shows only in friend chats whose partner uid, turned into a string, is
        // not in the user's follow list. onEventAttenListChanged re-evaluates the same condition
        // later.
        if (mType == 3 && !AppUser.getInstance().getUser().isAttenId(mRelevUid + "")) {
            rlAttentionHint.setVisibility(View.VISIBLE);
        } else {
            rlAttentionHint.setVisibility(View.GONE);
        }

        setBaseAdapter(adapter);
        adapter.a(getRecyclerView());

        getRecyclerView().setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                if (ivInput != null) {
                    ivInput.hideKeyboard();
                    ivInput.hideExpression();
                }

                // Returning false lets the RecyclerView still scroll and handle clicks after the
                // keyboard and expression panel are hidden.
                return false;
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {

                // Any exception raised by a click, for example a stale position, is printed and
                // the click is dropped.
                try {
                    final MessageChatListBean item = adapter.g().get(position);
                    if (item == null) {
                        return;
                    }
                    int id = view.getId();
                    if (id == R.id.iv_header) {
                        // Avatar taps open a user card only in friend chats, and only when the
                        // sender uid is non-zero.
                        if (item.getType() == 3) {
                            if (item.getSendUid() == 0) {

                                return;
                            }

                            forceHideInput();
                            LiveAppUtil.showUserCard(MessageChatListActivity.this, item.getSendUid(), 0);
                        }
                    } else if (id == R.id.tv_jump) {
                        if (item.getAnchorId() == 0) {
                            return;
                        }
                        forceHideInput();
                        LiveAppUtil.enterRoomById(MessageChatListActivity.this, item.getAnchorId());
                    } else if (id == R.id.ib_msg_resend) {
                        NormalDialogFragment noticeDialog = NormalDialogFragment.newInstanceWithListener(new CommonDialogFragment.SimpleDialogCallBackListener() {
                            @Override
                            public void onSureClick(View v) {
                                // Resending reuses the failed item's phoneId. News type 2 is
                                // resent as an image and everything else as text, then the list
                                // scrolls to the newest row at once.
                                if (item.getNewsType() == 2) {
                                    sendMessage(item.getContent(), 2, item.getPhoneId());
                                } else {
                                    sendMessage(item.getContent(), 1, item.getPhoneId());
                                }
                                scrollToLatest(0);
                            }
                        });
                        noticeDialog.setContent("你需要重发这条信息吗?");
                        noticeDialog.setSureText("重新发送");
                        noticeDialog.setCancelText(LanguageUtils.getString(R.string.common_cancel));
                        noticeDialog.show(getSupportFragmentManager(), "NormalDialogFragment");
                    } else if (id == R.id.iv_content) {

                        forceHideInput();

                        List<MessageChatListBean> list = new ArrayList<>();
                        ArrayList<PhotoBrowseBean> listImage = new ArrayList<PhotoBrowseBean>();
                        // Walks from the end of the list to the start, which is oldest to newest,
                        // so the browser shows images in chronological order. Only type 2 items
                        // with a non-empty image URL are collected.
                        for (int i = adapter.g().size() - 1; i >= 0; i--) {
                            final MessageChatListBean modleTmp = adapter.g().get(i);
                            if (modleTmp.getNewsType() == 2) {
                                if (!TextUtils.isEmpty(modleTmp.getImageUrl())) {
                                    list.add(modleTmp);
                                    PhotoBrowseBean photoBrowseBean = new PhotoBrowseBean(PhotoBrowseBean.TYPE_URL, modleTmp.getImageUrl());
                                    listImage.add(photoBrowseBean);
                                }
                            }
                        }

                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("photos", listImage);
                        // The index is the tapped item's position among the collected images, and
                        // it is -1 when the tapped item has no image URL.
                        bundle.putInt("image_index", list.indexOf(item));

                        Go.photoBrowseActivity(MessageChatListActivity.this).mergeExtras(bundle).navigate();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        getClassicsHeader().setBgColorRes(R.color.cf0f0f0);
        getClassicsHeader().setArrowColor(-ScreenUtils.dp2px(10.0F));
        getSmartRefreshLayout().d(false);
        getSmartRefreshLayout().a(false);
        getSmartRefreshLayout().b(true);

        getSmartRefreshLayout().a(new OnMultiPurposeListener() {
            public void a(RefreshLayout refreshLayout) { }

            // On every refresh state change the header's title text is blanked, but only when the
            // header implements IRefreshView.
            public void a(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

                if (refreshLayout.getRefreshHeader() != null && refreshLayout.getRefreshHeader() instanceof IRefreshView) {
                    ((IRefreshView) refreshLayout.getRefreshHeader()).setTitleText("");
                }
            }

            public void a(RefreshFooter refreshFooter, int viewHeight, int maxDragHeight) {
            }

            public void b(RefreshFooter refreshFooter, int viewHeight, int maxDragHeight) {
            }

            public void b(RefreshFooter refreshFooter, float percent, int offset, int footerHeight, int maxDragHeight) {
            }

            public void a(RefreshFooter refreshFooter, float percent, int offset, int footerHeight, int maxDragHeight) {
            }

            public void a(RefreshFooter refreshFooter, boolean success) {
            }

            public void a(RefreshHeader refreshHeader, int viewHeight, int maxDragHeight) {
            }

            public void b(RefreshHeader refreshHeader, int viewHeight, int maxDragHeight) {
            }

            public void b(RefreshHeader refreshHeader, float percent, int offset, int headerHeight, int maxDragHeight) {
            }

            public void a(RefreshHeader refreshHeader, float percent, int offset, int headerHeight, int maxDragHeight) {
            }

            public void a(RefreshHeader refreshHeader, boolean success) {
            }

            public void onLoadmore(RefreshLayout smartRefreshLayout) {
            }
        });

        // Type 4 conversations are read-only, so the input bar is hidden.
        if (mType == 4) {
            ivInput.setVisibility(View.GONE);
        } else {
            ivInput.setVisibility(View.VISIBLE);
        }

        setupRecyclerView();

        // The base initialisation runs last, after the layout manager, the adapter and the refresh
        // listeners are in place.
        super.initViews(savedInstanceState);
    }

    protected void setTitleBar() {
        if (titleBarView != null) {
            titleBarView.setTitle(mTitle);
            // Only friend chats get right-hand icons and a click listener. The report icon is
            // added only when AppEnviron enables friend-chat reporting.
            if (mType == 3) {
                if (AppEnviron.isFriendChatReport()) {
                    titleBarView.setRightDrawables(new int[]{R.drawable.icon_black_report_selector, R.drawable.icon_person_details_selector});
                }else{
                    titleBarView.setRightDrawable(R.drawable.icon_person_details_selector);
                }
                titleBarView.setOnTitleBarClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v, int resid) {
        if (resid == R.drawable.icon_person_details_selector) {
            forceHideInput();
            LiveAppUtil.showUserCard(MessageChatListActivity.this, (int)mRelevUid, 0);
        } else if (resid == R.drawable.icon_black_report_selector) {
            WSChater chater = new WSChater();
            chater.setUid((int)mRelevUid);
            chater.setNickName(mTitle);
            LiveAppUtil.reportUser(this, chater);
        }
    }

    private void loadMessages(final long vid) {
        // vid is the createTime cursor. With vid 0 the result replaces the list, and otherwise the
        // older messages are appended after the current oldest row.
        MessageDataManager.getInstance().loadChatDetail(AppUser.getInstance().getUser().getuId(), AppUser.getInstance().getUser().getuSessionId(), vid, mCalculateObjId, mType, mRelevUid, ((BaseActRecyclerViewModle) vm()).getPageIndex(), new CallBack<HttpResult<List<MessageChatListBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<MessageChatListBean>> result) {
                super.onSuccess(result);
                if (ObjectUtils.isEmpty(result)) {
                    return;
                }

                int status = result.getCode();
                // Any status other than -1 ends the pull gesture on the refresh layout.
                if (status != -1 && getSmartRefreshLayout() != null) {
                    getSmartRefreshLayout().o();
                }

                List<MessageChatListBean> list = result.getData();
                if (!list.isEmpty()) {

                    // Computed before the clear, so a first page identical to what is already
                    // shown does not trigger the scroll below.
                    boolean sameList = getDatas().equals(list);

                    if (vid == 0) {
                        getDatas().clear();
                    }
                    int oldCount = getDatas().size();
                    getDatas().addAll(list);
                    int newCount = getDatas().size();
                    refreshMessageItems(getDatas(), oldCount, newCount);

                    // Scrolls only when the list was empty before this page. A fresh load (vid 0)
                    // always counts as empty because of the clear.
                    if (oldCount == 0 && newCount > 0 && !sameList) {
                        scrollToLatest(50);
                    }

                    // A positive status makes the view model run clearData after the rows are
                    // merged.
                    if (status > 0) {
                        ((BaseActRecyclerViewModle) vm()).clearData();
                    }
                } else if(vid != 0) {
                    // An empty page on an older-history request means the start of the
                    // conversation has been reached, so the loading_all toast is shown.
                    ApplicationUtil.showResToast(R.string.loading_all);
                }
            }
        });
    }

    /**
     * The newest row's createTime goes along as the cursor, or 0L when the list is empty. A
     * non-empty response replaces the whole list, so oldCount is always 0 here.
     */
    private void sendMessage(final String message, final int msgType, String phoneId) {
        //发送携带附加参数的消息
        MessageDataManager.getInstance().sendChatMessage(this, AppUser.getInstance().getUser().getuId(),
                mRelevUid,
                AppUser.getInstance().getUser().getuSessionId(), message, mCalculateObjId, msgType, phoneId, mType, getDatas().size() > 0 ? ((MessageChatListBean) getDatas().get(0)).getCreateTime() : 0L, new CallBack<HttpResult<List<MessageChatListBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<MessageChatListBean>> result) {
                super.onSuccess(result);
                if (ObjectUtils.isEmpty(result)) {
                    return;
                }

                int code = result.getCode();
                List<MessageChatListBean> list = result.getData();
                boolean success = result.isSuccess();

                // Code 2 shows a friendship-required toast. The list is still merged and the
                // success check still runs.
                if (code == 2) {
                    ApplicationUtil.showShortToast("你和对方还不是好友，不能聊天~");
                }

                if (!list.isEmpty()) {
                    getDatas().clear();
                    int oldCount = getDatas().size();
                    getDatas().addAll(list);
                    int newCount = getDatas().size();
                    refreshMessageItems(getDatas(), oldCount, newCount);
                }
                scrollToLatest(50);
                if (!success) {
                    ApplicationUtil.showShortToast("发送失败");
                } else {
                    //清空输入框的内容
                    if (msgType == 1) {
                        ivInput.getEditText().setText("");
                    }
                }
            }
        });
    }

    // send message with no extra param
    private void sendMessage(final String message, final int msgType) {
        sendMessage(message, msgType, "");
    }


    /**
     * Each run fetches messages newer than index 0's createTime and, on success or error,
     * schedules the next run, so one chain keeps running until markPaused. The debug toast appears
     * even when paused blocks the schedule.
     */
    private void scheduleRefresh(long delay) {
        ApplicationUtil.showDebugToast("消息详情轮轮询更新发起--"+ "间隔:" + delay/1000);
        if (paused) {
            return;
        }
        // Captured so that a response arriving after markPaused, or after a restart in a later
        // generation, stops the chain instead of forking a second one.
        final int generation = pollGeneration;

        postDelayed(new Runnable() {
            @Override
            public void run() {

                MessageDataManager.getInstance().loadChatMessages(AppUser.getInstance().getUser().getuId(), AppUser.getInstance().getUser().getuSessionId(), (getDatas().size() > 0 ? ((MessageChatListBean) getDatas().get(0)).getCreateTime() : 0L), mRelevUid, mCalculateObjId, mType, new CallBack<List<MessageChatListBean>>() {
                    public void onSuccess(List<MessageChatListBean> list) {
                        super.onSuccess(list);
                        if (paused || generation != pollGeneration) {
                            return;
                        }


                        if (!list.isEmpty()) {

                            int oldCount = getDatas().size();
                            // Newer messages go to the front, since index 0 is the newest.
                            getDatas().addAll(0, list);
                            int newCount = getDatas().size();
                            if (!list.isEmpty()) {
                                ((BaseActRecyclerViewModle) vm()).getItemCountOf(0);
                                refreshMessageItems(getDatas(), oldCount, newCount);
                            }

                        }

                        scheduleRefresh(refreshInterval);
                    }

                    public void onError(int code, String errorMessage) {
                        super.onError(code, errorMessage);
                        if (paused || generation != pollGeneration) {
                            return;
                        }

                        scheduleRefresh(refreshInterval);
                    }
                });
            }
        }, delay);
    }

    /**
     * For each row the timestamp flag is set when the row is at least 600 createTime units newer
     * than the next, older row. The last and oldest row always shows it. For example, rows at 1000
     * and 700 differ by 300, so the first row hides its time. Every path leaves start at 0, so the
     * whole list is recomputed before a full redraw.
     */
    private void refreshMessageItems(final List<MessageChatListBean> list, final int oldCount, final int newCount) {
        int start = 0;
        if (oldCount == 0) {
            start = 0;
        } else {
            // Items may be inserted at the front or appended at the end, so every row is
            // recomputed.
            start = 0;
        }
        // 保证start非负
        if (start < 0) {
            start = 0;
        }

        for (int i = start; i < list.size(); i++) {
            MessageChatListBean modle = list.get(i);
            if (i == list.size() - 1) {
                modle.setSelected(true);
            } else {
                MessageChatListBean nextModle = list.get(i + 1);
                if (modle.getCreateTime() - nextModle.getCreateTime() < 600) { //时间差小于10分钟 ，不显示时间
                    modle.setSelected(false);
                } else {
                    modle.setSelected(true);
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    private void scrollToLatest(long delay) {
        if (getRecyclerView() == null) {
            return;
        }

        // A zero delay scrolls immediately. Other delays are posted so the scroll runs after the
        // adapter has laid out the new rows.
        if (delay == 0) {
            getRecyclerView().scrollToPosition(0);
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    getRecyclerView().scrollToPosition(0);
                }
            }, delay);
        }
    }


    private void followUser() {
        LiveAppUtil.updateFollowState(MessageChatListActivity.this, true, AppUser.getInstance().getUser().getuId() + "", mRelevUid + "", new OnAttenListener() {
            public void onAttentionChanged(boolean isFollow, boolean isSuccess) {
                // On success the hint is hidden right away, without waiting for the follow-list
                // event. Failure picks its message from whether a follow or an unfollow was
                // requested.
                if (isSuccess) {
                    rlAttentionHint.setVisibility(View.GONE);
                    UmengSDKUtil.onEvent(LokApp.app(), "u_success__attention");
                    ApplicationUtil.showShortToast("关注成功，你可收到Ta的开播提醒");
                } else {
                    ApplicationUtil.showShortToast(LanguageUtils.getString(isFollow ? R.string.common_attention_failed : R.string.common_cancel_attention_failed));
                }
            }
        });
    }

    @Override
    @OnClick(R.id.btn_attention)
    public void onClick(View v) {
        if (v.getId() == R.id.btn_attention) {
            followUser();
        }
    }

    private void refreshIfStale() {
        // Waits a full interval when the screen was never stopped or was stopped for less than one
        // interval. Otherwise it polls at once; with a 60000 ms interval, a 90 s absence gives an
        // immediate poll.
        if (lastPauseTime == 0L || System.currentTimeMillis() - lastPauseTime < refreshInterval) {
            scheduleRefresh(refreshInterval);
        } else {
            scheduleRefresh(0);
        }
    }

    private void markPaused() {
        // Incrementing the generation makes in-flight callbacks ignore their results. Clearing the
        // handler queue drops queued poll runnables and delayed scrolls.
        lastPauseTime = System.currentTimeMillis();
        paused = true;
        pollGeneration++;
        getChunk().removeCallbacksAndMessages(null);
    }


    @Subscribe
    public void onEventLiveLayoutStatus(FunctionEvent.LiveLayoutStatusEvent event) {
        // Statuses 1 and 2 both jump to the newest message, and other statuses are ignored.
        switch (event.status) {
            case 1:
                scrollToLatest(0);
                break;

            case 2:
                scrollToLatest(0);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAttenListChanged(LiveEvent.AttenListChangedEvent event) { // 关注列表有变化后
        if (!AppUser.getInstance().getUser().isAttenId(mRelevUid + "")) {
            rlAttentionHint.setVisibility(View.VISIBLE);
        } else {
            rlAttentionHint.setVisibility(View.GONE);
        }
    }


    /**
     * Priority 200 delivers this before lower-priority subscribers. The message is accepted only
     * for this conversation's objId when the current user is the receiver.
     */
    @Subscribe(priority = 200,threadMode = ThreadMode.MAIN)
    public void onEventPassThroughMessage(MessageEventBean.PassThroughMessage passThroughMessage){
        if(mCalculateObjId.equals(passThroughMessage.objId)
                && AppUser.getInstance().getUser().getuId()  == passThroughMessage.message.getReceiverUid()){
            // Flagged on the shared event object even when the message later turns out to be a
            // duplicate.
            passThroughMessage.placeholder = true;
            if(getDatas() != null && adapter != null){
                if( getDatas().size() > 0 ){
                    for(int i =0; i< getDatas().size(); i++){
                        // Stops when a message with the same id is already listed, so a push that
                        // a poll already delivered is not shown twice.
                        if(((MessageChatListBean) getDatas().get(i)).getMessageId().equals(passThroughMessage.message.getMessageId())){
                            return;
                        }
                    }
                }

                int oldCount = getDatas().size();
                // Inserted at index 0 as the newest message, then every row's timestamp flag is
                // recomputed.
                getDatas().add(0,passThroughMessage.message);
                int newCount = getDatas().size();
                ((BaseActRecyclerViewModle) vm()).getItemCountOf(0);

                refreshMessageItems(getDatas(), oldCount, newCount);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPushTokenResult(FunctionEvent.PushTokenResult event) {
        if(event != null && event.success) {
            // A successful push-token result stops polling in friend chats. It restarts only
            // through onResume while paused, which for type 3 also needs a pending gift.
            if (mType == 3) {
                markPaused();
            }
        }
    }
    @Override
    public String getPageName() {
        // Page name string returned by getPageName for the base activity.
        return "聊天列表";
    }
}
