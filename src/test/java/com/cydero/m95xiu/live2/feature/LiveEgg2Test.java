package com.cydero.m95xiu.live2.feature;

import static com.cydero.m95xiu.live2.view.LiveRoomHost.waitFor;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.view.LivePlayingActivity;
import com.cydero.m95xiu.live2.view.LiveRoomHost;

import host.AppHost;
import host.AppTest;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * L13: the day's egg offered in the room (gameSwitch, msgType 38) is smashed (smashingEggs): the gift
 * won goes into the backpack and the panel shows it.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LiveEgg2Test extends AppTest {

    @After
    public void leaveRoom() {
        LiveRoomHost.close();
    }

    @Test
    public void offeredEggSmashedShowsGiftWon() throws Exception {
        LivePlayingActivity room = LiveRoomHost.open("testuser1", "123456", "莉莉");
        Map<String, Object> me = server.Server.store().user(100010);
        Map<?, ?> before = new HashMap<>((Map<?, ?>) me.get("backpack"));
        View eggs = room.findViewById(R.id.fl_egg);
        // the egg is offered after the switch's seconds (60) in the room: the user stays a while
        assertTrue(waitFor(() -> {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
            return eggs.getVisibility() == View.VISIBLE && eggs.findViewById(R.id.egg_free) != null;
        }, 10000));
        AppHost.run(1000);
        eggs.findViewById(R.id.egg_free).findViewById(R.id.iv_egg).performClick();

        assertTrue(waitFor(() -> !before.equals(me.get("backpack")), 8000));
        String won = null;
        for (Map.Entry<?, ?> e : ((Map<?, ?>) me.get("backpack")).entrySet()) {
            if (!e.getValue().equals(before.get(e.getKey()))) {
                won = (String) server.Server.store().find("gifts", "id", Long.valueOf(e.getKey().toString())).get("name");
            }
        }
        String gift = won;
        assertTrue(waitFor(() -> LiveRoomHost.find(room, gift) != null, 10000));
    }
}
