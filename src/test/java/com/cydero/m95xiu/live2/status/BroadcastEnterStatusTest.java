package com.cydero.m95xiu.live2.status;

import static com.cydero.m95xiu.live2.view.LiveRoomHost.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.view.ChatPeer;
import com.cydero.m95xiu.live2.view.LivePlayingActivity;
import com.cydero.m95xiu.live2.view.LiveRoomHost;
import com.cydero.m95xiu.live2.widget.MultiLinearLayout;

import host.AppTest;

import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;

/**
 * L7: a paid world broadcast from the room's input: the loudspeaker button opens the fixed texts
 * (getBroadcastList, msgType 91), one is picked and sent (BroadcastGoldV2); testuser1 pays with one of
 * his two broadcast tickets for it. Another user's broadcast, from another room, runs along this room's
 * broadcast bar.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class BroadcastEnterStatusTest extends AppTest {

    private static final String TEXT = "新人报到，请多关照";

    @After
    public void leaveRoom() {
        LiveRoomHost.close();
    }

    @Test
    public void ticketBroadcastIsPaidWithATicket() throws Exception {
        ChatPeer wang = ChatPeer.enter(100002, 100012);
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

        // 老王's broadcast from 默默's room runs along the broadcast bar of this room too
        wang.request("BroadcastGoldV2", new JSONObject().put("content", "老王路过"));
        assertTrue(waitFor(() -> ranOnBar(room.getWindow().getDecorView(), "老王路过"), 8000));
        wang.leave();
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
