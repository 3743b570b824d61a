/*
 * Tests two branches of the welcome screen's start: an account that logged in earlier, and a
 * network that is down and then comes back. Each test launches the package's launcher intent and
 * advances the host clock with AppHost.run. It then drains AppHost.nextStarted to see which
 * activities the start asked for. The network helper swaps the active network info through the
 * ConnectivityManager's Robolectric shadow. It is set before the launch, so the welcome page's
 * first check already sees no network.
 */
package com.cydero.m95xiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.login.AccountSteps;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;

/** A1's branches: a user who logged in before starts straight into the main screen; no network holds the start. */
public class WelcomeStartBranchesTest extends AppTest {

    @Test
    public void loggedInUserStartsIntoMainScreenWithoutLoginChoice() throws Exception {
        // Logging in first puts this start on the logged-in branch; the 4 s run gives the welcome
        // page time to start its next screen.
        AccountSteps.startAndLogIn("testuser1", "123456");
        List<String> started = startLauncher(4000);
        assertTrue(started.toString(), started.contains("com.cydero.m95xiu.amain.view.MainActivity"));
        // Matching on the whole list's text catches the login choice under any package prefix.
        assertFalse(started.toString(), started.toString().contains("LoginTypeActivity"));
    }

    @Test
    public void noNetworkAsksToCheckItAndGoesOnWhenBack() throws Exception {
        network(NetworkInfo.DetailedState.DISCONNECTED, NetworkInfo.State.DISCONNECTED);
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity welcome = (FragmentActivity) AppHost.launch(
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        AppHost.run(2000);
        // The dialog is found by its fragment tag; null would mean the page never held the start.
        DialogFragment ask = (DialogFragment) welcome.getSupportFragmentManager().findFragmentByTag("NormalDialogFragment");
        assertNotNull("no network dialog", ask);
        TextView content = ask.getDialog().findViewById(com.welraro.android.sdk.R.id.tv_anchor_tip);
        assertEquals(LanguageUtils.getString(R.string.revertify_network), content.getText().toString());
        // its two buttons leave it, and no close icon
        assertTrue(ask.getDialog().findViewById(com.welraro.android.sdk.R.id.tv_cancel).isShown());
        assertFalse(ask.getDialog().findViewById(com.welraro.android.sdk.R.id.iv_cancel).isShown());
        // While the dialog is up the start is held, so no intent has been started yet.
        assertEquals(null, AppHost.nextStarted());
        // the page polls each second: with the network back the dialog goes and the start goes on
        network(NetworkInfo.DetailedState.CONNECTED, NetworkInfo.State.CONNECTED);
        // Time is moved on past at least one poll before the host runs, so the page can see the
        // restored network and dismiss the dialog.
        AccountSteps.later(1500);
        AppHost.run(3000);
        assertFalse(ask.isAdded());
        List<String> started = new ArrayList<>();
        for (Intent next = AppHost.nextStarted(); next != null; next = AppHost.nextStarted()) {
            // String.valueOf keeps a null component as the text "null" rather than throwing.
            started.add(String.valueOf(next.getComponent()));
        }
        assertTrue(started.toString(), started.toString().contains("MainActivity"));
    }

    /**
     * Launches as the launcher would, runs the host for the given millis and returns the class
     * names of the activities started meanwhile, in order. An intent with no component is kept in
     * its string form, so it still shows in failure messages.
     */
    private static List<String> startLauncher(long millis) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        AppHost.run(millis);
        List<String> started = new ArrayList<>();
        for (Intent next = AppHost.nextStarted(); next != null; next = AppHost.nextStarted()) {
            started.add(next.getComponent() == null ? String.valueOf(next) : next.getComponent().getClassName());
        }
        return started;
    }

    private static void network(NetworkInfo.DetailedState detailed, NetworkInfo.State state) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every call builds a Wi-Fi info with subtype 0 that is marked available; only the two
        // states passed in vary.
        Shadows.shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(detailed,
                ConnectivityManager.TYPE_WIFI, 0, true, state));
    }
}
