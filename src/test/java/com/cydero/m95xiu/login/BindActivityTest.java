/*
 * Drives binding a phone end to end: a user with no phone (testuser2) posts a video comment, the
 * server asks for a bound phone, and the app opens CheckBindPhoneActivity, which starts
 * BindActivity for a result. Each test asks the fake server for an SMS code, submits it, and hands
 * the bind screen's result back to the check by hand. openBind builds that pair of screens and
 * stores the started intent in toBind, so every test calls it first. After each test the user is
 * logged out quietly so the next login starts from nothing.
 */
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.avclip.AvClipFlow;
import com.cydero.m95xiu.avclip.widget.AvClipCommentListView;
import com.cydero.m95xiu.CheckBindPhoneActivity;
import com.cydero.m95xiu.StoreFlow;
import com.cydero.m95xiu.view.RegisterCodeEditText;
import com.cydero.m95xiu.view.RegisterEditText;
import com.welraro.android.sdk.core.CallBack;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** B12 bind a phone, as a video comment of a user without one asks: CheckBindPhoneActivity → BindActivity (/user/binding.php) → back to the check. */
public class BindActivityTest extends AppTest {

    /**
     * The intent the check started for a result; receiveResult is given this same intent so the
     * result lands on that request.
     */
    private Intent toBind;

    @After
    public void logOutQuietly() {
        AppUser.getInstance().logoutQuietly(RuntimeEnvironment.getApplication());
    }

    /**
     * testuser2 (no phone) writes a comment under a short video: the server asks for a bound phone and the app
     * opens the phone check, which opens the bind screen; returns both.
     */
    private Activity[] openBind() throws Exception {
        Activity watch = AvClipFlow.watchFromUserPage("testuser2", 100001);
        AppHost.tap(watch.findViewById(R.id.tv_comment));
        AppHost.run(2000);
        // The comment panel is found by its class, and its input row is looked up inside it.
        View comments = find(watch.getWindow().getDecorView(), AvClipCommentListView.class);
        AppHost.tap(comments.findViewById(R.id.ll_input));
        AppHost.run(1000);
        View input = watch.findViewById(R.id.iv_input);
        ((TextView) input.findViewById(R.id.et_chat_edit)).setText("沙发");
        AppHost.tap(input.findViewById(R.id.btn_send_chat));
        // Lets the send and the server's reply, which asks for a bound phone, run through before
        // the check screen is looked for.
        AppHost.run(2000);
        // next skips screens of other classes and waits up to 50 rounds of 200 ms for this one.
        Activity check = AccountSteps.next(CheckBindPhoneActivity.class);
        // The check starts the bind screen for a result, so that intent is kept.
        toBind = shadowOf(check).getNextStartedActivityForResult().intent;
        assertEquals(BindActivity.class.getName(), toBind.getComponent().getClassName());
        Activity bind = AppHost.launch(toBind);
        assertTrue(AppHost.texts(bind).toString(), AppHost.texts(bind).contains(AccountSteps.s(R.string.bind_phone_commit)));
        return new Activity[] {check, bind};
    }

    /**
     * Depth-first search that includes v itself and returns the first view of the type; null when
     * no view matches.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /**
     * Sets the text directly, so the field sees one change and no key events.
     */
    private static void typePhone(Activity bind, String phone) {
        ((RegisterCodeEditText) bind.findViewById(R.id.et_phone)).setText(phone);
    }

    @Test
    public void boundPhoneReachesServerAndCaller() throws Exception {
        Activity[] screens = openBind();
        Activity bind = screens[1];
        typePhone(bind, "13700000011");
        tap(bind, R.id.tv_get_code);
        // The fake server keeps the last code it sent for each phone number, keyed by the number;
        // a missing key means no code was sent.
        String code = server.Server.store().smsCodes.get("13700000011");
        assertNotNull(code);
        ((RegisterEditText) bind.findViewById(R.id.et_check)).getEditText().setText(code);
        tap(bind, R.id.tv_commit);
        assertEquals("13700000011", row("testuser2").get("phone"));
        assertTrue(AppUser.getInstance().getUser().getuIsBindPhone());
        // A successful bind closes the bind screen with a result.
        assertTrue(bind.isFinishing());
        // the bind screen's result goes back to the phone check, which tells the comment box and closes
        shadowOf(screens[0]).receiveResult(toBind, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        AppHost.run(300);
        assertTrue(screens[0].isFinishing());
    }

    @Test
    public void phoneTurnedWhileBindingStillTellsTheCaller() throws Exception {
        Activity[] screens = openBind();
        String[] told = new String[1];
        // the caller's wait, as checkBindPhone leaves it
        CheckBindPhoneActivity.callback = new CallBack<String>() {
            @Override
            public void onSuccess(String phone) {
                told[0] = phone;
            }
        };
        // StoreFlow.drain runs here before the clock moves on.
        StoreFlow.drain();
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(30));   // the user reads the bind screen a while
        screens[0].recreate();   // the phone is turned while the bind screen is open
        AppHost.run(300);
        Activity check = null;
        // Recreating replaces screens[0] with a new resumed instance; the loop keeps the last
        // resumed CheckBindPhoneActivity that is not the old one, and stays null if none is
        // resumed.
        for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            check = a instanceof CheckBindPhoneActivity && a != screens[0] ? a : check;
        }
        // The recreated check must not start another bind screen.
        assertEquals("no second bind screen", null, AppHost.nextStarted());
        Activity bind = screens[1];
        typePhone(bind, "13700000013");
        tap(bind, R.id.tv_get_code);
        ((RegisterEditText) bind.findViewById(R.id.et_check)).getEditText().setText(server.Server.store().smsCodes.get("13700000013"));
        tap(bind, R.id.tv_commit);
        // The result goes to the new instance; the callback set above must still hear the phone.
        shadowOf(check).receiveResult(toBind, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        AppHost.run(300);
        assertEquals("13700000013", told[0]);
    }

    /** A phone bound to another account gets no code (the server refuses it); a wrong code binds nothing. */
    @Test
    public void takenPhoneOrWrongCodeBindsNothing() throws Exception {
        Activity bind = openBind()[1];
        // This is the phone that testuser1 holds, so the server sends no code for it.
        typePhone(bind, "13900000010");
        tap(bind, R.id.tv_get_code);
        assertFalse(server.Server.store().smsCodes.containsKey("13900000010"));
        // The button stays enabled because no count-down started.
        assertTrue("no count-down", bind.findViewById(R.id.tv_get_code).isEnabled());
        typePhone(bind, "13700000012");
        tap(bind, R.id.tv_get_code);
        String code = server.Server.store().smsCodes.get("13700000012");
        ((RegisterEditText) bind.findViewById(R.id.et_check)).getEditText().setText(code.equals("000000") ? "111111" : "000000");
        tap(bind, R.id.tv_commit);
        assertEquals("验证码错误", toast());
        // A phone that is missing or is the empty string both count as not bound.
        assertFalse(row("testuser2").containsKey("phone") && !"".equals(row("testuser2").get("phone")));
        assertFalse(AppUser.getInstance().getUser().getuIsBindPhone());
        // After a failed bind the screen stays open so the user can try again.
        assertFalse(bind.isFinishing());
    }
}
