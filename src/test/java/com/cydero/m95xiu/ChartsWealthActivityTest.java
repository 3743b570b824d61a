package com.cydero.m95xiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewFragment;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** E1: from the Find tab's rankings hub to the charts; the wealth chart lists the store's gift log, largest first. */
public class ChartsWealthActivityTest extends AppTest {

    /** The chart's "超榜" (all time) tab, tapped, and the names its rows draw. */
    private static List<String> superTab(Activity chart) {
        AppHost.tap(chart, "超榜");
        AppHost.run(3000);
        Fragment f = ((FragmentActivity) chart).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp + ":3");
        assertNotNull(f);
        List<String> drawn = AppHost.texts(((BaseMVVMRecyclerViewFragment) f).getRecyclerView());
        List<String> names = new ArrayList<>();
        for (String t : drawn) {
            if (List.of("老王", "测试土豪", "赵小姐", "小白").contains(t)) {
                names.add(t);
            }
        }
        return names;
    }

    // one test through the start: the start can run once a JVM (the main screen's pages are kept from the first)
    @Test
    public void hubOpensWealthAndWeekStarCharts() throws Exception {
        Activity main = AppHost.launch(MainFlow.mainIntent());
        AppHost.run(2000);
        while (AppHost.nextStarted() != null) {
            // what the main screen opens on its own
        }
        AppHost.tap(main, "发现");
        AppHost.run(2000);
        // the hub's wealth cell opens the wealth chart
        AppHost.tap(main, RuntimeEnvironment.getApplication().getString(R.string.find_ranking_2));
        Activity wealth = AppHost.launch(MainFlow.started());
        assertEquals(ChartsWealthActivity.class, wealth.getClass());
        AppHost.run(3000);
        // senders' totals in data.json: 老王 21800, 测试土豪 6000, 赵小姐 800, 小白 30; the chart shows the top 3
        assertEquals(List.of("老王", "测试土豪", "赵小姐"), superTab(wealth));
        wealth.finish();
        AppHost.run(500);
        // the week-star chart adds its pages through its title bar
        AppHost.tap(main, RuntimeEnvironment.getApplication().getString(R.string.find_ranking_5));
        Activity week = AppHost.launch(MainFlow.started());
        assertEquals(ChartsWeekActivity.class, week.getClass());
        AppHost.run(3000);
        List<String> drawn = AppHost.texts(week);
        assertTrue(drawn.toString(), drawn.containsAll(List.of("本周", "上周")));
    }

    @Test
    public void emptyGiftLogGivesEmptyChart() throws Exception {
        server.Server.store().t("gift_log").clear();
        Activity a = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), ChartsWealthActivity.class));
        AppHost.run(3000);
        assertTrue(superTab(a).isEmpty());
    }
}
