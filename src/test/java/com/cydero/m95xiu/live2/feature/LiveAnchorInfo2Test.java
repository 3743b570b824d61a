package com.cydero.m95xiu.live2.feature;

import static com.cydero.m95xiu.live2.view.LiveRoomHost.place;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.view.LivePlayingActivity;
import com.cydero.m95xiu.live2.view.LiveRoomHost;

import host.AppHost;
import host.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;

import server.Server;
import server.Store;

/** L3: following the anchor from the room's anchor bar, and from the prompt on leaving. */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LiveAnchorInfo2Test extends AppTest {

    @After
    public void leaveRoom() {
        LiveRoomHost.close();
    }

    private static boolean follows(long uid, long fid) {
        for (java.util.Map<String, Object> f : Server.store().table("follows")) {
            if (Store.L(f, "uid") == uid && Store.L(f, "fid") == fid) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void followButtonFollowsTheAnchor() throws Exception {
        // testuser1 does not follow 默默 (100002) yet
        LivePlayingActivity room = LiveRoomHost.open("testuser1", "123456", "默默");
        android.widget.TextView button = room.findViewById(R.id.btn_attention);
        assertTrue(room.getString(R.string.anchor_info_attention).contentEquals(button.getText()));
        LiveRoomHost.tap(button);
        // the server holds the follow, and the drawn button turns into the guard button
        String guard = room.getString(R.string.anchor_info_knight);
        assertTrue(LiveRoomHost.waitFor(() -> follows(100010, 100002) && AppHost.drawn(button)
                && guard.contentEquals(button.getText()), 8000));
    }

    @Test
    public void leavingAfterFiveMinutesAsksToFollowAndFollowsOnTheDrawnAnswer() throws Exception {
        // testuser1 does not follow 默默; he has watched five minutes (the room's entry time set back, no clock here runs
        // that long)
        LivePlayingActivity room = LiveRoomHost.open("testuser1", "123456", "默默");
        java.lang.reflect.Field entered = LiveAnchorInfo2.class.getDeclaredField("enterTime");
        entered.setAccessible(true);
        entered.setLong(room.getLiveAnchorInfo(), System.currentTimeMillis() - 5 * 60 * 1000);
        // he leaves by the room's back button: the prompt draws its two answers and the room stays
        LiveRoomHost.tap(room.findViewById(R.id.btn_back));
        String follow = room.getString(R.string.common_attention);
        String leave = room.getString(R.string.exit);
        assertTrue(LiveRoomHost.waitFor(() -> LiveRoomHost.find(room, follow) != null
                && AppHost.drawn(LiveRoomHost.find(room, follow)) && AppHost.drawn(LiveRoomHost.find(room, leave)), 8000));
        assertFalse(room.isFinishing());
        // the prompt is a card in the room's middle (the room seen around it), its two answers side by side on it
        View card = LiveRoomHost.find(room, follow).getRootView().findViewById(R.id.fl_out_attention_dialog_root);
        Rect in = place(card);
        Rect yes = place(LiveRoomHost.find(room, follow));
        Rect no = place(LiveRoomHost.find(room, leave));
        View window = room.getWindow().getDecorView();
        assertTrue(in.width() < window.getWidth() && in.height() < window.getHeight()
                && in.contains(yes) && in.contains(no) && !Rect.intersects(yes, no));
        // he answers follow: the server holds the follow and the room closes
        LiveRoomHost.tap(LiveRoomHost.find(room, follow));
        assertTrue(LiveRoomHost.waitFor(() -> follows(100010, 100002) && room.isFinishing(), 8000));
    }
}
