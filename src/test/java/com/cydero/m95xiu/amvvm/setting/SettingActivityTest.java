/*
 * Exercises the settings screen opened for testuser1, the change-password screen reached from it,
 * and account switching from the Mine tab. Server-side switches are checked against the user's row
 * in the store. The sound switch is checked against AppUser and shared preferences, and cache
 * clearing against a file on disk. The shared steps come from AccountSteps (s for strings, tap,
 * tapTitle, toast, row, dialog, next). A quiet logout after each test leaves nobody logged in for
 * the next.
 */
package com.cydero.m95xiu.amvvm.setting;

import static com.cydero.m95xiu.login.AccountSteps.row;
import static com.cydero.m95xiu.login.AccountSteps.s;
import static com.cydero.m95xiu.login.AccountSteps.tap;
import static com.cydero.m95xiu.login.AccountSteps.tapTitle;
import static com.cydero.m95xiu.login.AccountSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.MyAccountsActivity;
import com.cydero.m95xiu.login.AccountModifyPassActivity;
import com.cydero.m95xiu.login.AccountSteps;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * K1 the settings screen the Mine tab opens (its rows drawn, a server switch, a local switch, clearing the cache),
 * B14 logging out from its row, B11 changing the password from its row; B13 switching account from the Mine tab.
 */
public class SettingActivityTest extends AppTest {

    @After
    public void logOutQuietly() {
        AppUser.getInstance().logoutQuietly(RuntimeEnvironment.getApplication());
    }

    private static FragmentActivity open() throws Exception {
        return AccountSteps.openSettings("testuser1", "123456");
    }

    private static Map<String, Object> me() {
        return server.Server.store().userByName("testuser1");
    }

    @Test
    public void rowsAreDrawnAndPraiseSwitchIsTurnedOffAtTheServer() throws Exception {
        // AccountSteps.openSettings logs in with the given account and returns the settings
        // screen.
        Activity a = open();
        // each row drawn as the user scrolls down the page, top to bottom
        for (int label : new int[] {R.string.account_security, R.string.setting_remind, R.string.setting_clean_cache,
                R.string.setting_change_language, R.string.setting_about, R.string.setting_version, R.string.logout}) {
            // scrolledTo looks for the label by scrolling the page; the message lists the texts
            // drawn, so a missing row shows what was there instead.
            assertNotNull(s(label) + " in " + AppHost.texts(a), AppHost.scrolledTo(a.getWindow().getDecorView(), s(label)));
        }
        assertTrue(AppUser.getInstance().isPraiseOpen());
        tap(a, R.id.btn_off_praise);
        // Turning the switch off leaves praise_open at 0 in the store's row and flips AppUser's
        // copy to match.
        assertEquals(0L, server.Store.L(me(), "praise_open"));
        assertFalse(AppUser.getInstance().isPraiseOpen());
        assertEquals(a.getString(R.string.xiu_close_parise_sucess), toast());
    }

    @Test
    public void hidingNeedsTheDiamondVipAndAsksNothing() throws Exception {
        Activity a = open();   // testuser1 holds the plain VIP
        tap(a, R.id.btn_off_hide);
        // The diamond-VIP toast together with no hidden field on the row shows the switch was
        // refused.
        assertFalse(me().containsKey("hidden"));
        assertEquals(a.getString(R.string.xiu_buy_dimand_vip), toast());
    }

    @Test
    public void soundSwitchIsKeptOnTheDevice() throws Exception {
        Activity a = open();
        int before = AppUser.getInstance().getSettings().getSet_audio_switch();
        tap(a, R.id.btn_off_sound);
        // 1 - before flips a 0/1 flag: 0 becomes 1 and 1 becomes 0.
        assertEquals(1 - before, AppUser.getInstance().getSettings().getSet_audio_switch());
        // the stored copy, as the next start reads it
        assertEquals(1 - before, a.getSharedPreferences(a.getPackageName() + "_preferences", 0).getInt("Set_audio_switch", -1));
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        Activity a = open();
        // A 1 KB file in the cache directory gives the clearing something to delete.
        File junk = new File(a.getCacheDir(), "old-gift.png");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[1024]);
        }
        AppHost.tap(a, s(R.string.setting_clean_cache));
        AppHost.run(3000);
        assertFalse(junk.exists());
        assertEquals(a.getString(R.string.xiu_clear_sucess), toast());
    }

    @Test
    public void refusedStorageTakesTheWaitAway() throws Exception {
        FragmentActivity a = open();
        // the user refused the storage permission for good when it was asked before
        for (String p : new String[] {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}) {
            org.robolectric.Shadows.shadowOf(a.getApplication()).denyPermissions(p);
            com.welraro.android.sdk.util.SdkShareData.getInstance().savePermissionRequestTime(p, 1);
        }
        AppHost.tap(a, s(R.string.setting_clean_cache));
        AppHost.run(1000);
        // With storage refused for good, no ProgressDialogView fragment is left after the tap, so
        // no wait dialog hangs on screen.
        assertEquals(null, a.getSupportFragmentManager().findFragmentByTag("ProgressDialogView"));
    }

    /** B14: the logout row asks, its "sure" logs out and closes the settings. */
    @Test
    public void logoutRowLogsOut() throws Exception {
        FragmentActivity a = open();
        AppHost.tap(a, s(R.string.logout));
        AppHost.run(1000);
        // The confirmation dialog is found by its NormalDialogFragment tag, and its tv_sure
        // confirms the logout.
        tap(AccountSteps.dialog(a, "NormalDialogFragment"), R.id.tv_sure);
        assertFalse(AppUser.getInstance().isLoggedIn());
        assertTrue(a.isFinishing());
    }

    // ---- B11 change password, from the settings row

    private static Activity modifyPass() throws Exception {
        Activity settings = open();
        AppHost.tap(settings, s(R.string.modify_password));
        // AccountSteps.next gives the change-password screen the settings row asked to start.
        return AccountSteps.next(AccountModifyPassActivity.class);
    }

    /**
     * The old password goes into edt_pw and the new one into edt_pw_confirm.
     */
    private static void type(Activity a, String oldPass, String newPass) {
        ((EditText) a.findViewById(R.id.edt_pw)).setText(oldPass);
        ((EditText) a.findViewById(R.id.edt_pw_confirm)).setText(newPass);
    }

    @Test
    public void newPasswordTakesTheNextLogin() throws Exception {
        Activity a = modifyPass();
        assertTrue(AppHost.drawn(a.findViewById(R.id.edt_pw_confirm)));
        type(a, "123456", "abc12345");
        // Save sits in the title bar, so it is tapped through tapTitle and not by view id.
        tapTitle(a, R.string.save);
        assertEquals("abc12345", row("testuser1").get("password"));
        assertTrue(a.isFinishing());
        AppUser.getInstance().logoutQuietly(RuntimeEnvironment.getApplication());
        // A fresh start and login with the new password shows the server accepts it.
        AccountSteps.startAndLogIn("testuser1", "abc12345");
        assertTrue(AppUser.getInstance().isLoggedIn());
    }

    /** A wrong old password is refused by the server; a too short or all-digit new one never leaves the screen. */
    @Test
    public void wrongOldOrWeakNewPasswordKeepsTheOldOne() throws Exception {
        Activity a = modifyPass();
        type(a, "654321", "abc12345");
        tapTitle(a, R.string.save);
        assertEquals("原密码错误", toast());
        // "ab1" is too short and "12345678" is all digits; each gets its own toast.
        type(a, "123456", "ab1");
        tapTitle(a, R.string.save);
        assertEquals(s(R.string.tip_pass_num), toast());
        type(a, "123456", "12345678");
        tapTitle(a, R.string.save);
        assertEquals(s(R.string.tip_pass_char_num), toast());
        // None of the three refused attempts changed the stored password.
        assertEquals("123456", row("testuser1").get("password"));
        assertFalse(a.isFinishing());
    }

    // ---- B13 switch account, from the Mine tab

    /** testuser1 then testuser2 log in; the Mine tab's account button lists both, the current one first. */
    private static Activity twoSavedAccounts() throws Exception {
        AccountSteps.startAndLogIn("testuser1", "123456");
        // Logging in as testuser2 after testuser1 leaves both accounts saved; the Mine tab's
        // btn_change opens their list.
        AccountSteps.tapMine(AccountSteps.mineTab("testuser2", "123456"), R.id.btn_change);
        Activity a = AccountSteps.next(MyAccountsActivity.class);
        List<String> texts = AppHost.texts(a);
        assertTrue(texts.toString(), texts.contains("testuser1") && texts.contains("testuser2"));
        return a;
    }

    /** A tap on the drawn row that shows the account. */
    private static void tapAccount(Activity a, String name) {
        ListView list = a.findViewById(R.id.prt_list);
        View row = AppHost.shown(list, name);
        assertTrue(name + " not drawn", row != null);
        // The shown view can be a text inside the row, so parents are climbed until the ListView's
        // direct child, the view that getPositionForView takes.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        int position = list.getPositionForView(row);
        // performItemClick fires the list's item click listener with the row's position and id, as
        // a tap on the row would.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        AppHost.run(3000);
    }

    @Test
    public void tapOnSavedAccountSwitchesToIt() throws Exception {
        Activity a = twoSavedAccounts();
        // 100011 is testuser2's id, the current account before the switch.
        assertEquals(100011, AppUser.getInstance().getUser().getuId());
        tapAccount(a, "testuser1");
        assertTrue(AppUser.getInstance().isLoggedIn());
        assertEquals(100010, AppUser.getInstance().getUser().getuId());
        // The saved accounts put the current one first, so after the switch testuser1 leads the
        // list.
        assertEquals(100010, MyAccountsActivity.getSP2Datas().getFirst().uid);
        assertTrue(a.isFinishing());
    }

    /** A saved session the server no longer holds asks for that account's password instead. */
    @Test
    public void expiredSavedSessionOpensLogin() throws Exception {
        Activity a = twoSavedAccounts();
        // Removing every stored session for uid 100010 leaves testuser1's saved session unknown to
        // the server.
        server.Server.store().table("sessions").removeIf(s -> ((Number) s.get("uid")).longValue() == 100010);
        tapAccount(a, "testuser1");
        assertFalse(AppUser.getInstance().isLoggedIn());
        android.content.Intent login = AppHost.nextStarted();
        // Start requests are drained until one carries SELECT_ACCOUNT, skipping any starts before
        // it; a null means no such request was made.
        while (login != null && login.getStringExtra(MyAccountsActivity.SELECT_ACCOUNT) == null) {
            login = AppHost.nextStarted();
        }
        assertTrue(login != null);
        assertEquals("testuser1", login.getStringExtra(MyAccountsActivity.SELECT_ACCOUNT));
    }
}
