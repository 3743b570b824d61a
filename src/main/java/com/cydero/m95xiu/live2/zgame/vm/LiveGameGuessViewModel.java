/*
 * Configures the guess live game on the shared live game base. The constructor sets its game id,
 * exchange type, room type and a name taken once from shared data. It also exposes a public game
 * key from LiveUtil. The socket listener and model come from the base-class factory hooks and are
 * stored twice: typed here and generically in the base. Exchange results are forwarded to the web
 * game through the view.
 */
package com.cydero.m95xiu.live2.zgame.vm;

import com.cydero.m95xiu.live2.model.LiveModel;
import com.cydero.m95xiu.live2.socket.WebSocketManager;
import com.cydero.m95xiu.live2.util.LiveShareData;
import com.cydero.m95xiu.live2.util.LiveUtil;
import com.cydero.m95xiu.live2.zgame.model.LiveGameGuessModel;
import com.cydero.m95xiu.live2.zgame.socket.LiveGameGuessSocketListener2;
import com.cydero.m95xiu.live2.zgame.view.abs.ILiveGameGuess;

public class LiveGameGuessViewModel extends LiveGameViewModel<ILiveGameGuess> {
    /**
     * 猜猜猜游戏Key
     */
    public final static String GUESS_GAME_KEY = LiveUtil.guessTreasureName;

    /**
     * Holds the same object as the base socketListener, typed for this game.
     */
    private LiveGameGuessSocketListener2 socketListener4;

    /**
     * 猜猜猜Model类
     */
    private LiveGameGuessModel guessModel;

    public LiveGameGuessViewModel(ILiveGameGuess guessView) {
        super(guessView);
        gameStatus = "0";
        gameId = 10415094;
        exchangeType = 2;
        gameName = initVideo2();
        roomType = 2;
    }

    public String initVideo2() {
        return LiveShareData.getInstance().getGgbTreasureName();
    }

    @Override
    protected void createSubViewModels() {
        super.createSubViewModels();
    }

    @Override
    public void onExchange(int coins, int credits) {
        if (view != null) {
            // Both amounts go to the web game; a null view sends nothing.
            view.sendGameExchangeInforToWeb(coins, credits);
        }
    }

    @Override
    protected WebSocketManager.OnWebSocketMessageListener createSocketListener() {
        socketListener4 = new LiveGameGuessSocketListener2(this);
        socketListener = socketListener4;
        return socketListener4;
    }

    @Override
    protected LiveModel createLiveModel() {
        // The model gets the game id as a string, e.g. "10415094", and is shared with the base
        // through gameModel.
        guessModel = new LiveGameGuessModel(gameId + "");
        gameModel = guessModel;
        return guessModel;
    }

    public ILiveGameGuess checkRoomInstance() {
        return view;
    }

    public LiveGameGuessModel loadAnchorImage() {
        return guessModel;
    }
}
