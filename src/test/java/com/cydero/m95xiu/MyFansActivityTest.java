package com.cydero.m95xiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewFragment;
import com.cydero.m95xiu.live2.bean.BaseAnchorBean;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** D4: my fans and my follows, opened from the Mine tab's counters. */
public class MyFansActivityTest extends AppTest {

    /** The screen the Mine tab's fans and follows counters open. */
    private static Activity open(boolean fans) throws Exception {
        Activity main = MainFlow.loggedInMain("testuser1", "123456");
        Activity a = AppHost.launch(new Intent(main, fans ? MyFansActivity.class : MyAttendActivity.class));
        AppHost.run(3000);
        return a;
    }

    private static List<String> names(List<?> rows) {
        List<String> out = new ArrayList<>();
        for (Object o : rows) {
            out.add(((BaseAnchorBean) o).getNickname());
        }
        return out;
    }

    @Test
    public void fansListShowsWhoFollowsMeAndFollowBackButtonUnfollows() throws Exception {
        MyFansActivity fans = (MyFansActivity) open(true);
        // 莉莉 follows testuser1, and he follows her back
        assertEquals(List.of("莉莉"), names(fans.getDatas()));
        RecyclerView list = fans.getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).findViewById(R.id.tv_attend).performClick();
        AppHost.run(3000);
        while (AppHost.nextStarted() != null) {
            // a confirmation page, if any
        }
        assertNull(followOf(100010L, 100001L));
    }

    private static Object followOf(long uid, long fid) {
        for (java.util.Map<String, Object> f : server.Server.store().t("follows")) {
            if (((Number) f.get("uid")).longValue() == uid && ((Number) f.get("fid")).longValue() == fid) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void followsListShowsWhomIFollow() throws Exception {
        Activity attend = open(false);
        BaseMVVMRecyclerViewFragment f = MainFlow.find(((FragmentActivity) attend).getSupportFragmentManager(),
                BaseMVVMRecyclerViewFragment.class);
        assertNotNull(f);
        assertEquals(List.of("莉莉", "阿豪"), names(f.getDatas()));
    }
}
