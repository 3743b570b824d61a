package com.cydero.m95xiu;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** K4: the about page, reached from the settings, shows the installed version. */
public class AboutActivityTest extends AppTest {

    private static Activity aboutFromSettings() throws Exception {
        StoreFlow.startAndLogIn("testuser2", "123456");
        Activity settings = StoreFlow.open(Go.settingActivity(RuntimeEnvironment.getApplication()));
        android.view.View row = settings.findViewById(R.id.btn_about);
        // the user scrolls the settings to the row, then taps it
        row.requestRectangleOnScreen(new android.graphics.Rect(0, 0, row.getWidth(), row.getHeight()), true);
        host.AppHost.tap(row);
        return StoreFlow.started();
    }

    @Test
    public void showsTheInstalledVersion() throws Exception {
        Activity about = aboutFromSettings();
        assertTrue(about instanceof AboutActivity);
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertTrue(AppHost.texts(about).contains("V" + version));
    }
}
