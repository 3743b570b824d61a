package com.cydero.m95xiu.live2.view;

import static com.cydero.m95xiu.live2.view.LiveRoomHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cydero.library.baselive.R;

import host.AppHost;
import host.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;

/**
 * L2: the room opened from the hot list; a leftward fling over it opens the side bar, whose panel lists the
 * recommended anchors (/show/recommend_anchor.php). An anchor the hot list shows as resting: her stream is
 * not served, so the room shows the offline view with anchors live now (the chat server's 41). An upward drag
 * brings the next anchor's room, drawn on the room's background once her picture plays.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LivePlayingActivityTest extends AppTest {

    @After
    public void leaveRoom() {
        LiveRoomHost.close();
    }

    /** A finger's quick swipe across the middle of the room, from fromX to toX. */
    private static void fling(LivePlayingActivity room, float fromX, float toX) {
        View window = room.getWindow().getDecorView();
        float y = window.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 5; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 5, y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, toX, y, 0));
        AppHost.run(500);
    }

    @Test
    public void sidebarListsRecommendedAnchors() throws Exception {
        LivePlayingActivity room = LiveRoomHost.open("testuser1", "123456", "莉莉");
        View window = room.getWindow().getDecorView();
        fling(room, window.getWidth() * 0.9f, window.getWidth() * 0.2f);
        assertTrue(waitFor(() -> room.findViewById(R.id.rlyt_side) != null && AppHost.drawn(room.findViewById(R.id.rlyt_side)), 8000));
        View side = room.findViewById(R.id.rlyt_side);
        // the panel lies at the right, over the room, with the anchors live now drawn on it
        assertTrue(side.getBackground() != null && side.getWidth() < window.getWidth());
        assertTrue(waitFor(() -> AppHost.shown(side, "默默") != null, 8000));
        AppHost.screenshot(room, "L2-sidebar");
    }

    @Test
    public void swipeUpBringsTheNextAnchorOnTheRoomsBackground() throws Exception {
        // 莉莉 and 默默 stream from a PC (their rooms' live mode 1): a landscape picture, laid out above the chat
        LivePlayingActivity room = LiveRoomHost.open("testuser1", "123456", "莉莉");
        View window = room.getWindow().getDecorView();
        // on first entry, once her picture plays, the room's background goes on below it as well
        assertTrue(waitFor(() -> room.findViewById(R.id.live_video_cover) != null
                && room.findViewById(R.id.live_video_cover).getVisibility() == View.GONE, 15000));
        assertBandIsRoomBackground(room);
        // a finger drags the room up: the next anchor of the list (默默) comes in and her picture plays
        long t = SystemClock.uptimeMillis();
        float x = window.getWidth() / 2f;
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, window.getHeight() * 0.8f, 0));
        for (int i = 1; i <= 5; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, window.getHeight() * (0.8f - 0.1f * i), 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, window.getHeight() * 0.3f, 0));
        AppHost.settle(room);
        assertTrue(waitFor(() -> "默默".equals(room.vm().getAnchor().getNickname())
                && room.findViewById(R.id.live_video_cover) != null && room.findViewById(R.id.live_video_cover).getVisibility() == View.GONE, 15000));
        AppHost.screenshot(room, "L2-next");
        assertBandIsRoomBackground(room);
    }

    private static void assertBandIsRoomBackground(LivePlayingActivity room) {
        View window = room.getWindow().getDecorView();
        // between the picture and the chat the room's dark background goes on, as on the picture: not the white window
        android.graphics.Rect video = new android.graphics.Rect();
        android.graphics.Rect chat = new android.graphics.Rect();
        room.getLiveVideo().getRenderView().getGlobalVisibleRect(video);
        room.findViewById(R.id.rv_public_chat).getGlobalVisibleRect(chat);
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        window.draw(new android.graphics.Canvas(drawn));
        assertTrue(video.bottom < chat.top);
        assertEquals(android.graphics.Color.luminance(drawn.getPixel(video.centerX(), video.bottom - 1)),
                android.graphics.Color.luminance(drawn.getPixel(video.centerX(), (video.bottom + chat.top) / 2)), 0.1);
    }

    @Test
    public void restingAnchorShowsOfflineViewWithAnchorsLive() throws Exception {
        LivePlayingActivity room = LiveRoomHost.open("testuser1", "123456", "小雨");
        View offline = room.findViewById(R.id.rl_video_subitem);
        assertTrue(waitFor(() -> room.findViewById(R.id.rl_anchor_recommend_root) != null
                && AppHost.drawn(room.findViewById(R.id.rl_anchor_recommend_root))
                && AppHost.shown(offline, "莉莉") != null && AppHost.shown(offline, "默默") != null, 10000));
        AppHost.screenshot(room, "L2-resting");
        // a recommended anchor's picture opens the room of the anchor named under it
        android.widget.TextView name = room.findViewById(R.id.tv_anchor_recommend_name1);
        assertTrue(AppHost.drawn(name));
        LiveRoomHost.tap(room.findViewById(R.id.iv_anchor_recommend1));
        assertTrue(waitFor(() -> {
            android.content.Intent next = AppHost.nextStarted();
            return next != null && next.getComponent().getClassName().endsWith("LivePlayingActivity")
                    && name.getText().toString().equals(((com.cydero.m95xiu.live2.bean.AnchorBean) next.getSerializableExtra("anchor_msg")).getNickname());
        }, 15000));
    }
}
