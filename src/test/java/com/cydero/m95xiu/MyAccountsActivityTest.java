package com.cydero.m95xiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.bean.AccountBean;
import com.cydero.m95xiu.login.AccountSteps;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** B13 switch account: the accounts saved at login (MyAccountsActivity), a tap switches by the saved session. */
public class MyAccountsActivityTest extends AppTest {

    @After
    public void logOutQuietly() {
        AppUser.getInstance().logoutQuietly(RuntimeEnvironment.getApplication());
    }

    /** testuser1 then testuser2 log in; the accounts screen lists both, the current one first. */
    private static Activity twoSavedAccounts() throws Exception {
        AccountSteps.startAndLogIn("testuser1", "123456");
        AccountSteps.startAndLogIn("testuser2", "123456");
        assertEquals(100011, AppUser.getInstance().getUser().getuId());
        Activity a = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MyAccountsActivity.class));
        ListView list = a.findViewById(R.id.prt_list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(100011, ((AccountBean) list.getAdapter().getItem(0)).uid);
        return a;
    }

    private static void tapAccount(Activity a, int position) {
        ListView list = a.findViewById(R.id.prt_list);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        AppHost.run(3000);
    }

    @Test
    public void tapOnSavedAccountSwitchesToIt() throws Exception {
        Activity a = twoSavedAccounts();
        tapAccount(a, 1);
        assertTrue(AppUser.getInstance().isLoggedIn());
        assertEquals(100010, AppUser.getInstance().getUser().getuId());
        assertEquals(100010, MyAccountsActivity.getSP2Datas().getFirst().uid);
        assertTrue(a.isFinishing());
    }

    /** A saved session the server no longer holds asks for that account's password instead. */
    @Test
    public void expiredSavedSessionOpensLogin() throws Exception {
        Activity a = twoSavedAccounts();
        server.Server.store().t("sessions").removeIf(s -> ((Number) s.get("uid")).longValue() == 100010);
        tapAccount(a, 1);
        assertFalse(AppUser.getInstance().isLoggedIn());
        Intent login = host.AppHost.nextStarted();
        while (login != null && login.getStringExtra(MyAccountsActivity.SELECT_ACCOUNT) == null) {
            login = host.AppHost.nextStarted();
        }
        assertTrue(login != null);
        assertEquals("testuser1", login.getStringExtra(MyAccountsActivity.SELECT_ACCOUNT));
    }
}
