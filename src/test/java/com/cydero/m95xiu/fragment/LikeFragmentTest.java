package com.cydero.m95xiu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cydero.m95xiu.MainFlow;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;
import host.Contrast;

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
        // 莉莉's audience reads beside its icon
        assertTrue(Contrast.inBox(AppHost.shown(f.getRecyclerView(), "1200")) >= 2);
        // the 猜你喜欢 title over the suggested anchors is no anchor: tapped, it opens nothing
        while (AppHost.nextStarted() != null) {
            // nothing else is wanted here
        }
        AppHost.tap(f.getActivity(), "猜你喜欢");
        AppHost.run(1000);
        assertNull(AppHost.nextStarted());
    }

    @Test
    public void noFollowsShowsRecommendedAnchors() throws Exception {
        server.Server.store().table("follows").removeIf(r -> ((Number) r.get("uid")).longValue() == 100011L);
        MyAttendFragment f = follows(MainFlow.loggedInMain("testuser2", "123456"));
        assertNotNull(f);
        // the empty page's notice, and the recommended anchors drawn in their row
        List<String> drawn = AppHost.texts(f.getRecyclerView());
        assertTrue(drawn.toString(), drawn.containsAll(List.of("还没有关注的主播", "莉莉")));
        // 莉莉's card: its tags read on their chips and its follow button lies whole above the tab bar
        android.view.View card = (android.view.View) AppHost.shown(f.getRecyclerView(), "莉莉").getParent();
        TextView follow = card.findViewById(R.id.item_interest_anchor_attend_tv);
        android.graphics.Rect box = new android.graphics.Rect();
        assertTrue(box.toString(), follow.getGlobalVisibleRect(box) && box.height() == follow.getHeight());
        assertTrue(Contrast.of(card.findViewById(R.id.item_interest_anchor_impression_1_tv)) >= 3);
        assertTrue(Contrast.of(card.findViewById(R.id.item_interest_anchor_impression_2_tv)) >= 3);
        // tapped, it follows 莉莉 and reads followed
        AppHost.tap(follow);
        AppHost.run(3000);
        card = (android.view.View) AppHost.shown(f.getRecyclerView(), "莉莉").getParent();
        assertNotNull(AppHost.texts(card).toString(), AppHost.shown(card, f.getString(R.string.common_already_attention)));
        assertEquals(1, server.Server.store().all("follows", "uid", 100011L).size());
    }

    @Test
    public void guestGetsLoginPromptAndRecommendedAnchors() throws Exception {
        FragmentActivity main = (FragmentActivity) AppHost.launch(MainFlow.mainIntent());
        AppHost.run(3000);
        assertNull(follows(main));
        LogoutBlankFragment blank = MainFlow.find(main.getSupportFragmentManager(), LogoutBlankFragment.class);
        assertNotNull(blank);
        AppHost.screenshot(main, "like-guest");
        // the login prompt drawn on top of the recommended anchors (favorite_anchor.php: the store's anchors)
        TextView login = AppHost.shown(blank.getView(), main.getString(R.string.common_login));
        assertTrue(AppHost.texts(blank.getView()).toString(), login != null && AppHost.drawn(login));
        // swiped up, the list brings the anchors under the prompt into the window
        blank.getView().findViewById(R.id.rv_guess_like).scrollBy(0, 300);
        AppHost.run(500);
        AppHost.screenshot(main, "like-guest-anchors");
        // each card shows the anchor's room title and audience: 莉莉's room first (the largest audience)
        TextView anchor = AppHost.shown(blank.getView(), "每晚八点不见不散");
        assertTrue(AppHost.texts(blank.getView()).toString(), anchor != null && AppHost.drawn(anchor));
        // the prompt opens the login page
        blank.getView().findViewById(R.id.rv_guess_like).scrollBy(0, -300);
        AppHost.run(500);
        while (AppHost.nextStarted() != null) {
            // what the main screen opened on its own
        }
        AppHost.tap(login);
        assertEquals(com.cydero.m95xiu.amvvm.login.LoginTypeActivity.class.getName(), MainFlow.started().getComponent().getClassName());
    }
}
