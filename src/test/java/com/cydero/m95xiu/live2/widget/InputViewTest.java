package com.cydero.m95xiu.live2.widget;

import static com.cydero.m95xiu.live2.view.LiveRoomHost.waitFor;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.view.ChatPeer;
import com.cydero.m95xiu.live2.view.LivePlayingActivity;
import com.cydero.m95xiu.live2.view.LiveRoomHost;

import host.AppHost;
import host.AppTest;
import host.Contrast;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;

/** L4: a public chat line typed into the room's input goes to everyone in the room and shows in its chat list. */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class InputViewTest extends AppTest {

    @After
    public void leaveRoom() {
        LiveRoomHost.close();
    }

    /** Whether a shown public chat list (the room's or the open input's) has a row holding the text. */
    private static boolean shownRow(View v, String text) {
        if (v.getId() == R.id.rv_public_chat && v.isShown()) {
            RecyclerView rv = (RecyclerView) v;
            for (int i = 0; i < rv.getChildCount(); i++) {
                View row = rv.getChildAt(i).findViewById(R.id.tv_chat);
                if (row instanceof TextView && ((TextView) row).getText().toString().contains(text)) {
                    return true;
                }
            }
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shownRow(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void typedLineReachesRoomAndChatList() throws Exception {
        ChatPeer watcher = ChatPeer.enter(100001, 0);
        LivePlayingActivity room = LiveRoomHost.open("testuser1", "123456", "莉莉");
        LiveRoomHost.tap(room.findViewById(R.id.imgv_public_chat));
        assertTrue(waitFor(() -> room.findViewById(R.id.btn_send_chat) != null && AppHost.drawn(room.findViewById(R.id.btn_send_chat)), 5000));
        TextView send = room.findViewById(R.id.btn_send_chat);
        ((EditText) room.findViewById(R.id.et_chat_edit)).setText("大家晚上好");
        assertTrue(Contrast.of(send) >= 3);
        LiveRoomHost.tap(send);
        assertTrue(waitFor(() -> watcher.heard(4, "大家晚上好"), 8000));
        assertTrue(waitFor(() -> shownRow(room.getWindow().getDecorView(), "大家晚上好"), 8000));
        // the emptied field's 发送 reads too
        assertTrue(Contrast.of(send) >= 3);
        watcher.leave();
    }

    /** A listed word is masked, and only it: with 赌博 and 赌博游戏 listed, 赌博游吗 goes out as **游吗. */
    @Test
    public void listedWordIsMaskedAndNothingBeyondIt() throws Exception {
        server.Server.store().config().put("filter_words", java.util.List.of("赌博", "赌博游戏"));
        // the filter reads the stored lists once per process: this test's process starts without it
        java.lang.reflect.Field filter = com.cydero.library.dobyfunction.sensitiveword.SensitiveWordFilter.class.getDeclaredField("instance");
        filter.setAccessible(true);
        filter.set(null, null);
        ChatPeer watcher = ChatPeer.enter(100001, 0);
        LivePlayingActivity room = LiveRoomHost.open("testuser1", "123456", "莉莉");
        LiveRoomHost.tap(room.findViewById(R.id.imgv_public_chat));
        assertTrue(waitFor(() -> room.findViewById(R.id.btn_send_chat) != null && AppHost.drawn(room.findViewById(R.id.btn_send_chat)), 5000));
        ((EditText) room.findViewById(R.id.et_chat_edit)).setText("赌博游吗");
        LiveRoomHost.tap(room.findViewById(R.id.btn_send_chat));
        assertTrue(waitFor(() -> watcher.heard(4, "**游吗"), 8000));
        assertTrue(waitFor(() -> shownRow(room.getWindow().getDecorView(), "**游吗"), 8000));
        watcher.leave();
    }
}
