package com.cydero.m95xiu.live2.feature;

import static com.cydero.m95xiu.live2.view.LiveRoomHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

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
 * L13: the day's egg offered in the room (gameSwitch, msgType 38) is smashed (smashingEggs), the 100-coin egg with a
 * hammer, once more from the result's "smash 1 more", then the 250-coin egg for its coins: each gift won goes into
 * the backpack and the panel shows its name and its value; the 500-coin egg with no hammer and too few coins is refused.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LiveEgg2Test extends AppTest {

    @After
    public void leaveRoom() {
        LiveRoomHost.close();
    }

    @Test
    public void offeredEggSmashedShowsGiftWon() throws Exception {
        Map<String, Object> me = server.Server.store().user(100010);
        // the user has two hammers of the 100-coin egg
        synchronized (server.Server.store()) {
            server.Store.M(me, "tools").put("301", 2L);
        }
        LivePlayingActivity room = LiveRoomHost.open("testuser1", "123456", "莉莉");
        long coins = LiveRoomHost.coins(100010);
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
        // one hit takes a hammer, not coins
        smash(egg, eggs, me);
        assertEquals(1L, ((Number) server.Store.M(me, "tools").get("301")).longValue());
        // the result's "smash 1 more" fades in under it: that hit takes the other hammer
        AppHost.settle(room);
        smash(eggs.findViewById(R.id.iv_next_one), eggs, me);
        assertEquals(0L, ((Number) server.Store.M(me, "tools").get("301")).longValue());
        assertEquals(coins, LiveRoomHost.coins(100010));
        // back to the eggs: the 250-coin egg, with no hammer of its own, takes its coins (the panel takes a tap on
        // an egg 2 s after the last one)
        LiveRoomHost.tap(AppHost.shown(eggs, room.getString(R.string.common_goback)));
        View second = eggs.findViewById(R.id.egg_second).findViewById(R.id.iv_egg);
        assertTrue(waitFor(() -> AppHost.drawn(second), 4000));
        AppHost.run(2000);
        smash(second, eggs, me);
        assertEquals(coins - 250, LiveRoomHost.coins(100010));
        AppHost.screenshot(room, "L13-egg-won");
        // the user's coins were spent elsewhere meanwhile (400 left; the app still shows the old balance): the
        // 500-coin egg, with no hammer, is refused: the toast says so, no prize is drawn, the coins stay
        LiveRoomHost.tap(AppHost.shown(eggs, room.getString(R.string.common_goback)));
        View third = eggs.findViewById(R.id.egg_first).findViewById(R.id.iv_egg);
        assertTrue(waitFor(() -> AppHost.drawn(third), 4000));
        AppHost.run(2000);
        Map<?, ?> backpack = new HashMap<>((Map<?, ?>) me.get("backpack"));
        synchronized (server.Server.store()) {
            me.put("gold", 400L);
        }
        LiveRoomHost.tap(third);
        // (the app's other toasts may come after it)
        assertTrue(waitFor(() -> org.robolectric.Shadows.shadowOf(room.getApplication()).getShownToasts().stream().anyMatch(t ->
                room.getString(R.string.live_coin_not_enough).equals(((TextView) t.getView()).getText().toString())), 8000));
        AppHost.run(2000);
        assertEquals(backpack, me.get("backpack"));
        assertEquals(400, LiveRoomHost.coins(100010));
        assertTrue(!AppHost.drawn(eggs.findViewById(R.id.rl_result)) && AppHost.drawn(third));
    }

    /** Taps, then waits for the gift won in the backpack: the panel draws its name and its value added to the wealth. */
    private static void smash(View tap, View eggs, Map<String, Object> me) {
        Map<?, ?> before = new HashMap<>((Map<?, ?>) me.get("backpack"));
        LiveRoomHost.tap(tap);
        assertTrue(waitFor(() -> !before.equals(me.get("backpack")), 8000));
        String won = null;
        long value = 0;
        for (Map.Entry<?, ?> e : ((Map<?, ?>) me.get("backpack")).entrySet()) {
            long n = ((Number) e.getValue()).longValue() - (before.containsKey(e.getKey()) ? ((Number) before.get(e.getKey())).longValue() : 0);
            if (n > 0) {
                Map<String, Object> gift = server.Server.store().find("gifts", "id", Long.valueOf(e.getKey().toString()));
                won = (String) gift.get("name");
                value = ((Number) gift.get("price")).longValue() * n;
            }
        }
        String gift = won;
        String wealth = "财富值  + " + value;
        assertTrue(waitFor(() -> AppHost.shown(eggs, gift) != null && AppHost.shown(eggs, wealth) != null, 10000));
    }
}
