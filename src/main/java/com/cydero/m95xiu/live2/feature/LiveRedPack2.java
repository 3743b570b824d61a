/*
 * Exposes the room's red-pack operations by delegating each one to a RedPackView2 that is created
 * on first use. Visibility changes go through the base feature, with repeated show or hide
 * requests skipped.
 */
package com.cydero.m95xiu.live2.feature;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.base.LiveBaseFeature;
import com.cydero.m95xiu.live2.data.WSChater;
import com.cydero.m95xiu.live2.data.WSRedPackBean;
import com.cydero.m95xiu.live2.view.abs.ILiveRedPack;
import com.cydero.m95xiu.live2.widget.RedPackView2;

public class LiveRedPack2<T extends ViewDataBinding> extends LiveBaseFeature<T> implements ILiveRedPack {

    private LiveActivity activity;

    private RedPackView2 redPackView;


    public LiveRedPack2(LiveActivity activity, T dataBinding, View parent) {
        super(activity, dataBinding, parent);
        this.activity = activity;
        initViews(dataBinding);
    }


    @Override
    public void setVisibleAnim(int visible, int styleAnim, Object data, long delay) {
        // Skips a show while already showing and a hide while hidden, according to isOnShowing.
        if ((visible == 2 && isOnShowing()) || (visible == 3 && !isOnShowing())) {
            return;
        }

        super.setVisibleAnim(visible, styleAnim, data, delay);
        // mParent must be set by now, which initViews arranges through root().
        mParent.clearAnimation();
    }

    public void onClick(View view) {
        view.getId();
    }

    /**
     * Created on the first call and kept afterwards, so every method shares one view.
     */
    private RedPackView2 getRedPackView() {
        if (redPackView == null) {
            redPackView = new RedPackView2(mActivity);
        }
        return redPackView;
    }



    @Override
    protected void initViews(T dataBinding) {
        // root() is called only when the base constructor left mParent null.
        if (mParent == null) root();
    }

    @Override
    public void clear() {
        super.clear();
    }

    @Override
    public void startRod(int number, int vc, WSChater wsChater) {
        getRedPackView().show(number, vc, wsChater);
    }

    @Override
    public void setRedPackResult(int vc, boolean isLuck, String resultTip, boolean success) {
        // vc is not passed on; the result depends only on isLuck, resultTip and success.
        getRedPackView().showResult(isLuck, resultTip, success);
    }

    @Override
    public boolean isCoinPublish() {
        return getRedPackView().isGrabbable();
    }

    @Override
    public void setRedPackData(WSRedPackBean redPackData) {
        getRedPackView().setData(redPackData);
    }

    @Override
    public void resetRedPack() {
        if (redPackView != null) {
            // The field is kept after release, so a later call reuses the same view instead of
            // creating a new one.
            redPackView.release();
        }
    }

}
