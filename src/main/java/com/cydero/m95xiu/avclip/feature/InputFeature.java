/*
 * Runs the comment input of the clip player. The input view comes from a ViewStub that is inflated
 * only on first use. A show request can carry a CommentDetailBean, which makes the next comment a
 * reply by setting the hint and storing the target ids; hiding clears those ids. Sending goes
 * through the player view model with the video id, weibo id and reply ids. A positive result
 * reloads the fragment's comment list and hides the input, result -1 shows the message and starts
 * a phone-binding check, and any other result shows the server message. Back presses while the
 * input is visible post a display event instead of hiding it directly.
 */
package com.cydero.m95xiu.avclip.feature;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.blankj.utilcode.util.ObjectUtils;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.dobyfunction.base.BaseMVVMFragment;
import com.cydero.m95xiu.avclip.abs.IAvPlayerView;
import com.cydero.m95xiu.avclip.abs.ICommentView;
import com.cydero.m95xiu.avclip.activity.AvClipWatchQueActivity;
import com.cydero.m95xiu.avclip.bean.CommentDetailBean;
import com.cydero.m95xiu.avclip.vm.AvPlayerViewModel;
import com.cydero.m95xiu.avclip.widget.AvClipInputView;
import com.cydero.m95xiu.bean.NormalEvent;
import com.cydero.m95xiu.live2.bean.VideoDetailBean;
import com.cydero.m95xiu.live2.bean.VideoMainBean;
import com.cydero.m95xiu.live2.widget.InputView;
import com.cydero.m95xiu.util.AppUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class InputFeature extends BaseAvClipFeature<ViewDataBinding> implements View.OnClickListener, View.OnTouchListener, ICommentView {

    private ViewStubProxy viewStubProxy;
    private AvClipInputView inputView;

    private int replyCommentId;
    private int replyUserId;

    private AvClipWatchQueActivity activity;
    private AvPlayerViewModel playerViewModel;
    private VideoMainBean mainBean;

    public InputFeature(BaseMVVMFragment fragment, AvClipWatchQueActivity activity, ViewDataBinding binding, View rootView, AvPlayerViewModel playerViewModel) {
        super(fragment, activity, binding, rootView);
        moduelType = 1;
        this.playerViewModel = playerViewModel;
        this.mainBean = playerViewModel.getParams().bean;
        this.activity = activity;
        initViews(binding);
    }

    @Override
    protected void initViews(ViewDataBinding binding) {
        super.initViews(binding);
        // Here the stub is only wrapped and linked to the binding; inflation waits for
        // lazyInitView.
        viewStubProxy = new ViewStubProxy((ViewStub) binding.getRoot().findViewById(R.id.vs_input));
        viewStubProxy.setContainingBinding(binding);
    }

    @Override
    protected void lazyInitView() {
        super.lazyInitView();
        // A ViewStub can be inflated only once, so this runs on the assumption that lazyInitView
        // runs once. setParent makes the inflated view the one the base class shows and hides.
        inputView = (AvClipInputView) viewStubProxy.getViewStub().inflate();
        setParent(inputView);
        // The view starts as a plain comment with no reply target.
        replyUserId = 0;
        inputView.setOnInputViewListener(new InputView.OnInputViewListenerAdapter() {
            // The pay flag is dropped; only the text goes on to sendComment.
            @Override
            public void onMessageSend(String content, boolean pay) {
                sendComment(content);
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        return false;
    }

    private void sendComment(String s) {
        if (playerViewModel == null || mainBean == null)
            return;
        // replyUserId and replyCommentId are 0 unless a reply request opened the input.
        playerViewModel.sendComment(mainBean.getId(), replyUserId, s, replyCommentId, mainBean.getWeiboId(), new OnHttpListener() {
            @Override
            protected boolean checkResult(boolean success, Object data) {
                // isResultValid returns true for any response.
                return isResultValid(success, (JSONObject) data);
            }

            @Override
            public void onHttpListener(boolean success, Object data) {
                handleResponse(success, (JSONObject) data);
            }

            public void handleResponse(boolean success, JSONObject data) {
                // The base handling runs first, before any result is read.
                super.onHttpListener(success, data);
                if (!success)
                    return;
                // An empty or null JSON body is ignored without feedback.
                if (!ObjectUtils.isNotEmpty(data)) {
                    return;
                }
                // A missing result counts as 0, which falls to the last branch and shows msg. msg
                // falls back to the localized unknown-error text.
                int result = data.optInt("result", 0);
                String msg = data.optString("msg", InputFeature.this.getContext().getResources().getString(R.string.common_unknow_error));
                if (result > 0) {
                    // The comment list is reloaded only when the fragment implements IAvPlayerView
                    // and has a comment feature.
                    if (fragment != null && fragment instanceof IAvPlayerView && ((IAvPlayerView) fragment).getCommentFeature() != null)
                        ((IAvPlayerView) fragment).getCommentFeature().getCommentData();
                    // A successful send hides the input through the same path, with request 3 and
                    // source 2.
                    InputFeature.this.setVisibleAnim(3, 2, null, 0);
                } else {
                    if (result == -1) {//去绑定手机
                        // The server's msg is used if present, otherwise a fixed bind-phone
                        // prompt.
                        String bindPhoneMsg = data.optString("msg", "请先绑定手机");
                        if (!TextUtils.isEmpty(bindPhoneMsg))
                            ApplicationUtil.showShortToast(bindPhoneMsg);
                        // Both callbacks only call their super methods, so no more happens here
                        // after the check finishes.
                        AppUtil.checkBindPhone(playerViewModel.getContext2(), 1, false, null, new CallBack<String>() {
                            @Override
                            public void onSuccess(String data) {
                                super.onSuccess(data);

                            }

                            @Override
                            public void onError(int code, String error) {
                                super.onError(code, error);

                            }
                        });
                    } else {
                        ApplicationUtil.showShortToast(msg);
                    }
                }
            }

            protected boolean isResultValid(boolean success, JSONObject data) {

                return true;
            }

            @Override
            protected String getTag() {
                return "TALK_VIDEO";
            }
        });
    }

    // request 2 shows the input view, 3 hides it
    @Override
    public void setVisibleAnim(int request, int source, Object extra, long duration) {
        if (request == 2 && isOnShowing()) return;
        if (request == 3 && !isOnShowing()) return;
        super.setVisibleAnim(request, source, extra, duration);
        if (mParent != null) mParent.clearAnimation();
        if (request == 2) {
            if (null != inputView) {
                // visibility is passed as the second argument of setVisibilityEx and defaults to
                // 0; an Integer extra replaces it. For example, a CommentDetailBean with nickname
                // Amy sets the hint to the reply prefix plus Amy and keeps visibility at 0.
                int visibility = 0;
                if (extra != null) {
                    if (extra instanceof CommentDetailBean) {
                        CommentDetailBean bean = (CommentDetailBean) extra;
                        if (!TextUtils.isEmpty(bean.getNickname()))
                            inputView.setEditTextHint("回复 " + bean.getNickname());
                        // sendComment reads these ids on the next send.
                        replyCommentId = bean.getCommentId();
                        replyUserId = bean.getUserId();
                    } else if (extra instanceof Integer) {
                        visibility = (int) extra;
                    }
                }
                inputView.setVisibilityEx(View.VISIBLE, visibility);
            }
        } else if (request == 3) {
            if (null != inputView) {
                int visibility = 0;
                if (extra != null && extra instanceof Integer) {
                    visibility = (int) extra;
                }
                // Clearing the ids on hide means the next open without a bean sends a plain
                // comment.
                replyCommentId = 0;
                replyUserId = 0;
                inputView.setVisibilityEx(View.GONE, visibility);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        if (isOnShowing()) {
            // It returns true so the back press is consumed; the hide itself is left to whoever
            // handles the posted event.
            EventBus.getDefault().post(new NormalEvent.ClipDisplayEvent(mActivity, 2, 3));
            return true;
        }
        return false;
    }

    @Override
    public boolean isOnShowing() {
        // Before inflation inputView is null, so this reports false.
        if (inputView != null && inputView.getVisibility() == View.VISIBLE)
            return true;
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    @Override
    public void clear() {
        super.clear();
    }

    public void setDetail(VideoDetailBean detail) {
    }
}
