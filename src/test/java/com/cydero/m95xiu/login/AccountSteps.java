package com.cydero.m95xiu.login;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.welraro.android.sdk.view.TitleBarView;

import host.AppHost;

import java.time.Duration;
import java.util.Map;

import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** What a user does on the account screens: tap a view or the title bar, open the screen the app asked for, read a toast. */
public final class AccountSteps {

    private AccountSteps() {
    }

    /** The server's row of the account. */
    public static Map<String, Object> row(String username) {
        return server.Server.store().userByName(username);
    }

    public static String s(int resId) {
        return LanguageUtils.getString(resId);
    }

    /** The text of the last toast (the app's toasts show a TextView of their own). */
    public static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t == null ? null : t.getView() instanceof TextView ? String.valueOf(((TextView) t.getView()).getText())
                : ShadowToast.getTextOfLatestToast();
    }

    /** Taps the title bar's right entry of this string. */
    public static void tapTitle(Activity a, int resId) {
        TitleBarView bar = findBar(a.getWindow().getDecorView());
        assertNotNull("no title bar", bar);
        for (View v : bar.getTvRights()) {
            if (Integer.valueOf(resId).equals(v.getTag())) {
                AppHost.tap(v);
                AppHost.run(2500);
                return;
            }
        }
        throw new AssertionError("no title bar entry " + s(resId));
    }

    private static TitleBarView findBar(View v) {
        if (v instanceof TitleBarView) {
            return (TitleBarView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TitleBarView f = findBar(((ViewGroup) v).getChildAt(i));
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Taps the drawn view of this id (as a finger: only a view the user sees) and lets replies come back. */
    public static void tap(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull("no view " + id, v);
        AppHost.tap(v);
        AppHost.run(2500);
    }

    public static void tap(Activity a, int id) {
        tap(a.getWindow().getDecorView(), id);
    }

    /** The shown dialog's window. */
    public static View dialog(FragmentActivity a, String tag) {
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("no dialog " + tag, d);
        return d.getDialog().getWindow().getDecorView();
    }

    /** Drops the starts the app asked for so far (screens not under test). */
    public static void drain() {
        while (AppHost.nextStarted() != null) {
            // not under test
        }
    }

    /**
     * On the picture sheet: a gallery on the phone, the album tapped, a 300 x 200 picture of the colour picked there
     * and cropped (uCrop stand-in).
     */
    public static void pickFromAlbum(Activity sheet, int colour) throws Exception {
        android.content.pm.ResolveInfo gallery = new android.content.pm.ResolveInfo();
        gallery.activityInfo = new android.content.pm.ActivityInfo();
        gallery.activityInfo.packageName = "org.example.gallery";
        gallery.activityInfo.name = "org.example.gallery.Pick";
        shadowOf(sheet.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_PICK)
                .setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"), gallery);
        java.io.File photo = new java.io.File(sheet.getCacheDir(), "picked.png");
        java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(300, 200, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = picture.createGraphics();
        g.setColor(new java.awt.Color(colour));
        g.fillRect(0, 0, 300, 200);
        javax.imageio.ImageIO.write(picture, "png", photo);
        AppHost.tap(sheet, s(com.fenretia.android.xiu.R.string.modify_head_album));
        Intent asked = shadowOf(sheet).getNextStartedActivityForResult().intent;
        org.junit.Assert.assertEquals(Intent.ACTION_PICK, asked.getAction());
        shadowOf(sheet).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        Intent crop = shadowOf(sheet).getNextStartedActivityForResult().intent;
        Activity cropper = org.robolectric.Robolectric.buildActivity(com.yalantis.ucrop.UCropActivity.class, crop).setup().get();
        shadowOf(sheet).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    private static long clockShift;

    /** The app's start: the welcome page and its session check (no one logged in). */
    public static void start() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        AppHost.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        AppHost.run(3000);
        while (AppHost.nextStarted() != null) {
            // the start page's next screens are not needed here
        }
        moveClockOn();
    }

    /** The app's start, then a login through its login screen's view model. */
    public static androidx.fragment.app.FragmentActivity startAndLogIn(String name, String pass) throws Exception {
        start();
        androidx.fragment.app.FragmentActivity login = com.cydero.m95xiu.amvvm.login.LoginViewModleTest.logInByAccount(name, pass);
        moveClockOn();
        return login;
    }

    /**
     * The user logged in (after the logins before, if any) and the main screen on its Mine tab, tapped as drawn.
     */
    public static com.cydero.m95xiu.amain.fragment.MineFragment mineTab(String name, String pass) throws Exception {
        moveClockOn();
        FragmentActivity main = com.cydero.m95xiu.MainFlow.loggedInMain(name, pass);
        moveClockOn();
        AppHost.tap(main.findViewById(com.fenretia.android.xiu.R.id.rl_mine));
        AppHost.run(2000);
        com.cydero.m95xiu.amain.fragment.MineFragment mine = com.cydero.m95xiu.MainFlow.find(main.getSupportFragmentManager(),
                com.cydero.m95xiu.amain.fragment.MineFragment.class);
        assertNotNull("no Mine tab", mine);
        return mine;
    }

    /** Settings as the Mine tab's settings button opens it. */
    public static FragmentActivity openSettings(String name, String pass) throws Exception {
        tapMine(mineTab(name, pass), com.fenretia.android.xiu.R.id.btn_setting);
        return (FragmentActivity) next(com.cydero.m95xiu.amvvm.setting.SettingActivity.class);
    }

    /** Taps the Mine tab's drawn view of this id, scrolling its list to it first as a user would. */
    public static void tapMine(androidx.fragment.app.Fragment mine, int id) {
        View b = mine.getView().findViewById(id);
        assertNotNull("no view " + id, b);
        int top = 0;
        for (View v = b; v.getParent() instanceof View; v = (View) v.getParent()) {
            top += v.getTop();
            if (v.getParent() instanceof android.widget.ScrollView) {
                ((View) v.getParent()).scrollTo(0, top);
                AppHost.run(100);
                break;
            }
        }
        AppHost.tap(b);
    }

    /**
     * The router drops a second start of one path within a second of the clock, which stands still under
     * the test and starts over in each one: move it on past every earlier start, as a device's would.
     */
    private static void moveClockOn() {
        clockShift += 3_600_000L;
        ShadowSystemClock.advanceBy(Duration.ofMillis(clockShift));
        AppHost.run(200);
    }

    /** Lets the app's delayed steps come due (e.g. a dialog that closes half a second after its toast). */
    public static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        AppHost.run(500);
    }

    /** Brings up the next screen the app starts (of this class, skipping others; routes may go through a background thread). */
    public static Activity next(Class<? extends Activity> cls) throws Exception {
        for (int n = 0; n < 50; n++) {
            for (Intent i = AppHost.nextStarted(); i != null; i = AppHost.nextStarted()) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                    return AppHost.launch(i);
                }
            }
            AppHost.run(200);
        }
        throw new AssertionError(cls.getSimpleName() + " not started");
    }
}
