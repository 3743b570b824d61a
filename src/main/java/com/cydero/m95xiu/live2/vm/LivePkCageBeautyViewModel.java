/*
 * Passes split-PK punishment data from the live room on to the cage beauty view. Creation and
 * release do nothing beyond the base class behaviour.
 */
package com.cydero.m95xiu.live2.vm;

import android.content.Intent;
import android.os.Bundle;

import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.m95xiu.live2.bean.SplitPkPunishBean;
import com.cydero.m95xiu.live2.view.abs.ILivePkCageBeauty;

public class LivePkCageBeautyViewModel extends BaseViewModel<ILivePkCageBeauty> {
    private static final String TAG = LivePkCageBeautyViewModel.class.getSimpleName();
    private LiveViewModel liveViewModel;

    public LivePkCageBeautyViewModel(LiveViewModel liveViewModel, ILivePkCageBeauty view) {
        super(view);
        this.liveViewModel = liveViewModel;
    }

    @Override
    public void dispatchCreate(Bundle savedInstanceState, Intent intent) {
        super.dispatchCreate(savedInstanceState, intent);
    }

    /**
     * The view is called with no null check, so a view must be attached when a punishment arrives.
     */
    public void onSplitPkPunish(SplitPkPunishBean bean){
        view.onSplitPkPunish(bean);
    }
    @Override
    public void release() {
        super.release();
    }
}
