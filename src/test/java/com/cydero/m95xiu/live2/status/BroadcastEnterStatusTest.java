package com.cydero.m95xiu.live2.status;

import static com.cydero.m95xiu.live2.view.LiveRoomHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.view.LivePlayingActivity;
import com.cydero.m95xiu.live2.widget.MultiLinearLayout;
import com.cydero.m95xiu.live2.view.LiveRoomHost;

import host.AppTest;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;

/**
 * L7: a paid world broadcast from the room's input: the loudspeaker button opens the fixed texts
 * (getBroadcastList, msgType 91), one is picked and sent (BroadcastGoldV2); testuser1 pays with one of
 * his two broadcast tickets and the pushed broadcast (msgType 12) runs in the room's broadcast bar.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class BroadcastEnterStatusTest extends AppTest {

    private static final String TEXT = "新人报到，请多关照";

    @After
    public void leaveRoom() {
        LiveRoomHost.close();
    }

    @Test
    public void ticketBroadcastIsShownInTheBroadcastBar() throws Exception {
        LivePlayingActivity room = LiveRoomHost.open("testuser1", "123456", "莉莉");
        LiveRoomHost.tap(room.findViewById(R.id.imgv_public_chat));
        LiveRoomHost.tap(room.findViewById(R.id.iv_show_broadcast));
        RecyclerView texts = room.findViewById(R.id.input_broadcast_list_rv);
        boolean listed = waitFor(() -> texts.getChildCount() == 3, 8000);
        assertTrue("rows " + texts.getChildCount() + " items " + texts.getAdapter().getItemCount() + " h " + texts.getHeight()
                + " shown " + texts.isShown(), listed);
        LiveRoomHost.tap(LiveRoomHost.find(room, TEXT));
        LiveRoomHost.tap(room.findViewById(R.id.input_broadcast_send_tv));

        assertTrue(waitFor(() -> holds(bar(room.getWindow().getDecorView()), TEXT), 8000));
        Map<String, Object> me = server.Server.store().find("users", "id", 100010L);
        assertNotNull(me);
        assertEquals(1L, ((Number) ((Map<?, ?>) me.get("tools")).get("101")).longValue());
    }

    /** The room's broadcast bar (the anchor card's MultiLinearLayout, inflated at the first broadcast). */
    private static View bar(View v) {
        if (v instanceof MultiLinearLayout) {
            return v;
        }
        View in = null;
        for (int i = 0; in == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            in = bar(((ViewGroup) v).getChildAt(i));
        }
        return in;
    }

    private static boolean holds(View v, String text) {
        if (v instanceof TextView && String.valueOf(((TextView) v).getText()).contains(text)) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (holds(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
