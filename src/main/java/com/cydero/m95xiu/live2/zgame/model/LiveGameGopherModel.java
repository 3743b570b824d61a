/*
 * Gopher-game model whose socket manager comes from createGopherManager and whose session must be
 * a GopherGameSocketSession. The session is kept both as session2 for the shared bet calls and as
 * gopherSession for audience refresh.
 */
package com.cydero.m95xiu.live2.zgame.model;

import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.socket.WebSocketFactory;
import com.cydero.m95xiu.live2.socket.WebSocketManager;
import com.cydero.m95xiu.live2.zgame.socket.GameWebSocketSession;
import com.cydero.m95xiu.live2.zgame.socket.GopherGameSocketSession;

public class LiveGameGopherModel extends LiveGameBaseModel {

    public LiveGameGopherModel(String roomId) {
        super(roomId);
    }

    private GopherGameSocketSession gopherSession;
    @Override
    public boolean connect() {
        boolean result = super.connect();
        // The inner assignment to session2 completes before the outer cast, so a session of
        // another GameWebSocketSession kind stays in session2 while the ClassCastException
        // propagates; a null session leaves both fields null and turns every request into a no-op.
        gopherSession = (GopherGameSocketSession) (this.session2 = (GameWebSocketSession) session);
        return result;
    }

    @Override
    protected WebSocketManager createSocketManager() {
        return WebSocketFactory.createGopherManager(
                AppUser.getInstance().getUser().getuSessionId(),
                ""+ AppUser.getInstance().getUser().getuId(),
                roomId,
                liveType,
                messageListener
        );
    }

    @Override
    public void refreshAudience() {
        if(gopherSession != null){
            gopherSession.requestAudience(1);
        }
    }
}
