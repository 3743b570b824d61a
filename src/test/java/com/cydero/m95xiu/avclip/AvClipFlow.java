package com.cydero.m95xiu.avclip;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.amvvm.login.LoginTypeActivity;
import com.cydero.m95xiu.amvvm.login.LoginViewModle;

import com.cydero.m95xiu.MainFlow;

import host.AppHost;

import org.robolectric.RuntimeEnvironment;

/** The steps the profile and short-video tests share: start, log in, bring up what the app starts. */
public final class AvClipFlow {

    private AvClipFlow() {
    }

    /** Starts the app, logs in through the login screen's view model and brings up the main screen. */
    public static Activity logInToMain(String name) throws Exception {
        Intent main = MainFlow.mainIntent();
        Activity login = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), LoginTypeActivity.class));
        ((LoginViewModle) ((LoginTypeActivity) login).vm()).loginByAccount(name, "123456");
        AppHost.run(4000);
        assertTrue(AppUser.getInstance().isLoggedIn());
        while (AppHost.nextStarted() != null) {
            // what the login opened
        }
        Activity a = AppHost.launch(main);
        AppHost.run(3000);
        while (AppHost.nextStarted() != null) {
            // what the main screen opened on its own
        }
        return a;
    }

    /** A user's page as a user card opens it (LiveAppUtil.showUserCard). */
    public static Activity userPage(Activity from, int uid) throws Exception {
        com.cydero.m95xiu.live2.util.LiveAppUtil.showUserCard(from, uid, 1);
        Activity page = open(com.cydero.m95xiu.login.UserActivityV2.class);
        AppHost.run(1000);
        return page;
    }

    /** A tap on the list's item at the position (the list laid out first, as on a screen). */
    public static void tapItem(androidx.recyclerview.widget.RecyclerView list, int position) {
        tapItem(list, position, 0);
    }

    /** A tap on the view with the id inside the list's item (the item itself for 0). */
    public static void tapItem(androidx.recyclerview.widget.RecyclerView list, int position, int id) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        android.view.View item = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? item : item.findViewById(id)).performClick();
        AppHost.run(1000);
    }

    /** The text of the latest toast (the app may show it in its own toast view). */
    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        if (t.getView() == null) {
            return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        }
        StringBuilder b = new StringBuilder();
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>();
        views.add(t.getView());
        while (!views.isEmpty()) {
            android.view.View v = views.poll();
            if (v instanceof android.widget.TextView) {
                b.append(((android.widget.TextView) v).getText());
            } else if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    views.add(((android.view.ViewGroup) v).getChildAt(i));
                }
            }
        }
        return b.toString();
    }

    /** Waits for the app to start the screen, brings it up and lets its requests come back. */
    public static Activity open(Class<? extends Activity> screen) throws Exception {
        Intent found = null;
        for (int i = 0; i < 50 && found == null; i++) {
            AppHost.run(100);
            for (Intent next = AppHost.nextStarted(); next != null; next = AppHost.nextStarted()) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    found = next;
                }
            }
        }
        assertNotNull("not started: " + screen.getSimpleName(), found);
        Activity a = AppHost.launch(found);
        AppHost.run(2500);
        return a;
    }

    /** A short video watched from a user's page: his video tab, a tap on the first cover. */
    public static Activity watchFromUserPage(String user, int uid) throws Exception {
        Activity page = userPage(logInToMain(user), uid);
        androidx.recyclerview.widget.RecyclerView grid = null;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager()
                .getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (f instanceof com.cydero.m95xiu.avclip.fragment.UserInfoVideoFragment) {
                grid = ((com.cydero.m95xiu.avclip.fragment.UserInfoVideoFragment) f).getRecyclerView();
            }
        }
        tapItem(grid, 0, com.fenretia.android.xiu.R.id.imgv_cover);
        Activity watch = open(com.cydero.m95xiu.avclip.activity.AvClipWatchQueActivity.class);
        AppHost.run(2000);
        return watch;
    }

}
