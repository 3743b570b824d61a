package com.cydero.m95xiu.live2.fragment;

import static com.cydero.m95xiu.live2.view.LiveRoomHost.find;
import static com.cydero.m95xiu.live2.view.LiveRoomHost.tap;
import static com.cydero.m95xiu.live2.view.LiveRoomHost.waitFor;
import static org.junit.Assert.assertTrue;

import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.MainFlow;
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
 * L14: 小白, in 莉莉's room, asks to link mic; a viewer of the room opens the audience panel and its mic tab,
 * which lists the queue the chat server pushes (59); 小白 cancels, and the queue the room draws is empty again.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MicrophoneOrderFragment2Test extends AppTest {

    @After
    public void leaveRoom() {
        LiveRoomHost.close();
    }

    private static boolean queueShows(LivePlayingActivity room, String name) {
        MicrophoneOrderFragment2 mic = MainFlow.find(room.getSupportFragmentManager(), MicrophoneOrderFragment2.class);
        return mic != null && mic.getView() != null && AppHost.texts(mic.getView()).contains(name);
    }

    @Test
    public void linkMicRequestAndCancelReachTheQueue() throws Exception {
        ChatPeer xiaobai = ChatPeer.enter(100001, 100011);
        LivePlayingActivity room = LiveRoomHost.open("testuser1", "123456", "莉莉");
        xiaobai.request("applyLinkmic", new JSONObject().put("type", 1));
        assertTrue(waitFor(() -> xiaobai.heard(60, "\"status\":1"), 5000));
        tap(room.findViewById(R.id.btn_audience));
        String mic = LanguageUtils.getString(R.string.anchor_info_mic) + "(1)"; // the tab counts the queue
        assertTrue(waitFor(() -> find(room, mic) != null, 8000));
        tap(find(room, mic));
        AppHost.settle(room);   // the list's pager slides to the queue's page
        assertTrue(waitFor(() -> queueShows(room, "小白"), 8000));
        xiaobai.request("stopLinkmic", new JSONObject());
        assertTrue(waitFor(() -> !queueShows(room, "小白"), 8000));
        xiaobai.leave();
    }
}
