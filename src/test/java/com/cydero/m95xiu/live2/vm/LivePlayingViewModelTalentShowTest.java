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
 * /show/carousel_room.php who is on now and enters the room as a talent show, on its chat server; its guard
 * button opens the guard panel.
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

        // the guard button opens the guard panel with the room's guard view model: its title and tabs draw
        LiveRoomHost.tap(room.findViewById(com.cydero.library.baselive.R.id.btn_guard));
        assertTrue(LiveRoomHost.waitFor(() -> room.findViewById(com.cydero.library.baselive.R.id.rl_live_guard) != null
                && AppHost.drawn(room.findViewById(com.cydero.library.baselive.R.id.live_guard_magic_indicator))
                && (AppHost.shown(room.findViewById(com.cydero.library.baselive.R.id.rl_live_guard), room.getString(com.cydero.library.baselive.R.string.audience_detail_guard)) != null
                || AppHost.shown(room.findViewById(com.cydero.library.baselive.R.id.rl_live_guard), room.getString(com.cydero.library.baselive.R.string.anchor_info_knight)) != null), 8000));
    }
}
