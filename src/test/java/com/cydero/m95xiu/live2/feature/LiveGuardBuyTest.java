package com.cydero.m95xiu.live2.feature;

import static com.cydero.m95xiu.live2.view.LiveRoomHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.fragment.KnightDialogFragment2;
import com.cydero.m95xiu.live2.view.LivePlayingActivity;
import com.cydero.m95xiu.live2.view.LiveRoomHost;

import host.AppHost;
import host.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;

/**
 * L9: a guard of the anchor bought in the room. testuser1 follows 莉莉, so the anchor bar's button opens
 * the guard purchase; the chat route buyGuardV2 takes the price at the server.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LiveGuardBuyTest extends AppTest {

    @After
    public void leaveRoom() {
        LiveRoomHost.close();
    }

    /** The guard purchase sheet the room shows, or null. */
    private static View guardSheet(LivePlayingActivity room) {
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            if (f instanceof KnightDialogFragment2 && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                return ((DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        return null;
    }

    @Test
    public void tooFewCoinsForAYearOpensRechargeAndOneMonthIsBought() throws Exception {
        LivePlayingActivity room = LiveRoomHost.open("testuser1", "123456", "莉莉");
        long before = LiveRoomHost.coins(100010);
        long price = ((Number) server.Server.store().config().get("guard_price")).longValue();
        LiveRoomHost.tap(room.findViewById(R.id.btn_attention));
        assertTrue(waitFor(() -> guardSheet(room) != null, 8000));
        // a year, the sheet's first choice, costs more than he has: the recharge screen is asked for
        LiveRoomHost.tap(guardSheet(room).findViewById(R.id.tv_buy));
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = AppHost.nextStarted()) != null
                && next[0].getComponent().getClassName().endsWith("PayCoreActivity"), 20000));
        assertEquals(before, LiveRoomHost.coins(100010));
        // one month
        LiveRoomHost.tap(room.findViewById(R.id.btn_attention));
        assertTrue(waitFor(() -> guardSheet(room) != null, 8000));
        // the sheet draws its four terms; the user picks one month
        String oneMonth = room.getString(R.string.knight_time_1);
        assertTrue(AppHost.texts(guardSheet(room)).containsAll(java.util.List.of(oneMonth,
                room.getString(R.string.knight_time_3), room.getString(R.string.knight_time_6), room.getString(R.string.knight_time_12))));
        LiveRoomHost.tap(AppHost.shown(guardSheet(room), oneMonth));
        LiveRoomHost.tap(guardSheet(room).findViewById(R.id.tv_buy));
        assertTrue(waitFor(() -> LiveRoomHost.coins(100010) == before - price, 8000));
        // he is the anchor's guard now: the sheet offers to renew
        String renew = room.getString(R.string.knight_recharge);
        LiveRoomHost.tap(room.findViewById(R.id.btn_attention));
        assertTrue(waitFor(() -> guardSheet(room) != null
                && renew.contentEquals(((TextView) guardSheet(room).findViewById(R.id.tv_buy)).getText()), 8000));
    }
}
