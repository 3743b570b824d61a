package com.cydero.m95xiu.activity.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.cydero.m95xiu.MainFlow;
import com.cydero.m95xiu.fragment.FriendFragmentTest;
import com.cydero.m95xiu.live2.widget.InputView;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** G2: a private chat opened from the friends page: its history, a text sent, and the history again on reopening. */
public class MessageChatListActivityTest extends AppTest {

    /** testuser1's chat with 莉莉, opened from the message centre's friends page. */
    public static MessageChatListActivity chatWithLily() throws Exception {
        return FriendFragmentTest.openChat(FriendFragmentTest.friendsPage("testuser1", "123456"), "莉莉");
    }

    private static void send(MessageChatListActivity chat, String text) {
        InputView input = chat.findViewById(R.id.iv_input);
        input.getEditText().setText(text);
        AppHost.tap(chat.findViewById(R.id.btn_send_chat));
        AppHost.run(3000);
    }

    /** Where the drawn text lies on the screen, from the top. */
    private static int top(MessageChatListActivity chat, String text) {
        int[] xy = new int[2];
        AppHost.shown(chat.getWindow().getDecorView(), text).getLocationOnScreen(xy);
        return xy[1];
    }

    @Test
    public void chatShowsHistorySendsTextAndShowsItAgainOnReopening() throws Exception {
        FragmentActivity centre = FriendFragmentTest.friendsPage("testuser1", "123456");
        MessageChatListActivity chat = FriendFragmentTest.openChat(centre, "莉莉");
        assertTrue(AppHost.texts(chat).toString(), AppHost.texts(chat).containsAll(List.of("加油", "谢谢你的礼物")));
        assertTrue("older above newer", top(chat, "谢谢你的礼物") < top(chat, "加油"));
        send(chat, "今晚见");
        // the sent text is drawn at the bottom, below the earlier bubbles, which are still drawn
        assertTrue(AppHost.texts(chat).toString(), AppHost.texts(chat).containsAll(List.of("加油", "谢谢你的礼物", "今晚见")));
        assertTrue("newest at the bottom", top(chat, "谢谢你的礼物") < top(chat, "加油") && top(chat, "加油") < top(chat, "今晚见"));
        AppHost.screenshot(chat, "chat-after-send");
        Map<String, Object> sent = server.Server.store().find("messages", "content", "今晚见");
        assertEquals(100010L, ((Number) sent.get("from")).longValue());
        assertEquals(100001L, ((Number) sent.get("to")).longValue());

        chat.finish(); // back to the friends page
        AppHost.run(2000);
        MessageChatListActivity again = FriendFragmentTest.openChat(centre, "莉莉");
        assertTrue(AppHost.texts(again).toString(), AppHost.texts(again).containsAll(List.of("加油", "谢谢你的礼物", "今晚见")));
    }

    @Test
    public void receiverWhoBlockedMeRefusesText() throws Exception {
        MessageChatListActivity chat = chatWithLily();
        server.Server.store().user(100001).put("blocked", new ArrayList<Object>(List.of(100010L)));
        send(chat, "还在吗");
        assertEquals("你和对方还不是好友，不能聊天~", MainFlow.toast());
        assertEquals(null, server.Server.store().find("messages", "content", "还在吗"));
    }
}
