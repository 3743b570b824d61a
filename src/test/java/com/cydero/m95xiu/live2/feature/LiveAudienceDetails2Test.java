package com.cydero.m95xiu.live2.feature;

import static com.cydero.m95xiu.live2.view.LiveRoomHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.view.ChatPeer;
import com.cydero.m95xiu.live2.view.LivePlayingActivity;
import com.cydero.m95xiu.live2.view.LiveRoomHost;

import host.AppHost;
import host.AppTest;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import server.Server;
import server.Store;

/**
 * L11's rules: a manager of the room (fan_zhao manages 莉莉's room) kicks 小白 from her card, and the audience list
 * draws her no more; a plain viewer who taps kick on another viewer's card is refused, and nobody leaves.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LiveAudienceDetails2Test extends AppTest {

    @After
    public void leaveRoom() {
        LiveRoomHost.close();
    }

    @Test
    public void managerKicksAViewerOutOfTheAudienceList() throws Exception {
        ChatPeer viewer = ChatPeer.enter(100001, 100011);
        LivePlayingActivity room = LiveRoomHost.open("fan_zhao", "zhao1234", "莉莉");
        LiveRoomHost.tapOnCard(room, "小白", R.string.audience_detail_foot_out);
        assertTrue(waitFor(() -> viewer.heard(5, "\"mUid\":100011"), 8000));
        assertTrue(Store.A(Server.store().find("rooms", "rid", 100001L), "kicked").contains(100011L));
        // the list opened again draws her no more; its last row, which tells how many more are in the room,
        // draws that alone (no one's name or picture)
        LiveRoomHost.tap(room.findViewById(R.id.btn_audience));
        assertTrue(waitFor(() -> AppHost.texts(room).stream().anyMatch(t -> t.startsWith("还有")), 8000));
        View rest = LiveRoomHost.find(room, AppHost.texts(room).stream().filter(t -> t.startsWith("还有")).findFirst().get());
        View row = (View) rest.getParent();
        assertEquals(Collections.singletonList(((TextView) rest).getText().toString()), AppHost.texts(row));
        assertFalse(AppHost.drawn(row.findViewById(R.id.iv_avatar)));
        assertNull(AppHost.shown(room.getWindow().getDecorView(), "小白"));
        AppHost.screenshot(room, "L11-kicked");
        viewer.leave();
    }

    @Test
    public void plainViewerCannotKick() throws Exception {
        ChatPeer viewer = ChatPeer.enter(100001, 100010);
        LivePlayingActivity room = LiveRoomHost.open("testuser2", "123456", "莉莉");
        LiveRoomHost.tapOnCard(room, "测试土豪", R.string.audience_detail_foot_out);
        // the refusal is shown to the one who tried
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null
                && "没有权限".contentEquals(((TextView) ShadowToast.getLatestToast().getView()).getText()), 8000));
        assertFalse(viewer.heard(5, ""));
        assertFalse(Store.A(Server.store().find("rooms", "rid", 100001L), "kicked").contains(100010L));
        viewer.leave();
    }
}
