package com.cydero.m95xiu.live2.feature;

import static com.cydero.m95xiu.live2.view.LiveRoomHost.place;
import static com.cydero.m95xiu.live2.view.LiveRoomHost.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.view.ChatPeer;
import com.cydero.m95xiu.live2.view.LivePlayingActivity;
import com.cydero.m95xiu.live2.view.LiveRoomHost;

import host.AppHost;
import host.AppTest;
import host.Contrast;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * L4: the room's chat entry offers the quick phrases (chat_list of /app/filter/filter.php); a tapped phrase
 * goes to the room. Its panels (emoji, loudspeaker texts) draw over the room: the chat lifted above them stays
 * below the anchor bar, nothing beneath shows through, and the room's side column leaves. L4's rule: a guest who taps the chat entry is sent to log in, and nothing reaches the chat
 * server.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LiveInput2Test extends AppTest {

    @After
    public void leaveRoom() {
        LiveRoomHost.close();
    }

    @Test
    public void quickPhraseIsShownAndSent() throws Exception {
        ChatPeer watcher = ChatPeer.enter(100001, 0);
        LivePlayingActivity room = LiveRoomHost.open("testuser1", "123456", "莉莉");
        AppHost.tap(room.findViewById(R.id.imgv_public_chat));
        View decor = room.getWindow().getDecorView();
        assertTrue(waitFor(() -> AppHost.shown(decor, "来了来了") != null, 8000));
        assertTrue(Contrast.of(AppHost.shown(decor, "来了来了")) >= 3);
        AppHost.tap(AppHost.shown(decor, "来了来了"));
        assertTrue(waitFor(() -> watcher.heard(4, "来了来了"), 8000));
        watcher.leave();
    }

    /** The room's window as drawn, within the box. */
    private static Bitmap drawn(LivePlayingActivity room, Rect box) {
        return Bitmap.createBitmap(Contrast.drawn(room.getWindow().getDecorView()), box.left, box.top, box.width(), box.height());
    }

    @Test
    public void inputPanelsCoverWhatIsBeneathAndLeaveTheAnchorBar() throws Exception {
        ChatPeer wang = ChatPeer.enter(100001, 100012);
        LivePlayingActivity room = LiveRoomHost.open("testuser1", "123456", "莉莉");
        // 老王 gives 莉莉 a headline gift: the room's column draws her rank under its headline icon
        wang.request("sendGiftMixV2", new JSONObject().put("gift_id", "105").put("acount", "1").put("touid", "100001"));
        TextView headline = room.findViewById(R.id.tv_headline);
        assertTrue(waitFor(() -> AppHost.drawn(headline) && headline.length() > 0, 8000));
        // the emoji panel: the chat lifted above it stays below the anchor bar
        AppHost.tap(room.findViewById(R.id.imgv_public_chat));
        AppHost.tap(room.findViewById(R.id.iv_show_expresstion));
        AppHost.settle(room);
        View panel = room.findViewById(R.id.place_holder);
        assertTrue(AppHost.drawn(panel));
        assertFalse(Rect.intersects(place(room.findViewById(R.id.live_input_public_parent_fl)), place(room.findViewById(R.id.vs_chair))));
        // the day's egg is offered beneath it meanwhile (after a while in the room): nothing of it shows through
        Bitmap before = drawn(room, place(panel));
        View eggs = room.findViewById(R.id.fl_egg);
        assertTrue(waitFor(() -> {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
            return eggs.findViewById(R.id.egg_free) != null && AppHost.drawn(eggs.findViewById(R.id.egg_free));
        }, 10000));
        AppHost.settle(room);
        assertTrue(before.sameAs(drawn(room, place(panel))));
        // the loudspeaker's list: the room's column slides away, none of it on the input
        AppHost.tap(room.findViewById(R.id.iv_show_broadcast));
        AppHost.settle(room);
        assertFalse(AppHost.drawn(headline) && Rect.intersects(place(headline), place(room.findViewById(R.id.inputview))));
        AppHost.screenshot(room, "L4-loudspeaker-list");
        wang.leave();
    }

    @Test
    public void guestIsSentToLoginInsteadOfChatting() throws Exception {
        ChatPeer watcher = ChatPeer.enter(100001, 0);
        LivePlayingActivity room = LiveRoomHost.open(null, null, "莉莉");
        LiveRoomHost.tap(room.findViewById(R.id.imgv_public_chat));
        // the login screen is asked for (its route's interceptors run off the main thread)
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = AppHost.nextStarted()) != null
                && next[0].getComponent().getClassName().contains("Login"), 20000));
        assertFalse(watcher.heard(4, ""));
        assertTrue(server.Server.store().table("room_chat").isEmpty());
        watcher.leave();
    }
}
