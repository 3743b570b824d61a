/*
 * A WebSocketSession for the playing room that adds a talent-room-list request, plus a provider
 * that creates these sessions from a socket and a channel.
 */
package com.cydero.m95xiu.live2.socket;

import android.content.Context;

import com.welraro.android.sdk.socket.ILiveSocket;
import com.welraro.android.sdk.util.AppFlavor;

import org.json.JSONObject;

public class LivePlayingWebSocketSession extends WebSocketSession {

    public LivePlayingWebSocketSession(ILiveSocket webSocket, String channel) {
        super(webSocket, channel);
    }

    public void requestTalentRoomList() {
        // Returns silently when the app flavor does not support talent shows, so nothing is sent.
        if (!AppFlavor.getInstance().isTalentShowSupport()) {
            return;
        }

        // When the session is not ready the request is dropped rather than queued, and the caller
        // is not told.
        if (isReady()) {
            JSONObject param = new JSONObject();
            try {
                // Sends the ".getTalentRoomList" event with an empty JSON object; any exception is
                // printed and swallowed.
                sendEvent(".getTalentRoomList", param);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public static class SocketSessionProvider implements ISocketSessionProvider {
        @Override
        public void init(Context context) {

        }

        @Override
        public ISession createSession(ILiveSocket webSocket, String channel, String paramsKey) {
            return new LivePlayingWebSocketSession(webSocket, channel);
        }
    }
}
