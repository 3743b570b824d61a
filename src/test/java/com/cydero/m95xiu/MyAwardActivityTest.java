/*
 * Checks the task and award screen reached from the Mine tab against the in-process server store.
 * Each test logs in through StoreFlow, opens the screen and taps row buttons. Between taps it
 * advances the Robolectric clock and looper with AppHost.run so that replies land before the next
 * check. Rows are compared as drawn "title:button" strings, and coins, nickname and task progress
 * are read back from the server store. The market tests keep the ActivityController so they can
 * drive pause, stop and restart by hand.
 */
package com.cydero.m95xiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.cydero.m95xiu.live2.view.LivePlayingActivity;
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
 * J5: the task lists (/app/newtask/mytask.php) from the Mine tab; the "rate us" task (103) is done by a visit
 * to the app market of 10 s or more (taskfinish.php), then its reward is claimed (taskreward.php) for coins;
 * "complete the profile" (101) is done on the server once the user names himself.
 */
public class MyAwardActivityTest extends AppTest {

    /** The rows of a list drawn inside the window: "title:button". */
    private static List<String> rows(Activity a, int listId) {
        // Only the children the ListView has attached are read, so rows scrolled out of the window
        // are not counted.
        ListView list = a.findViewById(listId);
        List<String> out = new ArrayList<>();
        for (int r = 0; r < list.getChildCount(); r++) {
            List<String> t = AppHost.texts(list.getChildAt(r));
            // A row needs at least three texts; the first is its title and the third its button
            // label. For example, texts [完善个人资料, x, 去完成] become "完善个人资料:去完成". Rows not drawn are
            // skipped.
            if (AppHost.drawn(list.getChildAt(r)) && t.size() > 2) {
                out.add(t.get(0) + ":" + t.get(2));
            }
        }
        return out;
    }

    private static void tapButton(Activity a, int listId, int row) {
        // The row index is a child index of the ListView, which matches the adapter position only
        // while the list sits at its top.
        AppHost.tap(((ListView) a.findViewById(listId)).getChildAt(row).findViewById(R.id.bt_award));
    }

    private static ActivityController<MyAwardActivity> open() throws Exception {
        // The login and Mine tab come first, since the screen is started by the intent the Mine
        // tab's prize button asks for.
        View mine = StoreFlow.mine("testuser1", "123456");
        // setup() runs create, start and resume, and the controller is returned so tests can later
        // take the screen through stop and restart.
        ActivityController<MyAwardActivity> c = Robolectric.buildActivity(MyAwardActivity.class,
                StoreFlow.askedFromMine(mine, R.id.btn_my_prize)).setup();
        // Gives the task list requests time to answer before rows are read.
        AppHost.run(3000);
        return c;
    }

    @Test
    public void marketVisitFinishesTaskAndRewardPaysCoins() throws Exception {
        ActivityController<MyAwardActivity> c = open();
        MyAwardActivity a = c.get();
        assertEquals(List.of("完善个人资料:去完成", "去应用市场评分:去完成"), rows(a, R.id.lv_fresh_task));
        assertEquals(List.of("分享直播间:去完成"), rows(a, R.id.lv_daily_task));

        tapButton(a, R.id.lv_fresh_task, 1);   // 103: off to the market
        // The tap starts a market: URI, the exit the screen's return handling measures against.
        assertEquals("market", AppHost.nextStarted().getData().getScheme());
        // Stopping the screen before the clock moves gives the time away a start and an end.
        c.pause().stop();
        // 15 s away in the market
        ShadowSystemClock.advanceBy(Duration.ofSeconds(15));
        // Runs the work due within the 15 s that has just passed on the clock.
        AppHost.run(15000);
        // Coming back is what makes the screen look at the time away and, past the threshold,
        // report the task finished.
        c.restart().start().resume();
        AppHost.run(4000);
        // The button of task 103 now reads 领取 (claim), while 101 is unchanged.
        assertEquals(List.of("完善个人资料:去完成", "去应用市场评分:领取"), rows(a, R.id.lv_fresh_task));

        // The gold balance is read before the claim, so the check below sees exactly the 50-coin
        // reward and nothing else.
        long before = server.Store.L(server.Server.store().userByName("testuser1"), "gold");
        tapButton(a, R.id.lv_fresh_task, 1);   // claim
        AppHost.run(4000);
        assertEquals(before + 50, server.Store.L(server.Server.store().userByName("testuser1"), "gold"));
        assertEquals(List.of("完善个人资料:去完成", "去应用市场评分:已完成"), rows(a, R.id.lv_fresh_task));
        // The done label must also stand out from its background by a contrast score of at least
        // 2, as host.Contrast measures it.
        assertTrue(host.Contrast.of(AppHost.shown(a.findViewById(R.id.lv_fresh_task), "已完成")) >= 2);
    }

    @Test
    public void shareRoomTaskOpensALiveRoomOfferingTheShare() throws Exception {
        MyAwardActivity a = open().get();
        tapButton(a, R.id.lv_daily_task, 0);   // 102: a live room, its share offered on entering
        AppHost.run(2000);
        android.content.Intent room = MainFlow.started();
        assertEquals(LivePlayingActivity.class.getName(), room.getComponent().getClassName());
        // The flag asks the live room to offer its share on entering.
        assertTrue(room.getExtras().getBoolean("param_showshare"));
        com.cydero.m95xiu.live2.bean.AnchorBean anchor = (com.cydero.m95xiu.live2.bean.AnchorBean) room.getExtras().getSerializable("anchor_msg");
        // The room chosen for the share task is one the store holds as live (is_play 1).
        assertEquals(1, server.Store.I(server.Server.store().find("rooms", "uid", anchor.getUid()), "is_play"));
    }

    @Test
    public void shortMarketVisitDoesNotFinishTheTask() throws Exception {
        ActivityController<MyAwardActivity> c = open();
        tapButton(c.get(), R.id.lv_fresh_task, 1);
        c.pause().stop();
        // 3 s is under the 10 s needed, so after the return the row must still read 去完成.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        c.restart().start().resume();
        AppHost.run(3000);
        assertEquals(List.of("完善个人资料:去完成", "去应用市场评分:去完成"), rows(c.get(), R.id.lv_fresh_task));
    }

    @Test
    public void namingHimselfCompletesTheProfileTask() throws Exception {
        MyAwardActivity a = open().get();
        tapButton(a, R.id.lv_fresh_task, 0);   // 101: the rename dialog (the first rename is free)
        AppHost.run(2000);
        // The rename dialog is looked up by its fragment tag in the activity's support fragment
        // manager.
        DialogFragment d = (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("ModifyNameDialogFragment");
        // The dialog's views live in its own window, so they are found from that window's decor
        // view.
        View dialog = d.getDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_new_nick)).setText("新名字");
        AppHost.tap(dialog.findViewById(R.id.tv_sure));
        AppHost.run(4000);
        // The new nickname is read from the server store, not the screen, to prove the rename
        // reached the server.
        assertEquals("新名字", server.Store.S(server.Server.store().userByName("testuser1"), "nickname"));
        // the server counts the profile task done; the list, reloaded, offers its reward
        assertEquals(List.of("完善个人资料:领取", "去应用市场评分:去完成"), rows(a, R.id.lv_fresh_task));
    }

    @Test
    public void allTasksClaimedShowsTheEmptyPicture() throws Exception {
        // Logging in first lets the progress below be written onto the user before the award
        // screen loads its lists.
        View mine = StoreFlow.mine("testuser1", "123456");
        // every task done and claimed, as the server holds it
        for (java.util.Map<String, Object> t : server.Server.store().table("tasks")) {
            java.util.Map<String, Object> p = new java.util.HashMap<>();
            // Store.now() is in seconds and is multiplied by 1000 for Date; the day is formatted
            // in the default time zone as the store's "day" key.
            p.put("day", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(server.Store.now() * 1000)));
            // Status 1 and reward_status 1 together mark each task as done and already claimed.
            p.put("status", 1);
            p.put("reward_status", 1);
            server.Store.M(server.Server.store().userByName("testuser1"), "task_progress").put(server.Store.S(t, "task_id"), p);
        }
        Activity a = StoreFlow.fromMine(mine, R.id.btn_my_prize);
        // With nothing left to claim the screen draws its empty picture.
        assertTrue(AppHost.drawn(a.findViewById(R.id.ll_show_img)));
        // Passes whether the screen shows no text at all or only lacks the profile task's title.
        assertTrue(AppHost.texts(a).toString(), AppHost.texts(a).isEmpty() || !AppHost.texts(a).contains("完善个人资料"));
    }

    @Test
    public void earnCoinsPageListsTheRookieTasks() throws Exception {
        // its entry is a room's activity banner (LiveActs2, type 6): opened here by the banner's route
        StoreFlow.startAndLogIn("testuser1", "123456");
        // The route brings up the coin task page directly; here its rookie tasks appear in the
        // lv_daily_task list.
        Activity a = StoreFlow.open(Go.makeCoinTaskActivity(RuntimeEnvironment.getApplication()));
        assertEquals(List.of("完善个人资料:去完成", "去应用市场评分:去完成"), rows(a, R.id.lv_daily_task));
    }
}
