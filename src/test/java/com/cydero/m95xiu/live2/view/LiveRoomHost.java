package com.cydero.m95xiu.live2.view;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.cydero.m95xiu.amain.fragment.LivingListViewFragment;
import com.cydero.m95xiu.amain.view.MainActivity;
import com.cydero.m95xiu.amain.vm.LivingListViewModle;
import com.cydero.m95xiu.amvvm.login.LoginTypeActivity;
import com.cydero.m95xiu.amvvm.login.LoginViewModle;
import com.cydero.m95xiu.live2.bean.AnchorBean;

import host.AppHost;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * The live room as a user reaches it: the app started from the launcher, logged in (or a guest), and
 * an anchor of the live tab's hot list tapped (LivingListViewModle.onRoomOrUserClick →
 * LiveAppUtil.openAnchorRoomWithBundle → /playing/activity/livePlaying).
 */
public final class LiveRoomHost {

    private static org.robolectric.android.controller.ActivityController<LivePlayingActivity> opened;

    private LiveRoomHost() {
    }

    /**
     * The user leaves the room: it is finished and destroyed, so its chat session, message thread and
     * timers stop before the next test (call it from an @After).
     */
    public static void close() {
        if (opened != null) {
            try {
                opened.get().finish();
                opened.pause().stop().destroy();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            opened = null;
        }
    }

    private static LivingListViewFragment hotList(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof LivingListViewFragment
                    && ((LivingListViewModle) ((LivingListViewFragment) f).getViewModel()).getTitleId() == 9) {
                return (LivingListViewFragment) f;
            }
            LivingListViewFragment in = f.isAdded() ? hotList(f.getChildFragmentManager()) : null;
            if (in != null) {
                return in;
            }
        }
        return null;
    }

    /** The main screen after the start, logged in as user (null: a guest). */
    public static FragmentActivity start(String user, String password) throws Exception {
        AppHost.launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        AppHost.run(3000);
        FragmentActivity main = null;
        for (Intent next = AppHost.nextStarted(); next != null; next = AppHost.nextStarted()) {
            if (next.getComponent() != null && MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                main = (FragmentActivity) AppHost.launch(next);
            }
        }
        assertNotNull(main);
        if (user != null) {
            Activity login = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), LoginTypeActivity.class));
            ((LoginViewModle) ((LoginTypeActivity) login).vm()).loginByAccount(user, password);
            AppHost.run(4000);
            while (AppHost.nextStarted() != null) {
                // the screens after the login are not needed here
            }
        }
        AppHost.run(2000);
        return main;
    }

    /** Taps the anchor's drawn row (its cover) in the hot list and brings up the room the app asks for. */
    public static LivePlayingActivity tapAnchor(FragmentActivity main, String anchorName) throws Exception {
        LivingListViewFragment list = hotList(main.getSupportFragmentManager());
        assertNotNull(list);
        int at = -1;
        for (int i = 0; i < list.getDatas().size(); i++) {
            if (anchorName.equals(((AnchorBean) list.getDatas().get(i)).getNickname())) {
                at = i;
            }
        }
        assertTrue(anchorName + " not in the hot list", at >= 0);
        // the user scrolls the list to the anchor's row and taps its cover
        list.getRecyclerView().scrollToPosition(at);
        AppHost.run(500);
        android.widget.TextView name = AppHost.shown(list.getRecyclerView(), anchorName);
        assertNotNull(anchorName + " not drawn in the hot list", name);
        android.view.View cover = ((android.view.View) name.getParent()).findViewById(com.fenretia.android.xiu.R.id.iv_coverage);
        // the route's interceptors run off the main thread before the start comes; on a busy machine
        // their first start may time out, and the user taps again
        Intent room = null;
        for (int tries = 0; tries < 3 && room == null; tries++) {
            AppHost.tap(cover);
            long end = System.currentTimeMillis() + 15000;
            while (room == null && System.currentTimeMillis() < end) {
                for (Intent next = AppHost.nextStarted(); next != null; next = AppHost.nextStarted()) {
                    if (LivePlayingActivity.class.getName().equals(next.getComponent().getClassName())) {
                        room = next;
                    }
                }
                AppHost.run(200);
            }
        }
        assertNotNull("no room started", room);
        opened = org.robolectric.Robolectric.buildActivity(LivePlayingActivity.class, room).setup();
        AppHost.run(300);
        LivePlayingActivity activity = opened.get();
        // the chat server's enter reply and the room's first requests
        waitFor(() -> activity.vm().getLiveModel() != null && activity.vm().getLiveModel().isReady(), 10000);
        AppHost.run(2000);
        return activity;
    }

    /** Opens the anchor's room as user (null: a guest). */
    public static LivePlayingActivity open(String user, String password, String anchorName) throws Exception {
        return tapAnchor(start(user, password), anchorName);
    }

    /** The user's coins in the server's store. */
    public static long coins(long uid) {
        return ((Number) server.Server.store().user(uid).get("gold")).longValue();
    }

    /** The lines of the room's public chat list (its rows' texts, laid out or not shown). */
    public static List<String> chatLines(Activity room) {
        List<String> out = new java.util.ArrayList<>();
        android.view.View list = room.findViewById(com.cydero.library.baselive.R.id.rv_public_chat);
        if (list instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) list;
            for (int i = 0; i < rv.getChildCount(); i++) {
                android.view.View row = rv.getChildAt(i).findViewById(com.cydero.library.baselive.R.id.tv_chat);
                if (row instanceof android.widget.TextView) {
                    out.add(String.valueOf(((android.widget.TextView) row).getText()));
                }
            }
        }
        return out;
    }

    /** A shown TextView with exactly that text, in the room or in one of its open dialogs; null if none. */
    public static android.view.View find(FragmentActivity room, String text) {
        android.view.View in = find(room.getWindow().getDecorView(), text);
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            if (in == null && f instanceof androidx.fragment.app.DialogFragment
                    && ((androidx.fragment.app.DialogFragment) f).getDialog() != null
                    && ((androidx.fragment.app.DialogFragment) f).getDialog().isShowing()) {
                in = find(((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView(), text);
            }
        }
        return in;
    }

    private static android.view.View find(android.view.View v, String text) {
        if (v.getVisibility() != android.view.View.VISIBLE) {
            return null;
        }
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View in = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (in != null) {
                    return in;
                }
            }
        }
        return null;
    }

    /** The view's box in its window, as drawn. */
    public static android.graphics.Rect place(android.view.View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        assertTrue(v + " not drawn", AppHost.drawn(v));
        return new android.graphics.Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /** A user's tap on the view: the nearest view up the tree that takes clicks gets it. */
    public static void tap(android.view.View v) {
        if (!AppHost.drawn(v)) {
            throw new AssertionError("not drawn, can't be tapped: " + v);
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof android.view.View) {
            v = (android.view.View) v.getParent();
        }
        v.performClick();
        AppHost.run(500);
    }

    /**
     * Opens the audience list by its drawn button, reads each named viewer's row drawn in it (scrolling the
     * list down to it, as a user does) and opens the last one's user card.
     */
    public static void openCard(LivePlayingActivity room, String... names) {
        tap(room.findViewById(com.fenretia.android.xiu.R.id.btn_audience));
        assertTrue(waitFor(() -> find(room, names[0]) != null, 8000));
        android.view.View list = find(room, names[0]);
        while (!(list instanceof androidx.recyclerview.widget.RecyclerView)) {
            list = (android.view.View) list.getParent();
        }
        android.view.View rows = list;
        for (String name : names) {
            assertTrue(name + " not drawn in the audience list", waitFor(() -> {
                if (find(room, name) != null && AppHost.drawn(find(room, name))) {
                    return true;
                }
                rows.scrollBy(0, 24);
                return false;
            }, 8000));
        }
        tap(find(room, names[names.length - 1]));
    }

    /** Opens the viewer's card from the drawn audience list and taps the card's action once it is drawn. */
    public static void tapOnCard(LivePlayingActivity room, String viewer, int action) {
        openCard(room, viewer);
        String text = com.cydero.library.dobyfunction.utils.LanguageUtils.getString(action);
        assertTrue(waitFor(() -> find(room, text) != null && AppHost.drawn(find(room, text)), 8000));
        tap(find(room, text));
    }

    /** Runs the main looper until the condition holds or the time is up; tells which. */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            AppHost.run(100);
        }
        return true;
    }

    /**
     * Runs the main looper one task at a time until the condition holds (or the time is up), so a
     * view the room shows only for a few seconds (a red packet, the heart rain) is caught before the
     * timer that hides it runs.
     */
    public static boolean stepUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        org.robolectric.shadows.ShadowLooper main = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper());
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            if (main.isIdle()) {
                Thread.sleep(5);
            } else {
                main.runOneTask();
            }
        }
        return true;
    }
}
