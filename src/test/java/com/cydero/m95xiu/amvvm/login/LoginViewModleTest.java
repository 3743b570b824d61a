package com.cydero.m95xiu.amvvm.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.view.AgreementView;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.SharePreUtils;

import host.AppHost;
import host.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** B2 account login (LoginViewModle.loginByAccount) and B6 guest quick register (LoginTypeActivity back). */
public class LoginViewModleTest extends AppTest {

    /** Leaves no one logged in for the tests after these (AppUser lives on in the test JVM). */
    @After
    public void logOutQuietly() {
        AppUser.getInstance().logoutQuietly(RuntimeEnvironment.getApplication());
    }

    /** The login choice screen's LoginViewModle logs in with account and password (what LoginActivityV2's button calls). */
    public static LoginTypeActivity logInByAccount(String name, String password) throws Exception {
        LoginTypeActivity a = (LoginTypeActivity) AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), LoginTypeActivity.class));
        ((LoginViewModle) a.vm()).loginByAccount(name, password);
        AppHost.run(3000);
        return a;
    }

    @Test
    public void accountLoginHoldsTheUser() throws Exception {
        Activity a = logInByAccount("testuser1", "123456");
        assertTrue(AppUser.getInstance().isLoggedIn());
        assertEquals(100010, AppUser.getInstance().getUser().getuId());
        assertEquals(500000, AppUser.getInstance().getUser().getuCoin());
        assertFalse(AppUser.getInstance().getUser().getuSessionId().isEmpty());
        assertTrue("login screen closes", a.isFinishing());
    }

    /** The user saved for the next start keeps no copy of the typed password. */
    @Test
    public void accountLoginSavesNoPassword() throws Exception {
        logInByAccount("testuser1", "123456");
        assertTrue(AppUser.getInstance().isLoggedIn());
        String saved = SharePreUtils.getString4("user_json", "");
        assertFalse(saved, saved.contains("123456"));
    }

    @Test
    public void wrongPasswordLeavesNobodyLoggedIn() throws Exception {
        logInByAccount("testuser1", "654321");
        assertFalse(AppUser.getInstance().isLoggedIn());
        assertFalse(AppUser.getInstance().getUser().getuId() == 100010);
    }

    @Test
    public void guestQuickRegisterOnBackLogsInAGuest() throws Exception {
        Activity a = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), LoginTypeActivity.class));
        ((AgreementView) a.findViewById(R.id.agv_view)).setChecked(true);
        a.onBackPressed();
        AppHost.run(3000);
        assertTrue(AppUser.getInstance().isLoggedIn());
        assertTrue(AppUser.getInstance().isGuest());
        assertTrue(AppUser.getInstance().getUser().getuNickName(), AppUser.getInstance().getUser().getuNickName().startsWith("游客"));
        assertTrue(a.isFinishing());
    }
}
