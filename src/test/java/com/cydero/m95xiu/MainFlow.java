package com.cydero.m95xiu;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.amain.view.MainActivity;
import com.cydero.m95xiu.amvvm.login.LoginTypeActivity;
import com.cydero.m95xiu.amvvm.login.LoginViewModle;

import host.AppHost;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Steps the tab and message tests share: the start, a login through the login page, the screens the app opens. */
public final class MainFlow {

    private MainFlow() {
    }

    /** The start as the launcher does it, up to the main screen the start page opens. */
    public static Intent mainIntent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Intent main = null;
        for (int i = 0; i < 100 && main == null; i++) {
            AppHost.run(100);
            for (Intent next = AppHost.nextStarted(); next != null; next = AppHost.nextStarted()) {
                if (next.getComponent() != null && MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                    main = next;
                }
            }
        }
        assertNotNull(main);
        return main;
    }

    /** The user logged in through the login page, then the main screen on its live tab. */
    public static FragmentActivity loggedInMain(String user, String password) throws Exception {
        Intent mainIntent = mainIntent();
        Activity login = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), LoginTypeActivity.class));
        ((LoginViewModle) ((LoginTypeActivity) login).vm()).loginByAccount(user, password);
        AppHost.run(4000);
        assertTrue(AppUser.getInstance().isLoggedIn());
        while (AppHost.nextStarted() != null) {
            // the login's next screens
        }
        FragmentActivity main = (FragmentActivity) AppHost.launch(mainIntent);
        AppHost.run(3000);
        while (AppHost.nextStarted() != null) {
            // what the main screen opens on its own
        }
        return main;
    }

    /** The next screen the app starts: its router hands it over from a background thread, so wait for it. */
    public static Intent started() {
        Intent next = AppHost.nextStarted();
        for (int i = 0; i < 100 && next == null; i++) {
            AppHost.run(100);
            next = AppHost.nextStarted();
        }
        assertNotNull(next);
        return next;
    }

    /** The text of the latest toast, which the app shows in its own toast view. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : t.getView() != null ? text(t.getView()) : ShadowToast.getTextOfLatestToast();
    }

    private static String text(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = text(((ViewGroup) v).getChildAt(i));
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
            T in = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (in != null) {
                return in;
            }
        }
        return null;
    }

    /** The screen's title bar as drawn: its title, and its back arrow (returned, for a tap). */
    public static View titleBar(Activity a, String title) {
        View bar = a.findViewById(com.fenretia.android.xiu.R.id.title_bar);
        assertTrue("no title bar with " + title + ": " + AppHost.texts(a), bar != null && AppHost.shown(bar, title) != null);
        View back = ((ViewGroup) a.findViewById(com.fenretia.android.xiu.R.id.llyt_left)).getChildAt(0);
        assertTrue("back arrow drawn", AppHost.drawn(back));
        return back;
    }
}
