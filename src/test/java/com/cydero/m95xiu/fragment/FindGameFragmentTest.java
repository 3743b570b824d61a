package com.cydero.m95xiu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.amain.view.MainActivity;
import com.cydero.m95xiu.amvvm.login.LoginTypeActivity;
import com.cydero.m95xiu.amvvm.login.LoginViewModle;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.zgame.view.Live2GameFruitActivity;
import com.fenretia.android.xiu.R;

import com.cydero.m95xiu.MainFlow;

import host.AppHost;
import host.AppTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** E2: the Find tab's game tiles open the game rooms; the tiles and the rooms are gated by login and wealth level. */
public class FindGameFragmentTest extends AppTest {

    /** Starts the app, logs the user in and opens the main screen's Find tab, then taps its drawn games title. */
    private static FragmentActivity findTab(String user, String pass) throws Exception {
        AppHost.launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        AppHost.run(3000);
        Intent mainIntent = null;
        for (Intent next = AppHost.nextStarted(); next != null; next = AppHost.nextStarted()) {
            if (next.getComponent() != null && MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                mainIntent = next;
            }
        }
        assertNotNull(mainIntent);
        Activity login = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), LoginTypeActivity.class));
        ((LoginViewModle) ((LoginTypeActivity) login).vm()).loginByAccount(user, pass);
        AppHost.run(4000);
        while (AppHost.nextStarted() != null) {
            // the login's next screens are not needed here
        }
        FragmentActivity main = (FragmentActivity) AppHost.launch(mainIntent);
        AppHost.run(2000);
        // the Find tab, then its games page (after the rankings hub)
        AppHost.tap(main, "发现");
        AppHost.run(2000);
        AppHost.tap(main, RuntimeEnvironment.getApplication().getString(R.string.find_title_game));
        AppHost.settle(main);
        return main;
    }

    @Test
    public void fruitTileOpensTheFruitRoom() throws Exception {
        FragmentActivity main = findTab("fan_wang", "wang1234");
        FindGameFragment games = MainFlow.find(main.getSupportFragmentManager(), FindGameFragment.class);
        assertNotNull(games);
        // the session's five game switches, each at level 3, which the user has: five tiles drawn
        List<View> tiles = new ArrayList<>();
        for (int i = 0; i < games.gvFindGame.getChildCount(); i++) {
            View tile = games.gvFindGame.getChildAt(i).findViewById(R.id.iv_menu);
            if (AppHost.drawn(tile)) {
                tiles.add(tile);
            }
        }
        assertEquals(5, tiles.size());
        // the first tile, the fruit game (水果机), as drawn
        AppHost.tap(tiles.get(0));
        AppHost.run(500);
        Intent room = AppHost.nextStarted();
        assertNotNull(room);
        assertEquals(Live2GameFruitActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(7874307, ((com.cydero.m95xiu.live2.bean.AnchorBean) room.getExtras().getSerializable("anchor_msg")).getUid());
    }

    @Test
    public void guestAndLowLevelUserAreTurnedBackAtTheRoomGate() throws Exception {
        AppHost.launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        AppHost.run(3000);
        while (AppHost.nextStarted() != null) {
            // the start's next screens are not needed here
        }
        Activity login = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), LoginTypeActivity.class));
        // a guest: the gate (the tile's, also the main page banner's and the settings page's) asks for a login first
        assertFalse(LiveAppUtil.enterLiveRoomAndFinish(login));
        AppHost.run(500);
        assertEquals(LoginTypeActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        // testuser2 is at wealth level 1, the games ask for 3: no tile, and the gate names the level needed
        ((LoginViewModle) ((LoginTypeActivity) login).vm()).loginByAccount("testuser2", "123456");
        AppHost.run(4000);
        while (AppHost.nextStarted() != null) {
            // the login's next screens are not needed here
        }
        assertFalse(com.cydero.m95xiu.live2.util.LiveShareData.getInstance().isFgbEnabled());
        assertFalse(LiveAppUtil.enterLiveRoomAndFinish(login));
        AppHost.run(500);
        assertNull(AppHost.nextStarted());
        String toast = ShadowToast.getLatestToast().getView() instanceof TextView
                ? ((TextView) ShadowToast.getLatestToast().getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.endsWith(LanguageUtils.getString(R.string.live_can_come_in)));
    }
}
