package com.cydero.m95xiu.activity.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cydero.app.messagelibs.db.bean.MessageChatListBean;
import com.cydero.m95xiu.MainFlow;
import com.cydero.m95xiu.live2.widget.InputView;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** G2: a private chat as the message centre opens it: its history, a text sent, and the clear on leaving. */
public class MessageChatListActivityTest extends AppTest {

    /** testuser1's chat with 莉莉, with what the message centre's row hands it. */
    public static MessageChatListActivity chatWithLily() throws Exception {
        Intent chat = new Intent(MainFlow.loggedInMain("testuser1", "123456"), MessageChatListActivity.class)
                .putExtra("MSGID", "p_100001_100010").putExtra("RELEV_ID", 100001L).putExtra("TYPE", 4)
                .putExtra("MSG_NAME", "莉莉");
        MessageChatListActivity a = (MessageChatListActivity) AppHost.launch(chat);
        AppHost.run(3000);
        return a;
    }

    private static List<String> contents(MessageChatListActivity chat) {
        List<String> out = new ArrayList<>();
        for (Object o : chat.getDatas()) {
            out.add(((MessageChatListBean) o).getContent());
        }
        return out;
    }

    private static void send(MessageChatListActivity chat, String text) {
        InputView input = chat.findViewById(R.id.iv_input);
        input.getEditText().setText(text);
        chat.findViewById(R.id.btn_send_chat).performClick();
        AppHost.run(3000);
    }

    @Test
    public void chatShowsHistorySendsTextAndClearsOnLeaving() throws Exception {
        MessageChatListActivity chat = chatWithLily();
        assertEquals(2, contents(chat).size());
        assertTrue(contents(chat).containsAll(List.of("加油", "谢谢你的礼物")));
        send(chat, "今晚见");
        assertEquals(3, contents(chat).size());
        assertTrue(contents(chat).contains("今晚见"));
        Map<String, Object> sent = server.Server.store().find("messages", "content", "今晚见");
        assertEquals(100010L, ((Number) sent.get("from")).longValue());
        assertEquals(100001L, ((Number) sent.get("to")).longValue());
        chat.finish();
        AppHost.run(2000);
        for (Map<String, Object> m : server.Server.store().t("messages")) {
            if ("p_100001_100010".equals(m.get("conv"))) {
                assertTrue(String.valueOf(m), String.valueOf(m.get("deleted_by")).contains("100010"));
            }
        }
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
