package com.cydero.m95xiu.live2.zgame.socket;

import android.content.Context;

import com.welraro.android.sdk.socket.ILiveSocket;
import com.cydero.m95xiu.live2.socket.ISession;
import com.cydero.m95xiu.live2.socket.ISocketSessionProvider;

import org.json.JSONObject;

public class PumpkinGameWebSocketSession extends GameWebSocketSession {

    public PumpkinGameWebSocketSession(final ILiveSocket iLiveSocket, final String s, final String s2) {
        super(iLiveSocket, s, s2);
    }

    /**
     * Sends on the ".gameRequest" route under handlerName. While the session is not ready it
     * returns false and nothing is kept for a later send.
     */
    @Override
    public boolean sendInit(JSONObject jsonObject) {
        if (isReady()) {
            return sendToServer(handlerName, ".gameRequest", jsonObject);
        }
        return false;
    }

    /**
     * Factory that creates pumpkin sessions; its init needs no setup and does nothing.
     */
    public static class SocketSessionProvider implements ISocketSessionProvider {
        @Override
        public ISession createSession(final ILiveSocket iLiveSocket, final String s, final String s2) {
            return new PumpkinGameWebSocketSession(iLiveSocket, s, s2);
        }

        @Override
        public void init(final Context context) {

        }
    }
}
