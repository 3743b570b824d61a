package com.cydero.m95xiu.login;

import static com.cydero.m95xiu.login.AccountSteps.row;
import static com.cydero.m95xiu.login.AccountSteps.tap;
import static com.cydero.m95xiu.login.AccountSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cydero.library.user.AppUser;
import com.welraro.android.sdk.core.CallBack;
import com.cydero.m95xiu.CheckBindPhoneActivity;
import com.cydero.m95xiu.util.AppUtil;
import com.cydero.m95xiu.view.RegisterCodeEditText;
import com.cydero.m95xiu.view.RegisterEditText;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** B12 bind a phone: AppUtil.checkBindPhone → CheckBindPhoneActivity → BindActivity (/user/binding.php) → the caller's callback. */
public class BindActivityTest extends AppTest {

    private final String[] bound = new String[1];
    private Intent toBind;

    @After
    public void logOutQuietly() {
        AppUser.getInstance().logoutQuietly(RuntimeEnvironment.getApplication());
    }

    /** testuser2 (no phone) is asked to bind one, as the video comment box asks; returns the bind screen. */
    private Activity[] openBind() throws Exception {
        Activity host = AccountSteps.startAndLogIn("testuser2", "123456");
        assertTrue(AppUser.getInstance().isLoggedIn());
        AppUtil.checkBindPhone(host, 1, false, null, new CallBack<String>() {
            @Override
            public void onSuccess(String phone) {
                bound[0] = phone;
            }

            @Override
            public void onError(int code, String msg) {
                bound[0] = "error " + code;
            }
        });
        AppHost.run(300);
        Activity check = AccountSteps.next(CheckBindPhoneActivity.class);
        toBind = shadowOf(check).getNextStartedActivityForResult().intent;
        assertEquals(BindActivity.class.getName(), toBind.getComponent().getClassName());
        return new Activity[] {check, AppHost.launch(toBind)};
    }

    private static void typePhone(Activity bind, String phone) {
        ((RegisterCodeEditText) bind.findViewById(R.id.et_phone)).setText(phone);
    }

    @Test
    public void boundPhoneReachesServerAndCaller() throws Exception {
        Activity[] screens = openBind();
        Activity bind = screens[1];
        typePhone(bind, "13700000011");
        tap(bind, R.id.tv_get_code);
        String code = server.Server.store().smsCodes.get("13700000011");
        assertNotNull(code);
        ((RegisterEditText) bind.findViewById(R.id.et_check)).getEditText().setText(code);
        tap(bind, R.id.tv_commit);
        assertEquals("13700000011", row("testuser2").get("phone"));
        assertTrue(AppUser.getInstance().getUser().getuIsBindPhone());
        assertTrue(bind.isFinishing());
        // the bind screen's result goes back to CheckBindPhoneActivity, which tells the caller
        shadowOf(screens[0]).receiveResult(toBind, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        AppHost.run(300);
        assertEquals("13700000011", bound[0]);
        assertTrue(screens[0].isFinishing());
    }

    /** A phone bound to another account gets no code (the server refuses it); a wrong code binds nothing. */
    @Test
    public void takenPhoneOrWrongCodeBindsNothing() throws Exception {
        Activity bind = openBind()[1];
        typePhone(bind, "13900000010");
        tap(bind, R.id.tv_get_code);
        assertFalse(server.Server.store().smsCodes.containsKey("13900000010"));
        assertTrue("no count-down", bind.findViewById(R.id.tv_get_code).isEnabled());
        typePhone(bind, "13700000012");
        tap(bind, R.id.tv_get_code);
        String code = server.Server.store().smsCodes.get("13700000012");
        ((RegisterEditText) bind.findViewById(R.id.et_check)).getEditText().setText(code.equals("000000") ? "111111" : "000000");
        tap(bind, R.id.tv_commit);
        assertEquals("验证码错误", toast());
        assertFalse(row("testuser2").containsKey("phone") && !"".equals(row("testuser2").get("phone")));
        assertFalse(AppUser.getInstance().getUser().getuIsBindPhone());
        assertFalse(bind.isFinishing());
    }
}
