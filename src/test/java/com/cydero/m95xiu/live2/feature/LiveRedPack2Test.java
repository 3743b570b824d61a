package com.cydero.m95xiu.live2.feature;

import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.view.ChatPeer;
import com.cydero.m95xiu.live2.view.LivePlayingActivity;
import com.cydero.m95xiu.live2.view.LiveRoomHost;

import host.AppHost;
import host.AppTest;
import host.Contrast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;

/**
 * L13: another viewer sends a red-packet gift; the room pops the packet up (msgType 44, type 2) and the
 * user's grab (rodRed) gets a share of it added to his coins. While it is up, its backdrop dims the room's bottom
 * buttons.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LiveRedPack2Test extends AppTest {

    @After
    public void leaveRoom() {
        LiveRoomHost.close();
    }

    @Test
    public void redPackPoppedUpAndGrabbed() throws Exception {
        LivePlayingActivity room = LiveRoomHost.open("testuser1", "123456", "莉莉");
        long before = LiveRoomHost.coins(100010);
        // the bottom buttons' more button, as drawn before the packet
        android.graphics.Rect more = LiveRoomHost.place(room.findViewById(R.id.imgv_more));
        int undimmed = Contrast.drawn(room.getWindow().getDecorView()).getPixel(more.centerX(), more.centerY());
        ChatPeer wang = ChatPeer.enter(100001, 100012);
        wang.request("sendGiftMixV2", new JSONObject().put("gift_id", 108).put("acount", 1).put("touid", 0));

        ViewGroup popup = room.findViewById(R.id.fl_redpack_parent);
        assertTrue(LiveRoomHost.stepUntil(() -> popup.getChildCount() > 0
                && AppHost.drawn(popup.getChildAt(0).findViewById(R.id.imgv_loot)), 8000));
        // the packet's backdrop lies over the bottom buttons: the more button is drawn dimmed under it
        int dimmed = Contrast.drawn(room.getWindow().getDecorView()).getPixel(more.centerX(), more.centerY());
        assertTrue(Integer.toHexString(undimmed) + " " + Integer.toHexString(dimmed),
                Color.luminance(dimmed) < 0.7f * Color.luminance(undimmed));
        // one card inside the window, its grab button drawn with its word on it
        View card = popup.getChildAt(0).findViewById(R.id.rl_content_bg);
        ImageView grab = card.findViewById(R.id.imgv_loot);
        TextView word = AppHost.shown(card, "戳我抢红包");
        View window = room.getWindow().getDecorView();
        assertTrue(new Rect(0, 0, window.getWidth(), window.getHeight()).contains(LiveRoomHost.place(card))
                && grab.getDrawable() != null && LiveRoomHost.place(grab).contains(LiveRoomHost.place(word))
                && Contrast.of(word) >= 3);
        // the coins won are read in the card, as laid out while it is up (it closes 1.5 s after the result)
        List<String> read = new ArrayList<>();
        card.getViewTreeObserver().addOnGlobalLayoutListener(() -> read.addAll(card.isShown() ? AppHost.texts(card) : List.of()));
        LiveRoomHost.tap(grab);
        assertTrue(LiveRoomHost.waitFor(() -> LiveRoomHost.coins(100010) > before
                && read.contains("获得" + (LiveRoomHost.coins(100010) - before) + "金币"), 8000));
        wang.leave();
    }
}
