/*
 * Relays activity changes from the shared live model to the bottom action bar view, passing the
 * activity bean to its changeBottomActionVisibleStage. It keeps no state of its own beyond a
 * reference to the LiveViewModel.
 */
package com.cydero.m95xiu.live2.vm;

import android.content.Intent;
import android.os.Bundle;

import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.user.bean.ActiviteJSON;
import com.cydero.m95xiu.live2.view.abs.ILiveBottomActs;

public class LiveBottomActionViewModel extends BaseViewModel<ILiveBottomActs> {

    private LiveViewModel liveViewModel;

    public LiveBottomActionViewModel(LiveViewModel liveViewModel, ILiveBottomActs iBottomActs) {
        super(iBottomActs);
        this.liveViewModel = liveViewModel;
    }

    @Override
    public void dispatchCreate(Bundle savedInstanceState, Intent intent) {
        super.dispatchCreate(savedInstanceState, intent);
    }

    @Override
    public void dispatchStart() {
        super.dispatchStart();
    }

    /**
     * Calls are dropped when no view is attached.
     */
    public void onActiviteChanged(ActiviteJSON.LiveActiviteBean bean) {
        if (view != null)
            view.changeBottomActionVisibleStage(bean);
    }
}
