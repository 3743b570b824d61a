/*
 * Opens 莉莉's room as testuser2 (uid 100011, holding 50 coins), picks the rose in the gift panel
 * and taps send. It passes once a started intent names a class ending in PayCoreActivity and the
 * server still holds 50 coins for that user.
 */
package com.cydero.m95xiu.live2.feature;

import static com.cydero.m95xiu.live2.view.LiveRoomHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.view.LivePlayingActivity;
import com.cydero.m95xiu.live2.view.LiveRoomHost;

import host.AppHost;
import host.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;

/** L8/L9's rule: a gift dearer than the user's coins opens the recharge screen and sends nothing. */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LiveGiftRechargeTest extends AppTest {

    @After
    public void leaveRoom() {
        LiveRoomHost.close();
    }

    @Test
    public void roseWithFiftyCoinsOpensRecharge() throws Exception {
        LivePlayingActivity room = LiveRoomHost.open("testuser2", "123456", "莉莉");
        LiveRoomHost.tap(room.findViewById(R.id.imgv_gift));
        assertTrue(waitFor(() -> LiveRoomHost.find(room, "玫瑰") != null, 8000));
        LiveRoomHost.tap(LiveRoomHost.find(room, "玫瑰"));
        LiveRoomHost.tap(room.findViewById(R.id.btn_sned_gift));
        Intent[] next = new Intent[1];
        // The class is matched by its simple-name suffix, so the pay screen's package does not
        // matter.
        assertTrue(waitFor(() -> (next[0] = AppHost.nextStarted()) != null
                && next[0].getComponent().getClassName().endsWith("PayCoreActivity"), 20000));
        // Runs one more second before reading the balance, so a send that lands late would still
        // show as a drop below 50.
        AppHost.run(1000);
        assertEquals(50, LiveRoomHost.coins(100011));
    }
}
