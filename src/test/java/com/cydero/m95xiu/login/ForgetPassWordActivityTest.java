package com.cydero.m95xiu.login;

import static com.cydero.m95xiu.login.AccountSteps.row;
import static com.cydero.m95xiu.login.AccountSteps.s;
import static com.cydero.m95xiu.login.AccountSteps.tap;
import static com.cydero.m95xiu.login.AccountSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.amvvm.login.LoginViewModleTest;
import com.cydero.m95xiu.view.ActionEditText;
import com.cydero.m95xiu.view.CustomEditText;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.Properties;

import host.AppHost;
import host.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** B10 forgot password: picture code, SMS code to the account's phone, new password (/myprofile/findpasswordv3.php). */
public class ForgetPassWordActivityTest extends AppTest {

    @After
    public void logOutQuietly() {
        AppUser.getInstance().logoutQuietly(RuntimeEnvironment.getApplication());
    }

    private static void type(FragmentActivity a, int id, String text) {
        ((ActionEditText) a.findViewById(id)).getEditText().setText(text);
    }

    /** The app's start, the reset screen, testuser1's phone and the SMS code asked for behind the picture code. */
    private static FragmentActivity askCode() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        AccountSteps.start();
        FragmentActivity a = (FragmentActivity) AppHost.launch(new Intent(app, ForgetPassWordActivity.class));
        type(a, R.id.et_phone, "13900000010");
        tap(a, R.id.tv_message_get_repeat);
        View yzm = AccountSteps.dialog(a, "YzmDialogFragment");
        String picture = server.Server.store().captchaCodes.get(Properties.getUuid(app));
        assertNotNull("picture code not shown", picture);
        ((CustomEditText) yzm.findViewById(R.id.et_yzm_pic)).getEditText().setText(picture);
        tap(yzm, R.id.tv_sure);
        assertNotNull(server.Server.store().smsCodes.get("13900000010"));
        return a;
    }

    private static void commit(FragmentActivity a) {
        View button = a.findViewById(R.id.btn_commit);
        while (!button.hasOnClickListeners() && button instanceof ViewGroup) {
            button = ((ViewGroup) button).getChildAt(0);
        }
        button.performClick();
        AppHost.run(2500);
    }

    @Test
    public void newPasswordSetBySmsCodeLogsIn() throws Exception {
        FragmentActivity a = askCode();
        type(a, R.id.et_message_check, server.Server.store().smsCodes.get("13900000010"));
        type(a, R.id.et_pass, "newpass1");
        type(a, R.id.et_pass_repeat, "newpass1");
        commit(a);
        assertEquals("newpass1", row("testuser1").get("password"));
        assertTrue(a.isFinishing());
        LoginViewModleTest.logInByAccount("testuser1", "newpass1");
        assertTrue(AppUser.getInstance().isLoggedIn());
    }

    /** Passwords that differ never leave the screen; a wrong SMS code is refused by the server. */
    @Test
    public void differentRepeatOrWrongCodeKeepsThePassword() throws Exception {
        FragmentActivity a = askCode();
        String code = server.Server.store().smsCodes.get("13900000010");
        type(a, R.id.et_message_check, code);
        type(a, R.id.et_pass, "newpass1");
        type(a, R.id.et_pass_repeat, "newpass2");
        commit(a);
        assertEquals(s(R.string.register_phone_password_diff), toast());
        type(a, R.id.et_message_check, code.equals("000000") ? "111111" : "000000");
        type(a, R.id.et_pass_repeat, "newpass1");
        commit(a);
        assertEquals("验证码错误", toast());
        assertEquals("123456", row("testuser1").get("password"));
    }
}
