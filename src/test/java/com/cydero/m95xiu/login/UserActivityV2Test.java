/*
 * Tests open another user's page from a logged-in main screen and check its header, the follow
 * button's round trip against the server's stored follow state, and the video and posts tabs. A
 * second test checks that opening the user's own card starts nothing and only toasts. The tab
 * helper reaches a tab's list through the page's fragments, so each tab is tapped and the pager
 * settled before its list is looked up.
 */
package com.cydero.m95xiu.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cydero.m95xiu.avclip.AvClipFlow;
import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewFragment;
import com.cydero.m95xiu.avclip.fragment.UserInfoVideoFragment;
import com.cydero.m95xiu.fragment.UserDynamicFragment;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.List;

import org.junit.Test;

/** C4: a user's page opened from a user card: header, follow/unfollow, the info, video and posts tabs. */
public class UserActivityV2Test extends AppTest {

    /**
     * Takes the activity's first fragment as the container whose child fragments are the tabs, and
     * returns the list of the first child that is an instance of type. It throws AssertionError
     * when no child matches, and get(0) throws if the activity holds no fragment at all.
     */
    private static RecyclerView tab(Activity page, Class<?> type) {
        Fragment info = ((FragmentActivity) page).getSupportFragmentManager().getFragments().get(0);
        for (Fragment f : info.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return ((BaseMVVMRecyclerViewFragment) f).getRecyclerView();
            }
        }
        throw new AssertionError("no tab " + type);
    }

    @Test
    public void anchorsPageShowsHisVideosAndPostsAndFollowsBothWays() throws Exception {
        // 100001 is the opened user's id; the follow checks below use 100010, which the login test
        // shows is testuser1's id, so follows(100010, 100001) means testuser1 follows this user.
        Activity page = AvClipFlow.userPage(AvClipFlow.logInToMain("testuser1"), 100001);
        // Read once here, so the later asserts that print texts in their messages show the header
        // as first drawn.
        List<String> texts = AppHost.texts(page);
        assertTrue(texts.toString(), texts.contains("莉莉"));
        // testuser1 follows 莉莉 in the seed: the button undoes it, then follows again
        TextView attend = page.findViewById(R.id.tv_attend);
        // Each tap is followed by run(2000) so the server's reply arrives before the stored state
        // and the button's label are checked.
        assertNotNull(AppHost.shown(page.getWindow().getDecorView(), "已关注"));
        AppHost.tap(attend);
        AppHost.run(2000);
        assertFalse(server.Server.store().follows(100010, 100001));
        assertEquals("+ 关注", attend.getText().toString());
        AppHost.tap(attend);
        AppHost.run(2000);
        assertTrue(server.Server.store().follows(100010, 100001));
        assertEquals("已关注", attend.getText().toString());
        // his signature, on the info tab below the header
        assertNotNull(texts.toString(), AppHost.scrolledTo(page.getWindow().getDecorView(), "每晚八点不见不散"));
        // the video tab: his one video; the posts tab: his two posts, newest first
        AppHost.tap(page, page.getString(R.string.user_info_video));
        // Moves the clock frame by frame so the pager finishes sliding; the tab's list is looked
        // up only after that.
        AppHost.settle(page);
        RecyclerView videos = tab(page, UserInfoVideoFragment.class);
        // getChildCount counts the rows laid out in the list, so 1 means exactly one row is on
        // screen.
        assertEquals(1, videos.getChildCount());
        // reveal scrolls the cover into the window first, so drawn tests whether the cover is
        // visible, not merely whether it lies on screen.
        assertTrue(AppHost.drawn(AppHost.reveal(videos.getChildAt(0).findViewById(R.id.imgv_cover))));
        AppHost.tap(page, page.getString(R.string.user_info_dynamic));
        AppHost.settle(page);
        RecyclerView posts = tab(page, UserDynamicFragment.class);
        // The first post is looked for among the rows already drawn; the second is found with
        // scrolledTo, which scrolls down until it is drawn.
        assertTrue(AppHost.texts(posts).toString(), AppHost.texts(posts).contains("今晚八点准时开播，等你们哦"));
        assertNotNull(AppHost.texts(posts).toString(), AppHost.scrolledTo(page.getWindow().getDecorView(), "新歌试唱"));
    }

    @Test
    public void ownCardOpensNoPage() throws Exception {
        Activity main = AvClipFlow.logInToMain("testuser1");
        // 100010 is the logged-in user's own id, so the card must not open a page.
        LiveAppUtil.showUserCard(main, 100010, 0);
        AppHost.run(1000);
        // null means the app asked to start no activity during the second of looper run above.
        assertNull(AppHost.nextStarted());
        assertEquals(main.getString(R.string.live_is_yourself), AvClipFlow.toast());
    }
}
