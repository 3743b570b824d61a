package com.cydero.m95xiu.avclip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.cydero.m95xiu.avclip.AvClipFlow;
import com.cydero.m95xiu.avclip.widget.AvClipVerticalViewPager;
import com.cydero.m95xiu.avclip.widget.AvPlayer;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** F1: a short video played from a user's video grid. */
public class AvClipWatchQueActivityTest extends AppTest {

    @Test
    public void videoFromUsersGridPlays() throws Exception {
        Activity watch = AvClipFlow.watchFromUserPage("testuser1", 100001);
        List<String> texts = AppHost.texts(watch);
        assertTrue(texts.toString(), texts.contains("新歌试唱"));
    }

    @Test
    public void playerLoadsTheNextPageNearTheEndOfItsList() throws Exception {
        // 默默 has 23 videos (older ones added here): her grid's first page holds 20
        for (int i = 0; i < 22; i++) {
            server.Server.store().insert("posts", server.Json.obj("id", 100 + i, "uid", 100002L, "type", 3, "from", 2,
                    "content", "旧视频" + i, "video", "/video/4.mp4", "cover", "/img/video/4.png", "size", "720x1280",
                    "likes", new java.util.ArrayList<>(), "time", server.Store.now() - 86400 - i));
        }
        Activity watch = AvClipFlow.watchFromUserPage("testuser1", 100002);
        AvClipVerticalViewPager pager = watch.findViewById(R.id.vp_viewPager);
        assertEquals(20, pager.getAdapter().getCount());
        // swiped on to the 16th: five from the end, the next page comes
        pager.setCurrentItem(15, false);
        AppHost.run(3000);
        assertEquals(23, pager.getAdapter().getCount());
    }

    @Test
    public void playerPutBackOnItsPageStillHearsTheReleaseRequest() throws Exception {
        Activity watch = AvClipFlow.watchFromUserPage("testuser1", 100001);
        AvPlayer player = watch.findViewById(R.id.ap_player);
        // taken out and put back, as a reused item is
        ViewGroup parent = (ViewGroup) player.getParent();
        int at = parent.indexOfChild(player);
        parent.removeView(player);
        parent.addView(player, at);
        // a live room opening posts LiveEvent.NotifyMediaResourceRelease to every registered player
        assertTrue(EventBus.getDefault().isRegistered(player));
    }

    @Test
    public void playerRoundedAfterItsLayoutStillShowsItsContent() throws Exception {
        Activity watch = AvClipFlow.watchFromUserPage("testuser1", 100001);
        AvPlayer player = watch.findViewById(R.id.ap_player);
        int before = middlePixel(watch, player);
        // the size stays, so no new layout follows
        player.setRadius(20);
        assertEquals(before, middlePixel(watch, player));
    }

    /** The view's middle pixel as the window draws it. */
    private static int middlePixel(Activity a, View v) {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        return host.Contrast.drawn(a.getWindow().getDecorView()).getPixel(xy[0] + v.getWidth() / 2, xy[1] + v.getHeight() / 2);
    }
}
