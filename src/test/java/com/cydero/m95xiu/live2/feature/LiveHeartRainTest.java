/*
 * Inserts a heart-rain row (type 4) for the anchor into the server's store while a logged-in user
 * sits in 莉莉's room, then checks that the room shows the rain's view with its container visible.
 */
package com.cydero.m95xiu.live2.feature;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.view.LivePlayingActivity;
import com.cydero.m95xiu.live2.view.LiveRoomHost;

import host.AppTest;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;

/** L13: a heart rain (fun game type 4) starting in the anchor's room is pushed (msgType 83) and shown over it. */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LiveHeartRainTest extends AppTest {

    @After
    public void leaveRoom() {
        LiveRoomHost.close();
    }

    @Test
    public void heartRainShownWhenItStarts() throws Exception {
        LivePlayingActivity room = LiveRoomHost.open("testuser1", "123456", "莉莉");
        Map<String, Object> rain = new LinkedHashMap<>();
        rain.put("anchor", 100001);
        rain.put("type", 4);
        // The start is the current time in seconds (milliseconds divided by 1000), so the 30 s
        // game is already running and lasts past the 8 s wait.
        rain.put("start", System.currentTimeMillis() / 1000);
        rain.put("seconds", 30);
        // The insert holds the store object's monitor, as every store write in these tests does.
        synchronized (server.Server.store()) {
            server.Server.store().insert("fun_games", rain);
        }
        // Checks the parent's visibility, not only that tv_rain exists, since the view can be
        // present while its container is hidden.
        assertTrue(LiveRoomHost.stepUntil(() -> room.findViewById(R.id.tv_rain) != null
                && ((View) room.findViewById(R.id.tv_rain).getParent()).getVisibility() == View.VISIBLE, 8000));
    }
}
