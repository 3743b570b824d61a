package com.cydero.m95xiu.live2.feature;

import static com.cydero.m95xiu.live2.view.LiveRoomHost.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.PopupWindow;

import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.live2.animationplayer.AnimationLayout;
import com.cydero.m95xiu.live2.view.ChatPeer;
import com.cydero.m95xiu.live2.view.LivePlayingActivity;
import com.cydero.m95xiu.live2.view.LiveRoomHost;
import com.cydero.m95xiu.live2.widget.Grid;

import host.AppHost;
import host.Contrast;
import host.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;

/**
 * L8: the room's gift panel (catalogue /gift/update_giftv6.php): a rose (100 coins) sent with a count picked from
 * the count popup and sent again by the combo button, a headline gift from the backpack (its count drops, no coins
 * taken), then the menu's apple sending a free gift (sendFreeGiftMix), its count going down under the apple. Big
 * gifts (the sports car, then a castle) play their effects from the gift package's frames, one after the other;
 * a phone in another room hears the car's broadcast. The panel's titles, names and prices are drawn readable and
 * whole, and the gift's line in the chat reads on the room.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LiveGift2Test extends AppTest {

    @After
    public void leaveRoom() {
        LiveRoomHost.close();
    }

    private static View drawn(LivePlayingActivity room, String text) {
        return AppHost.shown(room.getWindow().getDecorView(), text);
    }

    @Test
    public void roseWithPickedCountThenFreeApple() throws Exception {
        LivePlayingActivity room = LiveRoomHost.open("testuser1", "123456", "莉莉");
        long before = LiveRoomHost.coins(100010);
        AppHost.tap(room.findViewById(R.id.imgv_gift));
        assertTrue(waitFor(() -> drawn(room, "玫瑰") != null, 8000));
        // the category titles and the gift's name read clearly on the panel
        View titles = (View) drawn(room, "豪华").getParent();
        for (String title : new String[] {"礼物", "豪华", "粉丝团", "活动"}) {
            assertTrue(title, Contrast.of(AppHost.shown(titles, title), 0, title.length()) >= 3);
        }
        assertTrue(Contrast.of((TextView) drawn(room, "玫瑰"), 0, 2) >= 3);
        // the rose's price is drawn whole in its cell: all of its coin's pixels, and its digits' line
        View cell = drawn(room, "玫瑰");
        while (!(cell.getParent() instanceof Grid)) {
            cell = (View) cell.getParent();
        }
        TextView price = cell.findViewById(R.id.tv_gift_money);
        assertTrue(Contrast.of(price, price.length() - 3, price.length()) >= 3);
        assertTrue(price.getLayout().getHeight() <= price.getHeight() - price.getTotalPaddingTop() - price.getTotalPaddingBottom());
        Drawable coin = ((Spanned) price.getText()).getSpans(0, price.length(), ImageSpan.class)[0].getDrawable();
        Bitmap coinPicture = ((BitmapDrawable) coin).getBitmap();
        View window = room.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(frame));
        Rect box = LiveRoomHost.place(cell);
        int coinPixels = 0;
        for (int y = box.top; y < box.bottom; y++) {
            for (int x = box.left; x < box.right; x++) {
                coinPixels += frame.getPixel(x, y) == coinPicture.getPixel(0, 0) ? 1 : 0;
            }
        }
        assertTrue("coin pixels " + coinPixels, coinPixels >= coin.getBounds().width() * coin.getBounds().height());
        AppHost.tap(drawn(room, "玫瑰"));
        // the count popup over the send bar offers its numbers; the user picks 10
        AppHost.tap(room.findViewById(R.id.tv_pop_number));
        PopupWindow counts = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(counts);
        assertTrue(AppHost.texts(counts.getContentView()).contains("1314"));
        AppHost.tap(AppHost.shown(counts.getContentView(), "10"));
        assertTrue(waitFor(() -> drawn(room, "10") != null, 4000));
        // the tap on send, then the looper run a task at a time: the combo button comes up over the send button
        // for its 2-second countdown, and a tap on it sends the 10 roses again
        View send = room.findViewById(R.id.btn_sned_gift);
        assertTrue(AppHost.drawn(send));
        send.performClick();
        assertTrue(LiveRoomHost.stepUntil(() -> room.findViewById(R.id.btn_combo) != null
                && AppHost.drawn(room.findViewById(R.id.btn_combo)) && room.findViewById(R.id.btn_combo).getScaleX() == 1f, 4000));
        assertTrue(LiveRoomHost.coins(100010) == before - 1000);
        AppHost.tap(room.findViewById(R.id.btn_combo));
        assertTrue(waitFor(() -> LiveRoomHost.coins(100010) == before - 2000, 8000));

        // the backpack tab: one of the 3 headline gifts sent, the count under it drops, no coins taken
        AppHost.tap(drawn(room, "背包"));
        // the pager scrolls to the backpack page as the window's frames are drawn (the host draws none by itself)
        assertTrue(waitFor(() -> {
            window.draw(new Canvas(frame));
            return drawn(room, "3个") != null && drawn(room, "小花") == null;
        }, 4000));
        AppHost.tap(drawn(room, "头条礼物"));
        AppHost.tap(room.findViewById(R.id.tv_pop_number));
        counts = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppHost.tap(AppHost.shown(counts.getContentView(), "1"));
        assertTrue(waitFor(() -> AppHost.drawn(send) && drawn(room, "1") != null, 4000));
        AppHost.tap(send);
        assertTrue(waitFor(() -> drawn(room, "2个") != null, 8000));
        assertTrue(LiveRoomHost.coins(100010) == before - 2000 && drawn(room, String.valueOf(before - 2000)) != null);

        // the panel closed, the gift line in the chat reads clearly on the room
        AppHost.tap(drawn(room, "收起"));
        String sent = LanguageUtils.getString(R.string.live_chat_send_2);
        android.view.ViewGroup chat = room.findViewById(R.id.rv_public_chat);
        TextView[] line = new TextView[1];
        assertTrue(waitFor(() -> {
            for (int i = 0; i < chat.getChildCount(); i++) {
                TextView row = chat.getChildAt(i).findViewById(R.id.tv_chat);
                if (row != null && row.getText().toString().contains(sent) && AppHost.drawn(row)) {
                    line[0] = row;
                }
            }
            return line[0] != null;
        }, 8000));
        int at = line[0].getText().toString().indexOf(sent);
        assertTrue(Contrast.of(line[0], at, at + sent.length()) >= 3);
        // the apple of the menu sends one free gift
        long free = ((Number) server.Server.store().user(100010).get("free_gift")).longValue();
        AppHost.tap(room.findViewById(R.id.imgv_apple));
        assertTrue(waitFor(() -> ((Number) server.Server.store().user(100010).get("free_gift")).longValue() == free - 1, 8000));
        // the chat server's msgType 26 brings the sender's free count, drawn under the apple
        TextView count = room.findViewById(R.id.tv_apple);
        assertTrue(waitFor(() -> AppHost.drawn(count) && String.valueOf(free - 1).contentEquals(count.getText()), 8000));
    }

    /** Opens the gift panel, its luxury tab, and sends the gift. */
    private static void sendLuxury(LivePlayingActivity room, String gift) {
        AppHost.tap(room.findViewById(R.id.imgv_gift));
        assertTrue(waitFor(() -> drawn(room, "豪华") != null, 8000));
        AppHost.tap(drawn(room, "豪华"));
        // the pager scrolls to the tab's page as the window's frames are drawn
        View window = room.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        assertTrue(waitFor(() -> {
            window.draw(new Canvas(frame));
            return drawn(room, gift) != null;
        }, 4000));
        AppHost.tap(drawn(room, gift));
        AppHost.tap(room.findViewById(R.id.btn_sned_gift));
    }

    @Test
    public void sportsCarPlaysItsEffect() throws Exception {
        ChatPeer other = ChatPeer.enter(100002, 0);
        LivePlayingActivity room = LiveRoomHost.open("testuser1", "123456", "莉莉");
        // a car and then a castle, sent one after the other
        sendLuxury(room, "跑车");
        sendLuxury(room, "城堡");
        // a phone in 默默's room hears the car's system broadcast (msgType 11)
        assertTrue(waitFor(() -> other.heard(11, "跑车"), 8000));
        other.leave();
        // the effect's player is a web page (AnimationPlayer): the host has no web engine, so it reports the
        // page loaded as the engine would; the gifts waiting for it then play
        AnimationLayout effects = room.findViewById(R.id.animation_layout);
        assertTrue(waitFor(() -> effects.getAnimationPlayer() != null
                && Shadows.shadowOf(effects.getAnimationPlayer()).getLastLoadDataWithBaseURL() != null, 8000));
        Shadows.shadowOf(effects.getAnimationPlayer()).getWebChromeClient().onProgressChanged(effects.getAnimationPlayer(), 100);
        // the car's frames (from the gift package) drawn in the effect layer, with its sender
        assertTrue(LiveRoomHost.stepUntil(() -> effects.findViewById(R.id.live_anim_big_img) != null
                && AppHost.drawn(effects.findViewById(R.id.live_anim_big_img)), 8000));
        assertTrue(AppHost.texts(effects).stream().anyMatch(t -> t.contains("测试土豪")));
        AppHost.screenshot(room, "L8-sports-car");
        // then the castle's, once the car's have gone
        View car = effects.findViewById(R.id.live_anim_big_img);
        assertTrue(LiveRoomHost.stepUntil(() -> effects.findViewById(R.id.live_anim_big_img) != null
                && effects.findViewById(R.id.live_anim_big_img) != car
                && AppHost.drawn(effects.findViewById(R.id.live_anim_big_img)), 15000));
    }
}
