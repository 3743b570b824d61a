/*
 * Signs up a new phone number through SMS login and checks the nickname and gender screen that
 * follows. firstPhoneLogin switches from account login to SMS login, enters the number, passes the
 * picture code, types the code the server store recorded and taps the login button, then expects
 * ModifyNameActivity. newUser finds the number's row in the store's users table, and each test
 * logs out quietly afterwards. One test saves a name and female gender and checks both the store
 * and the in-memory user; the other uses a taken nickname and expects a refusal.
 */
package com.cydero.m95xiu;

import static com.cydero.m95xiu.login.AccountSteps.tap;
import static com.cydero.m95xiu.login.AccountSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;

import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.amvvm.phonelogin.PhoneLoginActivity;
import com.cydero.m95xiu.login.AccountSteps;
import com.cydero.m95xiu.view.ActionEditText;
import com.cydero.m95xiu.view.LoadingButtonView;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.Map;

import com.cydero.m95xiu.amvvm.login.LoginActivityV2Test;
import com.cydero.m95xiu.amvvm.login.LoginTypeActivityTest;
import com.cydero.m95xiu.amvvm.phonelogin.PhoneLoginActivityTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** C2 nickname and gender after sign-up: a new phone's first login opens ModifyNameActivity (ModifyNameViewModel → /myprofile/editinfo.php). */
public class ModifyNameActivityTest extends AppTest {

    /**
     * No fixture account has this number, so the login registers it, and newUser relies on it
     * being unique in the users table.
     */
    private static final String PHONE = "13600000066";

    /**
     * Logging out after each test keeps this login from carrying into the next test.
     */
    @After
    public void logOutQuietly() {
        AppUser.getInstance().logoutQuietly(RuntimeEnvironment.getApplication());
    }

    private static Map<String, Object> newUser() {
        for (Map<String, Object> u : server.Server.store().table("users")) {
            if (PHONE.equals(u.get("phone"))) {
                return u;
            }
        }
        // Null means the number was never registered; firstPhoneLogin asserts against that.
        return null;
    }

    /**
     * Depth-first search that returns the first view of the class; the login button is found this
     * way, by type rather than by id.
     */
    private static View find(View v, Class<?> cls) {
        if (cls.isInstance(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), cls);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** Phone login (the login page's "SMS login") with a number no account has: the app registers it and asks for a name. */
    private static FragmentActivity firstPhoneLogin() throws Exception {
        LoginTypeActivityTest.tap(LoginActivityV2Test.openAccountLogin().findViewById(R.id.btn_login_sms));
        FragmentActivity login = (FragmentActivity) AppHost.launch(LoginTypeActivityTest.awaitStarted(PhoneLoginActivity.class));
        ((ActionEditText) login.findViewById(R.id.et_message_phone)).getEditText().setText(PHONE);
        tap(login, R.id.tv_message_get_repeat);
        PhoneLoginActivityTest.confirmPictureCode(login, PhoneLoginActivityTest.pictureCode());
        ((ActionEditText) login.findViewById(R.id.et_message_check)).getEditText().setText(server.Server.store().smsCodes.get(PHONE));
        LoginTypeActivityTest.tap(find(login.getWindow().getDecorView(), LoadingButtonView.class));
        AppHost.run(3000);
        assertTrue(AppUser.getInstance().isLoggedIn());
        assertNotNull(newUser());
        // The first login for a new number must lead to ModifyNameActivity.
        return (FragmentActivity) AccountSteps.next(ModifyNameActivity.class);
    }

    @Test
    public void nameAndGenderChosenAfterSignUp() throws Exception {
        FragmentActivity a = firstPhoneLogin();
        ((EditText) a.findViewById(R.id.bltv_name)).setText("小鱼儿");
        AppHost.tap(a.findViewById(R.id.rb_female));
        tap(a, R.id.tv_complete);
        AccountSteps.later(1000);
        assertEquals("小鱼儿", newUser().get("nickname"));
        // The store holds sex 2 after the female button is picked.
        assertEquals(2, ((Number) newUser().get("sex")).intValue());
        assertEquals("小鱼儿", AppUser.getInstance().getUser().getuNickName());
        // The in-memory user is updated as well as the server's row.
        assertEquals(2, AppUser.getInstance().getUser().getuSex());
        assertTrue(a.isFinishing());
    }

    /** A nickname another user has is refused by the server and the screen stays. */
    @Test
    public void takenNicknameIsRefused() throws Exception {
        FragmentActivity a = firstPhoneLogin();
        ((EditText) a.findViewById(R.id.bltv_name)).setText("测试土豪");
        tap(a, R.id.tv_complete);
        // The server's refusal shows as a toast; the nickname is not saved and the screen stays
        // open.
        assertEquals("昵称重复", toast());
        assertFalse("测试土豪".equals(newUser().get("nickname")));
        assertFalse(a.isFinishing());
    }
}
