package com.cydero.m95xiu.live2.feature;

import static com.cydero.m95xiu.live2.view.LiveRoomHost.find;
import static com.cydero.m95xiu.live2.view.LiveRoomHost.tap;
import static com.cydero.m95xiu.live2.view.LiveRoomHost.waitFor;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.view.LivePlayingActivity;
import com.cydero.m95xiu.live2.view.LiveRoomHost;

import host.AppHost;
import host.AppTest;
import host.Contrast;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * L10: the anchor's income opens the fans ranking, the givers of this show with what they gave, a gift just sent
 * included.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LiveFans2Test extends AppTest {

    @After
    public void leaveRoom() {
        LiveRoomHost.close();
    }

    @Test
    public void incomeOpensTheFansContributionRanking() throws Exception {
        // a show with no start time of its own began at the server's midnight: the phone's clock (the server's too,
        // in this JVM) is in a zone where it is 14:xx now, so the seed's gifts of the last half hour are this show's
        AppHost.atHour(14, this::ranking);
    }

    private void ranking() throws Exception {
        LivePlayingActivity room = LiveRoomHost.open("testuser1", "123456", "莉莉");
        // 测试土豪 gave 莉莉 1000 earlier in this show (seed gift log), and now a rose (100) from the gift panel
        AppHost.tap(room.findViewById(R.id.imgv_gift));
        assertTrue(waitFor(() -> find(room, "玫瑰") != null, 8000));
        AppHost.tap(find(room, "玫瑰"));
        AppHost.tap(room.findViewById(R.id.btn_sned_gift));
        AppHost.tap(find(room, "收起"));
        AppHost.screenshot(room, "fans-income");
        tap(room.findViewById(R.id.fl_make_coin));
        // the ranking draws 老王's 1500 (seed) and the sender's 1000 + 100
        assertTrue(waitFor(() -> AppHost.texts(room).containsAll(List.of("老王", "1500", "测试土豪", "1100")), 8000));
        // the egg offered meanwhile (after 60 s in the room) stays under the ranking: its prices are not drawn over it
        View eggs = room.findViewById(R.id.fl_egg);
        assertTrue(waitFor(() -> {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
            return eggs.getVisibility() == View.VISIBLE && eggs.findViewById(R.id.egg_free) != null;
        }, 10000));
        AppHost.run(1000);
        Rect price = LiveRoomHost.place(eggs.findViewById(R.id.egg_free).findViewById(R.id.tv_price));
        Rect at = LiveRoomHost.place(room.findViewById(R.id.rl_live_fans));
        Bitmap window = Contrast.drawn(room.getWindow().getDecorView()), fans = Contrast.drawn(room.findViewById(R.id.rl_live_fans));
        assertTrue(Bitmap.createBitmap(window, price.left, price.top, price.width(), price.height()).sameAs(
                Bitmap.createBitmap(fans, price.left - at.left, price.top - at.top, price.width(), price.height())));
    }
}
