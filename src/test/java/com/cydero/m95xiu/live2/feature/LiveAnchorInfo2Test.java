package com.cydero.m95xiu.live2.feature;

import static org.junit.Assert.assertTrue;

import com.cydero.m95xiu.live2.view.LivePlayingActivity;
import com.cydero.m95xiu.live2.view.LiveRoomHost;

import host.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;

import server.Server;
import server.Store;

/** L3: following the anchor from the room's anchor bar. */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LiveAnchorInfo2Test extends AppTest {

    @After
    public void leaveRoom() {
        LiveRoomHost.close();
    }

    private static boolean follows(long uid, long fid) {
        for (java.util.Map<String, Object> f : Server.store().t("follows")) {
            if (Store.L(f, "uid") == uid && Store.L(f, "fid") == fid) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void followButtonFollowsTheAnchor() throws Exception {
        // testuser1 does not follow 默默 (100002) yet
        LivePlayingActivity room = LiveRoomHost.open("testuser1", "123456", "默默");
        LiveRoomHost.tap(room.findViewById(com.cydero.library.baselive.R.id.btn_attention));
        assertTrue(LiveRoomHost.waitFor(() -> follows(100010, 100002), 8000));
    }
}
