/*
 * Wraps login handling as a live feature: its view is only resolved through root() when the parent
 * is missing. Showing it (type 2) calls UserUtils.isLoggedIn with the activity, and hiding relies
 * only on the base handling.
 */
package com.cydero.m95xiu.live2.feature;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cydero.library.user.util.UserUtils;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.base.LiveBaseFeature;
import com.cydero.m95xiu.live2.vm.LiveViewModel;

public class LiveLogin2<T extends ViewDataBinding> extends LiveBaseFeature<T> {
    private LiveActivity activity;
    private LiveViewModel viewModel;

    public LiveLogin2(LiveActivity activity, T dataBinding, View view) {
        super(activity, dataBinding, view);
        this.activity = activity;
        viewModel = activity.vm();
        initViews(dataBinding);
    }

    @Override
    public boolean isOnShowing() {
        return super.isOnShowing();
    }

    @Override
    public void setVisibleAnim(int visibleAnimType, int originPosition, Object extras, long delayMillis) {
        // Ignores a show while already showing and a hide while already hidden, so neither the
        // base call nor the login check repeats.
        if((visibleAnimType==2 && isOnShowing()) ||(visibleAnimType==3&&!isOnShowing())) return;
        super.setVisibleAnim(visibleAnimType,originPosition,extras,delayMillis);

        if (mParent != null) mParent.clearAnimation();

        switch (visibleAnimType) {
            // show
            case 2:
                UserUtils.isLoggedIn(activity);
                break;
        }
    }

    @Override
    protected void initViews(T dataBinding) {
        if (mParent == null) root();
    }

    @Override
    protected void lazyInitView() {
        super.lazyInitView();
    }
}
