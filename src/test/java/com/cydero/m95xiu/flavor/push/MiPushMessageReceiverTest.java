package com.cydero.m95xiu.flavor.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cydero.m95xiu.MainFlow;
import com.cydero.m95xiu.activity.messages.MessageChatListActivity;
import com.cydero.m95xiu.activity.messages.MessageChatListActivityTest;
import com.cydero.library.user.AppUser;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import host.AppHost;
import host.AppTest;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A5: the push service's registration uploads the token for the logged-in user; a pass-through push of a private message reaches the open chat. */
public class MiPushMessageReceiverTest extends AppTest {

    /** What the push service hands the receiver: a pass-through message of type 1 carrying a chat message. */
    private static void push(JSONObject data) throws Exception {
        MiPushMessage message = new MiPushMessage();
        message.setContent(new JSONObject().put("type", 1).put("data", data).toString());
        Intent intent = new Intent().putExtra(PushMessageReceiver.KEY_MESSAGE, message);
        new MiPushMessageReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);
        AppHost.run(1000);
    }

    private static JSONObject chatMessage(String id, long to, String text) throws Exception {
        JSONObject m = new JSONObject().put("_id", id).put("type", 4).put("news_type", 4).put("send_uid", 100001)
                .put("send_nickname", "莉莉").put("receiver_uid", to).put("content", text)
                .put("ctime", System.currentTimeMillis() / 1000);
        return new JSONObject().put("message", m).put("objId", "p_100001_100010").put("calculate", 1);
    }

    @Test
    public void registrationUploadsTheTokenForTheLoggedInUser() throws Exception {
        MainFlow.loggedInMain("testuser1", "123456");
        // the app's own push init (AppInitManager, from the first agreement to the privacy terms) is not reached
        // from the start without assets/2.bin (README, A2): it is called here as that init calls it
        MiPushAssist.init();
        AppHost.run(3000);
        String regId = MiPushClient.getRegId(RuntimeEnvironment.getApplication());
        assertNotNull("the push service registered nothing", regId);
        long uid = AppUser.getInstance().getUser().getuId();
        assertEquals(regId, server.Server.store().user(uid).get("push_token"));
    }

    @Test
    public void pushedMessageShowsInOpenChat() throws Exception {
        MessageChatListActivity chat = MessageChatListActivityTest.chatWithLily();
        push(chatMessage("900", 100010, "在吗"));
        assertTrue(AppHost.texts(chat).toString(), AppHost.texts(chat).containsAll(List.of("谢谢你的礼物", "加油", "在吗")));
        // the same message pushed again is shown once
        push(chatMessage("900", 100010, "在吗"));
        assertEquals(AppHost.texts(chat).toString(), 1, Collections.frequency(AppHost.texts(chat), "在吗"));
    }

    @Test
    public void messageForAnotherUserIsNotShown() throws Exception {
        MessageChatListActivity chat = MessageChatListActivityTest.chatWithLily();
        push(chatMessage("901", 100011, "别人的消息"));
        // only the two messages of the history
        List<String> shown = AppHost.texts(chat);
        assertTrue(shown.toString(), shown.containsAll(List.of("谢谢你的礼物", "加油")) && !shown.contains("别人的消息"));
    }
}
