package com.cydero.m95xiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;
import host.Contrast;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/** H1: an anchor's fan club, joining it (costs the club gift's price) and its member list. */
public class FansGroupActivityTest extends AppTest {

    /** The fan club as an anchor's page opens it (its fan club bar), outside any room. */
    static FansGroupActivity open(String name) throws Exception {
        android.app.Activity page = com.cydero.m95xiu.avclip.AvClipFlow.userPage(
                com.cydero.m95xiu.avclip.AvClipFlow.logInToMain(name), 100001);
        AppHost.run(2000);
        AppHost.tap(page.findViewById(R.id.fgv_user_info_sub));
        Intent next = MainFlow.started();
        assertEquals(FansGroupActivity.class.getName(), next.getComponent().getClassName());
        FansGroupActivity screen = (FansGroupActivity) AppHost.launch(next);
        AppHost.run(3000);
        return screen;
    }

    private static List<?> members() {
        return (List<?>) server.Server.store().find("fan_clubs", "anchor", 100001L).get("members");
    }

    private static boolean isMember(long uid) {
        for (Object o : members()) {
            if (((Number) ((Map<?, ?>) o).get("uid")).longValue() == uid) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void userJoinsClubAndSeesItsMembers() throws Exception {
        FansGroupActivity screen = open("testuser1");
        String joinText = screen.getString(R.string.fans_group_reward_join_group);
        android.widget.TextView join = AppHost.shown(screen.getWindow().getDecorView(), joinText);
        assertNotNull(AppHost.texts(screen).toString(), join);

        // the tap (on the drawn button); the join's own notice is the club's join dialog (the room's coins are
        // refreshed only when a room is open; outside one that step is skipped and logged)
        AppHost.tap(join);
        AppHost.run(3000);
        androidx.fragment.app.DialogFragment joined = (androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("FansGroupJoinDialogFragment");
        assertNotNull(joined);
        android.view.View dialog = joined.getDialog().getWindow().getDecorView();
        assertTrue(AppHost.drawn(dialog));
        // it reads the join and the club's tasks, and its drawn close button closes it
        assertTrue(Contrast.of(AppHost.shown(dialog, screen.getString(R.string.fans_group_join_group_success))) >= 3);
        assertNotNull(AppHost.shown(dialog, screen.getString(R.string.fans_group_fans_task)));
        AppHost.tap(dialog.findViewById(R.id.imgv_close));
        assertFalse(joined.isAdded());
        assertTrue(isMember(100010));
        // the club gift (粉丝灯牌) costs 100
        assertEquals(499900L, server.Server.store().user(100010).get("gold"));
        // the join button gives way to the club's tasks
        assertFalse(AppHost.texts(screen).contains(joinText));
        // a task not done yet reads on its greyed button
        assertTrue(Contrast.of(AppHost.shown(screen.getWindow().getDecorView(), "未完成")) >= 2);

        while (AppHost.nextStarted() != null) {
            // the join's own notices
        }
        AppHost.tap(screen.findViewById(R.id.fgv_fans_group));
        FansGroupMemberActivity list = (FansGroupMemberActivity) AppHost.launch(MainFlow.started());
        AppHost.run(3000);
        List<String> texts = AppHost.texts(list);
        // most intimate first; the newcomer has none yet
        assertTrue(texts.toString(), texts.indexOf("老王") >= 0 && texts.indexOf("老王") < texts.indexOf("赵小姐")
                && texts.indexOf("赵小姐") < texts.indexOf("测试土豪"));
        AppHost.tap(MainFlow.titleBar(list, "全部成员"));
        assertTrue(list.isFinishing());
    }

    @Test
    public void tooFewCoinsCannotJoin() throws Exception {
        // testuser2 holds 50, the club gift costs 100
        FansGroupActivity screen = open("testuser2");
        AppHost.tap(screen.findViewById(R.id.tv_fans_group_join));
        AppHost.run(3000);
        assertTrue(!isMember(100011));
        assertEquals(50L, server.Server.store().user(100011).get("gold"));
        assertTrue(AppHost.drawn(screen.findViewById(R.id.tv_fans_group_join)));
    }
}
