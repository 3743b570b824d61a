/*
 * Socket listener for the pumpkin game that handles nothing itself: every raw event goes unchanged
 * to the base listener's onRawEvent. On construction it calls checkRoomInstance and then
 * loadAnchorImage on the view model, once each, and stores what they return.
 */
package com.cydero.m95xiu.live2.zgame.socket;

import com.cydero.m95xiu.live2.zgame.model.LiveGamePumpkinModel;
import com.cydero.m95xiu.live2.zgame.view.abs.ILiveGamePumpkin;
import com.cydero.m95xiu.live2.zgame.vm.LiveGamePumpkinViewModel;

public class LiveGamePumpkinSocketListener2 extends LiveGameBaseSocketListener2 {
    private LiveGamePumpkinViewModel pumpkinViewModel;
    private ILiveGamePumpkin pumpkinView;
    private LiveGamePumpkinModel pumpkinModel;

    public LiveGamePumpkinSocketListener2(LiveGamePumpkinViewModel viewModel) {
        super(viewModel);
        pumpkinViewModel = viewModel;
        pumpkinView = pumpkinViewModel.checkRoomInstance();
        pumpkinModel = pumpkinViewModel.loadAnchorImage();
    }

    @Override
    public void onRawEvent(int action, int msgType, Object msgObj) {
        super.onRawEvent(action, msgType, msgObj);
    }
}
