package com.cydero.m95xiu.live2.feature;

import static com.cydero.m95xiu.live2.view.LiveRoomHost.waitFor;
import static org.junit.Assert.assertTrue;

import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.view.LivePlayingActivity;
import com.cydero.m95xiu.live2.view.LiveRoomHost;

import host.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;

/** L8: a rose (100 coins, catalogue /gift/update_giftv6.php) picked in the room's gift panel and sent to the anchor. */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LiveGift2Test extends AppTest {

    @After
    public void leaveRoom() {
        LiveRoomHost.close();
    }

    @Test
    public void roseFromPanelCostsItsPrice() throws Exception {
        LivePlayingActivity room = LiveRoomHost.open("testuser1", "123456", "莉莉");
        long before = LiveRoomHost.coins(100010);
        room.findViewById(R.id.imgv_gift).performClick();
        assertTrue(waitFor(() -> LiveRoomHost.find(room, "玫瑰") != null, 8000));
        LiveRoomHost.tap(LiveRoomHost.find(room, "玫瑰"));
        LiveRoomHost.tap(room.findViewById(R.id.btn_sned_gift));
        assertTrue(waitFor(() -> LiveRoomHost.coins(100010) == before - 100, 8000));
    }
}
