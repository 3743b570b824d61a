package com.cydero.m95xiu.live2.feature;

import static com.cydero.m95xiu.live2.view.LiveRoomHost.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.view.ChatPeer;
import com.cydero.m95xiu.live2.view.LivePlayingActivity;
import com.cydero.m95xiu.live2.view.LiveRoomHost;

import host.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import server.Server;
import server.Store;

/** L11's rule: a plain viewer who taps kick on another viewer's card is refused, and nobody leaves. */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LiveAudienceDetails2Test extends AppTest {

    @After
    public void leaveRoom() {
        LiveRoomHost.close();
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
