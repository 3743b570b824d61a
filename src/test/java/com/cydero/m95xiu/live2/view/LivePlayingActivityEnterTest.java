package com.cydero.m95xiu.live2.view;

import static com.cydero.m95xiu.live2.view.LiveRoomHost.waitFor;
import static org.junit.Assert.assertTrue;

import host.AppHost;
import host.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;

/** L1: a logged-in user taps an anchor of the hot list; the room shows the anchor and the room hears him come in. */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LivePlayingActivityEnterTest extends AppTest {

    @After
    public void leaveRoom() {
        LiveRoomHost.close();
    }

    @Test
    public void userEntersAnchorsRoom() throws Exception {
        ChatPeer watcher = ChatPeer.enter(100001, 0);
        LivePlayingActivity room = LiveRoomHost.open("testuser1", "123456", "莉莉");
        // the anchor's name drawn in the room's anchor bar
        android.view.View name = room.findViewById(com.cydero.library.baselive.R.id.tv_anchor_name);
        assertTrue(waitFor(() -> AppHost.shown(name, "莉莉") != null, 8000));
        // the chat server tells the others in room 100001 that 测试土豪 came in (msgType 2)
        assertTrue(waitFor(() -> watcher.heard(2, "测试土豪"), 8000));
        watcher.leave();
    }
}
