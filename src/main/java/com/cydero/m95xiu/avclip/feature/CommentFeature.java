/*
 * Runs the comment panel of the clip player: the say button, anchor name, live badge and
 * description shown over the video, plus a lazily built comment list with paging and deletion.
 * setVisibleAnim shows the list when show is 2 and hides it when show is 3. The say button and the
 * back key post ClipDisplayEvent with those same codes. getCommentData loads page 0 and onLoadMore
 * appends later pages; both share pageIndex and turn each JSON comment into a CommentDetailBean
 * with expression spans. A delete stores the target id, asks for confirmation in a reused dialog,
 * and reloads page 0 when the server reports success.
 */
package com.cydero.m95xiu.avclip.feature;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.refresh.MySmartRefreshLayout;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.widget.CommonDialogFragment;
import com.welraro.android.sdk.widget.NormalDialogFragment;
import com.cydero.library.dobyfunction.base.BaseMVVMFragment;
import com.cydero.library.dobyfunction.utils.FunctionEvent;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.avclip.abs.IAvPlayerView;
import com.cydero.m95xiu.avclip.abs.ICommentView;
import com.cydero.m95xiu.avclip.activity.AvClipWatchQueActivity;
import com.cydero.m95xiu.avclip.bean.CommentDetailBean;
import com.cydero.m95xiu.avclip.vm.AvPlayerViewModel;
import com.cydero.m95xiu.avclip.widget.AvClipCommentListView;
import com.cydero.m95xiu.bean.NormalEvent;
import com.cydero.m95xiu.live2.bean.VideoDetailBean;
import com.cydero.m95xiu.live2.bean.VideoMainBean;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.util.GiftOrWealthUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class CommentFeature extends BaseAvClipFeature<ViewDataBinding> implements View.OnClickListener, View.OnTouchListener, ICommentView, AvClipCommentListView.OnRecyclerViewScrollListener {

    private AvPlayerViewModel playerViewModel;
    FrameLayout commentParent;
    private AvClipCommentListView commentListView;

    TextView sayView;
    TextView anchorNameView;
    ImageView livingView;
    TextView descriptionView;

    private AvClipWatchQueActivity watchActivity;
    /**
     * Next page number to request: reset to 0 by getCommentData and incremented only after a
     * non-empty page has been added.
     */
    private int pageIndex;
    public CommentFeature(BaseMVVMFragment fragment, AvClipWatchQueActivity mParent, ViewDataBinding binding, View rootView, AvPlayerViewModel playerViewModel) {
        super(fragment, mParent, binding, rootView);
        this.moduelType = 1;
        this.playerViewModel = playerViewModel;
        // Must be set before initViews runs, because initViews reads the nick name from this bean.
        this.videoBean = playerViewModel.getParams().bean;
        this.watchActivity = mParent;
        initViews(binding);
    }

    @Override
    protected void initViews(ViewDataBinding binding) {
        super.initViews(binding);
        descriptionView = (TextView) binding.getRoot().findViewById(R.id.tv_description);
        commentParent = (FrameLayout) binding.getRoot().findViewById(R.id.fl_comment_parent);
        sayView = (TextView) binding.getRoot().findViewById(R.id.fragment_av_player_say_tv);
        anchorNameView = (TextView) binding.getRoot().findViewById(R.id.fragment_av_player_anchor_nick_name_tv);
        livingView = (ImageView) binding.getRoot().findViewById(R.id.fragment_av_player_living_iv);
        // Each view may be absent from the layout, so it is null-checked before use.
        if (sayView != null){
            sayView.setOnClickListener(this);
        }
        if (livingView != null){
            livingView.setOnClickListener(this);
        }
        if (anchorNameView != null){
            anchorNameView.setText("@"+videoBean.getNickName());
        }
        // Only when playFrom is 3 and the bean status is 0 or 2 is mParent set to GONE; any other
        // combination leaves it unchanged.
        if (playerViewModel != null && videoBean != null && playerViewModel.getParams().playFrom == 3){
            if (videoBean.getStatus() == 0 || videoBean.getStatus() == 2){
                if (mParent != null){
                    mParent.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void lazyInitView() {
        super.lazyInitView();

    }

    private VideoMainBean videoBean;
    @Override
    public boolean isOnShowing() {
        // isShown is true only when the view and all its ancestors are visible and it is attached
        // to a window, so this is false before the first show.
        return commentListView != null && commentListView.isShown();
    }

    @Override
    public void setVisibleAnim(int show, int playFrom, Object mVideoDetailBean, long animDuration) {
        // A show request while already showing, or a hide request while hidden, returns here and
        // skips the super call and the animation clearing.
        if (show == 2 && isOnShowing()){
            return;
        }
        if (show == 3 && !isOnShowing()){
            return;
        }
        super.setVisibleAnim(show, playFrom, mVideoDetailBean, animDuration);
        if (mParent != null){
            mParent.clearAnimation();
        }
        switch (show){
        case 2:
            // The list view is built on the first show only and reused after that; its uid is
            // seeded from the current bean.
            if (commentListView == null){
                commentListView = new AvClipCommentListView(mActivity,this);
                commentListView.setVideoUid(videoBean.getUid());
                setParent(commentListView);
            }
            if (commentParent != null){
                // Removing the children first matters because addView throws when the list already
                // has a parent.
                commentParent.removeAllViews();
                commentParent.addView(commentListView);
            }
            commentListView.setVisibilityEx(View.VISIBLE);
            break;
        case 3:
            if (commentListView != null) {
                commentListView.setVisibilityEx(View.GONE);
            }
            break;
        }
    }
    public void updateVideoInfo(VideoDetailBean detailBean) {
        if (detailBean == null){
            return;
        }
        if (descriptionView != null){
            // In production an empty description hides the view; outside production the view stays
            // visible even when the text is empty.
            if (AppEnviron.isProduction() && TextUtils.isEmpty(detailBean.getContent())){
                descriptionView.setVisibility(View.GONE);
            } else {
                descriptionView.setVisibility(View.VISIBLE);
            }
            descriptionView.setText(detailBean.getContent());
        }
        // Copies the weibo id into videoBean because both comment loaders send
        // videoBean.getWeiboId() with their request.
        videoBean.setWeiboId(detailBean.getWeiboId());
        if (anchorNameView != null){
            anchorNameView.setText("@"+detailBean.getNickName());
        }
        if (livingView != null){
            livingView.setVisibility(detailBean.isOnline() ? View.VISIBLE : View.GONE);
        }
        if (commentListView != null){
            // Keeps the list's uid in step with the latest detail once the list exists.
            commentListView.setVideoUid(detailBean.getUid());
        }
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fragment_av_player_say_tv) {
            // Posts code 2, the same value setVisibleAnim uses to show the comment list.
            EventBus.getDefault().post(new NormalEvent.ClipDisplayEvent(mActivity, 1, 2));
        } else if (v.getId() == R.id.fragment_av_player_living_iv){
            if (videoBean != null){
                UmengSDKUtil.onEvent(LokApp.app(), "u_click__avclip_room");
                // Logs an analytics event and then opens the live room for the video owner's uid.
                LiveAppUtil.enterRoomById(watchActivity, videoBean.getUid());
            }
        }
    }

    @Override
    public void clear() {
        super.clear();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()){

        }
        // Returning false leaves the touch unconsumed, so the view's normal handling continues.
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // While the panel is showing, back posts the hide code 3 and consumes the press; otherwise
        // the base class decides.
        if (isOnShowing()){
            EventBus.getDefault().post(new NormalEvent.ClipDisplayEvent(mActivity, 1, 3));
            return true;
        }
        return super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventKeyBoard(FunctionEvent.LiveLayoutStatusEvent status) {
        // Only logs the previous and current layout status; no state changes here.
        XiuLog.info("LiveLayoutStatusEvent", "pre:" + status.preStatus + "  cur:" + status.status);
    }

    /**
     * 评论列表点击事件
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CommentDetailBean datasBean = (CommentDetailBean) adapter.getItem(position);
        int id = view.getId();
        // Tapping an avatar or name starts a reply, but only for comments written by someone other
        // than the current user.
        if (id == R.id.iv_anchor_avatar || id == R.id.tv_name) {//头像、昵称
            //如果是自己的评论本人不能回复自己
            if (datasBean != null && datasBean.getUserId() != AppUser.getInstance().getUser().getuId()){
                EventBus.getDefault().post(new NormalEvent.ClipDisplayEvent(mActivity, 2, 2,datasBean));
            }
        } else if (id == R.id.tv_content) {//删除评论
            // Deletion is offered when the current user owns the video (the video bean's uid) or
            // wrote the comment.
            if (datasBean != null && (videoBean.getUid() == AppUser.getInstance().getUser().getuId() || datasBean.getUserId() == AppUser.getInstance().getUser().getuId())){
                deleteCommentId = datasBean.getCommentId();
                // The dialog is created once and reused; the isVisible check keeps it from being
                // shown twice at the same time.
                if (deleteDialog == null) {
                    deleteDialog = createDeleteDialog();
                }
                if (!deleteDialog.isVisible()) {
                    ApplicationUtil.showDialogSafely(mActivity, deleteDialog, "NormalDialogFragment");
                }
            }
        }

    }

    /**
     * Holds the single pending deletion; a second tap before confirming overwrites it, so the last
     * tapped comment is the one deleted.
     */
    private int deleteCommentId;
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CommentDetailBean datasBean = (CommentDetailBean) adapter.getItem(position);
        // Same permission rule as the content tap in onItemChildClick, but the dialog is shown
        // directly through the fragment manager.
        if (datasBean != null && (videoBean.getUid() == AppUser.getInstance().getUser().getuId() || datasBean.getUserId() == AppUser.getInstance().getUser().getuId())){
            deleteCommentId = datasBean.getCommentId();
            if (deleteDialog == null) {
                deleteDialog = createDeleteDialog();
            }
            if (!deleteDialog.isVisible()) {
                deleteDialog.show(mActivity.getSupportFragmentManager(), "NormalDialogFragment");
            }
        }
    }
    private NormalDialogFragment deleteDialog;
    /**
     * Builds the confirmation dialog; its sure button calls deleteComment, which reads
     * deleteCommentId at that moment.
     */
    private NormalDialogFragment createDeleteDialog() {
        NormalDialogFragment normalDialogFragment = NormalDialogFragment.newInstanceWithListener(new CommonDialogFragment.SimpleDialogCallBackListener() {
            @Override
            public void onSureClick(View view) {
                deleteComment();
            }
        });
        normalDialogFragment.setContent(LanguageUtils.getString(R.string.del_dialog_content));
        normalDialogFragment.setSureText(LanguageUtils.getString(R.string.common_sure));
        normalDialogFragment.setCancelText(LanguageUtils.getString(R.string.common_cancel));
        return normalDialogFragment;
    }

    private void deleteComment(){
        if (playerViewModel != null) {
            // Sends the video id, the owner uid and the stored comment id.
            playerViewModel.requestOther(videoBean.getId(),videoBean.getUid(), deleteCommentId, new OnHttpListener() {
                @Override
                public void onHttpListener(boolean success, Object result) {
                    super.onHttpListener(success, result);
                    // The toast defaults to the failure text; httpResult, checked after the super
                    // call, switches it to success and triggers a reload.
                    String msg = "删除失败";
                    if (httpResult){
                        // Reloads from page 0 so the deleted comment drops out and the total count
                        // is refreshed.
                        getCommentData();
                        msg = "删除成功";
                    }
                    ApplicationUtil.showShortToast(msg);
                }

                @Override
                protected String getTag() {
                    return "DEL_COMMENT_VIDEO";
                }
            });
        }
    }

    @Override
    public void onLoadMore(MySmartRefreshLayout refreshLayout) {
        if (playerViewModel != null && videoBean != null){
            // Asks for page pageIndex; for example, after getCommentData has added page 0,
            // pageIndex is 1 here.
            playerViewModel.requestData(videoBean.getWeiboId(), videoBean.getUid(), pageIndex, new OnHttpListener() {
                @Override
                public void onHttpListener(boolean success, Object result) {
                    super.onHttpListener(success, result);
                    // The load-more indicator is stopped on every response, whether it succeeded
                    // or failed.
                    if (refreshLayout != null){
                        refreshLayout.finishLoadMore();
                    }
                    if (httpResult){
                        JSONObject responseObj = (JSONObject) result;
                        JSONArray comments = responseObj.optJSONArray("commentList");
                        // A null or empty commentList adds nothing and leaves pageIndex unchanged,
                        // so the next load-more asks for the same page again.
                        if (ObjectUtils.isNotEmpty(comments)){
                            String totalCount = responseObj.optString("count");
                            // A non-empty count goes to the list header and, when the fragment is
                            // an IAvPlayerView with a manipulator feature, to that feature as
                            // well.
                            if (!TextUtils.isEmpty(totalCount)){
                                commentListView.setCommentCount(totalCount);
                                if ((fragment) != null && fragment instanceof IAvPlayerView && ((IAvPlayerView) fragment).getManipulatorFeature() != null){
                                    ((IAvPlayerView) fragment).getManipulatorFeature().updateCommentCount(totalCount);
                                }
                            }
                            List<CommentDetailBean> commentDetailBeen = new ArrayList<CommentDetailBean>();
                            for (int i = 0;i < comments.length();i++){
                                JSONObject jo = comments.optJSONObject(i);
                                CommentDetailBean commentDetailBean = new CommentDetailBean(jo);
                                // Comments with empty content are still added to the list, but
                                // they get no spans.
                                if (!TextUtils.isEmpty(commentDetailBean.getContent())){
                                    // In the test environment the reply prefix is folded into a
                                    // single contentSpan; for example, nickname "Ann" with content
                                    // "hi" becomes "回复 Ann: hi".
                                    if (AppEnviron.isTestEnvironment()) {
                                        String content = commentDetailBean.getContent();
                                        // A comment counts as a reply only when replyUid is
                                        // non-zero and commentNickname is not empty.
                                        if (commentDetailBean.getReplyUid() != 0 && !TextUtils.isEmpty(commentDetailBean.getCommentNickname())) {
                                            content = "回复 " + commentDetailBean.getCommentNickname() + ": " + commentDetailBean.getContent();
                                        }
                                        commentDetailBean.setContentSpan(GiftOrWealthUtil.buildExpressionSpannable(DobyApp.app(), content));
                                    } else {
                                        // Outside the test environment contentSpan holds only the
                                        // comment's own text, and replySpan is built separately
                                        // from the prefix plus the replied-to comment's text.
                                        String content = commentDetailBean.getContent();
                                        commentDetailBean.setContentSpan(GiftOrWealthUtil.buildExpressionSpannable(DobyApp.app(), content));
                                        if (commentDetailBean.getReplyUid() != 0 && !TextUtils.isEmpty(commentDetailBean.getCommentNickname())) {
                                            content = "回复 " + commentDetailBean.getCommentNickname() + ": " + commentDetailBean.getReplyCommentContent();
                                            commentDetailBean.setReplySpan(GiftOrWealthUtil.buildExpressionSpannable(DobyApp.app(), content));
                                        }
                                    }
                                }
                                commentDetailBeen.add(commentDetailBean);
                            }
                            // Passes whether this page is the first one, then moves pageIndex
                            // forward for the next load-more.
                            commentListView.addData(commentDetailBeen, pageIndex == 0);
                            pageIndex++;
                        }
                    }
                }

                @Override
                protected String getTag() {
                    return "COMMENT_VIDEO";
                }
            });
        }
    }

    /**
     * 加载评论内容
     */
    @Override
    public void getCommentData(){
        if (playerViewModel != null && videoBean != null) {
            // Resets paging before the request so that page 0 is fetched and the result is treated
            // as the first page.
            pageIndex = 0;
            playerViewModel.requestData(videoBean.getWeiboId(), videoBean.getUid(), 0, new OnHttpListener() {
                @Override
                public void onHttpListener(boolean success, Object result) {
                    super.onHttpListener(success, result);
                    if (httpResult) {
                        JSONObject responseObj = (JSONObject) result;
                        JSONArray comments = responseObj.optJSONArray("commentList");
                        if (ObjectUtils.isNotEmpty(comments)) {
                            String totalCount = responseObj.optString("count");
                            if (!TextUtils.isEmpty(totalCount)) {
                                commentListView.setCommentCount(totalCount);
                                if ((fragment) != null && fragment instanceof IAvPlayerView && ((IAvPlayerView) fragment).getManipulatorFeature() != null){
                                    ((IAvPlayerView) fragment).getManipulatorFeature().updateCommentCount(totalCount);
                                }
                            }
                            List<CommentDetailBean> commentDetailBeen = new ArrayList<CommentDetailBean>();
                            for (int i = 0; i < comments.length(); i++) {
                                JSONObject jo = comments.optJSONObject(i);
                                CommentDetailBean commentDetailBean = new CommentDetailBean(jo);
                                if (!TextUtils.isEmpty(commentDetailBean.getContent())) {
                                    if (AppEnviron.isTestEnvironment()) {
                                        String content = commentDetailBean.getContent();
                                        if (commentDetailBean.getReplyUid() != 0 && !TextUtils.isEmpty(commentDetailBean.getCommentNickname())) {
                                            content = "回复 " + commentDetailBean.getCommentNickname() + ": " + commentDetailBean.getContent();
                                        }
                                        commentDetailBean.setContentSpan(GiftOrWealthUtil.buildExpressionSpannable(DobyApp.app(), content));
                                    } else {
                                        String content = commentDetailBean.getContent();
                                        commentDetailBean.setContentSpan(GiftOrWealthUtil.buildExpressionSpannable(DobyApp.app(), content));
                                        if (commentDetailBean.getReplyUid() != 0 && !TextUtils.isEmpty(commentDetailBean.getCommentNickname())) {
                                            content = "回复 " + commentDetailBean.getCommentNickname() + ": " + commentDetailBean.getReplyCommentContent();
                                            commentDetailBean.setReplySpan(GiftOrWealthUtil.buildExpressionSpannable(DobyApp.app(), content));
                                        }
                                    }
                                }
                                commentDetailBeen.add(commentDetailBean);
                            }
                            // pageIndex is normally still 0 here, so the page is marked as the
                            // first, and pageIndex becomes 1 afterwards.
                            commentListView.addData(commentDetailBeen, pageIndex == 0);
                            pageIndex++;
                        } else {
                            // An empty result sets the displayed count to "0" in both places and
                            // hands addData a null list.
                            commentListView.setCommentCount("0");
                            if ((fragment) != null && fragment instanceof IAvPlayerView && ((IAvPlayerView) fragment).getManipulatorFeature() != null){
                                ((IAvPlayerView) fragment).getManipulatorFeature().updateCommentCount("0");
                            }
                            commentListView.addData(null, pageIndex == 0);
                        }
                    } else {
                        // A failed request also hands addData a null list, with the same
                        // first-page flag.
                        commentListView.addData(null, pageIndex == 0);
                    }
                }

                @Override
                protected String getTag() {
                    return "COMMENT_VIDEO";
                }
            });
        }
    }

}
