/*
 * Checks the tools and privileges screens reached from the Mine tab, and the special number
 * privileges page reached from the store. Each test logs in as a seeded user: testuser1 holds VIP,
 * tools, a car and a guard, while testuser2 holds none. It then taps a Mine tab button through
 * StoreFlow.fromMine and checks the drawn texts, or the intent the next tap asks for. The levels
 * page is also followed to the local server to see that the URL it loads is answered.
 */
package com.cydero.m95xiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.cydero.m95xiu.activity.goodnumber.PrivilegeActivity;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.Properties;

import host.AppHost;
import host.AppTest;

import java.util.List;

import org.junit.Test;

/**
 * J6: my tools (/tool/update_tool.php: the tools held, the VIP days) and my privileges
 * (/myprofile/myprivilege.php) from the Mine tab, with the way to the level privileges page; the special
 * number privileges page from the store's banner.
 */
public class MyPrivilegeActivityTest extends AppTest {

    @Test
    public void myToolsShowsVipDaysAndHeldToolsOnly() throws Exception {
        Activity a = StoreFlow.fromMine(StoreFlow.mine("testuser1", "123456"), R.id.btn_my_tool);   // VIP 20 days, 2 小喇叭
        List<String> shown = AppHost.texts(a);
        assertTrue(shown.toString(), shown.contains("普通VIP") && shown.contains("20天"));
        assertTrue(shown.toString(), shown.contains("小喇叭"));
        // Tools the user does not hold must not be listed.
        assertFalse(shown.toString(), shown.contains("改名卡") || shown.contains("小锤子"));
        // With tools held, the empty-tools block stays hidden.
        assertFalse(AppHost.drawn(a.findViewById(R.id.ll_no_tools)));
    }

    @Test
    public void userWithNothingSeesTheEmptyPage() throws Exception {
        Activity a = StoreFlow.fromMine(StoreFlow.mine("testuser2", "123456"), R.id.btn_my_tool);
        AppHost.tap(a.findViewById(R.id.btn_look_tools));   // off to the store's tool page
        Intent store = StoreFlow.asked();
        // The "item" extra picks the store page, with 3 for tools; the default of -1 makes a
        // missing extra fail the check.
        assertEquals(3, store.getIntExtra("item", -1));
    }

    @Test
    public void myPrivilegesListsWhatTheServerCountsAndLeadsToLevels() throws Exception {
        Activity a = StoreFlow.fromMine(StoreFlow.mine("testuser1", "123456"), R.id.btn_vip);   // VIP, a car, a guard
        // The grid is revealed first so all its cells are drawn, and the four labels must come in
        // this exact order.
        assertEquals(List.of("专属标识", "进场特效", "专属座驾", "守护"), AppHost.texts(AppHost.reveal(a.findViewById(R.id.current_privilege_gridview))));
        assertFalse(AppHost.drawn(a.findViewById(R.id.tv_no_vip)));

        AppHost.tap(a.findViewById(R.id.bt_level_introduction));
        Activity levels = StoreFlow.started();
        assertTrue(levels instanceof LevelPrivilegeActivity);
        // The level page's WebView is the first child of its fl_parent container.
        WebView web = (WebView) ((android.view.ViewGroup) levels.findViewById(R.id.fl_parent)).getChildAt(0);
        // The shadow reports the last URL the WebView was told to load, since Robolectric renders
        // no web content.
        String url = shadowOf(web).getLastLoadedUrl();
        // the app's own page on its host (flavor.properties), under its title, and the server answers it
        assertTrue(url, url.startsWith("https://localhost:8443/Userlevelprivilege/phoneprivilege"));
        assertNotNull(AppHost.shown(levels.getWindow().getDecorView(), "等级特权"));
        // Fetches the same URL from the local server and checks that the page's title matches the
        // screen's title.
        assertTrue(new String(new java.net.URL(url).openStream().readAllBytes(), "UTF-8").contains("<title>等级特权</title>"));
    }

    @Test
    public void userWithoutVipIsOfferedOne() throws Exception {
        Activity a = StoreFlow.fromMine(StoreFlow.mine("testuser2", "123456"), R.id.btn_vip);
        AppHost.tap(a.findViewById(R.id.tv_no_vip));
        // A user without VIP is sent to store page 0, not the tools page 3.
        assertEquals(0, StoreFlow.asked().getIntExtra("item", -1));
    }

    @Test
    public void goodNumberPrivilegesShowTheDailyApples() throws Exception {
        Activity market = StoreFlow.fromMine(StoreFlow.mine("testuser1", "123456"), R.id.btn_shop);
        // The good number tab is tapped by its resource label, so the check follows the text the
        // user sees.
        AppHost.tap(market, market.getString(R.string.market_good_number));
        // Lets the tab switch and its pager settle before the fragment is looked up.
        AppHost.settle(market);
        AppHost.run(1000);
        View page = MainFlow.find(((androidx.fragment.app.FragmentActivity) market).getSupportFragmentManager(),
                com.cydero.m95xiu.fragment.GoodNumberFragment.class).getView();
        // The page's banner leads to the privileges screen.
        AppHost.tap(page.findViewById(R.id.iv_banner));
        Activity a = StoreFlow.started();
        assertTrue(a instanceof PrivilegeActivity);
        // The expected text is built from Properties.minSize and maxSize, so it follows those
        // constants rather than fixed counts.
        assertTrue(AppHost.texts(a).toString(), AppHost.texts(a).contains("小苹果双倍累积,平时" + Properties.minSize + "个/天,周末" + Properties.maxSize + "个/天"));
    }
}
