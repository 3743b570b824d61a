package com.cydero.m95xiu.amvvm.signupbyphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.ModifyNameActivity;
import com.cydero.m95xiu.amvvm.login.LoginTypeActivityTest;
import com.cydero.m95xiu.amvvm.phonelogin.PhoneLoginActivityTest;
import com.cydero.m95xiu.amvvm.signuponekey.SignUpOneKeyActivityTest;
import com.cydero.m95xiu.view.ActionEditText;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** B7 register by phone: picture code, SMS code, password twice; a registered phone, unequal passwords. */
public class SignUpByPhoneActivityTest extends AppTest {

    @After
    public void logOutQuietly() {
        AppUser.getInstance().logoutQuietly(RuntimeEnvironment.getApplication());
    }

    /** The phone register page as the account register page's "phone" link opens it. */
    private static Activity openPhoneRegister() throws Exception {
        Activity register = SignUpOneKeyActivityTest.openRegister();
        register.findViewById(R.id.tv_phone_signup).performClick();
        return AppHost.launch(LoginTypeActivityTest.awaitStarted(SignUpByPhoneActivity.class));
    }

    private static void type(Activity a, int field, String text) {
        ((ActionEditText) a.findViewById(field)).getEditText().setText(text);
    }

    /** Asks the SMS code for the phone (through the picture code dialog); returns it. */
    private static String smsCode(Activity a, String phone) {
        type(a, R.id.et_phone, phone);
        a.findViewById(R.id.tv_get_repeat).performClick();
        AppHost.run(3000);
        PhoneLoginActivityTest.confirmPictureCode(a, PhoneLoginActivityTest.pictureCode());
        return server.Server.store().smsCodes.get(phone);
    }

    private static void commit(Activity a, String code, String password, String repeat) {
        type(a, R.id.et_check, code);
        type(a, R.id.et_pass, password);
        type(a, R.id.et_pass_repeat, repeat);
        LoginTypeActivityTest.tap(a.findViewById(R.id.btn_commit));
        AppHost.run(500);
    }

    private static Map<String, Object> userWithPhone(String phone) {
        for (Map<String, Object> u : server.Server.store().t("users")) {
            if (phone.equals(u.get("phone"))) {
                return u;
            }
        }
        return null;
    }

    @Test
    public void phoneRegistersAndLogsIn() throws Exception {
        Activity a = openPhoneRegister();
        String code = smsCode(a, "13700001111");
        assertNotNull(code);
        commit(a, code, "abc123", "abc123");
        LoginTypeActivityTest.await(() -> AppUser.getInstance().isLoggedIn());
        Map<String, Object> u = userWithPhone("13700001111");
        assertNotNull(u);
        assertEquals("abc123", u.get("password"));
        assertTrue(AppUser.getInstance().isLoggedIn());
        assertEquals(((Number) u.get("id")).intValue(), AppUser.getInstance().getUser().getuId());
        assertNotNull("a new user is asked for a name", LoginTypeActivityTest.awaitStarted(ModifyNameActivity.class));
    }

    @Test
    public void registeredPhoneIsRefused() throws Exception {
        Activity a = openPhoneRegister();
        int before = server.Server.store().t("users").size();
        commit(a, smsCode(a, "13900000010"), "abc123", "abc123");
        LoginTypeActivityTest.await(() -> "该手机号已注册".equals(LoginTypeActivityTest.toast()));
        assertEquals("该手机号已注册", LoginTypeActivityTest.toast());
        assertEquals(before, server.Server.store().t("users").size());
        assertFalse(AppUser.getInstance().isLoggedIn());
    }

    @Test
    public void unequalPasswordsAreNotSent() throws Exception {
        Activity a = openPhoneRegister();
        String code = smsCode(a, "13700002222");
        commit(a, code, "abc123", "abc124");
        assertEquals(LanguageUtils.getString(R.string.register_phone_password_diff), LoginTypeActivityTest.toast());
        assertNull(userWithPhone("13700002222"));
        assertEquals("the code stays unused", code, server.Server.store().smsCodes.get("13700002222"));
    }
}
