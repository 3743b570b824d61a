package com.cydero.m95xiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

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
    private static List<String> superTab(Activity chart) throws Exception {
        AppHost.tap(chart, "超榜");
        AppHost.run(3000);
        AppHost.settle(chart);
        Fragment f = ((FragmentActivity) chart).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp + ":3");
        assertNotNull(f);
        return senders(((BaseMVVMRecyclerViewFragment) f).getRecyclerView());
    }

    /** The senders' names drawn under root, in order. */
    private static List<String> senders(View root) {
        List<String> names = new ArrayList<>(drawn(root));
        names.retainAll(List.of("老王", "测试土豪", "赵小姐", "小白"));
        return names;
    }

    /** The texts drawn inside the window under root (a list's rows scrolled out of it, or another page's, are not). */
    private static List<String> drawn(View root) {
        List<String> out = new ArrayList<>();
        if (root instanceof TextView && AppHost.drawn(root) && ((TextView) root).getText().length() > 0) {
            out.add(((TextView) root).getText().toString());
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(drawn(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    /** Taps the hub's cell with the name, the hub's strip swiped along until the cell is drawn, and opens its chart. */
    private static Activity chart(Activity main, int name) throws Exception {
        HorizontalScrollView strip = main.findViewById(R.id.tl_ranking);
        strip.scrollTo(0, 0);
        String text = main.getString(name);
        for (int x = 0; AppHost.shown(strip, text) == null || !AppHost.drawn(AppHost.shown(strip, text)); x += 40) {
            assertTrue(text + " not in the strip", x < 2000);
            strip.scrollBy(40, 0);
        }
        AppHost.tap(AppHost.shown(strip, text));
        Activity chart = AppHost.launch(MainFlow.started());
        AppHost.run(3000);
        AppHost.screenshot(chart, chart.getClass().getSimpleName());
        return chart;
    }

    // one test through the start: the start can run once a JVM (the main screen's pages are kept from the first)
    @Test
    public void hubOpensTheCharts() throws Exception {
        // the charts' day and week begin at the phone's midnight: its clock is in a zone where it is 14:xx now, so
        // the seed's gifts of the last hours are today's (and this week's, on a Monday too), whatever the hour here
        AppHost.atHour(14, this::hubCharts);
    }

    private void hubCharts() throws Exception {
        // 小白 (testuser2) follows none of the week's stars
        Activity main = MainFlow.loggedInMain("testuser2", "123456");
        AppHost.tap(main, "发现");
        AppHost.run(2000);
        AppHost.screenshot(main, "find-rankings-hub");
        // the hub's first page, the star chart: its podium of three draws their names (the hub shows no follow buttons)
        // (anchors' received coins in data.json this week: 默默 5600, 莉莉 2700, 阿豪 300, 小雨 30)
        List<String> hub = drawn(main.findViewById(R.id.vp_ranking));
        assertTrue(hub.toString(), hub.containsAll(List.of("默默", "莉莉", "阿豪", "小雨")));
        // swiped on to the hub's wealth page: this week's senders; its period menu (周榜) turns it to the all-time chart
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.vp_ranking)).setCurrentItem(1);
        AppHost.settle(main);
        AppHost.run(2000);
        assertEquals(List.of("测试土豪", "老王", "赵小姐"), senders(main.findViewById(R.id.vp_ranking)));
        AppHost.tap(main, "周榜");
        AppHost.settle(main);
        View menu = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(List.of("日榜", "周榜", "月榜", "超榜"), AppHost.texts(menu));
        AppHost.tap(AppHost.shown(menu, "超榜"));
        AppHost.run(3000);
        assertEquals(List.of("老王", "测试土豪", "赵小姐"), senders(main.findViewById(R.id.vp_ranking)));
        assertNotNull(AppHost.shown(main.getWindow().getDecorView(), "超榜"));
        // the star chart's rows: each as high as its content, so its top 3 are all on screen
        Activity star = chart(main, R.string.find_ranking_1);
        assertEquals(ChartsStarActivity.class, star.getClass());
        List<String> texts = drawn(star.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("默默", "莉莉", "阿豪")));
        star.finish();
        // popularity: gifts and visits this week (莉莉 36, 默默 4, 阿豪 4, 小雨 3)
        Activity popular = chart(main, R.string.find_ranking_3);
        assertEquals(ChartsPopularActivity.class, popular.getClass());
        texts = drawn(popular.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("莉莉", "默默", "阿豪")));
        popular.finish();
        // the hub's wealth cell opens the wealth chart
        Activity wealth = chart(main, R.string.find_ranking_2);
        assertEquals(ChartsWealthActivity.class, wealth.getClass());
        // senders' totals in data.json: 老王 21800, 测试土豪 6000, 赵小姐 800, 小白 30; the chart shows the top 3
        assertEquals(List.of("老王", "测试土豪", "赵小姐"), superTab(wealth));
        wealth.finish();
        // the week-star chart adds its pages through its title bar; each gift's row: the gift, its prize base
        // (week_base in data.json) and the anchors with how many they received this week
        // (and last week, a week ago now: 赵小姐 gave 小雨 7 roses)
        server.Server.store().table("gift_log").add(new java.util.HashMap<String, Object>(java.util.Map.of("from", 100013L, "to", 100004L,
                "gift_id", 103L, "count", 7L, "coins", 700L, "time", System.currentTimeMillis() / 1000 - 7 * 86400)));
        Activity week = chart(main, R.string.find_ranking_5);
        assertEquals(ChartsWeekActivity.class, week.getClass());
        texts = drawn(week.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("本周", "上周", "玫瑰", "获奖基数：99个", "莉莉", "收到：10个",
                "阿豪", "收到：3个")));
        // following 莉莉 from her slot: its button then shows that she is followed
        View lily = (View) AppHost.shown(week.getWindow().getDecorView(), "莉莉").getParent();
        AppHost.tap(lily.findViewById(R.id.btn_attention));
        AppHost.run(2000);
        assertTrue(AppHost.texts(lily).toString(), AppHost.texts(lily).contains(week.getString(R.string.common_already_attention)));
        AppHost.tap(week, "上周");
        AppHost.settle(week);
        AppHost.run(2000);
        texts = drawn(week.getWindow().getDecorView());
        // (its second place, free, says so)
        assertTrue(texts.toString(), texts.containsAll(List.of("小雨", "收到：7个", week.getString(R.string.live_fans_ranking_item_empty)))
                && !texts.contains("莉莉"));
        week.finish();
        // super stars: anchors by their guards' spending (莉莉 and 默默 are guarded)
        Activity superStar = chart(main, R.string.find_ranking_8);
        assertEquals(SuperStarActivity.class, superStar.getClass());
        texts = drawn(superStar.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("莉莉", "默默")));
    }

    @Test
    public void emptyGiftLogGivesEmptyChart() throws Exception {
        server.Server.store().table("gift_log").clear();
        Activity a = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), ChartsWealthActivity.class));
        AppHost.run(3000);
        assertTrue(superTab(a).isEmpty());
    }
}
