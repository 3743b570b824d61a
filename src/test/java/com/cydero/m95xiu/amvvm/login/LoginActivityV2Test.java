package com.cydero.m95xiu.amvvm.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.view.ActionEditText;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** B2 on screen: the account login page the login choice's "more" opens. */
public class LoginActivityV2Test extends AppTest {

    @After
    public void logOutQuietly() {
        AppUser.getInstance().logoutQuietly(RuntimeEnvironment.getApplication());
    }

    /** The account login page as the login choice's "more" opens it. */
    public static Activity openAccountLogin() throws Exception {
        LoginTypeActivity choice = LoginTypeActivityTest.startAsGuest();
        choice.findViewById(R.id.btn_login_more).performClick();
        return AppHost.launch(LoginTypeActivityTest.awaitStarted(LoginActivityV2.class));
    }

    private static void type(Activity a, int field, String text) {
        ((ActionEditText) a.findViewById(field)).getEditText().setText(text);
    }

    @Test
    public void typedAccountAndPasswordLogIn() throws Exception {
        Activity a = openAccountLogin();
        type(a, R.id.et_account, "testuser1");
        type(a, R.id.et_password, "123456");
        LoginTypeActivityTest.tap(a.findViewById(R.id.btn_login));
        LoginTypeActivityTest.await(() -> AppUser.getInstance().isLoggedIn());
        assertTrue(AppUser.getInstance().isLoggedIn());
        assertEquals(100010, AppUser.getInstance().getUser().getuId());
        AppHost.run(500);
        assertTrue("the login page closes", a.isFinishing());
    }

    @Test
    public void loginButtonWaitsForBothFields() throws Exception {
        Activity a = openAccountLogin();
        assertFalse(a.findViewById(R.id.btn_login).isEnabled());
        type(a, R.id.et_account, "testuser1");
        assertFalse(a.findViewById(R.id.btn_login).isEnabled());
        type(a, R.id.et_password, "123456");
        assertTrue(a.findViewById(R.id.btn_login).isEnabled());
    }
}
