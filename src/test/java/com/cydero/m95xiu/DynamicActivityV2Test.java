/*
 * Covers the posts feeds. The anchor's own screen (DynamicActivityV2 with its MyDynamicFragment)
 * is used to praise and delete a post, and another user's screen (DynamicOfTa) to list and toggle
 * a praise. Each check reads the drawn rows of the RecyclerView and the server store's posts
 * table. logIn takes the app through its launch screen and an account login, and the detail and
 * edit tests reuse it.
 */
package com.cydero.m95xiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewFragment;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.amvvm.login.LoginTypeActivity;
import com.cydero.m95xiu.amvvm.login.LoginViewModle;
import com.cydero.m95xiu.fragment.MyDynamicFragment;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** F5: an anchor's own posts (mine), praising and deleting one; someone's posts (DynamicOfTa). */
public class DynamicActivityV2Test extends AppTest {

    /**
     * Launches the app's launcher intent so that its start runs, drains the screens that start
     * queued, then logs in through the login view model's loginByAccount rather than by typing
     * into the form. After 4000 ms of host time it asserts that AppUser is logged in.
     */
    static void logIn(String name, String password) throws Exception {
        // the device's clock has run on since the last test's taps (the router drops a tap on the
        // same screen within a second of the last one)
        SystemClock.setCurrentTimeMillis(java.time.Instant.now().toEpochMilli());
        AppHost.launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        AppHost.run(3000);
        // Each started intent is taken off the queue until none is left, so later nextStarted
        // calls see only screens started by the test itself.
        while (AppHost.nextStarted() != null) {
            // the start page's next screens are not needed here
        }
        Activity login = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), LoginTypeActivity.class));
        ((LoginViewModle) ((LoginTypeActivity) login).vm()).loginByAccount(name, password);
        AppHost.run(4000);
        assertTrue(AppUser.getInstance().isLoggedIn());
    }

    /** The drawn row of the list that shows the text. */
    static View row(RecyclerView rv, String text) {
        // When the text is not drawn, the assertion message lists every drawn text in the list.
        View v = AppHost.shown(rv, text);
        assertNotNull(text + " not drawn; drawn: " + AppHost.texts(rv), v);
        // Climbs the parent chain until the parent is the RecyclerView itself, so the result is
        // the whole item view of the row holding the text.
        while (v.getParent() != rv) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The list's drawn texts once the user has scrolled it to the row at the position. */
    public static List<String> scrolledTo(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        // Running the host for 300 ms lets the scroll lay out the new rows before their texts are
        // read.
        AppHost.run(300);
        return AppHost.texts(rv);
    }

    static View itemView(RecyclerView rv, int position, int id) {
        // The list is measured and laid out at 480 by 4000 before the scroll so that it has a
        // size. It is laid out again after the scroll so the target position is bound.
        // findViewHolderForAdapterPosition returns null for a position with no bound holder, which
        // the assertion reports together with the item count.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no item " + position + " of " + rv.getAdapter().getItemCount(), h);
        return h.itemView.findViewById(id);
    }

    private static Map<String, Object> post(long id) {
        // Returns the stored post, or null once it has been deleted, which the delete test relies
        // on.
        return server.Server.store().find("posts", "id", id);
    }

    @Test
    public void anchorSeesOwnPostsPraisesAndDeletesOne() throws Exception {
        logIn("anchor_lily", "lily1234");
        FragmentActivity screen = (FragmentActivity) AppHost.launch(
                new Intent(RuntimeEnvironment.getApplication(), DynamicActivityV2.class));
        AppHost.run(3000);
        BaseMVVMRecyclerViewFragment list = null;
        // Scans the screen's fragments and keeps the last MyDynamicFragment found.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyDynamicFragment) {
                list = (BaseMVVMRecyclerViewFragment) f;
            }
        }
        assertNotNull(list);
        // 莉莉's posts in data.json, newest first
        List<String> drawn = AppHost.texts(list.getRecyclerView());
        assertTrue(drawn.toString(), drawn.contains("今晚八点准时开播，等你们哦"));
        assertTrue(scrolledTo(list.getRecyclerView(), 1).contains("新歌试唱"));
        // Scrolls back to the top so the first post's row is drawn again; row() asserts that its
        // text is on screen before each tap below.
        scrolledTo(list.getRecyclerView(), 0);

        AppHost.tap(row(list.getRecyclerView(), "今晚八点准时开播，等你们哦").findViewById(R.id.tv_praise_num));
        AppHost.run(2000);
        // 100001 is the anchor's own id, so praising her own post adds her to the post's likes in
        // the store.
        assertTrue(((List<?>) post(1).get("likes")).contains(100001L));
        assertEquals("3", ((TextView) row(list.getRecyclerView(), "今晚八点准时开播，等你们哦").findViewById(R.id.tv_praise_num)).getText().toString());

        AppHost.tap(row(list.getRecyclerView(), "今晚八点准时开播，等你们哦").findViewById(R.id.tv_dynamic_delete));
        AppHost.run(1000);
        // Deleting first asks for confirmation in a NormalDialogFragment; the post is removed only
        // after its sure button is tapped.
        DialogFragment ask = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("NormalDialogFragment");
        assertNotNull(ask);
        AppHost.tap(ask.getDialog().findViewById(R.id.tv_sure));
        AppHost.run(2000);
        assertNull(post(1));
        drawn = AppHost.texts(list.getRecyclerView());
        // The deleted row leaves the drawn list while the other post stays.
        assertTrue(drawn.toString(), !drawn.contains("今晚八点准时开播，等你们哦") && drawn.contains("新歌试唱"));
    }

    @Test
    public void someonesPostsListOnlyTheirs() throws Exception {
        logIn("testuser1", "123456");
        DynamicOfTa screen = (DynamicOfTa) AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), DynamicOfTa.class)
                .putExtra("uid", "100003"));
        AppHost.run(3000);
        // 阿豪's post and video, newest first
        assertTrue(AppHost.texts(screen.getRecyclerView()).toString(), AppHost.texts(screen.getRecyclerView()).contains("山顶的日出"));
        assertTrue(scrolledTo(screen.getRecyclerView(), 1).contains("今天去爬山了"));
    }

    @Test
    public void praisingTwiceWithdrawsThePraise() throws Exception {
        logIn("testuser1", "123456");
        DynamicOfTa screen = (DynamicOfTa) AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), DynamicOfTa.class)
                .putExtra("uid", "100001"));
        AppHost.run(3000);
        // testuser1 already praised post 1: a click withdraws it, a second click gives it again
        AppHost.tap(row(screen.getRecyclerView(), "今晚八点准时开播，等你们哦").findViewById(R.id.ll_praise_num));
        AppHost.run(2000);
        // 100010 is testuser1's id. The first click removes it from the post's likes and the
        // second click adds it back, so each click toggles the praise.
        assertFalse(((List<?>) post(1).get("likes")).contains(100010L));
        AppHost.tap(row(screen.getRecyclerView(), "今晚八点准时开播，等你们哦").findViewById(R.id.ll_praise_num));
        AppHost.run(2000);
        assertTrue(((List<?>) post(1).get("likes")).contains(100010L));
    }
}
