/*
 * Gopher-game session that logs whether the socket is ready and then sends the init request on the
 * ".gameRequest" route, with the stored identifier as handler, instead of the base ".reqInit". All
 * other requests are inherited, and its nested provider creates this session kind.
 */
package com.cydero.m95xiu.live2.zgame.socket;

import android.content.Context;

import com.welraro.android.sdk.socket.ILiveSocket;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.m95xiu.live2.socket.ISession;
import com.cydero.m95xiu.live2.socket.ISocketSessionProvider;

import org.json.JSONObject;

public class GopherGameSocketSession extends GameWebSocketSession {

    public GopherGameSocketSession(ILiveSocket socket, String handlerName, String identifier) {
        super(socket, handlerName, identifier);
    }

    @Override
    public boolean sendInit(JSONObject params) {
        // The log runs before the readiness check, so a failed init attempt still leaves a record
        // showing isConnected:false.
        XiuLog.info("sendGopherGameInitToWeb", "isConnected:"+isReady());
        if(isReady()) {
            return sendToServer(handlerName, ".gameRequest", params);
        }
        return false;
    }

    public static class SocketSessionProvider implements ISocketSessionProvider {

        @Override
        public ISession createSession(ILiveSocket socket, String handlerName, String roomIdentifier) {
            return new GopherGameSocketSession(socket, handlerName, roomIdentifier);
        }

        @Override
        public void init(Context context) {

        }

    }
}
