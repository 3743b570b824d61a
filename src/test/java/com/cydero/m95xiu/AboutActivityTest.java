/*
 * Reaches the about page and three terms pages by tapping settings rows, then checks the about
 * page's version text and that each terms page loads a page from the test server whose HTML title
 * matches. Both tests share fromRow, which brings a row into view and taps it, then returns the
 * screen that was started.
 */
package com.cydero.m95xiu;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.activity.WebLoadActivity;

import host.AppHost;
import host.AppTest;

import java.net.URL;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** K4: the about page, reached from the settings, shows the installed version; the terms beside it open the app's pages. */
public class AboutActivityTest extends AppTest {

    /**
     * Logs testuser2 in, opens the settings and follows its about row.
     */
    private static Activity aboutFromSettings() throws Exception {
        StoreFlow.startAndLogIn("testuser2", "123456");
        return fromRow(StoreFlow.open(Go.settingActivity(RuntimeEnvironment.getApplication())), R.id.btn_about);
    }

    /**
     * Returns whatever screen the tap started; callers check its class themselves.
     */
    private static Activity fromRow(Activity settings, int id) throws Exception {
        android.view.View row = settings.findViewById(id);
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
        // The page must show the installed versionName with a leading V.
        assertTrue(AppHost.texts(about).contains("V" + version));
    }

    @Test
    public void termsBesideTheAboutRowAreTheAppsOwnPages() throws Exception {
        StoreFlow.startAndLogIn("testuser2", "123456");
        Activity settings = StoreFlow.open(Go.settingActivity(RuntimeEnvironment.getApplication()));
        // row, its page's title, the server's page at the address (flavor.properties' host)
        Object[][] rows = {{R.id.btn_Knowledge, R.string.agreement_knowledge, "知识产权声明"},
                {R.id.btn_agreement, R.string.live_user_agreement_main, "用户协议"},
                {R.id.btn_agreement_user_service, R.string.agreement_user_service_title, "用户服务协议"}};
        // Each row gives the row id, the title string the page must show, and the HTML title the
        // served page must contain.
        for (Object[] row : rows) {
            Activity page = fromRow(settings, (Integer) row[0]);
            assertTrue(page instanceof WebLoadActivity);
            // The WebView is the first child of fl_parent; Robolectric's shadow records the last
            // URL it was asked to load rather than fetching it.
            String url = shadowOf((android.webkit.WebView) ((android.view.ViewGroup) page.findViewById(R.id.fl_parent)).getChildAt(0)).getLastLoadedUrl();
            assertTrue(url, url.startsWith("https://localhost:8443/"));
            assertNotNull(AppHost.shown(page.getWindow().getDecorView(), page.getString((Integer) row[1])));
            // The test fetches the same URL itself and reads the whole body as UTF-8 to check the
            // served title.
            assertTrue(url, new String(new URL(url).openStream().readAllBytes(), "UTF-8").contains("<title>" + row[2] + "</title>"));
            // Each page is finished and 30 s pass before the next row, so the next tap opens a new
            // screen rather than being taken as a repeat.
            page.finish();
            ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(30));   // the user reads the page a while
        }
    }
}
