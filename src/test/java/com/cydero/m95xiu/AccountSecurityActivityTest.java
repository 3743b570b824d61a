/*
 * Walks testuser1 from the settings' account security row through the destroy page and its tips
 * dialog to LogoutActivity, where an SMS code decides whether the server marks the account
 * destroyed. logoutScreen builds on destroyPage and also asks for the code, so the tests can read
 * it from the server's smsCodes map for the bound phone. A third test logs in a user the server
 * already holds as leaving and undoes the deletion from the login dialog. The logout after each
 * test resets the shared user.
 */
package com.cydero.m95xiu;

import static com.cydero.m95xiu.login.AccountSteps.row;
import static com.cydero.m95xiu.login.AccountSteps.tap;
import static com.cydero.m95xiu.login.AccountSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.amvvm.phonelogin.LogoutActivity;
import com.cydero.m95xiu.login.AccountSteps;
import com.cydero.m95xiu.view.RegisterEditText;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** B15 delete the account (security → destroy page → tips dialog → LogoutActivity) and undo it at the next login. */
public class AccountSecurityActivityTest extends AppTest {

    @After
    public void logOutQuietly() {
        AppUser.getInstance().logoutQuietly(RuntimeEnvironment.getApplication());
    }

    /** testuser1 goes from the settings' account security row to the destroy page and opens its tips dialog. */
    private static FragmentActivity destroyPage() throws Exception {
        // openSettings logs testuser1 in and returns the settings screen; its rows are tapped by
        // their drawn text, not by ids.
        Activity settings = AccountSteps.openSettings("testuser1", "123456");
        AppHost.tap(settings, AccountSteps.s(R.string.account_security));
        Activity security = AccountSteps.next(AccountSecurityActivity.class);
        AppHost.tap(security, AccountSteps.s(R.string.account_destroy));
        FragmentActivity destroy = (FragmentActivity) AccountSteps.next(AccountDestroyActivity.class);
        // The destroy page must show the give-up text before the test continues, which confirms
        // the right page opened.
        assertTrue(AppHost.texts(destroy).toString(), AppHost.texts(destroy).contains(AccountSteps.s(R.string.account_destroy_give_up)));
        tap(destroy, R.id.tv_continue_destroy);
        return destroy;
    }

    private static Activity logoutScreen() throws Exception {
        FragmentActivity destroy = destroyPage();
        // Choosing to give up and destroy in the tips dialog leads to LogoutActivity; its get-code
        // tap asks the server to send a code.
        tap(AccountSteps.dialog(destroy, "AccountDestroyTipsDialogFragment"), R.id.tv_give_up_and_destroy);
        Activity logout = AccountSteps.next(LogoutActivity.class);
        tap(logout, R.id.tv_get_code);
        return logout;
    }

    /**
     * Sets the text of the RegisterEditText's inner EditText directly.
     */
    private static void typeCode(Activity logout, String code) {
        ((RegisterEditText) logout.findViewById(R.id.register_edit)).getEditText().setText(code);
    }

    @Test
    public void boundPhonesCodeMarksTheAccountDeleted() throws Exception {
        Activity logout = logoutScreen();
        // The code the server sent to testuser1's bound phone is read from its smsCodes map.
        String code = server.Server.store().smsCodes.get("13900000010");
        assertNotNull(code);
        typeCode(logout, code);
        tap(logout, R.id.tv_submit);
        // A correct code sets destroyed to 1 on the row, logs the user out and finishes the
        // screen.
        assertEquals(1, ((Number) row("testuser1").get("destroyed")).intValue());
        assertFalse(AppUser.getInstance().isLoggedIn());
        assertTrue(logout.isFinishing());
    }

    /** A wrong code deletes nothing; "think again" closes the destroy page. */
    @Test
    public void wrongCodeOrThinkingAgainKeepsTheAccount() throws Exception {
        Activity logout = logoutScreen();
        String code = server.Server.store().smsCodes.get("13900000010");
        // Picks a code sure to differ from the real one: 000000, or 111111 when the real code is
        // 000000.
        typeCode(logout, code.equals("000000") ? "111111" : "000000");
        tap(logout, R.id.tv_submit);
        assertEquals("验证码错误", toast());
        // A missing destroyed key and a zero value both count as not destroyed.
        assertFalse(row("testuser1").containsKey("destroyed") && ((Number) row("testuser1").get("destroyed")).intValue() != 0);
        assertTrue(AppUser.getInstance().isLoggedIn());

        // A second walk opens the tips dialog again, this time to check its text and its
        // think-again button.
        FragmentActivity destroy = destroyPage();
        View tips = AccountSteps.dialog(destroy, "AccountDestroyTipsDialogFragment");
        assertTrue(AppHost.texts(tips).toString(), AppHost.texts(tips).contains(AccountSteps.s(R.string.account_destroy_tips)));
        tap(tips, R.id.tv_think_again);
        assertTrue(destroy.isFinishing());
    }

    /** leaving_user's login is answered "being deleted"; the dialog's undo restores the account. */
    @Test
    public void undoAtLoginRestoresTheAccount() throws Exception {
        // leaving_user's login does not complete; the login screen shows the revocation dialog
        // instead.
        FragmentActivity login = AccountSteps.startAndLogIn("leaving_user", "bye12345");
        assertFalse(AppUser.getInstance().isLoggedIn());
        tap(AccountSteps.dialog(login, "RevocationAccountDestroyTipsDialogFragment"), R.id.tv_revocation_destroy_request);
        // The undo sets destroyed back to 0, and a fresh login then succeeds.
        assertEquals(0, ((Number) row("leaving_user").get("destroyed")).intValue());
        AccountSteps.startAndLogIn("leaving_user", "bye12345");
        assertTrue(AppUser.getInstance().isLoggedIn());
    }
}
