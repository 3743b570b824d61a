package com.cydero.m95xiu.live2.feature;

import static com.cydero.m95xiu.live2.view.LiveRoomHost.waitFor;
import static com.cydero.m95xiu.live2.view.LiveRoomHost.place;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.view.ChatPeer;
import com.cydero.m95xiu.live2.view.LivePlayingActivity;
import com.cydero.m95xiu.live2.view.LiveRoomHost;

import host.AppHost;
import host.AppTest;
import host.Contrast;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;

/**
 * L14: the user watches 阿豪 (a phone's portrait picture) when his split-screen PK with 默默 begins (a "pks" row of the
 * store, pushed by the chat server's clock): its opening plays and his stream turns to the two anchors' merged, landscape
 * picture, which the room is laid out for; a fan uses a PK tool (a double-score card) for 阿豪 and gives him a lollipop, which his score shows twice; a fan in 默默's room gives 默默 a lollipop (10
 * coins), which both rooms see as her score (the rival's name, the scores and the clock drawn apart, readable, the
 * scores clear of the bar); the PK time is over (its length cut to the time gone by) and
 * the room shows 阿豪 (20 to 10) the winner with the punishment stage; after it his own picture comes back on the same
 * stream (event 14) and the room is laid out for a phone again, his picture filling its video box.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LiveSplitPkTest extends AppTest {

    @After
    public void leaveRoom() {
        LiveRoomHost.close();
    }

    private static String text(LivePlayingActivity room, int id) {
        View v = room.findViewById(id);
        return v instanceof TextView ? String.valueOf(((TextView) v).getText()) : "";
    }

    @Test
    public void pkShowsBothSidesTheScoreAndTheOutcome() throws Exception {
        LivePlayingActivity room = LiveRoomHost.open("testuser1", "123456", "阿豪");
        // his portrait picture plays (the video's cover lifted), in a phone room's layout
        assertTrue(waitFor(() -> room.findViewById(R.id.live_video_cover) != null && !room.findViewById(R.id.live_video_cover).isShown(), 15000));
        assertEquals(R.drawable.icon_audience_selector, shadowOf(room.findViewById(R.id.btn_audience).getBackground()).getCreatedFromResId());
        long start = System.currentTimeMillis() / 1000;
        Map<String, Object> pk = new LinkedHashMap<>();
        pk.put("id", 1);
        pk.put("split", 1);
        pk.put("anchor1", 100003);
        pk.put("anchor2", 100002);
        pk.put("start", start);
        pk.put("seconds", 3600);
        pk.put("punish_seconds", 3600);
        pk.put("punish", "唱一首歌");
        synchronized (server.Server.store()) {
            server.Server.store().insert("pks", pk);
        }
        assertTrue(LiveRoomHost.stepUntil(() -> room.findViewById(R.id.lottie_pk_split) != null
                && AppHost.drawn(room.findViewById(R.id.lottie_pk_split)), 8000));
        assertTrue(waitFor(() -> room.findViewById(R.id.tv_competitor_name) != null
                && room.findViewById(R.id.tv_competitor_name).isShown()
                && "默默".equals(text(room, R.id.tv_competitor_name)) && "我方 0".equals(text(room, R.id.tv_myself_split_pk)), 8000));

        // the merged picture comes: the room is laid out for it (a PC room's buttons), not for his phone's portrait one
        assertTrue(waitFor(() -> shadowOf(room.findViewById(R.id.btn_audience).getBackground()).getCreatedFromResId() != R.drawable.icon_audience_selector, 10000));

        // 老王, in 阿豪's room, uses a 双倍卡 (PK tool 401, ratio 2) for him and gives him a lollipop: it counts twice
        synchronized (server.Server.store()) {
            server.Store.M(server.Server.store().user(100012), "tools").put("401", 1);
        }
        ChatPeer wang = ChatPeer.enter(100003, 100012);
        wang.request("sendSplitScreenPkTool", new JSONObject().put("tool_id", "401"));
        // the tool's animation plays on his side (a frame at a time: a looper run would play its minute through)
        View tool = room.findViewById(R.id.left_anim_pk_split).findViewById(R.id.split_pk_tools_anim_image);
        assertTrue(LiveRoomHost.stepUntil(() -> AppHost.drawn(tool), 8000));
        assertTrue(waitFor(() -> wang.heard(75, "\"mStatus\":1"), 8000));
        wang.request("sendGiftMixV2", new JSONObject().put("gift_id", "101").put("acount", "1").put("touid", "100003"));
        assertTrue(waitFor(() -> "我方 20".equals(text(room, R.id.tv_myself_split_pk)), 8000));
        wang.leave();

        ChatPeer fan = ChatPeer.enter(100002, 100011);
        fan.request("sendGiftMixV2", new JSONObject().put("gift_id", "101").put("acount", "1").put("touid", "100002"));
        assertTrue(waitFor(() -> "10 对方".equals(text(room, R.id.tv_other_split_pk)), 8000));
        // the two anchors' picture is drawn, not the video's cover (the PK background) over it
        View cover = room.findViewById(R.id.live_video_cover);
        assertTrue(waitFor(() -> AppHost.drawn(room.findViewById(R.id.studio_push_surface_id)) && !cover.isShown(), 8000));
        AppHost.screenshot(room, "L14-pk");
        // the rival's name (on her half, the right), our score left of hers and the stage's clock lie apart,
        // inside the window and clear of the room's top bar
        View window = room.getWindow().getDecorView();
        Rect[] parts = {place(room.findViewById(R.id.tv_competitor_name)), place(room.findViewById(R.id.tv_myself_split_pk)),
                place(room.findViewById(R.id.tv_other_split_pk)), place(room.findViewById(R.id.ll_time_split_pk))};
        Rect top = place(room.findViewById(R.id.vs_chair));
        for (int i = 0; i < parts.length; i++) {
            assertTrue(parts[i].toShortString(), new Rect(0, 0, window.getWidth(), window.getHeight()).contains(parts[i])
                    && !Rect.intersects(parts[i], top));
            for (int j = i + 1; j < parts.length; j++) {
                assertFalse(parts[i] + " " + parts[j], Rect.intersects(parts[i], parts[j]));
            }
        }
        assertTrue(parts[0].left >= window.getWidth() / 2 && parts[1].right <= parts[2].left);
        // the rival's name and both scores read clearly on the video, the bar's line clear of the scores
        for (int id : new int[] {R.id.tv_competitor_name, R.id.tv_myself_split_pk, R.id.tv_other_split_pk}) {
            assertTrue(text(room, id), Contrast.of((TextView) room.findViewById(id)) >= 3);
        }
        // a chat line reads on the PK's background
        TextView line = ((android.view.ViewGroup) room.findViewById(R.id.rv_public_chat)).getChildAt(0).findViewById(R.id.tv_chat);
        assertTrue(AppHost.drawn(line) && Contrast.of(line) >= 3);
        Rect bar = place(room.findViewById(R.id.sb_split_pk));
        assertFalse(Rect.intersects(parts[1], bar) || Rect.intersects(parts[2], bar));
        fan.leave();

        synchronized (server.Server.store()) {
            pk.put("seconds", System.currentTimeMillis() / 1000 - start);
        }
        ImageView mine = room.findViewById(R.id.iv_myself_split_pk);
        assertTrue(waitFor(() -> mine.isShown() && room.findViewById(R.id.iv_other_split_pk).isShown(), 15000));
        assertEquals(R.drawable.split_pk_win, shadowOf(mine.getDrawable()).getCreatedFromResId());

        // the punishment's time is over (cut to now): the room goes on without the PK's sides
        synchronized (server.Server.store()) {
            pk.put("punish_seconds", 0);
        }
        assertTrue(waitFor(() -> !mine.isShown() && !room.findViewById(R.id.tv_competitor_name).isShown(), 15000));
        assertTrue(!room.isFinishing() && AppHost.drawn(room.findViewById(R.id.btn_audience)));
        // his own portrait picture comes back on the same stream: the room is a phone room again
        assertTrue(waitFor(() -> shadowOf(room.findViewById(R.id.btn_audience).getBackground()).getCreatedFromResId() == R.drawable.icon_audience_selector, 10000));
        // and his picture fills the phone room's video box again, not the PK's landscape one
        assertTrue(waitFor(() -> {
            View picture = room.findViewById(R.id.studio_push_surface_id);
            Rect video = room.getLocation().getVideoRect();
            return video.height() > video.width() && picture.getWidth() == video.width() && picture.getHeight() == video.height();
        }, 5000));
    }
}
