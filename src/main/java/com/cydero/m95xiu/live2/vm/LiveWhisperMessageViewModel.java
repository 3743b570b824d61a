/*
 * Keeps the shared LiveViewModel next to its view. Apart from construction there is no behavior.
 */
package com.cydero.m95xiu.live2.vm;

import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.m95xiu.live2.view.abs.ILiveCar;

public class LiveWhisperMessageViewModel extends BaseViewModel<ILiveCar> {

    private LiveViewModel liveViewModel;

    public LiveWhisperMessageViewModel(LiveViewModel mViewModel, ILiveCar mView) {
        super(mView);
        this.liveViewModel = mViewModel;
    }
}
