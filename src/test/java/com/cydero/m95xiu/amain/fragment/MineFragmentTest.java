/*
 * Covers the Mine tab in two ways. The first test uses a logged-in main screen: it checks the
 * header's name and ID texts among the drawn views and checks the start request that the message
 * button produces. The second test fills a bare ListView with MineBottomAdapter and captures the
 * id that its click callback reports.
 */
package com.cydero.m95xiu.amain.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.cydero.m95xiu.MainFlow;
import com.cydero.m95xiu.activity.like.MessageActivity;
import com.cydero.m95xiu.adapter.MineBottomAdapter;
import com.cydero.m95xiu.bean.MineMenuBean;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** D5: the Mine tab's header shows the logged-in user, and its message button opens the message centre. */
public class MineFragmentTest extends AppTest {

    @Test
    public void headerShowsUserAndMessageButtonOpensMessageCentre() throws Exception {
        // MainFlow.loggedInMain gives the main screen with testuser1 logged in; the tab is then
        // reached by tapping its bar item, the way a user reaches it.
        FragmentActivity main = MainFlow.loggedInMain("testuser1", "123456");
        AppHost.tap(main.findViewById(R.id.rl_mine));
        AppHost.run(3000);
        AppHost.screenshot(main, "mine");
        MineFragment mine = MainFlow.find(main.getSupportFragmentManager(), MineFragment.class);
        assertNotNull(mine);
        // The assertion message is the full list of drawn texts, so a failure shows what the
        // header held instead.
        assertTrue(AppHost.texts(main).toString(), AppHost.texts(main).containsAll(java.util.List.of("测试土豪", "ID:100010")));
        AppHost.tap(mine.getView().findViewById(R.id.btn_message));
        AppHost.run(2000);
        // MainFlow.started gives the request the button tap produced; only its target class name
        // is compared.
        Intent next = MainFlow.started();
        assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void menuListShowsItsMenusAndReportsTheTappedOne() throws Exception {
        Activity a = Robolectric.setupActivity(Activity.class);
        // A one-element array lets the lambda hand the reported id back, since a captured local
        // must stay effectively final.
        int[] tapped = {0};
        ListView list = new ListView(a);
        list.setAdapter(new MineBottomAdapter(a, java.util.List.of(new MineMenuBean("我的座驾", R.drawable.mine_car_item, "", false, false)),
                menuId -> tapped[0] = menuId));
        a.setContentView(list);
        AppHost.run(300);
        assertEquals(java.util.List.of("我的座驾"), AppHost.texts(list));
        AppHost.tap(AppHost.shown(list, "我的座驾"));
        // The callback reports the menu's drawable resource as its id, so the tapped row is
        // recognised by R.drawable.mine_car_item.
        assertEquals(R.drawable.mine_car_item, tapped[0]);
    }
}
