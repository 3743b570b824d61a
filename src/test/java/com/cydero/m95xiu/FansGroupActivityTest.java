package com.cydero.m95xiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cydero.m95xiu.bean.FansClubInfo;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** H1: an anchor's fan club, joining it (costs the club gift's price) and its member list. */
public class FansGroupActivityTest extends AppTest {

    private static FansGroupActivity open(String name, String password) throws Exception {
        DynamicActivityV2Test.logIn(name, password);
        FansGroupActivity screen = (FansGroupActivity) AppHost.launch(new Intent(RuntimeEnvironment.getApplication(),
                FansGroupActivity.class).putExtra("anchorId", 100001).putExtra("fans_group_title", "莉莉"));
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
        FansGroupActivity screen = open("testuser1", "123456");
        TextView join = screen.findViewById(R.id.tv_fans_group_join);
        assertEquals(screen.getString(R.string.fans_group_reward_join_group), join.getText().toString());

        join.performClick();
        AppHost.run(3000);
        assertTrue(isMember(100010));
        // the club gift (粉丝灯牌) costs 100
        assertEquals(499900L, server.Server.store().user(100010).get("gold"));
        assertEquals(View.GONE, join.getVisibility());

        while (AppHost.nextStarted() != null) {
            // the join's own notices
        }
        screen.findViewById(R.id.fgv_fans_group).performClick();
        AppHost.run(1500);
        Intent next = AppHost.nextStarted();
        assertNotNull(next);
        FansGroupMemberActivity list = (FansGroupMemberActivity) AppHost.launch(next);
        AppHost.run(3000);
        List<String> names = new ArrayList<>();
        for (Object o : list.getDatas()) {
            names.add(((FansClubInfo.ActiveUsersBean) o).getNickname());
        }
        // most intimate first; the newcomer has none yet
        assertEquals(List.of("老王", "赵小姐", "测试土豪"), names);
    }

    @Test
    public void tooFewCoinsCannotJoin() throws Exception {
        // testuser2 holds 50, the club gift costs 100
        FansGroupActivity screen = open("testuser2", "123456");
        screen.findViewById(R.id.tv_fans_group_join).performClick();
        AppHost.run(3000);
        assertTrue(!isMember(100011));
        assertEquals(50L, server.Server.store().user(100011).get("gold"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_fans_group_join).getVisibility());
    }
}
