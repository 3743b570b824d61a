/*
 * Guess-game model that takes its socket manager from createChatManager rather than from a
 * game-specific factory method. It keeps the session both as session2 and as a
 * GuessGameWebSocketSession.
 */
package com.cydero.m95xiu.live2.zgame.model;

import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.socket.WebSocketFactory;
import com.cydero.m95xiu.live2.socket.WebSocketManager;
import com.cydero.m95xiu.live2.zgame.socket.GameWebSocketSession;
import com.cydero.m95xiu.live2.zgame.socket.GuessGameWebSocketSession;

public class LiveGameGuessModel extends LiveGameBaseModel {

    public LiveGameGuessModel(String roomId) {
        super(roomId);
    }

    private GuessGameWebSocketSession guessSession;
    @Override
    public boolean connect() {
        boolean result = super.connect();
        // Same chained cast as the other game models: session2 is assigned first, and the cast to
        // GuessGameWebSocketSession then throws if the session is of another kind.
        guessSession = (GuessGameWebSocketSession)(this.session2 = (GameWebSocketSession) session);
        return result;
    }

    @Override
    protected WebSocketManager createSocketManager() {
        return WebSocketFactory.createChatManager(
                AppUser.getInstance().getUser().getuSessionId(),
                ""+ AppUser.getInstance().getUser().getuId(),
                roomId,
                liveType,
                messageListener
        );
    }

    @Override
    public void refreshAudience() {
        if(guessSession != null){
            // Type 2 makes the session send ".onlineList" instead of the ".reqAudienceList" used
            // for type 1, and nothing is sent before connect().
            guessSession.requestAudience(2);
        }
    }
}
