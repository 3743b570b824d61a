package com.cydero.m95xiu.amvvm.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.amvvm.phonelogin.PhoneLoginActivity;
import com.cydero.m95xiu.fragment.AgreementDialogFragmentV2;
import com.cydero.m95xiu.view.AgreementView;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** B1 the login choice, A2 its privacy agreement dialog, B4 one-key login falling back to phone login. */
public class LoginTypeActivityTest extends AppTest {

    private static int starts;

    /** Starts the app from the launcher as a guest; returns the login choice the app puts on top. */
    public static LoginTypeActivity startAsGuest() throws Exception {
        // the router drops a path opened again within a second of its last opening (kept across the
        // tests of a class, while each test's clock starts anew): each start comes later than the last
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5L * ++starts));
        AppHost.launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        return (LoginTypeActivity) AppHost.launch(awaitStarted(LoginTypeActivity.class));
    }

    /** The last activity of the given class the app asked to start since the last call, or null. */
    public static Intent started(Class<? extends Activity> screen) {
        Intent found = null;
        for (Intent next = AppHost.nextStarted(); next != null; next = AppHost.nextStarted()) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                found = next;
            }
        }
        return found;
    }

    /** Runs the app (up to 10 s) until it asks to start an activity of the given class; that start, or null. */
    public static Intent awaitStarted(Class<? extends Activity> screen) {
        Intent found = null;
        for (long end = System.currentTimeMillis() + 10000; found == null && System.currentTimeMillis() < end; ) {
            AppHost.run(200);
            found = started(screen);
        }
        AppHost.run(300);
        return found;
    }

    /** Runs the app (up to 10 s) until the condition holds. */
    public static void await(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            AppHost.run(200);
        }
    }

    /** A user's tap on the drawn view (on a loading button, on the button inside it). */
    public static void tap(View v) {
        View inner = v.findViewById(R.id.btn_loading);
        AppHost.tap(inner != null ? inner : v);
    }

    /** The text of the latest toast. */
    public static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private static Dialog agreementDialog(Activity a) {
        DialogFragment f = (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager()
                .findFragmentByTag("AgreementDialogFragment");
        return f == null ? null : f.getDialog();
    }

    @Test
    public void moreOpensAccountLogin() throws Exception {
        LoginTypeActivity a = startAsGuest();
        assertTrue(AppHost.texts(a).toString(), AppHost.texts(a).contains("login phone"));
        tap(a.findViewById(R.id.btn_login_more));
        assertNotNull(awaitStarted(LoginActivityV2.class));
    }

    @Test
    public void oneKeyLoginFailsOverToPhoneLogin() throws Exception {
        LoginTypeActivity a = startAsGuest();
        tap(a.findViewById(R.id.btn_login_phone));
        // the one-key stand-in has no operator to ask: the app says so and opens the phone login
        assertNotNull(awaitStarted(PhoneLoginActivity.class));
        assertEquals(LanguageUtils.getString(R.string.xiu_net_not_support), toast());
    }

    @Test
    public void agreeingInTheDialogTicksTheBoxAndGoesOn() throws Exception {
        LoginTypeActivity a = startAsGuest();
        AgreementView agv = a.findViewById(R.id.agv_view);
        agv.setChecked(false);
        tap(a.findViewById(R.id.btn_login_phone));
        AppHost.run(1000);
        Dialog d = agreementDialog(a);
        assertNotNull(d);
        assertTrue(((FragmentActivity) a).getSupportFragmentManager()
                .findFragmentByTag("AgreementDialogFragment") instanceof AgreementDialogFragmentV2);
        assertNull("held back until agreed", started(PhoneLoginActivity.class));
        tap(d.findViewById(R.id.btn_agree));
        assertNotNull("the held click goes on", awaitStarted(PhoneLoginActivity.class));
        assertTrue(agv.isAgreed());
        assertNull(agreementDialog(a));
    }

    @Test
    public void refusingInTheDialogGoesNowhere() throws Exception {
        LoginTypeActivity a = startAsGuest();
        AgreementView agv = a.findViewById(R.id.agv_view);
        agv.setChecked(false);
        tap(a.findViewById(R.id.btn_login_more));
        AppHost.run(1000);
        tap(agreementDialog(a).findViewById(R.id.btn_not));
        AppHost.run(2000);
        assertNull(agreementDialog(a));
        assertFalse(agv.isAgreed());
        assertNull(started(LoginActivityV2.class));
        assertFalse(a.isFinishing());
    }
}
