package com.cydero.m95xiu.live2.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cydero.m95xiu.live2.bean.TalentShowBean;
import com.cydero.m95xiu.live2.view.LivePlayingActivity;
import com.cydero.m95xiu.live2.view.LiveRoomHost;

import host.AppHost;
import host.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;

/**
 * L15: 大大's room is a talent-show (carousel) room; tapped in the hot list, the app asks
 * /show/carousel_room.php who is on now and enters the room as a talent show, on its chat server.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LivePlayingViewModelTalentShowTest extends AppTest {

    @After
    public void leaveRoom() {
        LiveRoomHost.close();
    }

    @Test
    public void carouselRoomOpensAsTalentShow() throws Exception {
        LivePlayingActivity room = LiveRoomHost.open("testuser1", "123456", "大大");
        assertTrue(room.vm().isRestored());
        assertTrue(room.vm().getAnchor() instanceof TalentShowBean && ((TalentShowBean) room.vm().getAnchor()).isPlaying());
        assertEquals("大大", room.vm().getAnchor().getNickname());
        assertTrue(AppHost.texts(room).contains("100005"));
    }
}
