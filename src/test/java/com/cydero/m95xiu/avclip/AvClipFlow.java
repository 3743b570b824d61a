package com.cydero.m95xiu.avclip;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.cydero.library.user.AppUser;
import com.fenretia.android.xiu.R;

import com.cydero.m95xiu.MainFlow;

import host.AppHost;

/** The steps the profile and short-video tests share: start, log in, bring up what the app starts. */
public final class AvClipFlow {

    private AvClipFlow() {
    }

    /** Starts the app, logs in on the account login page (typed and tapped) and brings up the main screen. */
    public static Activity logInToMain(String name) throws Exception {
        Intent main = MainFlow.mainIntent();
        Activity login = com.cydero.m95xiu.amvvm.login.LoginActivityV2Test.openAccountLogin();
        ((com.cydero.m95xiu.view.ActionEditText) login.findViewById(R.id.et_account)).getEditText().setText(name);
        ((com.cydero.m95xiu.view.ActionEditText) login.findViewById(R.id.et_password)).getEditText().setText("123456");
        com.cydero.m95xiu.amvvm.login.LoginTypeActivityTest.tap(login.findViewById(R.id.btn_login));
        com.cydero.m95xiu.amvvm.login.LoginTypeActivityTest.await(() -> AppUser.getInstance().isLoggedIn());
        AppHost.run(1000);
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

    /**
     * A user's page as the main screen opens it: the avatar of his post on the Video tab's posts page, or, with
     * no post, his row on the Find tab's wealth chart (all time).
     */
    public static Activity userPage(Activity from, int uid) throws Exception {
        String name = (String) server.Server.store().user(uid).get("nickname");
        androidx.recyclerview.widget.RecyclerView list;
        if (server.Server.store().table("posts").stream().anyMatch(p -> ((Number) p.get("uid")).intValue() == uid)) {
            AppHost.tap(from.findViewById(R.id.layout_video));
            AppHost.run(2000);
            AppHost.tap(from, from.getString(R.string.video_dynamic));
            AppHost.settle(from);
            AppHost.run(3000);
            list = MainFlow.find(((androidx.fragment.app.FragmentActivity) from).getSupportFragmentManager(),
                    com.cydero.m95xiu.avclip.fragment.AvClipDynamicFragment.class).getRecyclerView();
        } else {
            AppHost.tap(from, "发现");
            AppHost.settle(from);
            AppHost.run(2000);
            AppHost.tap(from, from.getString(R.string.find_ranking_2));
            Activity chart = AppHost.launch(MainFlow.started());
            AppHost.run(3000);
            AppHost.tap(chart, "超榜");
            AppHost.settle(chart);
            AppHost.run(3000);
            list = ((com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewFragment) ((androidx.fragment.app.FragmentActivity) chart)
                    .getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":3")).getRecyclerView();
        }
        for (int i = 0; i < list.getAdapter().getItemCount() && entry(list, name) == null; i++) {
            list.scrollToPosition(i);
            AppHost.run(300);
        }
        android.view.View entry = entry(list, name);
        assertNotNull(name + " not drawn: " + AppHost.texts(list), entry);
        AppHost.tap(entry);
        Activity page = open(com.cydero.m95xiu.login.UserActivityV2.class);
        AppHost.run(1000);
        return page;
    }

    /** A tap on the list's item at the position once it is drawn (the list scrolled to it). */
    public static void tapItem(androidx.recyclerview.widget.RecyclerView list, int position) {
        tapItem(list, position, 0);
    }

    /** A tap on the view with the id inside the list's drawn item (the item itself for 0). */
    public static void tapItem(androidx.recyclerview.widget.RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        android.view.View item = null;
        for (int i = 0; i < 50 && (item == null || !AppHost.drawn(item)); i++) {
            AppHost.run(100);
            androidx.recyclerview.widget.RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
            item = h == null ? null : h.itemView;
        }
        assertNotNull("item " + position + " not drawn", item);
        AppHost.tap(id == 0 ? item : item.findViewById(id));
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

    /** The avatar (or else the name) of the user's row, once it lies inside the window; else null. */
    private static android.view.View entry(androidx.recyclerview.widget.RecyclerView list, String name) {
        android.view.View row = AppHost.shown(list, name);
        android.view.View head = row == null ? null : ((android.view.View) row.getParent()).findViewById(R.id.iv_user_head);
        android.view.View entry = head != null ? head : row;
        return entry != null && AppHost.drawn(entry) ? entry : null;
    }

    /** A short video watched from a user's page: a tap on his video tab, then on the first cover. */
    public static Activity watchFromUserPage(String user, int uid) throws Exception {
        Activity page = userPage(logInToMain(user), uid);
        AppHost.tap(page, page.getString(com.fenretia.android.xiu.R.string.user_info_video));
        AppHost.settle(page);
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
