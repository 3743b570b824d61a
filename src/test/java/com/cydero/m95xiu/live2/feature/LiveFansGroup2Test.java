/*
 * Opens 莉莉's room as testuser1 and runs the main looper past one minute, checking that no join
 * dialog fragment was added. Then it taps the anchor's name, waits for the audience-details dialog
 * and taps its club view inside that dialog. That should start FansGroupActivity; the test
 * launches the recorded intent itself, taps the page's join button and polls the server store
 * until uid 100010 appears in the club's members.
 */
package com.cydero.m95xiu.live2.feature;

import static com.cydero.m95xiu.live2.view.LiveRoomHost.tap;
import static com.cydero.m95xiu.live2.view.LiveRoomHost.waitFor;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cydero.library.baselive.R;
import com.cydero.m95xiu.FansGroupActivity;
import com.cydero.m95xiu.live2.view.LivePlayingActivity;
import com.cydero.m95xiu.live2.view.LiveRoomHost;

import host.AppHost;
import host.AppTest;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;

/** L10: joining the anchor's fan club from the room, through the anchor's card. */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LiveFansGroup2Test extends AppTest {

    @After
    public void leaveRoom() {
        LiveRoomHost.close();
    }

    /**
     * Scans the member maps of the club whose anchor is 100001, comparing each uid as a long,
     * because the stored number may be an Integer or a Long.
     */
    private static boolean isMember(long uid) {
        for (Object o : (java.util.List<?>) server.Server.store().find("fan_clubs", "anchor", 100001L).get("members")) {
            if (((Number) ((Map<?, ?>) o).get("uid")).longValue() == uid) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void viewerJoinsTheAnchorsFanClubFromTheRoom() throws Exception {
        LivePlayingActivity room = LiveRoomHost.open("testuser1", "123456", "莉莉");
        // testuser1 follows 莉莉 outside her club: watching past the room's one-minute check brings no join prompt
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        AppHost.run(1000);
        assertNull(room.getSupportFragmentManager().findFragmentByTag("FansGroupJoinDialogFragment"));
        tap(room.findViewById(R.id.tv_anchor_name));
        assertTrue(waitFor(() -> room.getLiveAudienceDetails().isOnShowing(), 8000));
        android.view.View club = room.getLiveAudienceDetails().getDialogFragment().getDialog().findViewById(R.id.fgv_audience_dialog2);
        tap(club);
        // A one-slot array lets the lambda keep the intent it saw for use after the wait.
        Intent[] next = new Intent[1];
        // Any other started intent fails the class-name check, and the wait simply polls again.
        assertTrue(waitFor(() -> (next[0] = AppHost.nextStarted()) != null
                && FansGroupActivity.class.getName().equals(next[0].getComponent().getClassName()), 10000));
        // Robolectric only records a started activity's intent, so the page is created here by
        // hand.
        android.app.Activity page = AppHost.launch(next[0]);
        AppHost.run(3000);
        // The join button's id comes from the app's own R, not from the live library's imported
        // one.
        AppHost.tap(page.findViewById(com.fenretia.android.xiu.R.id.tv_fans_group_join));
        assertTrue(waitFor(() -> isMember(100010), 8000));
    }
}
