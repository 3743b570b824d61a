package com.cydero.m95xiu.activity.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.cydero.library.dobyfunction.activity.ImageSelectCropActivity;
import com.cydero.library.dobyfunction.activity.PhotoBrowseActivity;
import com.cydero.m95xiu.MainFlow;
import com.cydero.m95xiu.fragment.FriendFragmentTest;
import com.cydero.m95xiu.live2.widget.InputView;
import com.cydero.m95xiu.login.AccountSteps;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** G2: a private chat opened from the friends page: its history, a text sent, and the history again on reopening; a picture sent and opened (K8). */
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
        AccountSteps.later(61_000); // the chat's 60 s refresh asks for what is newer: each bubble still drawn once
        AppHost.run(3000);
        for (String text : List.of("加油", "谢谢你的礼物", "今晚见")) {
            assertEquals(AppHost.texts(chat).toString(), 1, java.util.Collections.frequency(AppHost.texts(chat), text));
        }
        Map<String, Object> sent = server.Server.store().find("messages", "content", "今晚见");
        assertEquals(100010L, ((Number) sent.get("from")).longValue());
        assertEquals(100001L, ((Number) sent.get("to")).longValue());

        chat.finish(); // back to the friends page
        AppHost.run(2000);
        // the phone collects garbage while the chat reloads: rows read back from its database keep their text
        Thread collector = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                System.gc();
            }
        });
        collector.start();
        MessageChatListActivity again;
        try {
            again = FriendFragmentTest.openChat(centre, "莉莉");
        } finally {
            collector.interrupt();
        }
        // the collections slow the phone down: its bubbles are waited for as a user would
        for (int i = 0; i < 50 && !AppHost.texts(again).containsAll(List.of("加油", "谢谢你的礼物", "今晚见")); i++) {
            AppHost.run(200);
        }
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

    /** The colour of the picture the user picks. */
    private static final int PICTURE = 0xFFD04020;

    /** The chat's picture button, the album in its sheet and the picture picked there (300 x 200), cropped (uCrop stand-in). */
    private static void sendPicture(MessageChatListActivity chat) throws Exception {
        AppHost.tap(chat.findViewById(R.id.iv_send_img));
        Activity sheet = AccountSteps.next(ImageSelectCropActivity.class);
        AccountSteps.pickFromAlbum(sheet, PICTURE);
        AppHost.run(3000);
    }

    /** Whether the view is drawn in its window showing the picked picture (its middle pixel, as drawn). */
    private static boolean showsPicture(Activity a, View v) {
        View root = a.getWindow().getDecorView();
        Bitmap window = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(window));
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        int c = window.getPixel(xy[0] + v.getWidth() / 2, xy[1] + v.getHeight() / 2);
        return AppHost.drawn(v) && Math.abs(((c >> 16) & 0xff) - 0xD0) + Math.abs(((c >> 8) & 0xff) - 0x40) + Math.abs((c & 0xff) - 0x20) < 40;
    }

    /** The chat's drawn picture, waited for while it loads. */
    private static View drawnPicture(MessageChatListActivity chat) {
        for (int i = 0; i < 30; i++) {
            for (int row = 0; row < chat.getRecyclerView().getChildCount(); row++) {
                View picture = chat.getRecyclerView().getChildAt(row).findViewById(R.id.iv_content);
                if (picture != null && showsPicture(chat, picture)) {
                    return picture;
                }
            }
            AppHost.run(200);
        }
        throw new AssertionError("no picture drawn: " + AppHost.texts(chat));
    }

    @Test
    public void pictureSentIsDrawnOnBothPhonesAndOpensInTheViewer() throws Exception {
        MessageChatListActivity chat = chatWithLily();
        sendPicture(chat);
        drawnPicture(chat);
        AppHost.screenshot(chat, "chat-picture-sent");
        Map<String, Object> sent = server.Server.store().find("messages", "content", "[图片]");
        assertEquals(100001L, ((Number) sent.get("to")).longValue());
        assertTrue(String.valueOf(sent), server.Server.store().uploads.containsKey((String) sent.get("image")));

        // 莉莉, on her phone, opens the conversation: the picture drawn, and a tap on it opens it in the viewer
        MessageChatListActivity hers = FriendFragmentTest.openChat(FriendFragmentTest.friendsPage("anchor_lily", "lily1234"), "测试土豪");
        AppHost.tap(drawnPicture(hers));
        Activity viewer = AccountSteps.next(PhotoBrowseActivity.class);
        View photo = ((ViewPager) viewer.findViewById(R.id.pager)).getChildAt(0).findViewById(R.id.image);
        for (int i = 0; i < 30 && !showsPicture(viewer, photo); i++) {
            AppHost.run(200);
        }
        AppHost.screenshot(viewer, "chat-picture-viewer");
        assertTrue("the viewer does not draw the picture", showsPicture(viewer, photo));
    }
}
