/*
 * Configures the hide-and-seek live game on the shared live game base. Its constructor sets the
 * game id, exchange type, room type and a name read once from shared data, and it exposes a public
 * game key from LiveUtil. The factory hooks build this game's socket listener and model, keeping
 * each in a typed field and in the matching base field. Exchange results reach the web game
 * through the view, while checkRoomInstance and loadAnchorImage only return the view and the
 * model.
 */
package com.cydero.m95xiu.live2.zgame.vm;

import com.cydero.m95xiu.live2.model.LiveModel;
import com.cydero.m95xiu.live2.socket.WebSocketManager;
import com.cydero.m95xiu.live2.util.LiveShareData;
import com.cydero.m95xiu.live2.util.LiveUtil;
import com.cydero.m95xiu.live2.zgame.model.LiveGameHideAndSeekModel;
import com.cydero.m95xiu.live2.zgame.socket.LiveGameHideAndSeekSocketListener2;
import com.cydero.m95xiu.live2.zgame.view.abs.ILiveGameHideAndSeek;

/**
 * 捉迷藏游戏ViewModel
 */
public class LiveGameHideAndSeekViewModel extends LiveGameViewModel<ILiveGameHideAndSeek> {
    /**
     * 捉迷藏游戏Key
     */
    public final static String HIDE_AND_SEEK_GAME_KEY = LiveUtil.hideAndSeekTreasureName;

    /**
     * 捉迷藏socket消息接收器
     */
    private LiveGameHideAndSeekSocketListener2 socketListener5;

    /**
     * 捉迷藏Model类
     */
    private LiveGameHideAndSeekModel hideAndSeekModel;

    public LiveGameHideAndSeekViewModel(ILiveGameHideAndSeek hideAndSeekView) {
        super(hideAndSeekView);
        gameStatus = "0";
        gameId = 33221166;
        exchangeType = 5;
        gameName = initVideo2();
        roomType = 9;
    }

    public String initVideo2() {
        return LiveShareData.getInstance().getHideAndSeekTreasureName();
    }

    @Override
    protected void createSubViewModels() {
        super.createSubViewModels();
    }

    @Override
    public void onExchange(int coins, int credits) {
        if (view != null) {
            // Coins and credits are both passed to the web game; nothing happens while the view is
            // null.
            view.sendGameExchangeInforToWeb(coins, credits);
        }
    }

    @Override
    protected WebSocketManager.OnWebSocketMessageListener createSocketListener() {
        socketListener5 = new LiveGameHideAndSeekSocketListener2(this);
        // Assigned to the base field as well, so base-class code uses this same listener.
        socketListener = socketListener5;
        return socketListener5;
    }

    @Override
    protected LiveModel createLiveModel() {
        // The game id becomes a string such as "33221166", and the model is also stored as the
        // base gameModel.
        hideAndSeekModel = new LiveGameHideAndSeekModel(gameId + "");
        gameModel = hideAndSeekModel;
        return hideAndSeekModel;
    }

    public ILiveGameHideAndSeek checkRoomInstance() {
        return view;
    }

    public LiveGameHideAndSeekModel loadAnchorImage() {
        return hideAndSeekModel;
    }
}
