/*
 * Configures the gopher live game on top of the shared live game model. Its constructor sets the
 * game id, exchange type, room type and a name read once from shared data. The base-class hooks
 * obtain its own socket listener and model, and also store them in the base fields. Exchange
 * results go to the web game through the view, and the two remaining public methods only return
 * the view and the model.
 */
package com.cydero.m95xiu.live2.zgame.vm;

import com.cydero.m95xiu.live2.model.LiveModel;
import com.cydero.m95xiu.live2.socket.WebSocketManager;
import com.cydero.m95xiu.live2.util.LiveShareData;
import com.cydero.m95xiu.live2.zgame.model.LiveGameGopherModel;
import com.cydero.m95xiu.live2.zgame.socket.LiveGameGopherSocketListener2;
import com.cydero.m95xiu.live2.zgame.view.abs.ILiveGameGopher;

/**
 * 打地鼠游戏ViewModel
 */
public class LiveGameGopherViewModel extends LiveGameViewModel<ILiveGameGopher> {
    /**
     * 打地鼠socket消息接收器
     */
    private LiveGameGopherSocketListener2 socketListener3;

    /**
     * 打地鼠Model类
     */
    private LiveGameGopherModel gopherModel;

    public LiveGameGopherViewModel(ILiveGameGopher gopherView) {
        super(gopherView);
        gameStatus = "0";
        gameId = 19025826;
        exchangeType = 4;
        gameName = initVideo2();
        roomType = 8;
    }

    public String initVideo2() {
        return LiveShareData.getInstance().getGopherTreasureName();
    }

    @Override
    protected void createSubViewModels() {
        super.createSubViewModels();
    }

    @Override
    public void onExchange(int coins, int credits) {
        if (view != null) {
            // Both amounts are handed to the web game; nothing is sent while the view is null.
            view.sendGameExchangeInforToWeb(coins, credits);
        }
    }

    @Override
    protected WebSocketManager.OnWebSocketMessageListener createSocketListener() {
        socketListener3 = new LiveGameGopherSocketListener2(this);
        socketListener = socketListener3;
        return socketListener3;
    }

    @Override
    protected LiveModel createLiveModel() {
        // The id is passed as a string, e.g. "19025826", and the model also becomes the base
        // gameModel read by handleGameMessage and onNetworkAvailable.
        gopherModel = new LiveGameGopherModel(gameId + "");
        gameModel = gopherModel;
        return gopherModel;
    }

    public ILiveGameGopher checkRoomInstance() {
        return view;
    }

    public LiveGameGopherModel loadAnchorImage() {
        return gopherModel;
    }
}
