/*
 * Opens 莉莉's room as testuser1 and polls for up to 8000 ms until the banner container is visible
 * and a banner fragment for activity 1 is attached somewhere in the room's fragment tree. The room
 * is closed after each test.
 */
package com.cydero.m95xiu.live2.feature;

import static com.cydero.m95xiu.live2.view.LiveRoomHost.waitFor;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.cydero.m95xiu.live2.fragment.LiveActionSubFragment;
import com.cydero.m95xiu.live2.view.LivePlayingActivity;
import com.cydero.m95xiu.live2.view.LiveRoomHost;

import host.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;

/** L13: the room's activity banners (/app/phoneroom/activity_general.php): each activity's page in the banner corner. */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LiveActionTest extends AppTest {

    @After
    public void leaveRoom() {
        LiveRoomHost.close();
    }

    /**
     * Searches depth-first from f through the child fragment managers and returns true on the
     * first LiveActionSubFragment whose action id matches.
     */
    private static boolean bannerOf(Fragment f, int activityId) {
        if (f instanceof LiveActionSubFragment && ((LiveActionSubFragment) f).getActionId() == activityId) {
            return true;
        }
        // Children are read only from fragments that are added; any other fragment contributes an
        // empty list, so its subtree is skipped.
        for (Fragment child : f.isAdded() ? f.getChildFragmentManager().getFragments() : java.util.List.<Fragment>of()) {
            if (bannerOf(child, activityId)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void activityBannerShown() throws Exception {
        LivePlayingActivity room = LiveRoomHost.open("testuser1", "123456", "莉莉");
        View banners = room.findViewById(com.cydero.library.baselive.R.id.flyt_action);
        // Both conditions must hold in the same poll, because the container may turn visible
        // before the banner fragment is attached.
        assertTrue(waitFor(() -> banners.getVisibility() == View.VISIBLE
                && room.getSupportFragmentManager().getFragments().stream().anyMatch(f -> bannerOf(f, 1)), 8000));
    }
}
