package com.cydero.m95xiu;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * J5: the task lists (/app/newtask/mytask.php); the "rate us" task (103) is done by a visit to the app
 * market of 10 s or more (taskfinish.php), then its reward is claimed (taskreward.php) for coins.
 */
public class MyAwardActivityTest extends AppTest {

    private static List<String> rows(Activity a, int listId) {
        ListView list = a.findViewById(listId);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            out.add(((TextView) row.findViewById(R.id.tv_title)).getText() + ":"
                    + ((TextView) row.findViewById(R.id.bt_award)).getText());
        }
        return out;
    }

    private static ActivityController<MyAwardActivity> open() throws Exception {
        StoreFlow.startAndLogIn("testuser1", "123456");
        Go.myAwardActivity(RuntimeEnvironment.getApplication()).navigate();
        Intent asked = StoreFlow.asked();
        ActivityController<MyAwardActivity> c = Robolectric.buildActivity(MyAwardActivity.class, asked).setup();
        AppHost.run(3000);
        return c;
    }

    private static View button(Activity a, int listId, int index) {
        ListView list = a.findViewById(listId);
        return list.getAdapter().getView(index, null, list).findViewById(R.id.bt_award);
    }

    @Test
    public void marketVisitFinishesTaskAndRewardPaysCoins() throws Exception {
        ActivityController<MyAwardActivity> c = open();
        MyAwardActivity a = c.get();
        assertEquals(List.of("完善个人资料:去完成", "首次关注主播:去完成"), rows(a, R.id.lv_fresh_task));
        assertEquals(List.of("分享直播间:去完成", "每日分享:去完成"), rows(a, R.id.lv_daily_task));

        button(a, R.id.lv_fresh_task, 1).performClick();   // 103: off to the market
        assertEquals("market", AppHost.nextStarted().getData().getScheme());
        c.pause().stop();
        // 15 s away in the market
        ShadowSystemClock.advanceBy(Duration.ofSeconds(15));
        AppHost.run(15000);
        c.restart().start().resume();
        AppHost.run(4000);
        assertEquals(List.of("完善个人资料:去完成", "首次关注主播:领取"), rows(a, R.id.lv_fresh_task));

        long before = server.Store.L(server.Server.store().userByName("testuser1"), "gold");
        button(a, R.id.lv_fresh_task, 1).performClick();   // claim
        AppHost.run(4000);
        assertEquals(before + 50, server.Store.L(server.Server.store().userByName("testuser1"), "gold"));
        assertEquals(List.of("完善个人资料:去完成", "首次关注主播:已完成"), rows(a, R.id.lv_fresh_task));
    }

    @Test
    public void shortMarketVisitDoesNotFinishTheTask() throws Exception {
        ActivityController<MyAwardActivity> c = open();
        button(c.get(), R.id.lv_fresh_task, 1).performClick();
        c.pause().stop();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        c.restart().start().resume();
        AppHost.run(3000);
        assertEquals(List.of("完善个人资料:去完成", "首次关注主播:去完成"), rows(c.get(), R.id.lv_fresh_task));
    }

    @Test
    public void allTasksClaimedShowsTheEmptyPicture() throws Exception {
        StoreFlow.startAndLogIn("testuser1", "123456");
        // every task done and claimed, as the server holds it
        for (java.util.Map<String, Object> t : server.Server.store().t("tasks")) {
            java.util.Map<String, Object> p = new java.util.HashMap<>();
            p.put("day", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(server.Store.now() * 1000)));
            p.put("status", 1);
            p.put("reward_status", 1);
            server.Store.M(server.Server.store().userByName("testuser1"), "task_progress").put(server.Store.S(t, "task_id"), p);
        }
        Activity a = StoreFlow.open(Go.myAwardActivity(RuntimeEnvironment.getApplication()));
        AppHost.run(2000);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_show_img).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.lv_fresh_task).getVisibility());
    }

    @Test
    public void earnCoinsPageListsTheRookieTasksInPlaceOfTheDaily() throws Exception {
        StoreFlow.startAndLogIn("testuser1", "123456");
        Activity a = StoreFlow.open(Go.makeCoinTaskActivity(RuntimeEnvironment.getApplication()));
        AppHost.run(2000);
        assertEquals(List.of("完善个人资料:去完成", "首次关注主播:去完成"), rows(a, R.id.lv_daily_task));
    }
}
