package com.cydero.m95xiu.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.cydero.m95xiu.MainFlow;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.List;

import org.junit.Test;

/** D3: the Like tab's first page, my follows; with none, the recommended anchors; a guest gets the blank page. */
public class LikeFragmentTest extends AppTest {

    private static MyAttendFragment follows(FragmentActivity main) {
        AppHost.tap(main, "关注");
        AppHost.run(4000);
        return MainFlow.find(main.getSupportFragmentManager(), MyAttendFragment.class);
    }

    @Test
    public void myFollowsPageListsWhomIFollow() throws Exception {
        MyAttendFragment f = follows(MainFlow.loggedInMain("testuser1", "123456"));
        assertNotNull(f);
        // the rows as drawn
        List<String> drawn = AppHost.texts(f.getRecyclerView());
        assertTrue(drawn.toString(), drawn.containsAll(List.of("莉莉", "阿豪")));
    }

    @Test
    public void noFollowsShowsRecommendedAnchors() throws Exception {
        server.Server.store().t("follows").removeIf(r -> ((Number) r.get("uid")).longValue() == 100011L);
        MyAttendFragment f = follows(MainFlow.loggedInMain("testuser2", "123456"));
        assertNotNull(f);
        // the empty page's notice, and the recommended anchors drawn in their row
        List<String> drawn = AppHost.texts(f.getRecyclerView());
        assertTrue(drawn.toString(), drawn.containsAll(List.of("还没有关注的主播", "莉莉")));
    }

    @Test
    public void guestGetsBlankPage() throws Exception {
        FragmentActivity main = (FragmentActivity) AppHost.launch(MainFlow.mainIntent());
        AppHost.run(3000);
        assertNull(follows(main));
        assertNotNull(MainFlow.find(main.getSupportFragmentManager(), LogoutBlankFragment.class));
    }
}
