/*
 * Drives the app from its launch to the PC recharge screen as a guest, created by backing out of
 * the login choice, then fills the account dialog shown there and checks both the server's users
 * table and the in-memory user. Each test must call guestOnPcPay first, because the dialog only
 * exists on the screen it returns. The @After logout keeps the shared AppUser singleton from
 * carrying a user into later tests. The first test checks that a completed account keeps the
 * guest's id; the second shows a too-short account refused by the app and a taken one refused by
 * the server.
 */
package com.cydero.library.dobyfunction.dialog;

import static com.cydero.m95xiu.login.AccountSteps.tap;
import static com.cydero.m95xiu.login.AccountSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cj.xinhai.show.pay.activity.PayCoreActivity;
import com.cj.xinhai.show.pay.activity.PcPayActivity;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.MainFlow;
import com.cydero.m95xiu.amain.fragment.MineFragment;
import com.cydero.m95xiu.amain.view.MainActivity;
import com.cydero.m95xiu.amvvm.login.LoginTypeActivity;
import com.cydero.m95xiu.login.AccountSteps;
import com.cydero.m95xiu.view.AgreementView;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** B9 a quick-registered guest completes the account (PersionalDialogFragment on the PC recharge page → /user/alter_info.php), reading and tapping the drawn dialog. */
public class PersionalDialogFragmentTest extends AppTest {

    /**
     * Runs after each test so the next one starts with nobody logged in on the shared AppUser.
     */
    @After
    public void logOutQuietly() {
        AppUser.getInstance().logoutQuietly(RuntimeEnvironment.getApplication());
    }

    /**
     * The app's start, a guest by the login choice's back key, then the Mine tab's recharge and the recharge
     * screen's PC recharge, which asks the guest for an account.
     */
    private static FragmentActivity guestOnPcPay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent starts the app's first screen, which goes on to request both the
        // main screen and the login choice.
        AppHost.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Intent main = null;
        Intent choice = null;
        // Polls up to 100 times, 100 ms apart, draining every started intent each round, until
        // both screens have been seen; after about 10 s of simulated time the loop ends either
        // way.
        for (int i = 0; i < 100 && (main == null || choice == null); i++) {
            AppHost.run(100);
            for (Intent next = AppHost.nextStarted(); next != null; next = AppHost.nextStarted()) {
                // An intent without a component counts as an empty class name, so it matches
                // neither screen.
                String screen = next.getComponent() == null ? "" : next.getComponent().getClassName();
                // If a screen is started more than once, the last matching intent is the one kept.
                main = MainActivity.class.getName().equals(screen) ? next : main;
                choice = LoginTypeActivity.class.getName().equals(screen) ? next : choice;
            }
        }
        Activity login = AppHost.launch(choice);
        ((AgreementView) login.findViewById(R.id.agv_view)).setChecked(true);
        login.onBackPressed();
        AppHost.run(3000);
        assertTrue(AppUser.getInstance().isGuest());
        // The guest's register type is 6 here; the second test checks it is still 6 after both
        // refused attempts.
        assertEquals(6, AppUser.getInstance().getUser().getuRegisterType());
        FragmentActivity home = (FragmentActivity) AppHost.launch(main);
        AppHost.run(2000);
        AccountSteps.drain();
        AppHost.tap(home.findViewById(R.id.rl_mine));
        AppHost.run(2000);
        // The recharge button leads to PayCoreActivity, whose PC item leads to PcPayActivity, the
        // page returned.
        AccountSteps.tapMine(MainFlow.find(home.getSupportFragmentManager(), MineFragment.class), R.id.btn_wealth_recharge);
        Activity pay = AccountSteps.next(PayCoreActivity.class);
        AppHost.tap(pay.findViewById(R.id.payitem_ac_paycore_btn_pc));
        return (FragmentActivity) AccountSteps.next(PcPayActivity.class);
    }

    /**
     * Writes the dialog's three fields directly, with no typing events.
     */
    private static void fill(View d, String nick, String account, String password) {
        ((EditText) d.findViewById(R.id.et_new_nick)).setText(nick);
        ((EditText) d.findViewById(R.id.et_new_accout)).setText(account);
        ((EditText) d.findViewById(R.id.et_new_password)).setText(password);
    }

    @Test
    public void guestGetsAccountAndPassword() throws Exception {
        FragmentActivity page = guestOnPcPay();
        // The guest's id is read before the dialog opens so the test can prove the completed
        // account reuses it rather than making a new user.
        int uid = AppUser.getInstance().getUser().getuId();
        View d = AccountSteps.dialog(page, "InputDialogFragment");
        assertTrue(AppHost.texts(d).toString(), AppHost.texts(d).contains(AccountSteps.s(R.string.persional_tip1)));
        fill(d, "小鱼儿", "fish_2024", "fish1234");
        tap(d, R.id.tv_sure);
        // Lets 1000 ms pass so the server's answer is in before the row is read.
        AccountSteps.later(1000);
        Map<String, Object> row = AccountSteps.row("fish_2024");
        // The row found by the new account name holds the guest's id, the plain password and the
        // nickname.
        assertEquals(uid, ((Number) row.get("id")).intValue());
        assertEquals("fish1234", row.get("password"));
        assertEquals("小鱼儿", row.get("nickname"));
        assertEquals("fish_2024", AppUser.getInstance().getUser().getuName());
        // The recharge page's account label shows the new name once the in-memory user is updated.
        assertTrue(((TextView) page.findViewById(R.id.tv_account)).getText().toString().contains("fish_2024"));
    }

    /** A short account never leaves the dialog; one another user holds is refused by the server. */
    @Test
    public void shortOrTakenAccountIsRefused() throws Exception {
        FragmentActivity page = guestOnPcPay();
        View d = AccountSteps.dialog(page, "InputDialogFragment");
        // "fish" has four characters; the app answers with the t_user message, and the null row
        // check below confirms the server never stored it.
        fill(d, "小鱼儿", "fish", "fish1234");
        tap(d, R.id.tv_sure);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.t_user), toast());
        // The same dialog stays open for the second try; testuser1 already exists, so the refusal
        // comes back from the server.
        fill(d, "小鱼儿", "testuser1", "fish1234");
        tap(d, R.id.tv_sure);
        assertEquals("该账号已被使用", toast());
        // testuser1 keeps its password 123456, so the taken-account attempt changed nothing on the
        // server.
        assertEquals("123456", AccountSteps.row("testuser1").get("password"));
        assertNull(AccountSteps.row("fish"));
        assertEquals(6, AppUser.getInstance().getUser().getuRegisterType());
    }
}
