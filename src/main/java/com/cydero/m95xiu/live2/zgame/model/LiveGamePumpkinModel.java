/*
 * Pumpkin-game model that builds its socket manager through createPumpkinManager and holds the
 * connected session as a PumpkinGameWebSocketSession for audience refresh. The shared bet and
 * exchange calls come from the base model.
 */
package com.cydero.m95xiu.live2.zgame.model;

import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.socket.WebSocketFactory;
import com.cydero.m95xiu.live2.socket.WebSocketManager;
import com.cydero.m95xiu.live2.zgame.socket.GameWebSocketSession;
import com.cydero.m95xiu.live2.zgame.socket.PumpkinGameWebSocketSession;

public class LiveGamePumpkinModel extends LiveGameBaseModel{

    public LiveGamePumpkinModel(String roomId) {
        super(roomId);
    }

    private PumpkinGameWebSocketSession pumpkinSession;
    @Override
    public boolean connect() {
        boolean result = super.connect();
        // session2 is assigned before the cast to PumpkinGameWebSocketSession, which throws for
        // any other session kind; null leaves both fields null.
        pumpkinSession = (PumpkinGameWebSocketSession)(this.session2 = (GameWebSocketSession) session);
        return result;
    }

    @Override
    protected WebSocketManager createSocketManager() {
        return WebSocketFactory.createPumpkinManager(
                AppUser.getInstance().getUser().getuSessionId(),
                ""+ AppUser.getInstance().getUser().getuId(),
                roomId,
                liveType,
                messageListener
        );
    }

    @Override
    public void refreshAudience() {
        if(pumpkinSession != null){
            // Type 1 sends ".reqAudienceList"; the call is skipped until connect() has run.
            pumpkinSession.requestAudience(1);
        }
    }
}
