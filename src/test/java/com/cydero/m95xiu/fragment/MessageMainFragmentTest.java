package com.cydero.m95xiu.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cydero.m95xiu.MainFlow;
import com.cydero.m95xiu.activity.like.MessageActivity;
import com.cydero.m95xiu.activity.messages.SystemCenterActivity;
import com.cydero.m95xiu.view.SwipeMenuLayout;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** G1: the message centre draws the user's notices and anchor recommendations; one is swiped away; a notice opens. */
public class MessageMainFragmentTest extends AppTest {

    /** The message centre, as the app's message buttons open it (route /95xiu/activity/message). */
    public static FragmentActivity messageCentre(String user, String password) throws Exception {
        // the device's clock has run on since the last test's taps (the router drops a tap on the same screen within a second)
        android.os.SystemClock.setCurrentTimeMillis(java.time.Instant.now().toEpochMilli());
        FragmentActivity main = MainFlow.loggedInMain(user, password);
        FragmentActivity a = (FragmentActivity) AppHost.launch(new Intent(main, MessageActivity.class));
        AppHost.run(4000);
        return a;
    }

    /** The screen the app opens next, brought up with its replies in. */
    public static Activity next() throws Exception {
        Activity a = AppHost.launch(MainFlow.started());
        AppHost.run(3000);
        return a;
    }

    @Test
    public void noticesAndRecommendationDrawnRecommendationSwipedAway() throws Exception {
        // 阿豪 invited his followers to his room: an anchor recommendation for testuser1
        server.Server.store().insert("messages", server.Json.obj("id", 60, "conv", "r_100003_100010", "kind", 6,
                "from", 100003L, "to", 100010L, "content", "来看直播吗", "ctime", 1700000300L));
        FragmentActivity centre = messageCentre("testuser1", "123456");
        List<String> shown = AppHost.texts(centre);
        assertTrue(shown.toString(), shown.containsAll(List.of("系统消息", "欢迎来到直播间，请文明发言", "活动中心", "阿豪", "来看直播吗")));

        View row = AppHost.shown(centre.getWindow().getDecorView(), "阿豪");
        while (!(row instanceof SwipeMenuLayout)) {
            row = (View) row.getParent();
        }
        ((SwipeMenuLayout) row).open(); // the user's swipe to the left
        AppHost.run(1000);
        AppHost.tap(row.findViewById(R.id.btnDelete));
        AppHost.run(3000);
        assertFalse(AppHost.texts(centre).toString(), AppHost.texts(centre).contains("阿豪"));
        for (Map<String, Object> m : server.Server.store().table("messages")) {
            if ("r_100003_100010".equals(m.get("conv"))) {
                assertTrue(String.valueOf(m), String.valueOf(m.get("deleted_by")).contains("100010"));
            }
        }
    }

    @Test
    public void activityCentreShowsTheActivityAndItsDates() throws Exception {
        AppHost.tap(messageCentre("testuser1", "123456"), "活动中心");
        Activity notices = next();
        assertTrue(notices instanceof SystemCenterActivity);
        SimpleDateFormat f = new SimpleDateFormat("MM月dd日 HH:mm");
        String dates = f.format(new Date(1700000200000L)) + " - " + f.format(new Date(1700605000000L));
        assertTrue(AppHost.texts(notices).toString(), AppHost.texts(notices).containsAll(List.of("周星争霸开始了", dates)));
    }
}
