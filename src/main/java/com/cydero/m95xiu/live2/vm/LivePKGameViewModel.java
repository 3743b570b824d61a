/*
 * Forwards fun-game operation results and game events from the live room to the PK game view. Each
 * packet is passed on unchanged, and it is skipped when no view is attached. The parent
 * LiveViewModel is kept from construction.
 */
package com.cydero.m95xiu.live2.vm;

import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.m95xiu.live2.data.WSFunGameEvent;
import com.cydero.m95xiu.live2.data.WSFunGameResult;
import com.cydero.m95xiu.live2.view.abs.ILivePKGame;

public class LivePKGameViewModel extends BaseViewModel<ILivePKGame> {
    private LiveViewModel liveViewModel;
    private final int typeOne = 1;
    private final int typeTwo = 2;
    private final int typeThree = 3;
    private final int maxScore = 10000;

    public LivePKGameViewModel(LiveViewModel parent, ILivePKGame view) {
        super(view);
        this.liveViewModel = parent;
    }

    public void onFunGameResult(WSFunGameResult packet) {
        if (view != null) {
            view.onFungameOperationResult(packet);
        }
    }

    public void onFunGameEvent(WSFunGameEvent packet) {
        if (view != null) {
            view.onFunGameEvent(packet);
        }
    }
}
