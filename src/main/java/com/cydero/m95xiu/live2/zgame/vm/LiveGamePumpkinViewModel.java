/*
 * Configures the pumpkin live game on the shared live game base. The constructor sets its game id,
 * exchange type, room type and a name read once from shared data, and the class exposes a public
 * game key from LiveUtil. The base-class hooks create its socket listener and model, each kept in
 * a typed field and in the base field. Exchange results are passed to the web game through the
 * view, and checkRoomInstance and loadAnchorImage just return the view and the model.
 */
package com.cydero.m95xiu.live2.zgame.vm;

import com.cydero.m95xiu.live2.model.LiveModel;
import com.cydero.m95xiu.live2.socket.WebSocketManager;
import com.cydero.m95xiu.live2.util.LiveShareData;
import com.cydero.m95xiu.live2.util.LiveUtil;
import com.cydero.m95xiu.live2.zgame.model.LiveGamePumpkinModel;
import com.cydero.m95xiu.live2.zgame.socket.LiveGamePumpkinSocketListener2;
import com.cydero.m95xiu.live2.zgame.view.abs.ILiveGamePumpkin;

/**
 * 南瓜游戏ViewModel
 */
public class LiveGamePumpkinViewModel extends LiveGameViewModel<ILiveGamePumpkin> {
    /**
     * 南瓜游戏Key
     */
    public final static String PUMPKIN_GAME_KEY = LiveUtil.pumpkinTreasureName;

    /**
     * 南瓜socket消息接收器
     */
    private LiveGamePumpkinSocketListener2 socketListener6;

    /**
     * 南瓜Model类
     */
    private LiveGamePumpkinModel pumpkinModel;

    public LiveGamePumpkinViewModel(ILiveGamePumpkin pumpkinView) {
        super(pumpkinView);
        gameStatus = "0";
        gameId = 33221155;
        exchangeType = 3;
        gameName = initVideo2();
        roomType = 7;
    }

    public String initVideo2() {
        return LiveShareData.getInstance().getGpbTreasureName();
    }

    @Override
    protected void createSubViewModels() {
        super.createSubViewModels();
    }

    @Override
    public void onExchange(int coins, int credits) {
        if (view != null) {
            // Both amounts go to the web game; a null view skips the call.
            view.sendGameExchangeInforToWeb(coins, credits);
        }
    }

    @Override
    protected WebSocketManager.OnWebSocketMessageListener createSocketListener() {
        socketListener6 = new LiveGamePumpkinSocketListener2(this);
        socketListener = socketListener6;
        return socketListener6;
    }

    @Override
    protected LiveModel createLiveModel() {
        // The game id is passed as a string such as "33221155", and the model is shared with the
        // base through gameModel.
        pumpkinModel = new LiveGamePumpkinModel(gameId + "");
        gameModel = pumpkinModel;
        return pumpkinModel;
    }

    public ILiveGamePumpkin checkRoomInstance() {
        return view;
    }

    public LiveGamePumpkinModel loadAnchorImage() {
        return pumpkinModel;
    }
}
