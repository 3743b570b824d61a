package com.cydero.m95xiu.live2.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.bean.TalentShowBean;
import com.cydero.m95xiu.live2.feature.LiveSplitPkTest;
import com.cydero.m95xiu.live2.view.ChatPeer;
import com.cydero.m95xiu.live2.view.LivePlayingActivity;
import com.cydero.m95xiu.live2.view.LiveRoomHost;

import host.AppHost;
import host.Contrast;
import host.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;

import server.Server;
import server.Store;

/**
 * L15: 大大's room is a talent-show (carousel) room; tapped in the hot list, the app asks
 * /show/carousel_room.php who is on now and enters the room as a talent show, on its chat server: the title draws
 * the performer (莉莉, not the host) readable, and its follow button follows her; the audience button the programme;
 * its guard button opens the guard panel.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LivePlayingViewModelTalentShowTest extends AppTest {

    @After
    public void leaveRoom() {
        LiveRoomHost.close();
    }

    private static String drawnText(android.view.View v) {
        assertTrue("not drawn: " + v, v != null && AppHost.drawn(v));
        return ((android.widget.TextView) v).getText().toString();
    }

    @Test
    public void carouselRoomOpensAsTalentShow() throws Exception {
        // 莉莉 performs in 大大's room now
        synchronized (Server.store()) {
            Server.store().find("rooms", "rid", 100005L).put("carousel_current", 100001L);
            Server.store().unfollow(100010L, 100001L);
        }
        LivePlayingActivity room = LiveRoomHost.open("testuser1", "123456", "大大");
        assertTrue(room.vm().isRestored());
        assertTrue(room.vm().getAnchor() instanceof TalentShowBean && ((TalentShowBean) room.vm().getAnchor()).isPlaying());
        // the performer's name and room id are drawn in the talent-show title
        assertEquals("莉莉", drawnText(room.findViewById(R.id.tv_talent_show_title_anchor_name)));
        assertTrue(AppHost.texts(room.findViewById(R.id.ll_talent_show_title_anchor_info)).contains("100001"));
        AppHost.screenshot(room, "talent-show");
        // her name, the title's "N在线" and its follow button read clearly on the room
        android.view.View title = room.findViewById(R.id.cl_talent_show_title);
        String online = AppHost.texts(title).stream().filter(t -> t.endsWith("在线")).findFirst().get();
        android.widget.TextView follow = room.findViewById(R.id.btn_talent_show_title_attention);
        for (android.widget.TextView text : new android.widget.TextView[] {room.findViewById(R.id.tv_talent_show_title_anchor_name),
                AppHost.shown(title, online), follow}) {
            assertTrue(text.getText().toString(), Contrast.of(text) >= 3);
        }
        // the drawn follow button follows her (the anchor on stage): the server holds it and the button turns guard
        LiveRoomHost.tap(follow);
        String guard = room.getString(R.string.anchor_info_knight);
        assertTrue(LiveRoomHost.waitFor(() -> Server.store().follows(100010L, 100001L) && AppHost.drawn(follow)
                && guard.contentEquals(follow.getText()), 8000));
        assertTrue(Contrast.of(follow) >= 3);
        // the drawn title opens the talent show's page
        LiveRoomHost.tap(room.findViewById(R.id.cl_talent_show_title));
        android.content.Intent[] next = new android.content.Intent[1];
        assertTrue(LiveRoomHost.waitFor(() -> (next[0] = AppHost.nextStarted()) != null
                && String.valueOf(next[0].getStringExtra("web_url")).contains("?isAnchor="), 8000));

        // the guard button opens the guard panel with the room's guard view model: its title and tabs draw
        LiveRoomHost.tap(room.findViewById(com.cydero.library.baselive.R.id.btn_guard));
        assertTrue(LiveRoomHost.waitFor(() -> room.findViewById(com.cydero.library.baselive.R.id.rl_live_guard) != null
                && AppHost.drawn(room.findViewById(com.cydero.library.baselive.R.id.live_guard_magic_indicator))
                && (AppHost.shown(room.findViewById(com.cydero.library.baselive.R.id.rl_live_guard), room.getString(com.cydero.library.baselive.R.string.audience_detail_guard)) != null
                || AppHost.shown(room.findViewById(com.cydero.library.baselive.R.id.rl_live_guard), room.getString(com.cydero.library.baselive.R.string.anchor_info_knight)) != null), 8000));
    }

    @Test
    public void audienceButtonShowsTheProgrammeWithTheNextPerformer() throws Exception {
        // 莉莉, a guest, performs in 大大's room now, for ten more minutes; 默默 performs next, for ten minutes
        long now = Store.now();
        synchronized (Server.store()) {
            Server.store().find("rooms", "rid", 100005L).put("carousel_current", 100001L);
            Server.store().table("carousel_shows").add(new java.util.LinkedHashMap<>(java.util.Map.of("rid", 100005L,
                    "anchor", 100001L, "start", now - 600, "end", now + 600)));
            Server.store().table("carousel_shows").add(new java.util.LinkedHashMap<>(java.util.Map.of("rid", 100005L,
                    "anchor", 100002L, "start", now + 600, "end", now + 1200)));
        }
        LivePlayingActivity room = LiveRoomHost.open("testuser1", "123456", "大大");
        assertEquals("莉莉", drawnText(room.findViewById(R.id.tv_talent_show_title_anchor_name)));
        // the chat is 大大's room's: a line said there by a viewer is drawn
        ChatPeer.enter(100005, 100011).request("send", new org.json.JSONObject().put("content", "好听"));
        android.view.View chat = room.findViewById(R.id.rv_public_chat);
        assertTrue(LiveRoomHost.waitFor(() -> AppHost.texts(chat).stream().anyMatch(t -> t.contains("好听")), 8000));
        // the audience button opens the programme: the performer now with his time left, and the next one's times
        LiveRoomHost.tap(room.findViewById(R.id.btn_audience));
        android.view.View programme = room.findViewById(R.id.rl_live_audience);
        java.text.SimpleDateFormat hm = new java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault());
        String next = hm.format(new java.util.Date((now + 600) * 1000)) + "-" + hm.format(new java.util.Date((now + 1200) * 1000));
        assertTrue(LiveRoomHost.waitFor(() -> AppHost.texts(programme).containsAll(java.util.List.of("莉莉", "默默", next))
                && AppHost.texts(programme).stream().anyMatch(t -> t.startsWith("剩余: ")), 8000));
        // the performer is listed once; names and times are drawn on one line each, beside the follow buttons
        assertEquals(1, java.util.Collections.frequency(AppHost.texts(programme), "莉莉"));
        for (String text : java.util.List.of("莉莉", "默默", next)) {
            assertEquals(text, 1, AppHost.shown(programme, text).getLineCount());
        }
        AppHost.screenshot(room, "talent-show-programme");
    }
}
