package com.cydero.m95xiu.live2.feature;

import static com.cydero.m95xiu.live2.view.LiveRoomHost.waitFor;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.live2.view.ChatPeer;
import com.cydero.m95xiu.live2.view.LivePlayingActivity;
import com.cydero.m95xiu.live2.view.LiveRoomHost;

import host.AppHost;
import host.Contrast;
import host.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import server.Server;
import server.Store;

/**
 * L10/L11: the room's audience list shows who is in the room (its tab's title, selected, reads clearly on the
 * panel); tapping one opens the user card, and a
 * manager of the room (fan_zhao manages 莉莉's room) mutes that user from it, and a level-2 guard of the anchor
 * (fan_wang) makes that user a manager from it.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LiveAudien2Test extends AppTest {

    @After
    public void leaveRoom() {
        LiveRoomHost.close();
    }

    @Test
    public void managerMutesAViewerFromTheAudienceList() throws Exception {
        ChatPeer viewer = ChatPeer.enter(100001, 100010);
        LivePlayingActivity room = LiveRoomHost.open("fan_zhao", "zhao1234", "莉莉");
        // the panel's selected tab, the audience's: its title is drawn in a colour far from the panel behind it
        LiveRoomHost.tap(room.findViewById(com.fenretia.android.xiu.R.id.btn_audience));
        View strip = room.findViewById(R.id.dialog_magic_indicator);
        String audience = LanguageUtils.getString(R.string.anchor_info_audience) + "(";
        assertTrue(waitFor(() -> AppHost.texts(strip).stream().anyMatch(t -> t.startsWith(audience)), 8000));
        TextView tab = AppHost.shown(strip, AppHost.texts(strip).stream().filter(t -> t.startsWith(audience)).findFirst().get());
        assertTrue(Contrast.of(tab) >= 3);
        // the panel's title closes it
        LiveRoomHost.tap(room.findViewById(R.id.tv_dialog_title));
        LiveRoomHost.tapOnCard(room, "测试土豪", R.string.audience_detail_gag);
        // the muted viewer hears it, and the room holds the mute
        assertTrue(waitFor(() -> viewer.heard(6, "\"mUid\":100010"), 8000));
        assertTrue(Store.A(Server.store().find("rooms", "rid", 100001L), "gagged").contains(100010L));
        viewer.leave();
    }

    @Test
    public void levelTwoGuardSetsAManager() throws Exception {
        ChatPeer viewer = ChatPeer.enter(100001, 100010);
        LivePlayingActivity room = LiveRoomHost.open("fan_wang", "wang1234", "莉莉");
        LiveRoomHost.tapOnCard(room, "测试土豪", R.string.audience_detail_set_manager);
        // the guard is told it is done, the room hears of the new manager, who is one now
        String done = LanguageUtils.getString(R.string.live_setting_success);
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null
                && done.contentEquals(((TextView) ShadowToast.getLatestToast().getView()).getText()), 8000));
        assertTrue(waitFor(() -> viewer.heard(9, "测试土豪"), 8000));
        assertTrue(Server.store().all("managers", "anchor", 100001L).stream().anyMatch(m -> Store.L(m, "uid") == 100010L));
        viewer.leave();
    }
}
