package com.cydero.m95xiu.live2.view;

import static com.cydero.m95xiu.live2.view.LiveRoomHost.waitFor;
import static org.junit.Assert.assertTrue;

import com.cydero.library.user.AppUser;

import host.AppHost;
import host.AppTest;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;

/** L1's rule: when the chat server drops the room's connection, the room connects again and enters again. */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LiveRoomReconnectTest extends AppTest {

    @After
    public void leaveRoom() {
        LiveRoomHost.close();
    }

    @Test
    public void roomEntersAgainAfterTheServerClosedTheSocket() throws Exception {
        LivePlayingActivity room = LiveRoomHost.open("testuser1", "123456", "莉莉");
        // the server goes down, closing every chat socket, and comes back (keeping the user's session)
        server.Server.stop();
        assertTrue(waitFor(() -> !room.vm().getLiveModel().isReady(), 5000));
        AppHost.startServer();
        Map<String, Object> session = new LinkedHashMap<>();
        session.put("session_id", AppUser.getInstance().getUser().getuSessionId());
        session.put("uid", 100010L);
        session.put("time", System.currentTimeMillis() / 1000);
        server.Server.store().insert("sessions", session);
        ChatPeer watcher = ChatPeer.enter(100001, 0);
        // the room's audience, as the other viewer asks for it, has the user again
        assertTrue(waitFor(() -> {
            watcher.request("onlineList", new JSONObject());
            AppHost.run(500);
            return watcher.heard(13, "100010");
        }, 20000));
        assertTrue(room.vm().getLiveModel().isReady());
        watcher.leave();
    }
}
