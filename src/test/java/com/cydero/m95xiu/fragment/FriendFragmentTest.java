package com.cydero.m95xiu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.cydero.m95xiu.MainFlow;
import com.cydero.m95xiu.activity.messages.MessageChatListActivity;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import org.junit.Test;

/** G3: the message centre's friends page lists the private chats, a friend's and others', and a row opens the chat. */
public class FriendFragmentTest extends AppTest {

    /** The friends page of the message centre, as its tab title opens it. */
    public static FragmentActivity friendsPage(String user, String password) throws Exception {
        FragmentActivity centre = MessageMainFragmentTest.messageCentre(user, password);
        AppHost.tap(centre, centre.getString(R.string.message_friend_title));
        AppHost.settle(centre);
        AppHost.run(3000);
        return centre;
    }

    /** The chat that the row of the given name opens. */
    public static MessageChatListActivity openChat(FragmentActivity centre, String name) throws Exception {
        // the device's clock has run on since the last tap (the router drops a tap on the same screen within a second)
        android.os.SystemClock.setCurrentTimeMillis(java.time.Instant.now().toEpochMilli());
        AppHost.tap(centre, name);
        return (MessageChatListActivity) MessageMainFragmentTest.next();
    }

    @Test
    public void chatWithOneWayFollowerIsListedAndOpensTheChat() throws Exception {
        // 阿豪 (followed by testuser1, not following back) wrote to testuser1
        server.Server.store().insert("messages", server.Json.obj("id", 60, "conv", "p_100003_100010", "kind", 4,
                "from", 100003L, "to", 100010L, "content", "来看直播吗", "ctime", 1700000300L));
        FragmentActivity centre = friendsPage("testuser1", "123456");
        assertTrue(AppHost.texts(centre).toString(), AppHost.texts(centre).containsAll(java.util.List.of("莉莉", "阿豪", "来看直播吗")));
        MessageChatListActivity chat = openChat(centre, "阿豪");
        assertTrue(AppHost.texts(chat).toString(), AppHost.texts(chat).contains("来看直播吗"));
        assertEquals(3, chat.getIntent().getIntExtra("TYPE", 0));
    }

    @Test
    public void friendsRowShowsTheReplyOnComingBack() throws Exception {
        FragmentActivity centre = friendsPage("testuser1", "123456");
        assertTrue(AppHost.texts(centre).toString(), AppHost.texts(centre).contains("加油"));
        // 莉莉 replies while testuser1 looks at the other tab
        AppHost.tap(centre, centre.getString(R.string.message_main_title));
        AppHost.settle(centre);
        AppHost.run(2000);
        server.Server.store().insert("messages", server.Json.obj("id", 61, "conv", "p_100001_100010", "kind", 4,
                "from", 100001L, "to", 100010L, "content", "明天见", "ctime", java.time.Instant.now().getEpochSecond()));
        AppHost.tap(centre, centre.getString(R.string.message_friend_title));
        AppHost.settle(centre);
        AppHost.run(3000);
        // the row, drawn, reads the reply
        assertTrue(AppHost.texts(centre).toString(), AppHost.drawn(AppHost.shown(centre.getWindow().getDecorView(), "明天见")));
        assertTrue(AppHost.texts(centre).toString(), !AppHost.texts(centre).contains("加油"));
    }
}
