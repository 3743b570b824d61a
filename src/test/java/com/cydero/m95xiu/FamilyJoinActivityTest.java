package com.cydero.m95xiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.PopupWindow;
import android.view.View;
import android.app.Activity;
import android.widget.EditText;

import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;
import host.Contrast;

import java.util.List;

import org.junit.Test;

/** I1: the families to join, applying to one, and finding one by name. */
public class FamilyJoinActivityTest extends AppTest {

    /** The Find tab's 家族 page (FamilyRankFragment: the families' day and total charts), as the user opens it. */
    static androidx.fragment.app.Fragment familyPage(String user, String password) throws Exception {
        androidx.fragment.app.FragmentActivity main = MainFlow.loggedInMain(user, password);
        AppHost.tap(main, "发现");
        AppHost.run(2000);
        AppHost.tap(main, main.getString(R.string.find_title_other));
        AppHost.settle(main);
        AppHost.run(3000);
        return MainFlow.find(main.getSupportFragmentManager(), com.cydero.m95xiu.fragment.FamilyRankFragment.class);
    }

    /** The families' menu of that page (iv_menu): join, create, search. */
    private static View familyMenu(String user, String password) throws Exception {
        AppHost.tap(familyPage(user, password).getView().findViewById(R.id.iv_menu));
        PopupWindow menu = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        return menu.getContentView();
    }

    /** One entry of that menu (join, search, create) and the screen it opens. */
    public static Activity fromFamilyMenu(String user, String password, int entry) throws Exception {
        View menu = familyMenu(user, password);
        View item = AppHost.shown(menu, menu.getContext().getString(entry));
        assertNotNull(AppHost.texts(menu).toString(), item);
        AppHost.tap(item);
        Activity screen = AppHost.launch(MainFlow.started());
        AppHost.run(3000);
        return screen;
    }

    @Test
    public void userAppliesToAFamilyFromTheList() throws Exception {
        FamilyJoinActivity screen = (FamilyJoinActivity) fromFamilyMenu("testuser1", "123456", R.string.family_pop_add);
        List<String> texts = AppHost.texts(screen);
        assertTrue(texts.toString(), texts.contains("星光家族") && texts.contains("快乐家族"));

        AppHost.tap(DynamicActivityV2Test.row(screen.getRecyclerView(), "星光家族").findViewById(R.id.tv_join_group));
        AppHost.run(3000);
        assertEquals(1, server.Server.store().all("family_applies", "uid", 100010L).size());
        assertEquals(1L, server.Server.store().all("family_applies", "uid", 100010L).get(0).get("family_id"));
        assertTrue(AppHost.texts(screen).toString(), AppHost.texts(screen).contains("申请中"));
    }

    /** The texts drawn inside the window (the pager's other page lies beside it). */
    private static List<String> inWindow(View v) {
        List<String> out = new java.util.ArrayList<>();
        if (v instanceof android.widget.TextView && AppHost.drawn(v) && ((android.widget.TextView) v).getText().length() > 0) {
            out.add(((android.widget.TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            out.addAll(inWindow(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void dayChartCountsTodaysGiftsTotalChartEverything() throws Exception {
        // at 14:xx the seed's gifts of the last ten hours are today's, last month's are not
        AppHost.atHour(14, FamilyJoinActivityTest::dayAndTotal);
    }

    private static void dayAndTotal() throws Exception {
        androidx.fragment.app.Fragment tab = familyPage("testuser1", "123456");
        View page = tab.getView();
        List<String> day = inWindow(page);
        // the chart's empty third slot reads on its card
        assertTrue(Contrast.of(AppHost.shown(page, page.getContext().getString(R.string.live_fans_ranking_item_empty))) >= 2);
        // the unselected chart's title reads on the tab strip
        assertTrue(Contrast.of(AppHost.shown(page, page.getContext().getString(R.string.family_pop_total_prestige))) >= 2.5);
        AppHost.tap(AppHost.shown(page, page.getContext().getString(R.string.family_pop_total_prestige)));
        AppHost.settle(tab.getActivity());
        AppHost.run(3000);
        AppHost.screenshot(tab.getActivity(), "family-total-chart");
        List<String> total = inWindow(page);
        // 星光家族: its members' gifts today (1500, 300, 600, 200 coins: 26) / its 5000 and all their gifts (226); 快乐家族: none / 800
        assertTrue(day + " / " + total, day.containsAll(List.of("星光家族", "声望：26", "快乐家族", "声望：0"))
                && total.containsAll(List.of("星光家族", "声望：5226", "快乐家族", "声望：800")));
    }

    @Test
    public void searchFindsFamilyByName() throws Exception {
        FamilySearchActivity screen = (FamilySearchActivity) fromFamilyMenu("testuser1", "123456", R.string.family_pop_search);
        ((EditText) screen.findViewById(R.id.et_search)).setText("快乐");
        AppHost.run(300);
        AppHost.tap(screen, "搜索");
        AppHost.run(3000);
        List<String> texts = AppHost.texts(screen);
        assertTrue(texts.toString(), texts.contains("快乐家族") && !texts.contains("星光家族"));
        // the found row's name reads on the row
        assertTrue(Contrast.of(AppHost.shown(screen.getWindow().getDecorView(), "快乐家族")) >= 4.5);
    }
}
