package com.cydero.m95xiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewFragment;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;
import host.Contrast;

import java.util.List;

import org.junit.Test;

/** D4: my fans and my follows, opened from the Mine tab's counters. */
public class MyFansActivityTest extends AppTest {

    /** The screen the Mine tab's fans or follows counter opens, tapped as drawn (the counters are an anchor's). */
    private static Activity open(Activity main, int counter) throws Exception {
        AppHost.tap(main.findViewById(counter));
        Activity a = AppHost.launch(MainFlow.started());
        AppHost.run(3000);
        return a;
    }

    private static Object followOf(long uid, long fid) {
        for (java.util.Map<String, Object> f : server.Server.store().table("follows")) {
            if (((Number) f.get("uid")).longValue() == uid && ((Number) f.get("fid")).longValue() == fid) {
                return f;
            }
        }
        return null;
    }

    // one test: the start can run once a JVM (the main screen's pages are kept from the first start)
    @Test
    public void fansAndFollowsListsFromTheMineTab() throws Exception {
        Activity main = MainFlow.loggedInMain("anchor_lily", "lily1234");
        AppHost.tap(main, "我的");
        AppHost.run(2000);
        // her follows: 测试土豪
        Activity attend = open(main, R.id.tv_attention);
        BaseMVVMRecyclerViewFragment f = MainFlow.find(((FragmentActivity) attend).getSupportFragmentManager(),
                BaseMVVMRecyclerViewFragment.class);
        assertNotNull(f);
        assertTrue(AppHost.texts(f.getRecyclerView()).toString(), AppHost.texts(f.getRecyclerView()).contains("测试土豪"));
        attend.finish();
        AppHost.run(500);
        // her fans: 测试土豪, 老王 and 赵小姐; she follows 测试土豪 back, and his row's button unfollows him
        MyFansActivity fans = (MyFansActivity) open(main, R.id.tv_fans);
        List<String> rows = AppHost.texts(fans.getRecyclerView());
        assertTrue(rows.toString(), rows.containsAll(List.of("测试土豪", "老王", "赵小姐")));
        // 老王's button offers the follow, its text readable on it
        assertTrue(Contrast.of(((View) AppHost.shown(fans.getRecyclerView(), "老王").getParent()).findViewById(R.id.tv_attend)) >= 3);
        AppHost.tap(((View) AppHost.shown(fans.getRecyclerView(), "测试土豪").getParent()).findViewById(R.id.tv_attend));
        AppHost.run(3000);
        while (AppHost.nextStarted() != null) {
            // a confirmation page, if any
        }
        assertNull(followOf(100001L, 100010L));
    }
}
