package com.cydero.m95xiu;

import static com.cydero.m95xiu.login.AccountSteps.tap;
import static com.cydero.m95xiu.login.AccountSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;

import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.amvvm.phonelogin.PhoneLoginActivity;
import com.cydero.m95xiu.login.AccountSteps;
import com.cydero.m95xiu.view.ActionEditText;
import com.cydero.m95xiu.view.CustomEditText;
import com.cydero.m95xiu.view.LoadingButtonView;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.Properties;

import host.AppHost;
import host.AppTest;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** C2 nickname and gender after sign-up: a new phone's first login opens ModifyNameActivity (ModifyNameViewModel → /myprofile/editinfo.php). */
public class ModifyNameActivityTest extends AppTest {

    private static final String PHONE = "13600000066";

    @After
    public void logOutQuietly() {
        AppUser.getInstance().logoutQuietly(RuntimeEnvironment.getApplication());
    }

    private static Map<String, Object> newUser() {
        for (Map<String, Object> u : server.Server.store().t("users")) {
            if (PHONE.equals(u.get("phone"))) {
                return u;
            }
        }
        return null;
    }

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

    /** Phone login with a number no account has (picture code, SMS code): the app registers it and asks for a name. */
    private static FragmentActivity firstPhoneLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AccountSteps.start();
        FragmentActivity login = (FragmentActivity) AppHost.launch(new Intent(app, PhoneLoginActivity.class));
        ((ActionEditText) login.findViewById(R.id.et_message_phone)).getEditText().setText(PHONE);
        tap(login, R.id.tv_message_get_repeat);
        View yzm = AccountSteps.dialog(login, "YzmDialogFragment");
        ((CustomEditText) yzm.findViewById(R.id.et_yzm_pic)).getEditText()
                .setText(server.Server.store().captchaCodes.get(Properties.getUuid(app)));
        tap(yzm, R.id.tv_sure);
        ((ActionEditText) login.findViewById(R.id.et_message_check)).getEditText().setText(server.Server.store().smsCodes.get(PHONE));
        View button = find(login.getWindow().getDecorView(), LoadingButtonView.class);
        while (!button.hasOnClickListeners() && button instanceof ViewGroup) {
            button = ((ViewGroup) button).getChildAt(0);
        }
        button.performClick();
        AppHost.run(3000);
        assertTrue(AppUser.getInstance().isLoggedIn());
        assertNotNull(newUser());
        return (FragmentActivity) AccountSteps.next(ModifyNameActivity.class);
    }

    @Test
    public void nameAndGenderChosenAfterSignUp() throws Exception {
        FragmentActivity a = firstPhoneLogin();
        ((EditText) a.findViewById(R.id.bltv_name)).setText("小鱼儿");
        ((RadioButton) a.findViewById(R.id.rb_female)).setChecked(true);
        tap(a, R.id.tv_complete);
        AccountSteps.later(1000);
        assertEquals("小鱼儿", newUser().get("nickname"));
        assertEquals(2, ((Number) newUser().get("sex")).intValue());
        assertEquals("小鱼儿", AppUser.getInstance().getUser().getuNickName());
        assertEquals(2, AppUser.getInstance().getUser().getuSex());
        assertTrue(a.isFinishing());
    }

    /** A nickname another user has is refused by the server and the screen stays. */
    @Test
    public void takenNicknameIsRefused() throws Exception {
        FragmentActivity a = firstPhoneLogin();
        ((EditText) a.findViewById(R.id.bltv_name)).setText("测试土豪");
        tap(a, R.id.tv_complete);
        assertEquals("昵称重复", toast());
        assertFalse("测试土豪".equals(newUser().get("nickname")));
        assertFalse(a.isFinishing());
    }
}
