/*
 * Hide-and-seek session that differs from the base game session only in sendInit, which sends to
 * the ".gameRequest" route with the stored identifier and returns false when the socket is not
 * ready. The nested provider creates this session kind, and its init does nothing.
 */
package com.cydero.m95xiu.live2.zgame.socket;

import android.content.Context;

import com.welraro.android.sdk.socket.ILiveSocket;
import com.cydero.m95xiu.live2.socket.ISession;
import com.cydero.m95xiu.live2.socket.ISocketSessionProvider;

import org.json.JSONObject;

public class HideAndSeekGameWebSocketSession extends GameWebSocketSession{

    public HideAndSeekGameWebSocketSession(ILiveSocket socket, String handlerName, String identifier) {
        super(socket, handlerName, identifier);
    }

    @Override
    public boolean sendInit(JSONObject params) {
        if(isReady()) {
            // The result of sendToServer is passed straight back to the caller.
            return sendToServer(handlerName, ".gameRequest", params);
        }
        return false;
    }

    public static class SocketSessionProvider implements ISocketSessionProvider {

        @Override
        public ISession createSession(ILiveSocket socket, String handlerName, String roomIdentifier) {
            return new HideAndSeekGameWebSocketSession(socket, handlerName, roomIdentifier);
        }

        @Override
        public void init(Context context) {

        }

    }
}
