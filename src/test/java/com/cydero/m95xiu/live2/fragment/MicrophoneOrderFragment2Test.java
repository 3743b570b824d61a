package com.cydero.m95xiu.live2.fragment;

import static com.cydero.m95xiu.live2.view.LiveRoomHost.find;
import static com.cydero.m95xiu.live2.view.LiveRoomHost.tap;
import static com.cydero.m95xiu.live2.view.LiveRoomHost.waitFor;
import static org.junit.Assert.assertTrue;

import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.live2.view.LivePlayingActivity;
import com.cydero.m95xiu.live2.view.LiveRoomHost;

import host.AppTest;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;

/**
 * L14: 小白 has asked 莉莉 to link mic; a viewer of her room opens the audience panel and its mic tab, which
 * lists the queue (linkmicList) from the chat server.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MicrophoneOrderFragment2Test extends AppTest {

    @After
    public void leaveRoom() {
        LiveRoomHost.close();
    }

    @Test
    public void micTabListsTheLinkMicQueue() throws Exception {
        Map<String, Object> ask = new LinkedHashMap<>();
        ask.put("anchor", 100001);
        ask.put("uid", 100011);
        ask.put("ask_time", System.currentTimeMillis() / 1000);
        ask.put("type", 1);
        server.Server.store().insert("linkmics", ask);
        LivePlayingActivity room = LiveRoomHost.open("testuser1", "123456", "莉莉");
        tap(room.findViewById(R.id.btn_audience));
        String mic = LanguageUtils.getString(R.string.anchor_info_mic) + "(1)"; // the tab counts the queue
        assertTrue(waitFor(() -> find(room, mic) != null, 8000));
        tap(find(room, mic));
        assertTrue(waitFor(() -> find(room, "小白") != null, 8000));
    }
}
