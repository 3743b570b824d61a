package com.cydero.library.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cydero.m95xiu.amvvm.login.LoginViewModleTest;

import host.AppHost;
import host.AppTest;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** B14 log out, and the login kept across a restart (AppUser reads the saved user back). */
public class AppUserTest extends AppTest {

    /** Leaves no one logged in for the tests after these (AppUser lives on in the test JVM). */
    @After
    public void logOutQuietly() {
        AppUser.getInstance().logoutQuietly(RuntimeEnvironment.getApplication());
    }

    @Test
    public void logoutLeavesNobodyLoggedIn() throws Exception {
        LoginViewModleTest.logInByAccount("testuser1", "123456");
        assertTrue(AppUser.getInstance().isLoggedIn());
        AppUser.getInstance().logout(RuntimeEnvironment.getApplication());
        AppHost.run(500);
        assertFalse(AppUser.getInstance().isLoggedIn());
        assertEquals(0, AppUser.getInstance().getUser().getuId());
        assertTrue(android.text.TextUtils.isEmpty(AppUser.getInstance().getUser().getuSessionId()));
    }

    @Test
    public void loginIsReadBackAfterRestart() throws Exception {
        LoginViewModleTest.logInByAccount("testuser2", "123456");
        String sid = AppUser.getInstance().getUser().getuSessionId();
        // a restart: the process's AppUser is gone, the saved preferences and database stay
        Field f = AppUser.class.getDeclaredField("instance");
        f.setAccessible(true);
        EventBus.getDefault().unregister(f.get(null));
        f.set(null, null);
        assertTrue(AppUser.getInstance().isLoggedIn());
        assertEquals(100011, AppUser.getInstance().getUser().getuId());
        assertEquals(sid, AppUser.getInstance().getUser().getuSessionId());
        assertEquals(50, AppUser.getInstance().getUser().getuCoin());
        // and the start (Welcome, session check) keeps the user and skips the login choice
        android.content.Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        AppHost.launch(launch);
        AppHost.run(3000);
        StringBuilder started = new StringBuilder();
        for (android.content.Intent next = AppHost.nextStarted(); next != null; next = AppHost.nextStarted()) {
            started.append(next.getComponent()).append(' ');
        }
        assertTrue(started.toString(), started.toString().contains("MainActivity"));
        assertFalse(started.toString(), started.toString().contains("LoginTypeActivity"));
        assertTrue(AppUser.getInstance().isLoggedIn());
        assertEquals(100011, AppUser.getInstance().getUser().getuId());
    }
}
