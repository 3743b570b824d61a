package com.cydero.m95xiu.login;

import static com.cydero.m95xiu.login.AccountSteps.row;
import static com.cydero.m95xiu.login.AccountSteps.s;
import static com.cydero.m95xiu.login.AccountSteps.tap;
import static com.cydero.m95xiu.login.AccountSteps.tapTitle;
import static com.cydero.m95xiu.login.AccountSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cydero.library.user.AppUser;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** B11 change password with the old one (AccountModifyPassActivity → /myprofile/editpassword.php). */
public class AccountModifyPassActivityTest extends AppTest {

    @After
    public void logOutQuietly() {
        AppUser.getInstance().logoutQuietly(RuntimeEnvironment.getApplication());
    }

    private static Activity open() throws Exception {
        AccountSteps.startAndLogIn("testuser1", "123456");
        assertTrue(AppUser.getInstance().isLoggedIn());
        return AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), AccountModifyPassActivity.class));
    }

    private static void type(Activity a, String oldPass, String newPass) {
        ((EditText) a.findViewById(R.id.edt_pw)).setText(oldPass);
        ((EditText) a.findViewById(R.id.edt_pw_confirm)).setText(newPass);
    }

    @Test
    public void newPasswordTakesTheNextLogin() throws Exception {
        Activity a = open();
        type(a, "123456", "abc12345");
        tapTitle(a, R.string.save);
        assertEquals("abc12345", row("testuser1").get("password"));
        assertTrue(a.isFinishing());
        AppUser.getInstance().logoutQuietly(RuntimeEnvironment.getApplication());
        AccountSteps.startAndLogIn("testuser1", "abc12345");
        assertTrue(AppUser.getInstance().isLoggedIn());
    }

    /** A wrong old password is refused by the server; a too short or all-digit new one never leaves the screen. */
    @Test
    public void wrongOldOrWeakNewPasswordKeepsTheOldOne() throws Exception {
        Activity a = open();
        type(a, "654321", "abc12345");
        tapTitle(a, R.string.save);
        assertEquals("原密码错误", toast());
        type(a, "123456", "ab1");
        tapTitle(a, R.string.save);
        assertEquals(s(R.string.tip_pass_num), toast());
        type(a, "123456", "12345678");
        tapTitle(a, R.string.save);
        assertEquals(s(R.string.tip_pass_char_num), toast());
        assertEquals("123456", row("testuser1").get("password"));
        assertFalse(a.isFinishing());
    }
}
