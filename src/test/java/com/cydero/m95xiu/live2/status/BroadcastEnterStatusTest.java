package com.cydero.m95xiu.live2.status;

import static com.cydero.m95xiu.live2.view.LiveRoomHost.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.view.ChatPeer;
import com.cydero.m95xiu.live2.view.LivePlayingActivity;
import com.cydero.m95xiu.live2.view.LiveRoomHost;
import com.cydero.m95xiu.live2.widget.MultiLinearLayout;

import host.AppHost;
import host.AppTest;

import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;

/**
 * L7: a paid world broadcast from the room's input: the loudspeaker button opens the fixed texts
 * (getBroadcastList, msgType 91), one is picked and sent (BroadcastGoldV2); testuser1 pays with one of
 * his two broadcast tickets for it, and a phone in another room hears it. Another user's broadcast, from
 * another room, runs along this room's broadcast bar. A headline gift sent from the backpack puts the anchor
 * on the hour's headlines: the room draws her rank, and another phone in the room hears it (msgType 42).
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class BroadcastEnterStatusTest extends AppTest {

    private static final String TEXT = "新人报到，请多关照";

    @After
    public void leaveRoom() {
        LiveRoomHost.close();
    }

    @Test
    public void ticketBroadcastAndHeadlineReachOtherPhones() throws Exception {
        ChatPeer wang = ChatPeer.enter(100002, 100012);
        ChatPeer guest = ChatPeer.enter(100001, 0);
        LivePlayingActivity room = LiveRoomHost.open("testuser1", "123456", "莉莉");
        LiveRoomHost.tap(room.findViewById(R.id.imgv_public_chat));
        LiveRoomHost.tap(room.findViewById(R.id.iv_show_broadcast));
        RecyclerView texts = room.findViewById(R.id.input_broadcast_list_rv);
        assertTrue(waitFor(() -> texts.getChildCount() == 3, 8000));
        LiveRoomHost.tap(LiveRoomHost.find(room, TEXT));
        LiveRoomHost.tap(room.findViewById(R.id.input_broadcast_send_tv));

        // the chat server took one of his two broadcast tickets for it
        Map<String, Object> me = server.Server.store().find("users", "id", 100010L);
        assertNotNull(me);
        assertTrue(waitFor(() -> ((Number) ((Map<?, ?>) me.get("tools")).get("101")).longValue() == 1, 8000));
        // 老王's phone, in 默默's room, hears the loudspeaker
        assertTrue(waitFor(() -> wang.heard(12, TEXT), 8000));

        // 老王's broadcast from 默默's room runs along the broadcast bar of this room too
        wang.request("BroadcastGoldV2", new JSONObject().put("content", "老王路过"));
        assertTrue(waitFor(() -> ranOnBar(room.getWindow().getDecorView(), "老王路过"), 8000));
        wang.leave();

        // a headline gift from the backpack: 莉莉 is first on this hour's headlines, drawn in the room, heard by the guest's phone
        LiveRoomHost.tap(room.findViewById(R.id.imgv_gift));
        assertTrue(waitFor(() -> AppHost.shown(room.getWindow().getDecorView(), "背包") != null, 8000));
        AppHost.tap(room, "背包");
        View window = room.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        assertTrue(waitFor(() -> {
            window.draw(new Canvas(frame));
            return AppHost.shown(window, "头条礼物") != null;
        }, 4000));
        AppHost.tap(room, "头条礼物");
        AppHost.tap(room.findViewById(R.id.btn_sned_gift));
        assertTrue(waitFor(() -> guest.heard(42, "\"rank\":1,"), 8000));
        // the panel closed, the room's activity column (with the headline) slides back in
        AppHost.tap(room, "收起");
        AppHost.settle(room);
        String rank = room.getString(R.string.headlines_sort_1) + 1 + room.getString(R.string.headlines_sort_2);
        assertTrue(waitFor(() -> AppHost.shown(window, rank) != null, 8000));
        guest.leave();
    }

    /** Whether a broadcast bar of the room has run a line holding the piece (each line runs past in a moment). */
    private static boolean ranOnBar(View v, String piece) {
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View in = ((ViewGroup) v).getChildAt(i);
            if (v instanceof MultiLinearLayout && in instanceof TextView && ((TextView) in).getText().toString().contains(piece)
                    || ranOnBar(in, piece)) {
                return true;
            }
        }
        return false;
    }
}
