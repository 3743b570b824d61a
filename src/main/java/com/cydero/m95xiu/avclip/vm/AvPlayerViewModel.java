/*
 * Drives a single video player fragment. It parses Params from the fragment arguments and asks
 * AvPlayerModel to load the video's detail; if parsing fails, it shows a toast and closes. The
 * public actions (gifts, ding, follow, comment paging, posting and deleting) each check their
 * guards and forward to the model, which was built with the same view. Lifecycle overrides mostly
 * log after calling super, while dispatchDestroy2 also calls release().
 */
package com.cydero.m95xiu.avclip.vm;

import android.content.Intent;
import android.os.Bundle;

import com.cj.xinhai.show.pay.abs.IMoneyChanged;
import com.cj.xinhai.show.pay.util.PayUtil;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.base.IBaseView;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.util.UserUtils;
import com.cydero.m95xiu.avclip.abs.IAvPlayerView;
import com.cydero.m95xiu.avclip.bean.Params;
import com.cydero.m95xiu.avclip.model.AvPlayerModel;
import com.cydero.m95xiu.live2.bean.VideoDetailBean;
import com.cydero.m95xiu.live2.db.bean.GiftBean;
import com.cydero.m95xiu.live2.manager.LiveGiftManager2;
import com.cydero.m95xiu.util.ShareData;

import org.json.JSONObject;

public class AvPlayerViewModel extends BaseFragmentViewModel {

    private static final String TAG = AvPlayerViewModel.class.getSimpleName();

    private Params params;
    private AvPlayerModel model;

    public AvPlayerViewModel(IAvPlayerView view) {
        super(view);
        extend();
        model = new AvPlayerModel(view);
    }

    @Override
    public void dispatchCreate(Bundle savedInstanceState,Intent intent) {
        super.dispatchCreate(savedInstanceState,intent);
        XiuLog.info(TAG, "onCreate method call!!");
    }

    @Override
    public void dispatchCreate(Bundle savedInstanceState, Bundle arguments) {
        super.dispatchCreate(savedInstanceState, arguments);

        XiuLog.info(TAG, "onFragementCreate method call!!");
        try {
            // Only the argument-based create parses Params and loads data; the intent-based
            // overload above only logs.
            this.params = new Params(arguments).requireBean();
        } catch (Exception e) {
            e.printStackTrace();

            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_can_not_play));
            closeView();
            return;
        }

        // The detail load starts only after Params parsed successfully, because failure returns
        // early.
        model.loadVideoDetail(params);
    }

    public Params getParams() {
        return params;
    }

    @Override
    public void dispatchDestroy2() {
        super.dispatchDestroy2();
        release();
        XiuLog.info(TAG, "onDetach method call!!");
    }

    @Override
    public void dispatchStop() {
        super.dispatchStop();
        XiuLog.info(TAG, "onStart method call!!");
    }

    @Override
    public void dispatchVisibility(boolean visibility) {
        super.dispatchVisibility(visibility);
        XiuLog.info(TAG, "onStop method call!!");
    }

    @Override
    public void dispatchStart() {
        super.dispatchStart();
        XiuLog.info(TAG, "onResume method call!!");
    }

    @Override
    public void release() {
        super.release();
        XiuLog.info(TAG, "clear method call!!");

    }

    @Override
    public IBaseView getView() {
        return getPlayerView();
    }

    public IAvPlayerView getPlayerView() {
        return (IAvPlayerView) view;
    }

    public void sendGift(int id, int count) {
        // Does nothing when ShareData's sort type is 0 or the user is not logged in.
        if (ShareData.getInstance().getSortType() == 0 || !UserUtils.isLoggedIn(getContext2()))
            return;
        if (model != null) {
            // The gift is looked up by the sort type, not by id. An unknown gift is sent without a
            // balance check. If the user has enough coins the gift is sent; otherwise a toast is
            // shown and the pay flow opens with a callback that ignores the result.
            GiftBean gift = LiveGiftManager2.getInstance().getGift(ShareData.getInstance().getSortType());
            if (gift == null || AppUser.getInstance().getUser().getuCoin() >= gift.getPrice()) {
                model.sendGift(id, count);
            } else {
                ApplicationUtil.showShortToast(LanguageUtils.convert(LanguageUtils.getString(R.string.xiu_coin_not_enough_1)));
                PayUtil.payWithCallback(getActivity2(), new IMoneyChanged() {
                    @Override
                    public void onMoneyChanged(boolean success, String contentJsonString) {

                    }
                });
            }
        }
    }

    public void updateFollow(int id, int mode, VideoDetailBean detailBean) {
        if (UserUtils.isLoggedIn(getContext2()) && detailBean != null && model != null) {
            // The last argument flips the current state: 0 when the video is already dinged, 1
            // when it is not.
            model.dingVideo(id, mode, detailBean.isDing() ? 0 : 1);
        }
    }

    /**
     * Forwards to the model's followVideo; nothing is sent if the model is null.
     */
    public void requestAction(int id, int playFrom, int position) {
        if (model != null)
            model.followVideo(id, playFrom, position);
    }

    /**
     * Loads one page of comments; the result arrives through the caller's listener.
     */
    public void requestData(int id, int playFrom, int page, OnHttpListener<JSONObject> listener) {
        if (model != null) {
            model.loadComments(id, playFrom, page, listener);
        }
    }

    public void sendComment(int id, int playFrom, String comment, int width, int height, OnHttpListener<JSONObject> listener) {
        if (model != null) {
            model.replyComment(id, playFrom, comment, width, height, listener);
        }
    }
    /**
     * Forwards to the model's deleteComment with the given position, and reports through the
     * caller's listener.
     */
    public void requestOther(int id, int playFrom, int position, OnHttpListener<JSONObject> listener) {
        if (model != null) {
            model.deleteComment(id, playFrom, position, listener);
        }
    }

}
