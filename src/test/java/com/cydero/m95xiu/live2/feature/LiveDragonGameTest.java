package com.cydero.m95xiu.live2.feature;

import static com.cydero.m95xiu.live2.view.LiveRoomHost.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.view.LivePlayingActivity;
import com.cydero.m95xiu.live2.view.LiveRoomHost;

import host.AppHost;
import host.AppTest;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;

import server.Server;

/**
 * L13: the dragon game (offered by the session's dragon_switch) opened from the room's "more" sheet; its page
 * bets 100 coins on a dragon (the page's script calls the game's gameRequest), and the chat server's -24 takes
 * the coins, which the game panel shows.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LiveDragonGameTest extends AppTest {

    @After
    public void leaveRoom() {
        LiveRoomHost.close();
    }

    @Test
    public void betTakesCoinsAndThePageHearsTheFight() throws Exception {
        Map<String, Object> on = new LinkedHashMap<>();
        on.put("switch", 1);
        on.put("user_switch", 1);
        on.put("anchor_switch", 1);
        on.put("index_show", 1);
        on.put("level_limit", 0);
        on.put("name", "斗龙");
        synchronized (Server.store()) {
            Server.store().config().put("dragon_switch", on);
        }
        LivePlayingActivity room = LiveRoomHost.open("testuser1", "123456", "莉莉");
        String dragon = room.getString(R.string.live_sidebar_dragon);
        LiveRoomHost.tap(room.findViewById(R.id.imgv_more));
        assertTrue(waitFor(() -> LiveRoomHost.find(room, dragon) != null, 8000));
        LiveRoomHost.tap(LiveRoomHost.find(room, dragon));
        View panel = room.findViewById(R.id.fl_dragon);
        // the panel draws its close button and the user's coins
        assertTrue(waitFor(() -> panel.findViewById(R.id.iv_close) != null && AppHost.drawn(panel.findViewById(R.id.iv_close))
                && AppHost.drawn(panel.findViewById(R.id.tv_coin)), 8000));
        AppHost.screenshot(room, "dragon-game");
        // the page's script calls the game's JavaScript interface (the web view here is a plain stand-in)
        java.lang.reflect.Field game = com.cydero.m95xiu.live2.base.LiveActivity.class.getDeclaredField("dragonGame");
        game.setAccessible(true);
        LiveGragonGame.FightDragonWebInterface page = ((LiveGragonGame<?>) game.get(room)).webInterface;
        long before = LiveRoomHost.coins(100010);
        page.gameRequest("{\"cmd\":\"bet\",\"target\":1,\"score\":100,\"loong_id\":1}");
        assertTrue(waitFor(() -> LiveRoomHost.coins(100010) == before - 100, 8000));
        assertTrue(waitFor(() -> AppHost.texts(panel).contains(String.valueOf(before - 100)), 8000));
        // the drawn close button closes the game, and frees its web view, not only stops it and takes it off the panel
        WebView web = (WebView) panel.findViewById(R.id.rl_dragon_parent).findViewById(R.id.live_game_webview);
        View close = panel.findViewById(R.id.iv_close);
        LiveRoomHost.tap(close);
        assertTrue(waitFor(() -> !AppHost.drawn(close), 8000));
        assertTrue(waitFor(() -> shadowOf(web).wasDestroyCalled(), 8000));
    }
}
