/*
 * Runs the app's start three times in a row and checks for the youth mode dialog, found by its
 * fragment tag, after each one. It must be absent on the first start, present on the second once
 * the first start's mark is fed back through AppEnviron.setTrialMode, and gone on the third after
 * its dismiss button records the notice as read. The server's config switch is set before any
 * start, and the starts must keep this order because each one relies on the state the previous one
 * left.
 */
package com.cydero.m95xiu.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.cydero.library.dobyfunction.FunctionShareData;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.amain.view.MainActivity;
import com.cydero.m95xiu.amvvm.login.LoginTypeActivityTest;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;

import host.AppHost;
import host.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A6: the youth mode notice the session switches on, shown on the main screen from the second start until read. */
public class YouthModeDialogTest extends AppTest {

    private static FragmentActivity startToMain() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        AppHost.launch(launch);
        AppHost.run(3000);
        // After the launcher has run for 3000 ms, the main screen is brought up from the
        // MainActivity intent that LoginTypeActivityTest.started returns.
        FragmentActivity main = (FragmentActivity) AppHost.launch(LoginTypeActivityTest.started(MainActivity.class));
        AppHost.run(1000);
        return main;
    }

    private static YouthModeDialog youthDialog(FragmentActivity main) {
        // Returns null when no fragment carries the tag, which is how the absent cases are
        // asserted.
        return (YouthModeDialog) main.getSupportFragmentManager().findFragmentByTag("youthModeDialog");
    }

    @Test
    public void shownFromTheSecondStartUntilRead() throws Exception {
        // This must be set before the first start so that the session already has the switch on.
        server.Server.store().config().put("show_youth_model", 1);
        assertNull("not on the very first start", youthDialog(startToMain()));

        // the next start of the process: LokApp.onCreate reads the first start's mark
        AppEnviron.setTrialMode(FunctionShareData.hasStartedBefore());
        YouthModeDialog d = youthDialog(startToMain());
        assertNotNull(d);
        java.util.List<String> drawn = AppHost.texts(d.getDialog().getWindow().getDecorView());
        assertTrue(drawn.toString(), drawn.contains("青少年模式"));
        AppHost.tap(d.getDialog().findViewById(R.id.btn_dismiss));
        AppHost.run(500);
        // The third start below asserts on this flag.
        assertTrue(AppUser.getInstance().isYouthModeInstructionsRead());

        assertNull("read once, not shown again", youthDialog(startToMain()));
    }
}
