/*
 * Fruit-game model that builds its socket manager through createGameManager from the signed-in
 * user's session id and user id, the room and the live type, and insists that the resulting
 * session is a GameWebSocketSession. It adds a top-5 request and refreshes the audience with
 * request type 1.
 */
package com.cydero.m95xiu.live2.zgame.model;

import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.socket.WebSocketFactory;
import com.cydero.m95xiu.live2.socket.WebSocketManager;
import com.cydero.m95xiu.live2.zgame.socket.GameWebSocketSession;

public class LiveGameFruitModel extends LiveGameBaseModel {

    public LiveGameFruitModel(String roomId) {
        super(roomId);
    }

    @Override
    public boolean connect() {
        boolean result = super.connect();
        // instanceof is false for null as well, so a missing session throws here too; session2 is
        // set only when the check passes.
        if(session instanceof GameWebSocketSession){
            session2 = (GameWebSocketSession) session;
        }else {
            throw new IllegalStateException("Session type is wrong!");
        }
        return result;
    }

    @Override
    protected WebSocketManager createSocketManager() {
        return WebSocketFactory.createGameManager(
                AppUser.getInstance().getUser().getuSessionId(),
                ""+ AppUser.getInstance().getUser().getuId(),
                roomId,
                liveType,
                messageListener
        );
    }

    public void requestTop5() {
        if(session2 != null) {
            session2.requestTop5();
        }
    }

    @Override
    public void refreshAudience() {
        if(session2 != null){
            session2.requestAudience(1);
        }
    }
}
