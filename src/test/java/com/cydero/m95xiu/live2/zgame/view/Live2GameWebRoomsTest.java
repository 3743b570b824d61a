package com.cydero.m95xiu.live2.zgame.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydero.library.livegame.R;
import com.cydero.m95xiu.amvvm.login.LoginTypeActivity;
import com.cydero.m95xiu.amvvm.login.LoginViewModle;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.zgame.Live2GameBaseActivity;
import com.cydero.m95xiu.live2.zgame.LiveGGExchargeActivity;
import com.cydero.m95xiu.live2.zgame.vm.LiveGameViewModel;
import com.cydero.m95xiu.live2.zgame.webview.LiveGameBaseGameWebView2;
import com.welraro.android.sdk.widget.XiuWebView;

import host.AppHost;
import host.AppTest;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import server.Server;
import server.Store;

/** L16: the web game rooms (guess, pumpkin, hide-and-seek, gopher) and the guess points' exchange over HTTP. */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class Live2GameWebRoomsTest extends AppTest {

    private Activity login;

    private void logIn() throws Exception {
        AppHost.launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        AppHost.run(3000);
        login = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), LoginTypeActivity.class));
        ((LoginViewModle) ((LoginTypeActivity) login).vm()).loginByAccount("testuser1", "123456");
        AppHost.run(4000);
        while (AppHost.nextStarted() != null) {
            // the start's and the login's next screens are not needed here
        }
    }

    /** Opens the room the gate started, waits for the chat server, and has its page send a game request. */
    private static Live2GameBaseActivity openAndAsk(Class<?> type, String game, long rid) throws Exception {
        AppHost.run(1000);
        Intent intent = AppHost.nextStarted();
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
        logIn();
        assertTrue(LiveAppUtil.enterLiveRoomSecond(login));
        openAndAsk(Live2GamePumpkinActivity.class, "pumpkin", 33221155L);
        assertTrue(LiveAppUtil.enterLiveRoomThird(login));
        openAndAsk(Live2GameHideAndSeekActivity.class, "hideandseek", 33221166L);
        assertTrue(LiveAppUtil.enterLiveRoomFourth(login));
        openAndAsk(Live2GameGopherActivity.class, "gopher", 19025826L);
    }

    @Test
    public void guessPointsBecomeCoinsOverHttp() throws Exception {
        logIn();
        assertTrue(LiveAppUtil.enterLiveRoom(login));
        Live2GameBaseActivity room = openAndAsk(Live2GameGuessActivity.class, "guess", 10415094L);
        page(room).exchange();
        AppHost.run(500);
        Intent next = AppHost.nextStarted();
        assertEquals(LiveGGExchargeActivity.class.getName(), next.getComponent().getClassName());
        Activity exchange = AppHost.launch(next);
        AppHost.run(3000);
        assertEquals("800", ((TextView) exchange.findViewById(R.id.tv_jifen_count)).getText().toString());
        long gold = Store.L(me(), "gold");
        ViewGroup rows = exchange.findViewById(R.id.ll_exchargeParent);
        // the 500 row: /recreation/guess_exchange.php
        rows.getChildAt(1).findViewById(R.id.btn_excharge).performClick();
        AppHost.run(3000);
        assertEquals(300, Store.L(Store.M(me(), "game_scores"), "guess"));
        assertEquals(gold + 500, Store.L(me(), "gold"));
        assertEquals("300", ((TextView) exchange.findViewById(R.id.tv_jifen_count)).getText().toString());
    }
}
