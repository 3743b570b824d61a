/*
 * Guess-game session that sends its init request to the fixed handler "chat.guessHandler" on
 * ".gameRequest", ignoring the stored identifier for this one call. It inherits every other
 * request, and its nested provider creates this session kind.
 */
package com.cydero.m95xiu.live2.zgame.socket;

import android.content.Context;

import com.welraro.android.sdk.socket.ILiveSocket;
import com.cydero.m95xiu.live2.socket.ISession;
import com.cydero.m95xiu.live2.socket.ISocketSessionProvider;

import org.json.JSONObject;

public class GuessGameWebSocketSession extends GameWebSocketSession {

    public GuessGameWebSocketSession(ILiveSocket socket, String handlerName, String roomIdentifier) {
        super(socket, handlerName, roomIdentifier);
    }

    @Override
    public boolean sendInit(JSONObject params) {
        if(isReady()) {
            // The handler is a constant here, so the room identifier given at construction plays
            // no part in init; false is returned when the socket is not ready.
            return sendToServer("chat.guessHandler", ".gameRequest", params);
        }
        return false;
    }

    public static class SocketSessionProvider implements ISocketSessionProvider{

        @Override
        public ISession createSession(ILiveSocket socket, String handlerName, String roomIdentifier) {
            return new GuessGameWebSocketSession(socket, handlerName, roomIdentifier);
        }
        @Override
        public void init(Context context) {

        }
    }
}
