package com.cydero.m95xiu.live2.feature;

import static com.cydero.m95xiu.live2.view.LiveRoomHost.waitFor;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.view.LivePlayingActivity;
import com.cydero.m95xiu.live2.view.LiveRoomHost;

import host.AppHost;
import host.AppTest;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowSystemClock;

/** L9: the room's "more" sheet leads to the store (VIP and cars, bought over HTTP) and to the recharge screen. */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LiveMoreStoreTest extends AppTest {

    @After
    public void leaveRoom() {
        LiveRoomHost.close();
    }

    private static boolean asked(String activity) {
        Intent next = AppHost.nextStarted();
        return next != null && next.getComponent().getClassName().endsWith(activity);
    }

    @Test
    public void moreSheetOpensStoreAndRecharge() throws Exception {
        LivePlayingActivity room = LiveRoomHost.open("testuser1", "123456", "莉莉");
        String mall = room.getString(R.string.live_sidebar_mall);
        LiveRoomHost.tap(room.findViewById(R.id.imgv_more));
        assertTrue(waitFor(() -> LiveRoomHost.find(room, mall) != null, 8000));
        LiveRoomHost.tap(LiveRoomHost.find(room, mall));
        assertTrue(waitFor(() -> asked("MarketActivity"), 20000));
        // the router drops a second start within a second
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        String charge = room.getString(R.string.common_charge);
        LiveRoomHost.tap(room.findViewById(R.id.imgv_more));
        assertTrue(waitFor(() -> LiveRoomHost.find(room, charge) != null, 8000));
        LiveRoomHost.tap(LiveRoomHost.find(room, charge));
        assertTrue(waitFor(() -> asked("PayCoreActivity"), 20000));
    }
}
