package com.cydero.m95xiu.live2.vm;

import static com.cydero.m95xiu.live2.view.LiveRoomHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.live2.view.ChatPeer;
import com.cydero.m95xiu.live2.view.LivePlayingActivity;
import com.cydero.m95xiu.live2.view.LiveRoomHost;

import host.AppHost;
import host.AppTest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;

/**
 * L5: whispers in the room. 小白 (testuser2, another phone) whispers to testuser1; he opens the room's
 * private chat, taps the conversation and answers; the conversation draws both lines. Each whisper reaches only its two parties: 老王,
 * in the same room, hears neither. A whisper can also start from a viewer's card in the audience list.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LiveWhisperViewModelTest extends AppTest {

    @After
    public void leaveRoom() {
        LiveRoomHost.close();
    }

    @Test
    public void whisperReachesOnlyTheOtherParty() throws Exception {
        ChatPeer xiaobai = ChatPeer.enter(100001, 100011);
        ChatPeer laowang = ChatPeer.enter(100001, 100012);
        LivePlayingActivity room = LiveRoomHost.open("testuser1", "123456", "莉莉");

        xiaobai.request("send", new JSONObject().put("content", "悄悄问一句").put("uid", 100010).put("target", "@"));
        LiveRoomHost.tap(room.findViewById(R.id.imgv_private_chat));
        assertTrue(waitFor(() -> LiveRoomHost.find(room, "小白") != null, 8000));
        // his row lays out his avatar, then his name over his line beside it, inside the panel
        View panel = room.findViewById(R.id.rl_whisper_message_root);
        Rect in = LiveRoomHost.place(panel), face = LiveRoomHost.place(panel.findViewById(R.id.item_whisper_preview_header_civ));
        Rect name = LiveRoomHost.place(AppHost.shown(panel, "小白")), line = LiveRoomHost.place(AppHost.shown(panel, "悄悄问一句"));
        assertTrue(in.contains(face) && in.contains(name) && in.contains(line));
        assertTrue(name.left >= face.right && line.left >= face.right && name.bottom <= line.top && line.top < face.bottom);
        LiveRoomHost.tap(LiveRoomHost.find(room, "小白"));
        // the conversation opens with his line
        RecyclerView lines = room.findViewById(R.id.fragment_whisper_chat_content_rv);
        assertTrue(waitFor(() -> lines.isShown() && lines.getAdapter().getItemCount() == 1, 5000));

        ((EditText) room.findViewById(R.id.et_chat_edit)).setText("悄悄回一句");
        LiveRoomHost.tap(room.findViewById(R.id.btn_send_chat));
        assertTrue(waitFor(() -> xiaobai.heard(4, "悄悄回一句"), 8000));
        assertTrue(waitFor(() -> lines.getAdapter().getItemCount() == 2, 5000));
        // the conversation draws both lines, his above the answer
        assertTrue(waitFor(() -> AppHost.shown(lines, "悄悄问一句") != null && AppHost.shown(lines, "悄悄回一句") != null, 5000));
        assertFalse(laowang.heard(4, "悄悄"));
        xiaobai.leave();
        laowang.leave();
    }

    @Test
    public void whisperFromAViewersCard() throws Exception {
        ChatPeer xiaobai = ChatPeer.enter(100001, 100011);
        ChatPeer laowang = ChatPeer.enter(100001, 100012);
        synchronized (server.Server.store()) {
            server.Server.store().find("rooms", "uid", 100001L).put("live_mode", 2); // 莉莉 streams from her phone
        }
        LivePlayingActivity room = LiveRoomHost.open("testuser1", "123456", "莉莉");
        assertEquals(2, room.vm().getUiMode());
        // the audience list draws a row for each viewer; 小白's card offers the whisper
        LiveRoomHost.openCard(room, "老王", "小白");
        String whisper = LanguageUtils.getString(R.string.audience_detail_private_chat);
        assertTrue(waitFor(() -> LiveRoomHost.find(room, whisper) != null && AppHost.drawn(LiveRoomHost.find(room, whisper)), 8000));
        LiveRoomHost.tap(LiveRoomHost.find(room, whisper));
        // the conversation with 小白 opens, and the user types once it is drawn
        assertTrue(waitFor(() -> room.findViewById(R.id.fragment_whisper_chat_name_tv) != null
                && AppHost.shown(room.findViewById(R.id.fragment_whisper_chat_content_cl), "小白") != null, 8000));
        ((EditText) room.findViewById(R.id.et_chat_edit)).setText("卡片上私聊");
        AppHost.tap(room.findViewById(R.id.btn_send_chat));
        assertTrue(waitFor(() -> xiaobai.heard(4, "卡片上私聊"), 8000));
        View lines = room.findViewById(R.id.fragment_whisper_chat_content_rv);
        // the line comes back from the chat server into the open conversation, drawn as the display draws its frames
        assertTrue(waitFor(() -> {
            AppHost.settle(room);
            return AppHost.texts(lines).stream().anyMatch(t -> t.contains("卡片上私聊"));
        }, 8000));
        AppHost.screenshot(room, "whisper-phone-room");
        xiaobai.leave();
        laowang.leave();
    }
}
