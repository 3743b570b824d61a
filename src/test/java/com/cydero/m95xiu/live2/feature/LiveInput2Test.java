package com.cydero.m95xiu.live2.feature;

import static com.cydero.m95xiu.live2.view.LiveRoomHost.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.view.ChatPeer;
import com.cydero.m95xiu.live2.view.LivePlayingActivity;
import com.cydero.m95xiu.live2.view.LiveRoomHost;

import host.AppHost;
import host.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;

/**
 * L4: the room's chat entry offers the quick phrases (chat_list of /app/filter/filter.php); a tapped phrase
 * goes to the room. L4's rule: a guest who taps the chat entry is sent to log in, and nothing reaches the chat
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
        AppHost.tap(AppHost.shown(decor, "来了来了"));
        assertTrue(waitFor(() -> watcher.heard(4, "来了来了"), 8000));
        watcher.leave();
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
        assertTrue(server.Server.store().t("room_chat").isEmpty());
        watcher.leave();
    }
}
