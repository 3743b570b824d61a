/*
 * Opens the diamond exchange screen from the Mine tab as testuser1, who starts with 2000 diamonds
 * and 500000 coins, taps a row's exchange button, and checks the server store's balances, the
 * cached AppUser and the latest toast. One test exchanges successfully, one is refused by the app
 * before any request is sent, and one is refused by the server.
 */
package com.cydero.m95xiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cydero.library.user.AppUser;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J4: diamonds changed to coins at /user2/diamond_exchange.php, one coin a diamond; the screen shows the new balances. */
public class CoinExchargeActivityTest extends AppTest {

    /** The screen from the Mine tab (whose user info carries the exchange switch). */
    private static Activity open() throws Exception {
        return StoreFlow.fromMine(StoreFlow.mine("testuser1", "123456"), R.id.btn_diamond);   // 2000 diamonds, 500000 coins
    }

    /** The exchange button of a drawn row. */
    private static View row(Activity a, int index) {
        // ListView.getChildAt counts only the rows on screen, so the index is a position among the
        // drawn rows, starting from the top one.
        ListView list = a.findViewById(R.id.lv_coin_excharge);
        return list.getChildAt(index).findViewById(R.id.tv_excharge);
    }

    private static Map<String, Object> user(String name) {
        return server.Server.store().userByName(name);
    }

    /**
     * Reads the latest toast's view as a TextView; this throws if no toast has been shown or if
     * its view is not a TextView.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void exchangingDiamondsGivesCoins() throws Exception {
        Activity a = open();
        assertTrue(AppHost.texts(a).contains("2000" + a.getString(R.string.mine_grid_diamond)));
        // After exchanging 1000 of the 2000 diamonds at one coin a diamond, the store should hold
        // 2000 − 1000 = 1000 diamonds and 500000 + 1000 = 501000 coins. The cached user and the
        // drawn balance must follow the same numbers.
        AppHost.tap(row(a, 2));   // the 1000 row
        AppHost.run(3000);
        assertEquals(1000L, server.Store.L(user("testuser1"), "diamond"));
        assertEquals(501000L, server.Store.L(user("testuser1"), "gold"));
        assertEquals(1000, AppUser.getInstance().getUser().getDiamond());
        assertTrue(AppHost.texts(a).toString(), AppHost.texts(a).contains("1000" + a.getString(R.string.mine_grid_diamond)));
        assertEquals(a.getString(R.string.xiu_exchange_success), toast());
        // the title bar: its title drawn, its back entry closes the screen
        assertTrue(AppHost.texts(a).toString(), AppHost.texts(a).contains(a.getString(R.string.diamond_go)));
        // The back entry is the first child of the title bar's left container.
        AppHost.tap(((android.view.ViewGroup) a.findViewById(R.id.llyt_left)).getChildAt(0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void moreThanTheBalanceIsRefusedBeforeAsking() throws Exception {
        Activity a = open();
        AppHost.tap(row(a, 3));   // 10000 of 2000
        AppHost.run(2000);
        // Both balances stay unchanged, which shows that the app refused the 10000 exchange
        // itself, without asking the server.
        assertEquals(2000L, server.Store.L(user("testuser1"), "diamond"));
        assertEquals(500000L, server.Store.L(user("testuser1"), "gold"));
        assertEquals(a.getString(R.string.xiu_dimand_not_enough), toast());
    }

    @Test
    public void serverRefusesWhenItsBalanceIsShort() throws Exception {
        Activity a = open();
        // The store's balance drops to 100 while the app's cached user still holds 2000. The app's
        // own check therefore lets the 500 exchange through, and the refusal and the toast's text
        // come from the server.
        user("testuser1").put("diamond", 100L);   // spent elsewhere since the login
        AppHost.tap(row(a, 1));   // 500
        AppHost.run(3000);
        assertEquals(100L, server.Store.L(user("testuser1"), "diamond"));
        assertEquals(500000L, server.Store.L(user("testuser1"), "gold"));
        assertEquals("钻石不足", toast());
    }
}
