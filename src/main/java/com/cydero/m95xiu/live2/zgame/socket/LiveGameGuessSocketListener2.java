/*
 * Socket listener for the guess game that adds no event handling of its own: onRawEvent passes
 * every event unchanged to the base listener. The constructor calls checkRoomInstance and
 * loadAnchorImage on the view model once each and stores their results.
 */
package com.cydero.m95xiu.live2.zgame.socket;

import com.cydero.m95xiu.live2.zgame.model.LiveGameGuessModel;
import com.cydero.m95xiu.live2.zgame.view.abs.ILiveGameGuess;
import com.cydero.m95xiu.live2.zgame.vm.LiveGameGuessViewModel;

public class LiveGameGuessSocketListener2 extends LiveGameBaseSocketListener2 {
    private LiveGameGuessViewModel guessViewModel;
    private ILiveGameGuess guessView;
    private LiveGameGuessModel guessModel;

    public LiveGameGuessSocketListener2(LiveGameGuessViewModel viewModel) {
        super(viewModel);
        guessViewModel = viewModel;
        guessView = guessViewModel.checkRoomInstance();
        guessModel = guessViewModel.loadAnchorImage();
    }


    @Override
    public void onRawEvent(int action, int msgType, Object msgObj) {
        super.onRawEvent(action, msgType, msgObj);
    }
}
