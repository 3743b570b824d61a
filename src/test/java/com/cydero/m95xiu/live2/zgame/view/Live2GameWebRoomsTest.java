package com.cydero.m95xiu.live2.zgame.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cydero.library.livegame.R;
import com.cydero.m95xiu.live2.feature.LiveSplitPkTest;
import com.cydero.m95xiu.live2.fragment.ShortChatDialogFragment;
import com.cydero.m95xiu.live2.util.LiveShareData;
import com.cydero.m95xiu.live2.view.LivePlayingActivity;
import com.cydero.m95xiu.live2.view.LiveRoomHost;
import com.cydero.m95xiu.live2.zgame.Live2GameBaseActivity;
import com.cydero.m95xiu.live2.zgame.LiveGGExchargeActivity;
import com.cydero.m95xiu.live2.zgame.vm.LiveGameViewModel;
import com.cydero.m95xiu.live2.zgame.webview.LiveGameBaseGameWebView2;
import com.welraro.android.sdk.widget.XiuWebView;

import host.AppHost;
import host.Contrast;
import host.AppTest;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.annotation.ConscryptMode;

import server.Server;
import server.Store;

/**
 * L16: the web game rooms (guess, pumpkin, hide-and-seek, gopher), their chat drawn between the game's page and the
 * menu, a phrase sent from the menu's short chat, the menu's public chat and more buttons opening the chat input and
 * the side sheet (opaque over the room, its headings drawn, an icon over each name), and the guess points' exchange over HTTP.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class Live2GameWebRoomsTest extends AppTest {

    @After
    public void leaveRoom() {
        LiveRoomHost.close();
    }

    /** Taps the drawn "more" sheet's entry of that game in the live room and gives the screen it starts. */
    static Intent fromMoreSheet(LivePlayingActivity room, String game) {
        // the router drops a second start within a second
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        while (AppHost.nextStarted() != null) {
            // screens started before
        }
        LiveRoomHost.tap(room.findViewById(com.cydero.library.baselive.R.id.imgv_more));
        assertTrue(game, LiveRoomHost.waitFor(() -> LiveRoomHost.find(room, game) != null, 8000));
        AppHost.tap(LiveRoomHost.find(room, game));
        AppHost.run(1000);
        return AppHost.nextStarted();
    }

    /** Opens the room the gate started, waits for the chat server, and has its page send a game request. */
    private static Live2GameBaseActivity openAndAsk(Intent intent, Class<?> type, String game, long rid) throws Exception {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Live2GameBaseActivity room = (Live2GameBaseActivity) AppHost.launch(intent);
        LiveGameViewModel vm = (LiveGameViewModel) room.vm();
        for (int i = 0; i < 150 && (vm.getGameModel() == null || !vm.getGameModel().isReady()); i++) {
            AppHost.run(100);
        }
        // the chat server has taken the enter (it records the visit)
        for (int i = 0; i < 150 && Server.store().all("visits", "anchor", rid).isEmpty(); i++) {
            AppHost.run(100);
        }
        assertTrue(game + " room not entered", vm.getGameModel().isReady());
        page(room).gameRequest("{\"action\":\"state\"}");
        String last = "";
        for (int i = 0; i < 50 && !last.contains("onGameResponse"); i++) {
            AppHost.run(100);
            last = String.valueOf(shadowOf(room.getGameWebView().getmWebView()).getLastLoadedUrl());
        }
        // the chat server's answer reaches the page with the user's coins and this game's points
        assertTrue(last, last.contains("\\\"game\\\":\\\"" + game + "\\\"") && last.contains("gold_now"));
        // the room's chat lines are drawn below the game's page and above the menu, none under the status bar
        ViewGroup chat = room.findViewById(R.id.rv_public_chat);
        assertTrue(LiveRoomHost.waitFor(() -> chat.getChildCount() > 0 && AppHost.drawn(chat.getChildAt(0)), 8000));
        AppHost.screenshot(room, "L16-" + game);
        Rect page = new Rect();
        Rect menu = new Rect();
        room.findViewById(R.id.rl_webview).getGlobalVisibleRect(page);
        room.findViewById(R.id.rl_menu).getGlobalVisibleRect(menu);
        for (int i = 0; i < chat.getChildCount(); i++) {
            Rect line = new Rect();
            if (chat.getChildAt(i).getGlobalVisibleRect(line)) {
                assertTrue(game + " " + line.toShortString(), line.top >= page.bottom && line.bottom <= menu.top);
            }
        }
        // the menu's buttons are drawn with their pictures
        for (int id : new int[] {R.id.imgv_game_public_chat, R.id.imgv_short_chat, R.id.imgv_more}) {
            ImageView button = room.findViewById(id);
            Drawable picture = button.getDrawable() != null ? button.getDrawable() : button.getBackground();
            assertTrue(game + " " + button, AppHost.drawn(button) && picture != null && picture.getIntrinsicWidth() > 0);
        }
        return room;
    }

    private static LiveGameBaseGameWebView2.WebAppBaseInterface page(Live2GameBaseActivity room) {
        XiuWebView web = (XiuWebView) room.getGameWebView().getmWebView();
        return (LiveGameBaseGameWebView2.WebAppBaseInterface) shadowOf(web).getJavascriptInterface(web.getDispatcher().getName());
    }

    private static Map<String, Object> me() {
        return Server.store().find("users", "id", 100010L);
    }

    @Test
    public void eachWebGameRoomAnswersItsPage() throws Exception {
        LivePlayingActivity live = LiveRoomHost.open("testuser1", "123456", "莉莉");
        LiveShareData games = LiveShareData.getInstance();
        Live2GameBaseActivity pumpkin = openAndAsk(fromMoreSheet(live, games.getGpbTreasureName()), Live2GamePumpkinActivity.class, "pumpkin", 33221155L);
        // the menu's short chat: a phrase drawn in its picker, once tapped, is sent and drawn in the room's chat
        AppHost.tap(pumpkin.findViewById(R.id.imgv_short_chat));
        Fragment picker = pumpkin.getSupportFragmentManager().findFragmentByTag("");
        assertTrue("no phrase picker", picker instanceof ShortChatDialogFragment);
        assertTrue(LiveRoomHost.waitFor(() -> AppHost.texts(picker.requireView()).size() > 1, 8000));
        String phrase = AppHost.texts(picker.requireView()).get(1);
        AppHost.tap(AppHost.shown(picker.requireView(), phrase));
        assertTrue(phrase, LiveRoomHost.waitFor(() -> AppHost.texts(pumpkin).stream().anyMatch(t -> t.contains(phrase)), 8000));
        AppHost.screenshot(pumpkin, "L16-pumpkin-short-chat");
        // the menu's public-chat button opens the chat input: its send button is drawn
        AppHost.tap(pumpkin.findViewById(R.id.imgv_game_public_chat));
        assertTrue(LiveRoomHost.waitFor(() -> AppHost.shown(pumpkin.getWindow().getDecorView(), "发送") != null, 8000));
        Live2GameBaseActivity hide = openAndAsk(fromMoreSheet(live, games.getHideAndSeekTreasureName()), Live2GameHideAndSeekActivity.class, "hideandseek", 33221166L);
        // the menu's more button opens the side sheet: its game entries are drawn
        AppHost.tap(hide.findViewById(R.id.imgv_more));
        assertTrue(LiveRoomHost.waitFor(() -> hide.findViewById(R.id.rlyt_side) != null
                && AppHost.shown(hide.findViewById(R.id.rlyt_side), games.getGpbTreasureName()) != null, 8000));
        AppHost.settle(hide);
        AppHost.screenshot(hide, "L16-hideandseek-more");
        // the sheet is opaque and above the game's page and chat: the window shows there just what the sheet draws
        View side = hide.findViewById(R.id.rlyt_side);
        Rect box = LiveRoomHost.place(side);
        View window = hide.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        Bitmap alone = Bitmap.createBitmap(box.width(), box.height(), Bitmap.Config.ARGB_8888);
        side.draw(new Canvas(alone));
        int[] seen = new int[box.width() * box.height()];
        int[] own = new int[seen.length];
        screen.getPixels(seen, 0, box.width(), box.left, box.top, box.width(), box.height());
        alone.getPixels(own, 0, box.width(), 0, 0, box.width(), box.height());
        assertTrue("the room drawn through or over the sheet", Arrays.equals(own, seen) && Color.alpha(own[0]) == 255);
        // an entry is one icon (its tag in the icon's corner) over its name, on the sheet's background
        TextView name = AppHost.shown(side, games.getGpbTreasureName());
        View entry = (View) name.getParent();
        Rect cell = LiveRoomHost.place(entry);
        Rect icon = LiveRoomHost.place(entry.findViewById(R.id.imgv_type));
        Rect label = LiveRoomHost.place(name);
        for (int y = cell.top; y < cell.bottom; y++) {
            for (int x = cell.left; x < cell.right; x++) {
                assertTrue(x + "," + y, screen.getPixel(x, y) == own[0] || icon.contains(x, y) || label.contains(x, y));
            }
        }
        // both rows of the game grid are drawn whole: the second row's first game with its name
        assertTrue(AppHost.shown(side, games.getGopherTreasureName()) != null);
        // the effects' and the games' headings are drawn, readable on the sheet
        for (int id : new int[] {R.id.tv_effect_title, R.id.tv_game_title}) {
            TextView heading = side.findViewById(id);
            assertTrue(AppHost.shown(side, heading.getText().toString()) == heading && Contrast.of(heading) >= 3);
        }
        openAndAsk(fromMoreSheet(live, games.getGopherTreasureName()), Live2GameGopherActivity.class, "gopher", 19025826L);
    }

    @Test
    public void guessPointsBecomeCoinsOverHttp() throws Exception {
        LivePlayingActivity live = LiveRoomHost.open("testuser1", "123456", "莉莉");
        Live2GameBaseActivity room = openAndAsk(fromMoreSheet(live, LiveShareData.getInstance().getGgbTreasureName()), Live2GameGuessActivity.class, "guess", 10415094L);
        page(room).exchange();
        AppHost.run(500);
        Intent next = AppHost.nextStarted();
        assertEquals(LiveGGExchargeActivity.class.getName(), next.getComponent().getClassName());
        Activity exchange = AppHost.launch(next);
        AppHost.run(3000);
        assertEquals("800", Live2GameFruitActivityTest.drawnText(exchange.findViewById(R.id.tv_jifen_count)));
        long gold = Store.L(me(), "gold");
        ViewGroup rows = exchange.findViewById(R.id.ll_exchargeParent);
        // the 500 row: /recreation/guess_exchange.php
        LiveRoomHost.tap(rows.getChildAt(1).findViewById(R.id.btn_excharge));
        AppHost.run(3000);
        assertEquals(300, Store.L(Store.M(me(), "game_scores"), "guess"));
        assertEquals(gold + 500, Store.L(me(), "gold"));
        assertEquals("300", Live2GameFruitActivityTest.drawnText(exchange.findViewById(R.id.tv_jifen_count)));
    }
}
