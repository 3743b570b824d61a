package com.cydero.m95xiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.GridView;

import com.cydero.m95xiu.avclip.AvClipFlow;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.List;

import org.junit.Test;

/**
 * C6: a user's cars (UserCarActivity) from his page: listed, but only one's own list chooses (/woxiu/choose_car.php);
 * one's own from the Mine tab, with the days left.
 */
public class UserCarActivityTest extends AppTest {

    @Test
    public void anotherUsersCarsAreShownButNotChosen() throws Exception {
        // 老王's page, its info tab's car row: his bicycle; a tap changes nobody's car
        Activity page = AvClipFlow.userPage(AvClipFlow.logInToMain("testuser1"), 100012);
        AppHost.tap(page.findViewById(R.id.item_car));
        Activity his = AvClipFlow.open(UserCarActivity.class);
        GridView grid = his.findViewById(R.id.gv_car);
        assertEquals(1, grid.getChildCount());
        assertTrue(AppHost.texts(grid).toString(), AppHost.texts(grid).contains("自行车"));

        AppHost.tap(AppHost.shown(grid, "自行车"));
        AppHost.run(2000);
        assertEquals(2L, ((Number) server.Server.store().user(100010).get("car")).longValue());
        assertEquals(1L, ((Number) server.Server.store().user(100012).get("car")).longValue());
    }

    @Test
    public void myCarsFromTheMineTabShowTheDaysLeft() throws Exception {
        Activity mine = StoreFlow.fromMine(StoreFlow.mine("testuser1", "123456"), R.id.btn_my_car);
        assertTrue(mine instanceof UserCarActivity);
        // the motorcycle, 30 days left (the server sends days, the row reads "有效期剩N天")
        assertTrue(AppHost.texts(mine).toString(), AppHost.texts(mine).containsAll(List.of("摩托车", "有效期剩30天")));
    }
}
