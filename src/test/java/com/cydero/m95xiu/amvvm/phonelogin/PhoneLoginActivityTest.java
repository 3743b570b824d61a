/*
 * Drives phone login reached from the account login page's SMS button. The phone is typed, the
 * picture-code dialog is confirmed with the code read from the server store, and the SMS code the
 * store recorded is typed to log in. pictureCode and confirmPictureCode are public because the
 * account login tests reuse them for registration and password reset. A quiet logout after each
 * test keeps the AppUser singleton from carrying a login into the next test.
 */
package com.cydero.m95xiu.amvvm.phonelogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.amain.view.MainActivity;
import com.cydero.m95xiu.amvvm.login.LoginActivityV2Test;
import com.cydero.m95xiu.amvvm.login.LoginTypeActivityTest;
import com.cydero.m95xiu.view.ActionEditText;
import com.cydero.m95xiu.view.CustomEditText;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.ActivityPhoneLoginBinding;
import com.welraro.android.sdk.Properties;

import host.AppHost;
import host.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** B3 phone login: picture code, SMS code from the server, login; wrong codes. */
public class PhoneLoginActivityTest extends AppTest {

    /**
     * Runs after every test, whatever its outcome, so each test starts logged out.
     */
    @After
    public void logOutQuietly() {
        AppUser.getInstance().logoutQuietly(RuntimeEnvironment.getApplication());
    }

    /** The phone login as the account login page's "SMS login" opens it. */
    private static Activity openPhoneLogin() throws Exception {
        // The account login page is opened the same way its own tests open it, and its SMS button
        // leads here.
        LoginTypeActivityTest.tap(LoginActivityV2Test.openAccountLogin().findViewById(R.id.btn_login_sms));
        return AppHost.launch(LoginTypeActivityTest.awaitStarted(PhoneLoginActivity.class));
    }

    /** The picture code the code dialog's image shows (the server's code for this device's token). */
    public static String pictureCode() {
        // The store keys picture codes by the device's uuid, so this is the code shown to this
        // device; it is null until one has been issued.
        return server.Server.store().captchaCodes.get(Properties.getUuid(RuntimeEnvironment.getApplication()));
    }

    /** Types the picture code into the open code dialog and confirms it; returns the dialog. */
    public static Dialog confirmPictureCode(Activity a, String code) {
        // If no dialog carries the YzmDialogFragment tag, findFragmentByTag gives null and the
        // chained getDialog throws, so callers must wait for the dialog first.
        Dialog d = ((DialogFragment) ((FragmentActivity) a).getSupportFragmentManager()
                .findFragmentByTag("YzmDialogFragment")).getDialog();
        ((CustomEditText) d.findViewById(R.id.et_yzm_pic)).getEditText().setText(code);
        AppHost.tap(d.findViewById(R.id.tv_sure));
        // Either outcome ends the wait: the dialog closes on a right code, or its tv_explain line
        // becomes visible on a wrong one.
        LoginTypeActivityTest.await(() -> !d.isShowing() || d.findViewById(R.id.tv_explain).getVisibility() == View.VISIBLE);
        return d;
    }

    private static void askSmsCode(Activity a, String phone) {
        ((ActionEditText) a.findViewById(R.id.et_message_phone)).getEditText().setText(phone);
        LoginTypeActivityTest.tap(a.findViewById(R.id.tv_message_get_repeat));
        // The wait for a picture code is followed by 1500 ms more, so the dialog is open before it
        // is confirmed.
        LoginTypeActivityTest.await(() -> pictureCode() != null);
        AppHost.run(1500);
    }

    private static void logInWithCode(Activity a, String code) {
        ((ActionEditText) a.findViewById(R.id.et_message_check)).getEditText().setText(code);
        // The login button is reached through the page's data binding, found from one of its
        // views, rather than through an id.
        ActivityPhoneLoginBinding b = DataBindingUtil.findBinding(a.findViewById(R.id.et_message_check));
        LoginTypeActivityTest.tap(b.loginButton);
    }

    @Test
    public void smsCodeLogsInTheOwnerOfThePhone() throws Exception {
        Activity a = openPhoneLogin();
        askSmsCode(a, "13900000010");
        confirmPictureCode(a, pictureCode());
        String sms = server.Server.store().smsCodes.get("13900000010");
        assertNotNull(sms);
        logInWithCode(a, sms);
        LoginTypeActivityTest.await(() -> AppUser.getInstance().isLoggedIn());
        assertTrue(AppUser.getInstance().isLoggedIn());
        assertEquals(100010, AppUser.getInstance().getUser().getuId());
        assertNotNull(LoginTypeActivityTest.awaitStarted(MainActivity.class));
    }

    @Test
    public void wrongSmsCodeLogsNobodyIn() throws Exception {
        Activity a = openPhoneLogin();
        askSmsCode(a, "13900000010");
        confirmPictureCode(a, pictureCode());
        String sms = server.Server.store().smsCodes.get("13900000010");
        // The typed code always differs from the real one: "111111", or "222222" when the real
        // code is "111111".
        logInWithCode(a, sms.equals("111111") ? "222222" : "111111");
        LoginTypeActivityTest.await(() -> "验证码错误".equals(LoginTypeActivityTest.toast()));
        assertEquals("验证码错误", LoginTypeActivityTest.toast());
        assertFalse(AppUser.getInstance().isLoggedIn());
    }

    @Test
    public void wrongPictureCodeSendsNoSms() throws Exception {
        Activity a = openPhoneLogin();
        askSmsCode(a, "13900000010");
        Dialog d = confirmPictureCode(a, "0");
        // With the wrong picture code the store holds no SMS code for the phone, so none was
        // issued.
        assertNull(server.Server.store().smsCodes.get("13900000010"));
        TextView explain = d.findViewById(R.id.tv_explain);
        assertEquals(View.VISIBLE, explain.getVisibility());
        assertEquals("图片验证码错误", explain.getText().toString());
        assertTrue("the dialog stays for another try", d.isShowing());
    }
}
