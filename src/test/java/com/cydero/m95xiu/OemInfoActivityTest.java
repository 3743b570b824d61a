/*
 * Checks the update check, both the main screen's check at start and the manual check on the about
 * page. Each test sets the server store's "update" config first, comparing the server's version
 * code against the installed code of 1. Only then does it start the app on simulated Wi-Fi with
 * storage mounted. Newer versions show an UpdateDialogFragment, or an AlertDialog when forced. The
 * download services are run by hand with Robolectric, and the saved package's version.txt ties the
 * file to the configured version.
 */
package com.cydero.m95xiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cydero.library.dobyfunction.download.DownloadService;
import com.cydero.m95xiu.fragment.UpdateDialogFragment;
import com.cydero.m95xiu.login.AccountSteps;
import com.fenretia.android.mmshow.forceupdate.ForceUpdateIntentService;
import com.fenretia.android.mmshow.forceupdate.ForceUpdateSafeGuarder;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.AppFileManager;

import host.AppHost;
import host.AppTest;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipFile;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** A3: the update check: the main screen's check at start and the manual check and download on the about page. */
public class OemInfoActivityTest extends AppTest {

    private static void serverHasVersion(int code) {
        // The config map is changed in place, so the server's next answer carries the new code.
        Map<String, Object> update = (Map<String, Object>) server.Server.store().config().get("update");
        update.put("version_code", code);
    }

    private static UpdateDialogFragment dialog(FragmentActivity a) {
        // Only fragments held directly by the activity's support manager are searched; the first
        // UpdateDialogFragment is returned, or null when none is shown.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof UpdateDialogFragment) {
                return (UpdateDialogFragment) f;
            }
        }
        return null;
    }

    /** The device on Wi-Fi with its storage mounted: the app checks for updates only then. */
    private static void onWifi() {
        // Both storage and Wi-Fi must be set, because the check is skipped without either.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Builds an active connected Wi-Fi network (type WIFI, subtype 0, available) for
        // ConnectivityManager to report.
        Shadows.shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static Activity start() throws Exception {
        onWifi();
        // Wi-Fi is set before launch because the main screen checks for updates as it starts.
        Activity main = AppHost.launch(MainFlow.mainIntent());
        AppHost.run(3000);
        return main;
    }

    /** The about page as the settings' version row opens it, and a tap on its update button. */
    private static FragmentActivity about() throws Exception {
        onWifi();
        // openSettings logs in testuser1 and returns the settings screen, whose version row opens
        // the about page.
        android.view.View row = AccountSteps.openSettings("testuser1", "123456").findViewById(R.id.btn_info);
        // the user scrolls the settings down to the version row
        row.requestRectangleOnScreen(new android.graphics.Rect(0, 0, row.getWidth(), row.getHeight()), true);
        AppHost.tap(row);
        FragmentActivity a = (FragmentActivity) AccountSteps.next(OemInfoActivity.class);
        // The version label confirms that the about page is the screen shown.
        assertTrue(AppHost.texts(a).toString(), AppHost.texts(a).contains(a.getString(R.string.setting_version)));
        AppHost.tap(a.findViewById(R.id.tv_update));
        // Gives the manual check's request time to answer before the dialog or toast is looked
        // for.
        AppHost.run(3000);
        return a;
    }

    @Test
    public void mainScreenShowsNewerVersionAtStart() throws Exception {
        // Version 2 is above the installed 1, so the start check must offer it.
        serverHasVersion(2);
        UpdateDialogFragment d = dialog((FragmentActivity) start());
        assertNotNull(d);
        // The dialog's content is the server's update notes.
        assertTrue(((TextView) d.getView().findViewById(R.id.tv_content)).getText().toString().contains("修复已知问题"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void forcedUpdateAtStartCannotBeWavedAway() throws Exception {
        serverHasVersion(2);
        ((Map<String, Object>) server.Server.store().config().get("update")).put("force", 1);
        start();
        AlertDialog forced = null;
        // Keeps the last AlertDialog among those shown, which is the forced one.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            forced = d instanceof AlertDialog ? (AlertDialog) d : forced;
        }
        assertNotNull(forced);
        assertEquals("修复已知问题", ((TextView) forced.findViewById(android.R.id.message)).getText().toString());
        // back does not close it
        forced.onBackPressed();
        assertTrue(forced.isShowing());
        // "upgrade now" on Wi-Fi hands the server's package to the download service
        AppHost.tap(forced.getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.run(500);
        Intent download = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ForceUpdateIntentService.class.getName(), download.getComponent().getClassName());
        // The package URL the service gets is the one the local server names.
        assertEquals("https://localhost:8443/apk/mmshow.apk", download.getStringExtra("params_url"));
        // the system runs the service: the server's package is downloaded to the phone
        Robolectric.buildIntentService(ForceUpdateIntentService.class, download).create().handleIntent();
        File[] saved = new File(ForceUpdateSafeGuarder.getApkDir(RuntimeEnvironment.getApplication())).listFiles();
        assertEquals(1, saved.length);
        try (ZipFile apk = new ZipFile(saved[0])) {
            // "1.0.0 2" inside the package shows it is the version-2 package the server was set
            // to.
            assertEquals("1.0.0 2", new String(apk.getInputStream(apk.getEntry("version.txt")).readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void manualCheckShowsNewerVersionAndItsButtonDownloadsIt() throws Exception {
        // Version 3, above the installed 1, makes the manual check offer an update.
        serverHasVersion(3);
        UpdateDialogFragment d = dialog(about());
        assertNotNull(d);
        assertTrue(AppHost.texts(d.getDialog().getWindow().getDecorView()).toString().contains("1.0.0"));
        AppHost.tap(d.getDialog().findViewById(R.id.btn_update));
        // the system runs the download service the app started
        Intent download = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Runs the started DownloadService with flags 0 and start id 1, as the system would.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        Intent install = null;
        // Polls for the installer intent for up to 50 rounds of 200 ms, that is 10 s of looper
        // time, and stops as soon as one is started.
        for (int i = 0; i < 50 && install == null; i++) {
            AppHost.run(200);
            install = AppHost.nextStarted();
        }
        // once downloaded, the installer is asked to open the server's package
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Only .apk files in the download folder are counted, and exactly one must be there.
        File[] saved = new File(AppFileManager.gamePath).listFiles((dir, name) -> name.endsWith(".apk"));
        assertEquals(1, saved.length);
        try (ZipFile apk = new ZipFile(saved[0])) {
            assertEquals("1.0.0 3", new String(apk.getInputStream(apk.getEntry("version.txt")).readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void manualCheckOnLatestVersionOnlyTells() throws Exception {
        // the installed version code is 1, as the server's
        Activity a = about();
        // With the server's code equal to the installed one, no dialog is shown, only the "latest
        // version" toast.
        assertNull(dialog((FragmentActivity) a));
        assertEquals(a.getString(R.string.xiu_new_version), MainFlow.toast());
    }
}
