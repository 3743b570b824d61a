/*
 * Opens 莉莉's room as testuser1 and follows its more sheet twice. The mall entry asks for
 * MarketActivity; that intent is launched, a car is bought on its car page, and the server's
 * balance must fall by exactly 1000 with the page then offering renewal. After the clock moves on,
 * the charge entry must ask for PayCoreActivity.
 */
package com.cydero.m95xiu.live2.feature;

import static com.cydero.m95xiu.live2.view.LiveRoomHost.waitFor;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.cydero.library.baselive.R;
import com.cydero.m95xiu.MainFlow;
import com.cydero.m95xiu.fragment.CarFragment;
import com.cydero.m95xiu.live2.view.LivePlayingActivity;
import com.cydero.m95xiu.live2.view.LiveRoomHost;

import host.AppHost;
import host.AppTest;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowSystemClock;

/** L9: the room's "more" sheet leads to the store (a car bought by tapping, paid from coins over HTTP) and to the recharge screen. */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LiveMoreStoreTest extends AppTest {

    @After
    public void leaveRoom() {
        LiveRoomHost.close();
    }

    /**
     * Shared between asked() and the test so that the intent that matched during the wait can be
     * launched afterwards.
     */
    private static Intent started;

    private static boolean asked(String activity) {
        // Each poll replaces started, so only after asked returns true does it hold the matching
        // intent.
        started = AppHost.nextStarted();
        return started != null && started.getComponent().getClassName().endsWith(activity);
    }

    @Test
    public void moreSheetOpensStoreAndRecharge() throws Exception {
        LivePlayingActivity room = LiveRoomHost.open("testuser1", "123456", "莉莉");
        String mall = room.getString(R.string.live_sidebar_mall);
        LiveRoomHost.tap(room.findViewById(R.id.imgv_more));
        assertTrue(waitFor(() -> LiveRoomHost.find(room, mall) != null, 8000));
        LiveRoomHost.tap(LiveRoomHost.find(room, mall));
        assertTrue(waitFor(() -> asked("MarketActivity"), 20000));
        // the store's car page: the bicycle bought by tapping, paid from the coins on the server
        FragmentActivity market = (FragmentActivity) AppHost.launch(started);
        AppHost.run(2000);
        AppHost.tap(market, market.getString(com.fenretia.android.xiu.R.string.market_car));
        AppHost.run(1000);
        View cars = MainFlow.find(market.getSupportFragmentManager(), CarFragment.class).getView();
        // Read before the purchase so the later wait can check for exactly 1000 fewer coins.
        long coins = LiveRoomHost.coins(100010);
        AppHost.settle(market);
        assertTrue(waitFor(() -> AppHost.shown(cars, "购买") != null && AppHost.drawn(AppHost.shown(cars, "购买")), 4000));
        AppHost.tap(AppHost.shown(cars, "购买"));
        AppHost.run(500);
        // The confirmation dialog is found by its tag; its tv_sure view confirms the purchase.
        DialogFragment sure = (DialogFragment) market.getSupportFragmentManager().findFragmentByTag("InputDialogFragment");
        AppHost.tap(sure.getDialog().getWindow().getDecorView().findViewById(com.fenretia.android.xiu.R.id.tv_sure));
        assertTrue(waitFor(() -> LiveRoomHost.coins(100010) == coins - 1000, 8000));
        // Once bought, the car's button text changes from 购买 to 续费.
        assertTrue(waitFor(() -> AppHost.texts(cars).contains("续费"), 4000));
        // the router drops a second start within a second
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        // The room activity is still open, so its more sheet is reopened for the recharge entry.
        String charge = room.getString(R.string.common_charge);
        LiveRoomHost.tap(room.findViewById(R.id.imgv_more));
        assertTrue(waitFor(() -> LiveRoomHost.find(room, charge) != null, 8000));
        LiveRoomHost.tap(LiveRoomHost.find(room, charge));
        assertTrue(waitFor(() -> asked("PayCoreActivity"), 20000));
    }
}
