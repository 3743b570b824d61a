/*
 * Socket listener for the hide-and-seek game with no event handling of its own: onRawEvent hands
 * every action, type and payload unchanged to the base listener. The constructor calls
 * checkRoomInstance and then loadAnchorImage on the view model once each and keeps the results in
 * fields.
 */
package com.cydero.m95xiu.live2.zgame.socket;

import com.cydero.m95xiu.live2.zgame.model.LiveGameHideAndSeekModel;
import com.cydero.m95xiu.live2.zgame.view.abs.ILiveGameHideAndSeek;
import com.cydero.m95xiu.live2.zgame.vm.LiveGameHideAndSeekViewModel;

public class LiveGameHideAndSeekSocketListener2 extends LiveGameBaseSocketListener2 {
    private LiveGameHideAndSeekViewModel hideAndSeekViewModel;
    private ILiveGameHideAndSeek hideAndSeekView;
    private LiveGameHideAndSeekModel hideAndSeekModel;

    public LiveGameHideAndSeekSocketListener2(LiveGameHideAndSeekViewModel viewModel) {
        super(viewModel);
        hideAndSeekViewModel = viewModel;
        hideAndSeekView = hideAndSeekViewModel.checkRoomInstance();
        hideAndSeekModel = hideAndSeekViewModel.loadAnchorImage();
    }

    @Override
    public void onRawEvent(int action, int msgType, Object msgObj) {
        super.onRawEvent(action, msgType, msgObj);
    }
}
