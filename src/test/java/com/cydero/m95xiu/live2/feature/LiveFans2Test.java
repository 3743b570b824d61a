package com.cydero.m95xiu.live2.feature;

import static com.cydero.m95xiu.live2.view.LiveRoomHost.find;
import static com.cydero.m95xiu.live2.view.LiveRoomHost.tap;
import static com.cydero.m95xiu.live2.view.LiveRoomHost.waitFor;
import static org.junit.Assert.assertTrue;

import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.view.LivePlayingActivity;
import com.cydero.m95xiu.live2.view.LiveRoomHost;

import host.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;

/** L10: the anchor's income opens the fans ranking, the givers of this show with what they gave. */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LiveFans2Test extends AppTest {

    @After
    public void leaveRoom() {
        LiveRoomHost.close();
    }

    @Test
    public void incomeOpensTheFansContributionRanking() throws Exception {
        LivePlayingActivity room = LiveRoomHost.open("testuser2", "123456", "莉莉");
        tap(room.findViewById(R.id.fl_make_coin));
        // 老王 gave 莉莉 1500 in this show (seed gift log)
        assertTrue(waitFor(() -> find(room, "老王") != null, 8000));
        assertTrue(find(room, "1500") != null);
    }
}
