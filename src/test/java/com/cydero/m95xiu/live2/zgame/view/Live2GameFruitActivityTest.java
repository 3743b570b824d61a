package com.cydero.m95xiu.live2.zgame.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.livegame.R;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.util.LiveShareData;
import com.cydero.m95xiu.live2.view.LivePlayingActivity;
import com.cydero.m95xiu.live2.view.LiveRoomHost;
import com.cydero.m95xiu.live2.zgame.LiveGGExchargeActivity;
import com.cydero.m95xiu.live2.zgame.vm.LiveGameViewModel;
import com.cydero.m95xiu.live2.zgame.webview.LiveGameFruitWebView2;
import com.welraro.android.sdk.widget.XiuWebView;

import host.AppHost;
import host.AppTest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import server.Server;
import server.Store;

/** L16: the fruit room — bets through the drawn bet panel, the round's draw in the chat, fruit points to coins. */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class Live2GameFruitActivityTest extends AppTest {

    @After
    public void leaveRoom() {
        LiveRoomHost.close();
    }

    /** Logs testuser1 in, opens the fruit room from a live room's "more" sheet, and lets the game page ask for its init. */
    private static Live2GameFruitActivity openFruitRoom() throws Exception {
        LivePlayingActivity live = LiveRoomHost.open("testuser1", "123456", "莉莉");
        Intent next = Live2GameWebRoomsTest.fromMoreSheet(live, LiveShareData.getInstance().getFgbTreasureName());
        Live2GameFruitActivity room = (Live2GameFruitActivity) AppHost.launch(next);
        LiveGameViewModel vm = (LiveGameViewModel) room.vm();
        for (int i = 0; i < 150 && (vm.getGameModel() == null || !vm.getGameModel().isReady()); i++) {
            AppHost.run(100);
        }
        // the chat server has taken the enter (it records the visit)
        for (int i = 0; i < 150 && Server.store().all("visits", "anchor", 7874307L).isEmpty(); i++) {
            AppHost.run(100);
        }
        assertTrue("not in the game room", vm.getGameModel().isReady());
        // the game page's script calls the bridge when it has loaded (no script runs here)
        page(room).fruitGameInit();
        for (int i = 0; i < 100 && Server.store().find("game_rounds", "rid", 7874307L) == null; i++) {
            AppHost.run(100);
        }
        assertNotNull("no init request", Server.store().find("game_rounds", "rid", 7874307L));
        AppHost.run(2000);
        return room;
    }

    private static LiveGameFruitWebView2.WebAppinterface page(Live2GameFruitActivity room) {
        XiuWebView web = (XiuWebView) room.getGameFruitWebView().getmWebView();
        return (LiveGameFruitWebView2.WebAppinterface) shadowOf(web).getJavascriptInterface(web.getDispatcher().getName());
    }

    private static Map<String, Object> me() {
        return Server.store().find("users", "id", 100010L);
    }

    private static List<String> toasts() {
        List<String> out = new ArrayList<>();
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            out.add(t.getView() instanceof TextView ? ((TextView) t.getView()).getText().toString() : ShadowToast.getTextOfLatestToast());
        }
        return out;
    }

    /** The view's text, as the user reads it: only a drawn view is read. */
    static String drawnText(View v) {
        assertTrue("not drawn: " + v, AppHost.drawn(v));
        return ((TextView) v).getText().toString();
    }

    @Test
    public void twoBetsOnThePearTakeCoinsAndTheRoundsDrawShowsInChat() throws Exception {
        Live2GameFruitActivity room = openFruitRoom();
        // the init answer shows the bet button (the last view added to the control layer)
        ViewGroup control = room.findViewById(R.id.rl_control);
        LiveRoomHost.tap(control.getChildAt(control.getChildCount() - 1));
        AppHost.run(500);
        DialogFragment dialog = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("fruitDialog");
        assertNotNull(dialog);
        long before = Store.L(me(), "gold");
        // the 100 chip, then the pear twice (each bet once the chat server has answered the last)
        LiveRoomHost.tap(dialog.getDialog().findViewById(R.id.iv_single_bet_100));
        LiveRoomHost.tap(dialog.getDialog().findViewById(R.id.iv_fruit_game_pear));
        assertTrue(LiveRoomHost.waitFor(() -> Store.L(me(), "gold") == before - 100
                && AppUser.getInstance().getUser().getuCoin() == before - 100, 8000));
        AppHost.run(500);
        LiveRoomHost.tap(dialog.getDialog().findViewById(R.id.iv_fruit_game_pear));
        assertTrue(LiveRoomHost.waitFor(() -> Store.L(me(), "gold") == before - 200
                && AppUser.getInstance().getUser().getuCoin() == before - 200, 8000));
        AppHost.run(500);
        // the pear shows the 200 he bet
        assertEquals("200", drawnText(dialog.getDialog().findViewById(R.id.tv_pear_coins)));
        // betting closes after the round's 30 s and the draw of round 1 comes to the room as a chat line
        String line = LanguageUtils.getString(R.string.live_util_livemessageparseutil_029) + 1
                + LanguageUtils.getString(R.string.live_util_livemessageparseutil_030);
        for (int i = 0; i < 60 && !AppHost.texts(room).toString().contains(line); i++) {
            AppHost.run(1000);
        }
        assertTrue(AppHost.texts(room).toString(), AppHost.texts(room).toString().contains(line));
        assertEquals(1, Store.L(Server.store().table("game_log").get(0), "phase"));
    }

    @Test
    public void fruitPointsBecomeCoinsOverTheSocketButNotMoreThanTheUserHas() throws Exception {
        Live2GameFruitActivity room = openFruitRoom();
        // the page's exchange button opens the exchange screen of the fruit game
        page(room).exchange();
        AppHost.run(500);
        Intent next = AppHost.nextStarted();
        assertEquals(LiveGGExchargeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("excharge_type", 0));
        Activity exchange = AppHost.launch(next);
        AppHost.run(3000);
        // /app/fruit/fruit_exchange_list.php: 300 fruit points, rows of 100, 500 and 1000
        assertEquals("300", drawnText(exchange.findViewById(R.id.tv_jifen_count)));
        ViewGroup rows = exchange.findViewById(R.id.ll_exchargeParent);
        assertEquals(3, rows.getChildCount());
        AppHost.screenshot(exchange, "fruit-exchange");
        long gold = Store.L(me(), "gold");
        // 500 is more than the user has: refused on the phone
        LiveRoomHost.tap(rows.getChildAt(1).findViewById(R.id.btn_excharge));
        AppHost.run(1000);
        assertTrue(toasts().toString(), toasts().contains("亲,积分不足~"));
        assertEquals(300, Store.L(Store.M(me(), "game_scores"), "fruit"));
        // 100 goes to the chat server's exchange and the screen shows the new balances
        LiveRoomHost.tap(rows.getChildAt(0).findViewById(R.id.btn_excharge));
        AppHost.run(3000);
        assertEquals(200, Store.L(Store.M(me(), "game_scores"), "fruit"));
        assertEquals(gold + 100, Store.L(me(), "gold"));
        assertEquals("200", drawnText(exchange.findViewById(R.id.tv_jifen_count)));
        assertEquals(String.valueOf(gold + 100), drawnText(exchange.findViewById(R.id.tv_coin_count)));
    }
}
