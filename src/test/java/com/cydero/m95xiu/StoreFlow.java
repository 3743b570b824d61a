package com.cydero.m95xiu;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.amvvm.login.LoginTypeActivity;
import com.cydero.m95xiu.amvvm.login.LoginViewModle;
import com.cydero.m95xiu.amain.fragment.MineFragment;
import com.cydero.m95xiu.amain.view.MainActivity;
import com.fenretia.android.xiu.R;
import com.fenretia.android.mmshow.router.XPostcard;

import host.AppHost;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** Steps the store, task, settings and service screens' tests share: the start, a login, a screen opened by its route. */
public final class StoreFlow {

    private static int starts;

    private StoreFlow() {
    }

    /** The start (the welcome page), then a login through the login screen's view model. */
    public static void startAndLogIn(String user, String pass) throws Exception {
        startAndLogIn(user, pass, false);
    }

    /** The same, with the main screen the welcome page opens brought up too when withMain. */
    public static void startAndLogIn(String user, String pass, boolean withMain) throws Exception {
        AppHost.launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        AppHost.run(3000);
        for (Intent next = AppHost.nextStarted(); withMain && next != null; next = AppHost.nextStarted()) {
            if (next.getComponent() != null && MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                AppHost.launch(next);
                AppHost.run(1000);
            }
        }
        drain();
        Activity login = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), LoginTypeActivity.class));
        ((LoginViewModle) ((LoginTypeActivity) login).vm()).loginByAccount(user, pass);
        AppHost.run(4000);
        assertTrue(AppUser.getInstance().isLoggedIn());
        drain();
        // the router drops a second start of one path within a second of its clock, which stands still here
        // and starts again at the same time in each test (the router's memory of the last start does not)
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5L * ++starts));
    }

    /** Logged in, the main screen on its Mine tab (whose user info carries the exchange switch); its view. */
    public static View mine(String user, String pass) throws Exception {
        FragmentActivity main = MainFlow.loggedInMain(user, pass);
        AppHost.tap(main.findViewById(R.id.rl_mine));
        AppHost.run(3000);
        drain();
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5L * ++starts));
        return MainFlow.find(main.getSupportFragmentManager(), MineFragment.class).getView();
    }

    /** Taps a button of the Mine tab; the start of the screen it asks for. */
    public static Intent askedFromMine(View mine, int button) throws Exception {
        View v = mine.findViewById(button);
        // the user scrolls the Mine tab to the button
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        AppHost.run(300);
        AppHost.tap(v);
        return asked();
    }

    /** Taps a button of the Mine tab and brings up the screen it opens. */
    public static Activity fromMine(View mine, int button) throws Exception {
        Activity a = AppHost.launch(askedFromMine(mine, button));
        AppHost.run(2000);
        return a;
    }

    /** Follows the app's route to its screen, as the system would start it. */
    public static Activity open(XPostcard route) throws Exception {
        route.navigate();
        return started();
    }

    /** Brings up the screen the app asked for (waiting for the router's background step). */
    public static Activity started() throws Exception {
        Activity a = AppHost.launch(asked());
        AppHost.run(2000);
        return a;
    }

    /** The start the app asked for, waited for up to 10 s (the router's interceptors run in the background). */
    public static Intent asked() {
        long end = System.currentTimeMillis() + 10000;
        Intent next = AppHost.nextStarted();
        while (next == null && System.currentTimeMillis() < end) {
            AppHost.run(100);
            next = AppHost.nextStarted();
        }
        assertTrue("no screen started", next != null);
        return next;
    }

    public static void drain() {
        while (AppHost.nextStarted() != null) {
            // screens not under test
        }
    }
}
