package com.cydero.m95xiu.amvvm.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.StoreFlow;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** K1: the settings screen: a server switch (/app/user/system_setting.php), a local switch, clearing the cache. */
public class SettingActivityTest extends AppTest {

    private static Activity open() throws Exception {
        StoreFlow.startAndLogIn("testuser1", "123456");
        return StoreFlow.open(Go.settingActivity(RuntimeEnvironment.getApplication()));
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private static Map<String, Object> me() {
        return server.Server.store().userByName("testuser1");
    }

    @Test
    public void praiseSwitchIsTurnedOffAtTheServer() throws Exception {
        Activity a = open();
        assertTrue(AppUser.getInstance().isPraiseOpen());
        a.findViewById(R.id.btn_off_praise).performClick();
        AppHost.run(3000);
        assertTrue(me().containsKey("praise_open"));
        assertEquals(0L, server.Store.L(me(), "praise_open"));
        assertFalse(AppUser.getInstance().isPraiseOpen());
        assertEquals(a.getString(R.string.xiu_close_parise_sucess), toast());
    }

    @Test
    public void hidingNeedsTheDiamondVipAndAsksNothing() throws Exception {
        Activity a = open();   // testuser1 holds the plain VIP
        a.findViewById(R.id.btn_off_hide).performClick();
        AppHost.run(2000);
        assertFalse(me().containsKey("hidden"));
        assertEquals(a.getString(R.string.xiu_buy_dimand_vip), toast());
    }

    @Test
    public void soundSwitchIsKeptOnTheDevice() throws Exception {
        Activity a = open();
        int before = AppUser.getInstance().getSettings().getSet_audio_switch();
        a.findViewById(R.id.btn_off_sound).performClick();
        AppHost.run(500);
        assertEquals(1 - before, AppUser.getInstance().getSettings().getSet_audio_switch());
        // the stored copy, as the next start reads it
        assertEquals(1 - before, a.getSharedPreferences(a.getPackageName() + "_preferences", 0).getInt("Set_audio_switch", -1));
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        Activity a = open();
        File junk = new File(a.getCacheDir(), "old-gift.png");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[1024]);
        }
        a.findViewById(R.id.rl_clean_cache).performClick();
        AppHost.run(3000);
        assertFalse(junk.exists());
        assertEquals(a.getString(R.string.xiu_clear_sucess), toast());
    }
}
