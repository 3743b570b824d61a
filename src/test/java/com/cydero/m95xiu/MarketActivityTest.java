/*
 * Buys from the store screen opened from the Mine tab and checks coin balances on the server. tab
 * switches tabs by label and returns the view of the tab's fragment. confirm taps the sure button
 * of the dialog shown under a given tag. The first test buys a VIP extension, a car and a special
 * number in that order, updating the expected balance after each purchase. The second test, with
 * too few coins, expects the recharge screen to be requested and no purchase to be stored.
 */
package com.cydero.m95xiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cj.xinhai.show.pay.PayFlow;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.fragment.CarFragment;
import com.cydero.m95xiu.fragment.GoodNumberFragment;
import com.cydero.m95xiu.fragment.VipFragment;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

/**
 * J3: the store opened from the Mine tab; a VIP month, a car and a special number bought by tapping, paid
 * from coins (/app/mallbuy/gold_buy.php); too few coins open the recharge screen.
 */
public class MarketActivityTest extends AppTest {

    /**
     * This rule is applied around every test in this class.
     */
    @Rule
    public final TestRule portFree = PayFlow.portFree();

    /** The store's tab: its title tapped, the page it shows. */
    private static View tab(Activity market, int title, Class<? extends Fragment> page) {
        // A title of 0 stands for the VIP tab, whose label is the literal text rather than a
        // string resource.
        AppHost.tap(market, title == 0 ? "VIP" : market.getString(title));
        // Settling and then running gives the tab switch and the page's loading time to finish
        // before the fragment is looked up.
        AppHost.settle(market);
        AppHost.run(1000);
        // MainFlow.find also searches the child managers of added fragments, so a page nested in
        // another fragment is still found.
        return MainFlow.find(((FragmentActivity) market).getSupportFragmentManager(), page).getView();
    }

    /** Taps the confirm button of the dialog the store showed under the tag. */
    private static void confirm(Activity a, String tag) {
        AppHost.run(500);
        // The dialog is looked up by tag in the activity's own fragment manager; if none is found,
        // the assertion fails with the tag as its message.
        DialogFragment d = (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, d);
        AppHost.tap(d.getDialog().getWindow().getDecorView().findViewById(R.id.tv_sure));
        AppHost.run(3000);
    }

    @Test
    public void buyingVipCarAndNumberSpendsCoins() throws Exception {
        View mine = StoreFlow.mine("testuser1", "123456");
        // The starting balance comes from the server, and each purchase below subtracts its price
        // from it.
        long coins = PayFlow.serverCoins("testuser1");
        Activity market = StoreFlow.fromMine(mine, R.id.btn_shop);

        View vip = tab(market, 0, VipFragment.class);
        AppHost.tap(AppHost.shown(vip, market.getString(R.string.tv_vip_tile_text)));
        AppHost.tap(AppHost.shown(vip, market.getString(R.string.text_continue_open)));   // a VIP for 20 more days: a month more
        confirm(market, "MarketBuyVipDialog");
        // coins -= 3000 updates the running expectation before the comparison, so the next
        // purchase is checked from the new balance.
        assertEquals(coins -= 3000, PayFlow.serverCoins("testuser1"));
        assertTrue(AppHost.texts(vip).toString(), AppHost.texts(vip).contains("您是普通VIP，剩余50天"));

        View cars = tab(market, R.string.market_car, CarFragment.class);
        // The exact list fixes the order of the car texts; index 4 is the bicycle's button,
        // checked again after buying.
        assertEquals(List.of("普通座驾", "豪华座驾", "自行车", "1000金币/月", "购买", "摩托车", "5000金币/月", "续费"), AppHost.texts(cars));
        AppHost.tap(AppHost.shown(cars, "购买"));   // the bicycle
        confirm(market, "InputDialogFragment");
        assertEquals(coins -= 1000, PayFlow.serverCoins("testuser1"));
        assertEquals("续费", AppHost.texts(cars).get(4));   // owned now: renewed, not bought

        View numbers = tab(market, R.string.market_good_number, GoodNumberFragment.class);
        // Items 2 to 4 of the numbers page are the first offered number, its price and its button.
        assertEquals(List.of("88888", "88888金币", "购买"), AppHost.texts(numbers).subList(2, 5));
        AppHost.tap(AppHost.shown(numbers, "购买"));
        confirm(market, "InputDialogFragment");
        // In total 3000 + 1000 + 88888 = 92888 coins have been spent from the starting balance.
        assertEquals(coins - 88888, PayFlow.serverCoins("testuser1"));
        // The bought number becomes the logged-in user's sid.
        assertEquals(88888, AppUser.getInstance().getUser().getSid());
        assertTrue(AppHost.drawn(numbers.findViewById(R.id.show_number)));   // "your number" drawn from it
        assertFalse(AppHost.texts(numbers).contains("88888"));   // and no longer offered
    }

    @Test
    public void tooFewCoinsOpenRechargeAndBuyNothing() throws Exception {
        View mine = StoreFlow.mine("testuser2", "123456");   // 50 coins
        Activity market = StoreFlow.fromMine(mine, R.id.btn_shop);
        View vip = tab(market, 0, VipFragment.class);
        AppHost.tap(AppHost.shown(vip, market.getString(R.string.tv_vip_tile_text)));
        AppHost.tap(AppHost.shown(vip, market.getString(R.string.text_open)));
        confirm(market, "MarketBuyVipDialog");
        // The recharge screen was requested, yet the balance stays at 50 and the purchases table
        // stays empty.
        assertNotNull(PayFlow.payScreenAsked());
        assertEquals(50, PayFlow.serverCoins("testuser2"));
        assertTrue(server.Server.store().table("purchases").isEmpty());
    }
}
