package com.cydero.m95xiu.amvvm.signuponekey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.amvvm.login.LoginTypeActivityTest;
import com.cydero.m95xiu.amvvm.phonelogin.PhoneLoginActivityTest;
import com.cydero.m95xiu.view.ActionEditText;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** B8 register with account and password (picture code); taken and wrong-code answers. */
public class SignUpOneKeyActivityTest extends AppTest {

    @After
    public void logOutQuietly() {
        AppUser.getInstance().logoutQuietly(RuntimeEnvironment.getApplication());
    }

    /** The register page as Go.signUpOneKeyActivity opens it for a guest. */
    public static Activity openRegister() throws Exception {
        LoginTypeActivityTest.startAsGuest();
        Activity a = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), SignUpOneKeyActivity.class));
        LoginTypeActivityTest.await(() -> PhoneLoginActivityTest.pictureCode() != null && text(a, R.id.et_account).length() > 0);
        AppHost.run(1000);
        return a;
    }

    private static String text(Activity a, int field) {
        return ((ActionEditText) a.findViewById(field)).getEditText().getText().toString();
    }

    private static void signUp(Activity a, String account, String password, String code) {
        if (account != null) {
            ((ActionEditText) a.findViewById(R.id.et_account)).getEditText().setText(account);
        }
        ((ActionEditText) a.findViewById(R.id.et_pass)).getEditText().setText(password);
        ((ActionEditText) a.findViewById(R.id.et_yzm_pic)).getEditText().setText(code);
        LoginTypeActivityTest.tap(a.findViewById(R.id.tv_signup));
        AppHost.run(500);
    }

    private static Map<String, Object> user(String name) {
        return server.Server.store().userByName(name);
    }

    @Test
    public void offeredAccountRegistersAndLogsIn() throws Exception {
        Activity a = openRegister();
        String offered = text(a, R.id.et_account);
        assertTrue(offered, offered.startsWith("xiu"));
        signUp(a, null, "abc123", PhoneLoginActivityTest.pictureCode());
        LoginTypeActivityTest.await(() -> AppUser.getInstance().isLoggedIn());
        assertNotNull(user(offered));
        assertEquals("abc123", user(offered).get("password"));
        assertTrue(AppUser.getInstance().isLoggedIn());
        assertEquals(((Number) user(offered).get("id")).intValue(), AppUser.getInstance().getUser().getuId());
    }

    @Test
    public void takenAccountIsRefused() throws Exception {
        Activity a = openRegister();
        int before = server.Server.store().t("users").size();
        signUp(a, "testuser1", "abc123", PhoneLoginActivityTest.pictureCode());
        String taken = LanguageUtils.getString(R.string.register_account_register);
        LoginTypeActivityTest.await(() -> taken.equals(LoginTypeActivityTest.toast()));
        assertEquals(taken, LoginTypeActivityTest.toast());
        assertEquals(before, server.Server.store().t("users").size());
        assertFalse(AppUser.getInstance().isLoggedIn());
    }

    @Test
    public void wrongPictureCodeIsRefused() throws Exception {
        Activity a = openRegister();
        String offered = text(a, R.id.et_account);
        signUp(a, null, "abc123", "0");
        LoginTypeActivityTest.await(() -> "图片验证码错误".equals(LoginTypeActivityTest.toast()));
        assertEquals("图片验证码错误", LoginTypeActivityTest.toast());
        assertEquals(null, user(offered));
    }
}
