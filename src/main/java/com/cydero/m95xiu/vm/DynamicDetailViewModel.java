/*
 * Drives a detail screen that shows one dynamic or short video with a paged comment list, and
 * handles posting, replying to and deleting comments. doLoad picks the endpoint by sourceType, and
 * each load listener turns the JSON comment list into CommentDetailBean rows in the shared data
 * list, adding a reply label and an expression span to each one. A refresh puts a row of item type
 * 1 first. Tapping an avatar or name sets the reply target that sendComment passes on, and a
 * successful send clears it. Sending and deleting both end with refresh(), so the list is reloaded
 * from the server.
 */
package com.cydero.m95xiu.vm;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.library.dobyfunction.sensitiveword.SensitiveWordFilter;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.avclip.bean.CommentDetailBean;
import com.cydero.m95xiu.bean.DynamicBean;
import com.cydero.m95xiu.comment.DynamicUtil;
import com.cydero.m95xiu.live2.bean.ActionPackageBean;
import com.cydero.m95xiu.live2.widget.InputView;
import com.cydero.m95xiu.login.DynamicView;
import com.cydero.m95xiu.util.GiftOrWealthUtil;
import com.cydero.m95xiu.views.abs.IDynamicDetailView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class DynamicDetailViewModel extends BaseActRecyclerViewModle<CommentDetailBean, IDynamicDetailView> implements
        View.OnTouchListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener,
        DynamicView.OnDynamicClickListener {
    /**
     * Chooses the loader in doLoad: 5 selects the weibo_info endpoint, and any other value selects
     * the video comment endpoint.
     */
    private int sourceType;
    /**
     * Sent only by the weibo loader; the video loader sends dynamic.getId() as weibo_id instead.
     */
    private int weiboId;
    /**
     * Never null after construction; each weibo refresh replaces it in parseDynamicInfo, and its
     * id, video id and user feed the send and delete requests.
     */
    private DynamicBean dynamic;
    // 回复评论 的id
    private int replyCommentId;
    // 回复用户
    private int replyUserId;

    /**
     * A null dynamic is replaced by a DynamicBean built from null, so the later dynamic.getId()
     * and getVideo_id() calls have an object to work on.
     */
    public DynamicDetailViewModel(IDynamicDetailView view, int sourceType, int weiboId, DynamicBean dynamic) {
        super(view);
        this.sourceType = sourceType;
        this.weiboId = weiboId;
        this.dynamic = dynamic;
        if (this.dynamic == null) {
            this.dynamic = new DynamicBean(null);
        }
    }

    @Override
    protected void doLoad(boolean isRefresh, RecyclerViewModleAssist.Condition.Builder builder) {
        // For example, sourceType 5 goes to loadWeiboComments, while 0 or 3 go to
        // loadVideoComments.
        if (sourceType != 5) {
            loadVideoComments(isRefresh, builder);
        } else {
            loadWeiboComments(isRefresh, builder);
        }
    }

    /**
     * 获取视频评论
     */
    private void loadVideoComments(final boolean isRefresh, RecyclerViewModleAssist.Condition.Builder builder) {
        // Sends the dynamic id as a string weibo_id, the current user id, and the dynamic owner's
        // user id as anchor_id; the builder's paging condition comes from the caller.
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putString("weibo_id", dynamic.getId());
        params.putInt("uid", AppUser.getInstance().getUser().getuId());
        params.putInt("anchor_id", dynamic.getUser().getUserId());
        loadData(isRefresh, "/app/shortvideo/comment_video.php", params, builder.build(), new RecyclerViewModleAssist
                .OnAsynLoadDataListener<JSONObject>() {
            @Override
            public boolean onDataLoaded(boolean isHasMoreData, JSONObject object) {
                try {
                    // Only a refresh adds the type-1 row, so it sits at position 0 ahead of every
                    // comment; later pages only append.
                    if (isRefresh) {
                        CommentDetailBean item1 = new CommentDetailBean();
                        item1.setItemType(1);
                        getDataList().add(item1);
                    }
                    JSONArray array = object.optJSONArray("commentList");
                    if (ObjectUtils.isNotEmpty(array)) {
                        object.optString("count");
                        JSONObject item;
                        for (int i = 0; i < array.length(); i++) {
                            item = array.optJSONObject(i);
                            CommentDetailBean bean = new CommentDetailBean(item);
                            // 解析表情
                            if (!TextUtils.isEmpty(bean.getContent())) {
                                String content;
                                // Adds the reply label. For example, replyUid 12 with nickname
                                // "nick" and content "hi" gives "回复 nick: hi"; replyUid 0 or an
                                // empty nickname leaves the content as it is.
                                if (bean.getReplyUid() == 0 || TextUtils.isEmpty(bean.getCommentNickname())) {
                                    content = bean.getContent();
                                } else {
                                    content = "回复 " + bean.getCommentNickname() + ": " + bean.getContent();
                                }
                                // The span is built once here and kept on the bean, so the adapter
                                // does not have to parse expressions again.
                                bean.setContentSpan(GiftOrWealthUtil.buildExpressionSpannable(LokApp.app(), content));
                            }
                            getDataList().add(bean);
                        }
                    } else if (isRefresh) {
                        // Runs only on a refresh with no comments; the list passed in already
                        // holds the type-1 row.
                        getView2().addEmptyView(getDataList());
                    }
                } catch (Exception e) {
                    // A parse failure on a refresh resets the list to just the type-1 row and
                    // drops any comments added before the failure; on a later page, rows already
                    // appended stay.
                    e.printStackTrace();
                    if (isRefresh) {
                        getDataList().clear();
                        CommentDetailBean item1 = new CommentDetailBean();
                        item1.setItemType(1);
                        getDataList().add(item1);
                    }
                }
                // Every path, including the catch, hands the original has-more flag and JSON back
                // to the base listener.
                return super.onDataLoaded(isHasMoreData, object);
            }
        });

    }

    /**
     * 获取动态评论
     */
    private void loadWeiboComments(final boolean isRefresh, RecyclerViewModleAssist.Condition.Builder builder) {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        // Unlike the video loader, this one sends the numeric weiboId and the session id, and sets
        // mode 2 on the builder before building the condition.
        params.putInt("weibo_id", weiboId);
        params.putInt("uid", AppUser.getInstance().getUser().getuId());
        params.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
        builder.setMode(2);
        loadData(isRefresh, "/app/mesgenews/weibo_info.php", params, builder.build(), new RecyclerViewModleAssist
                .OnAsynLoadDataListener<JSONObject>() {
            @Override
            public boolean onDataLoaded(boolean isHasMoreData, JSONObject object) {
                try {
                    // Only a refresh parses the dynamic header; parseDynamicInfo also adds the
                    // type-1 row, so the comments follow it.
                    if (isRefresh) {
                        // 解析微博内容
                        parseDynamicInfo(object);
                    }
                    // If weibo_comment is absent, optJSONObject returns null and the next line
                    // throws, which sends control to the catch below.
                    JSONObject commentObject = object.optJSONObject("weibo_comment");
                    JSONArray array = commentObject.optJSONArray("commentList");
                    if (ObjectUtils.isNotEmpty(array)) {
                        object.optString("count");
                        JSONObject item;
                        for (int i = 0; i < array.length(); i++) {
                            item = array.optJSONObject(i);
                            CommentDetailBean bean = new CommentDetailBean(item);
                            // 解析表情
                            if (!TextUtils.isEmpty(bean.getContent())) {
                                String content;
                                if (bean.getReplyUid() == 0 || TextUtils.isEmpty(bean.getCommentNickname())) {
                                    content = bean.getContent();
                                } else {
                                    content = "回复 " + bean.getCommentNickname() + ": " + bean.getContent();
                                }
                                bean.setContentSpan(GiftOrWealthUtil.buildExpressionSpannable(LokApp.app(), content));
                            }
                            getDataList().add(bean);
                        }
                    } else if (isRefresh) {
                        getView2().addEmptyView(getDataList());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (isRefresh) {
                        // On a refresh the list goes back to one type-1 row; a dynamic already
                        // replaced by parseDynamicInfo keeps its new value.
                        getDataList().clear();
                        CommentDetailBean item1 = new CommentDetailBean();
                        item1.setItemType(1);
                        getDataList().add(item1);
                    }
                }
                return super.onDataLoaded(isHasMoreData, object);
            }
        });
    }

    /**
     * 解析动态信息
     */
    private void parseDynamicInfo(JSONObject object) {
        // Replaces dynamic with the parsed header, so later sends and deletes use the server's
        // copy. The title is updated before the type-1 row is appended.
        JSONObject info = object.optJSONObject("weibo_info");
        dynamic = new DynamicBean(info);
        getView2().addDynamicTitle(dynamic);
        CommentDetailBean item1 = new CommentDetailBean();
        item1.setItemType(1);
        getDataList().add(item1);

    }

    /**
     * 删除动态评论
     */
    public void deleteComment(int commentId) {
        // Sends the video id, user id, owner id as anchor_id, IMEI, session id and comment id to
        // the short-video delete endpoint, whatever sourceType is.
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putInt("video_id", dynamic.getVideo_id());
        params.putInt("uid", AppUser.getInstance().getUser().getuId());
        params.putInt("anchor_id", dynamic.getUser().getUserId());
        params.putString("imei", Properties.getImei());
        params.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
        params.putInt("comment_id", commentId);
        AsyHttpManager.sendDefaultRequest("/app/shortvideo/delComment_video.php", params, new OnHttpListener<JSONObject>() {
            @Override
            public void onHttpListener(boolean isServerCodeSuc, JSONObject data) {
                super.onHttpListener(isServerCodeSuc, data);
                // A toast appears only when the server code succeeded; httpResult then picks the
                // message, and only success triggers the reload.
                if (isServerCodeSuc) {
                    String tips = "删除失败";
                    if (httpResult) {
                        refresh();
                        tips = "删除成功";
                    }
                    ApplicationUtil.showShortToast(tips);

                }
            }

            @Override
            protected String getTag() {
                return "DEL_COMMENT_VIDEO";
            }
        });
    }

    /**
     * 发送评论
     */
    public void sendComment(String content) {
        InputView inputView = getView2().getInputView();
        // When no user is logged in, the input is cleared, a login screen is started and a login
        // toast is shown; no comment is sent.
        if (!AppUser.getInstance().isLoggedIn()) {
            // 清理表情，可能已经输入表情
            inputView.getEditText().setText("");
            Go.loginActivity(getContext2()).start();
            ApplicationUtil.showLongToast(ApplicationUtil.replaceLoginText(LanguageUtils.getString(R.string.live_login_title)));
        } else {
            if (dynamic == null) {
                return;
            }
            // This runs before the empty-content check, so it happens even when the send is
            // refused.
            DynamicUtil.getInstance().setWeiboInfo(dynamic.getId(), "0");
            // Only null or exactly "" is refused; text of only spaces is sent.
            if (content == null || "".equals(content)) {
                // 发送评论--提示内容不能为空
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_comment_not_null));
            } else {
                // The reply target is sent as it stands; both ids are 0 when no reply target has
                // been chosen.
                DynamicUtil.getInstance().talkVideo(getContext2(), dynamic.getVideo_id(), replyUserId,
                        replyCommentId, content, new CallBack<String>() {
                            @Override
                            public void onSuccess(String s) {
                                super.onSuccess(s);
                                // The reply target is cleared before the view is told, so the next
                                // comment is a top-level one unless a new target is chosen.
                                resetReplyTarget();
                                getView2().onSentComment();
                                // the list reloads with the new comment, as a delete reloads it
                                refresh();
                            }
                        });
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any touch on the bound view hides the keyboard and the expression panel; returning false
        // lets the event go on to other handlers.
        InputView inputView = getView2().getInputView();
        if (inputView != null) {
            inputView.hideKeyboard();
            inputView.hideExpression();
        }
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 点击消息区域关闭软键盘
        InputView inputView = getView2().getInputView();
        // While input is open, a tap only closes it, so a second tap is needed to reach the delete
        // dialog.
        if (inputView != null && (inputView.isKeyboardOpen() || inputView.isExpressionShowing())) {
            inputView.hideKeyboard();
            inputView.hideExpression();
            return;
        }
        // 点击实现删除
        CommentDetailBean data = (CommentDetailBean) adapter.getItem(position);
        if (data != null) {
            // The delete dialog is offered only for comments written by the current user.
            if (data.getUserId() == AppUser.getInstance().getUser().getuId() ||
                    data.getUserId() == AppUser.getInstance().getUser().getuId()) {
                // 删除评论
                getView2().showDeleteDialog(data.getCommentId());
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CommentDetailBean data = (CommentDetailBean) adapter.getItem(position);
        InputView inputView = getView2().getInputView();
        int id = view.getId();
        // Avatar and name taps go to the reply branch, content taps act like an item click, and
        // any other child id is ignored.
        if (id != R.id.imgv_avatar && id != R.id.tv_name) {
            if (id == R.id.tv_content) {
                // 点击消息区域关闭软键盘
                if (inputView != null && (inputView.isKeyboardOpen() || inputView.isExpressionShowing())) {
                    inputView.hideKeyboard();
                    inputView.hideExpression();
                    return;
                }
                // 点击实现删除
                if (data != null) {
                    if (data.getUserId() == AppUser.getInstance().getUser().getuId() ||
                            data.getUserId() == AppUser.getInstance().getUser().getuId()) {
                        // 删除评论
                        getView2().showDeleteDialog(data.getCommentId());
                    }
                }
            }

        } else {
            // 点击消息区域关闭软键盘
            if (inputView != null && (inputView.isKeyboardOpen() || inputView.isExpressionShowing())) {
                inputView.hideKeyboard();
                inputView.hideExpression();
                return;
            }

            if (data != null) {
                // Tapping your own avatar or name sets no reply target and does not open the
                // keyboard.
                if (data.getUserId() == AppUser.getInstance().getUser().getuId()) {
                    // 点击自己头像不处理
                    return;
                }

                // The next sendComment uses these ids as its reply target.
                replyCommentId = data.getCommentId();
                replyUserId = data.getUserId();
                if (!TextUtils.isEmpty(data.getNickname())) {
                    inputView.setEditTextHint("回复 " + data.getNickname());
                }
            }
            // The keyboard opens even when the item is null; the hint then stays as it was.
            inputView.showKeyboard();
        }
    }

    public void resetReplyTarget() {
        replyCommentId = 0;
        replyUserId = 0;
    }
    /**
     * Each call builds a new listener; every send path in it goes through sendComment, so login
     * and empty-content checks apply to all of them.
     */
    public InputView.OnInputViewListenerAdapter getInputViewListener() {
        return new InputView.OnInputViewListenerAdapter() {
            @Override
            public void onActionPackageClicked(ActionPackageBean bean) {
                // The action package's data, turned into a string, is sent as the comment text.
                sendComment(bean.getData().toString());
            }

            @Override
            public void onExpressionPanelOpened(View expressionView) {

            }

            @Override
            public void onExpressionTypeChanged(int type) {

            }

            @Override
            public void onMessageSend(String message, final boolean checkSensitive) {
                // Sensitive words are masked with "*" before the text reaches sendComment.
                String sourceString = SensitiveWordFilter.getInstance().replaceSensitiveWords(message, 2, "*");
                sendComment(sourceString);
            }

            @Override
            public void onImageCropped(boolean hasSelectedImage, Bitmap bitmap, String photoPath) {
                if (hasSelectedImage) {
                    // The cropped image's file path is sent as the comment content; the bitmap is
                    // not used.
                    sendComment(photoPath);
                }
            }

            @Override
            public void onEditTextTouched(View expressionView, MotionEvent event) {
                InputView inputView = getView2().getInputView();
                // A touch while both keyboard and panel are closed starts a fresh input, so the
                // reply target and hint are reset; while either is open, the reply target stays.
                if (!inputView.isExpressionShowing() && !inputView.isKeyboardOpen()) {
                    resetReplyTarget();
                    getView2().resetInputHint();
                }
            }
        };
    }

    @Override
    public void onDynamicClick(View view, DynamicBean bean, int position) {
        int id = view.getId();
        if (id == R.id.ll_comment_num) {
            // Queued with post; it clears any reply target and opens the keyboard for a top-level
            // comment.
            post(new Runnable() {
                @Override
                public void run() {
                    resetReplyTarget();
                    getView2().resetInputHint();
                    getView2().getInputView().showKeyboard();
                }
            });
        } else if (id == R.id.tv_dynamic_delete) {
            // The bean is posted on the default EventBus and the view is closed; no delete request
            // is sent from here.
            EventBus.getDefault().post(bean);
            closeView();
        }
    }
}
