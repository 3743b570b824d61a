/*
 * Picks a language on the language screen reached from the settings, then checks the stored
 * language type, the application's current locale and the restart intent that the choice sends.
 * choose logs testuser2 in and walks through the settings each time, so every test starts from a
 * fresh session.
 */
package com.cydero.library.dobyfunction.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.cydero.m95xiu.LanguageChangeActivity;
import com.cydero.m95xiu.StoreFlow;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** K2 language: the language screen's choice goes through LanguageUtils.changeLanguage, is kept and restarts the app. */
public class LanguageUtilsTest extends AppTest {

    private Activity choose(int rowId) throws Exception {
        StoreFlow.startAndLogIn("testuser2", "123456");
        Activity settings = StoreFlow.open(Go.settingActivity(RuntimeEnvironment.getApplication()));
        // performClick fires the row's listener without a drawn tap, so the row need not be
        // scrolled into view.
        settings.findViewById(R.id.rl_change_language).performClick();   // the settings row (its drawing is K1's)
        Activity screen = StoreFlow.started();
        assertTrue(screen instanceof LanguageChangeActivity);
        AppHost.tap(screen.findViewById(rowId));
        // Gives the choice 300 ms to store the language and request the restart.
        AppHost.run(300);
        return screen;
    }

    @Test
    public void traditionalChineseIsKeptAppliedAndTheAppRestarts() throws Exception {
        choose(R.id.rl_tradictional_chinese);
        // getLanguageType returns 3 after the traditional Chinese row is chosen.
        assertEquals(3, LanguageUtils.getLanguageType(RuntimeEnvironment.getApplication()));
        assertEquals(Locale.TRADITIONAL_CHINESE,
                RuntimeEnvironment.getApplication().getResources().getConfiguration().locale);
        // The first intent started after the choice must carry the launcher's own component, which
        // shows the app is starting over.
        Intent restart = AppHost.nextStarted();
        assertNotNull(restart);
        assertEquals(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()).getComponent(),
                restart.getComponent());
        // the screens of the restarted app read their resources in the chosen locale
        Activity restarted = AppHost.launch(restart);
        // Reads the locale through getLocales() on the newly launched screen, showing the choice
        // reaches activities created after the restart.
        assertEquals(Locale.TRADITIONAL_CHINESE, restarted.getResources().getConfiguration().getLocales().get(0));
    }
}
