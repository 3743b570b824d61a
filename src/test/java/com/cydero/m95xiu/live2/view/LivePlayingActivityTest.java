package com.cydero.m95xiu.live2.view;

import static com.cydero.m95xiu.live2.view.LiveRoomHost.waitFor;
import static org.junit.Assert.assertTrue;

import host.AppHost;
import host.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;

/** L2: the room opened from the hot list; its sidebar lists the recommended anchors (/show/recommend_anchor.php). */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LivePlayingActivityTest extends AppTest {

    @After
    public void leaveRoom() {
        LiveRoomHost.close();
    }

    @Test
    public void sidebarListsRecommendedAnchors() throws Exception {
        LivePlayingActivity room = LiveRoomHost.open("testuser1", "123456", "莉莉");
        room.openSlideView(true);
        assertTrue(waitFor(() -> room.findViewById(com.cydero.library.baselive.R.id.rlyt_side) != null
                && AppHost.texts(room).contains("默默"), 8000));
    }
}
