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
 * won goes into the backpack and the panel shows its name.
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
        // the egg panel comes up at the room's bottom; the user taps the 100-coin egg drawn on it
        View egg = eggs.findViewById(R.id.egg_free).findViewById(R.id.iv_egg);
        assertTrue(waitFor(() -> AppHost.drawn(egg), 4000));
        AppHost.run(1000);
        LiveRoomHost.tap(egg);

        assertTrue(waitFor(() -> !before.equals(me.get("backpack")), 8000));
        String won = null;
        for (Map.Entry<?, ?> e : ((Map<?, ?>) me.get("backpack")).entrySet()) {
            if (!e.getValue().equals(before.get(e.getKey()))) {
                won = (String) server.Server.store().find("gifts", "id", Long.valueOf(e.getKey().toString())).get("name");
            }
        }
        String gift = won;
        // the panel's result: the won gift's name drawn on it
        assertTrue(waitFor(() -> AppHost.shown(eggs, gift) != null, 10000));
        AppHost.screenshot(room, "L13-egg-won");
    }
}
