/*
 * Drives the app through its launcher start and an account login, then opens a LiveModel chat
 * session on room 100001 whose listener records every callback in two shared lists. startAndLogIn
 * must run before enter. enter connects and polls the looper until the model reports ready. The
 * test then waits for the enter reply's anchor record (raw event -5), sends a public chat, and
 * polls the recorded raw objects for a WSChatBean carrying the same text.
 */
package com.cydero.m95xiu.live2.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.cydero.m95xiu.amvvm.login.LoginTypeActivity;
import com.cydero.m95xiu.amvvm.login.LoginViewModle;
import com.cydero.m95xiu.live2.data.WSChatBean;
import com.cydero.m95xiu.live2.socket.WebSocketManager;

import host.AppHost;
import host.AppTest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

/** L1/L4 at the room's session level: the pomelo enter at the chat server and a public chat round trip. */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LiveModelTest extends AppTest {

    /**
     * Text log of all four callback kinds, used in assertions and failure messages; synchronized
     * because callbacks may add while the test thread reads.
     */
    private final List<String> heard = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Raw event payloads kept as objects so the round trip can be matched by type and content.
     */
    private final List<Object> events = Collections.synchronizedList(new ArrayList<Object>());

    private void startAndLogIn() throws Exception {
        AppHost.launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        AppHost.run(3000);
        // Drains the queue of started intents so none of them is left for later nextStarted calls.
        while (AppHost.nextStarted() != null) {
            // the start page's next screens are not needed here
        }
        Activity login = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), LoginTypeActivity.class));
        ((LoginViewModle) ((LoginTypeActivity) login).vm()).loginByAccount("testuser1", "123456");
        AppHost.run(4000);
        assertTrue(com.cydero.library.user.AppUser.getInstance().isLoggedIn());
    }

    private LiveModel enter(String roomId) {
        LiveModel model = new LiveModel(roomId, 0);
        model.setMessageListener(new WebSocketManager.OnWebSocketMessageListener() {
            @Override
            public void onJsonMessage(JSONObject json) {
                heard.add(String.valueOf(json));
            }

            @Override
            public boolean onFlaggedEvent(String eventName, JSONObject header, boolean tunel) {
                return false;
            }

            @Override
            public void onRawEvent(int event, int idt, Object obj) {
                // Raw events are logged as "event:payload", the form searched for below, e.g.
                // "-5:WSChater{uid=100001, ...".
                heard.add(event + ":" + obj);
                events.add(obj);
            }

            @Override
            public void onStringMessage(String text) {
                heard.add(text);
            }
        });
        model.connect();
        // At most 100 rounds of 100 ms of looper time; the model is returned even if never ready,
        // so the caller asserts readiness.
        for (int i = 0; i < 100 && !model.isReady(); i++) {
            AppHost.run(100);
        }
        return model;
    }

    @Test
    public void loggedInUserEntersRoomAndHisPublicChatComesBack() throws Exception {
        startAndLogIn();
        LiveModel model = enter("100001");
        assertTrue("not entered; heard " + heard, model.isReady());
        // the enter reply names the room's anchor
        for (int i = 0; i < 100 && !heard.toString().contains("-5:WSChater"); i++) {
            AppHost.run(100);
        }
        assertTrue(heard.toString(), heard.toString().contains("-5:WSChater{uid=100001, nickName=莉莉"));
        assertTrue(model.checkParams("hello from the audience", "0", ""));
        WSChatBean back = null;
        for (int i = 0; i < 50 && back == null; i++) {
            AppHost.run(100);
            // Iterating a synchronized list needs its own lock, or a callback adding meanwhile can
            // break the loop.
            synchronized (events) {
                for (Object o : events) {
                    // Every recorded object is scanned, so the last matching bean wins.
                    if (o instanceof WSChatBean && "hello from the audience".equals(((WSChatBean) o).getContent())) {
                        back = (WSChatBean) o;
                    }
                }
            }
        }
        assertTrue("heard " + heard, back != null);
        assertEquals(100010, back.getSender().getUid());
        model.close();
    }
}
