package com.cydero.library.dobyfunction.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.cydero.m95xiu.LanguageChangeActivity;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** K2 language: the language screen's choice goes through LanguageUtils.changeLanguage, is kept and restarts the app. */
public class LanguageUtilsTest extends AppTest {

    private Activity choose(int rowId) throws Exception {
        Activity screen = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), LanguageChangeActivity.class));
        screen.findViewById(rowId).performClick();
        AppHost.run(300);
        return screen;
    }

    @Test
    public void traditionalChineseIsKeptAppliedAndTheAppRestarts() throws Exception {
        choose(R.id.rl_tradictional_chinese);
        assertEquals(3, LanguageUtils.getLanguageType(RuntimeEnvironment.getApplication()));
        assertEquals(Locale.TRADITIONAL_CHINESE,
                RuntimeEnvironment.getApplication().getResources().getConfiguration().locale);
        Intent restart = AppHost.nextStarted();
        assertNotNull(restart);
        assertEquals(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()).getComponent(),
                restart.getComponent());
        // strings are read in the chosen locale's resources
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.setting_change_language),
                LanguageUtils.getString(R.string.setting_change_language));
    }

    @Test
    public void simplifiedChineseAfterTraditional() throws Exception {
        choose(R.id.rl_tradictional_chinese);
        AppHost.nextStarted();
        choose(R.id.rl_simple_chinese);
        assertEquals(2, LanguageUtils.getLanguageType(RuntimeEnvironment.getApplication()));
        assertEquals(Locale.SIMPLIFIED_CHINESE,
                RuntimeEnvironment.getApplication().getResources().getConfiguration().locale);
    }
}
