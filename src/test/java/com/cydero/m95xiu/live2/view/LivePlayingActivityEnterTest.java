package com.cydero.m95xiu.live2.view;

import static com.cydero.m95xiu.live2.view.LiveRoomHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import host.AppHost;
import host.Contrast;
import host.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;

/**
 * L1: a logged-in user taps an anchor of the hot list; the room shows the anchor and the room hears him come in;
 * the room's chat draws his entry with his badges' and car's pictures from the server.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LivePlayingActivityEnterTest extends AppTest {

    @After
    public void leaveRoom() {
        LiveRoomHost.close();
    }

    @Test
    public void userEntersAnchorsRoom() throws Exception {
        ChatPeer watcher = ChatPeer.enter(100001, 0);
        LivePlayingActivity room = LiveRoomHost.open("testuser1", "123456", "莉莉");
        // the anchor's name drawn in the room's anchor bar
        android.view.View name = room.findViewById(com.cydero.library.baselive.R.id.tv_anchor_name);
        assertTrue(waitFor(() -> AppHost.shown(name, "莉莉") != null, 8000));
        // the chat server tells the others in room 100001 that 测试土豪 came in (msgType 2)
        assertTrue(waitFor(() -> watcher.heard(2, "测试土豪"), 8000));
        watcher.leave();
        // his entry line in the room's chat: the first badge and the car (the last picture) are the server's pictures
        android.view.ViewGroup chat = room.findViewById(com.cydero.library.baselive.R.id.rv_public_chat);
        TextView[] line = new TextView[1];
        assertTrue(waitFor(() -> {
            for (int i = 0; i < chat.getChildCount(); i++) {
                TextView row = chat.getChildAt(i).findViewById(com.cydero.library.baselive.R.id.tv_chat);
                if (row != null && row.getText().toString().contains("测试土豪 驾到") && AppHost.drawn(row)) {
                    line[0] = row;
                }
            }
            return line[0] != null;
        }, 8000));
        // his name and entry read clearly on the fan's entry bar behind them
        int at = line[0].getText().toString().indexOf("测试土豪 驾到");
        assertTrue(Contrast.of(line[0], at, at + "测试土豪 驾到".length()) >= 3);
        ImageSpan[] pictures = ((Spanned) line[0].getText()).getSpans(0, line[0].length(), ImageSpan.class);
        assertEquals(served("/img/badge/1.png"), centre(pictures[0]));
        assertEquals(served("/img/car/2.png"), centre(pictures[pictures.length - 1]));
    }

    private static int centre(ImageSpan span) {
        Bitmap b = ((BitmapDrawable) span.getDrawable()).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /** The colour of the server's (one-colour) picture at path. */
    private static int served(String path) throws Exception {
        try (java.io.InputStream in = new java.net.URL("https://localhost:" + server.Server.port() + path).openStream()) {
            return BitmapFactory.decodeStream(in).getPixel(0, 0);
        }
    }
}
