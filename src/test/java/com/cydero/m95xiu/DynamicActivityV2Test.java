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

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewFragment;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.amvvm.login.LoginTypeActivity;
import com.cydero.m95xiu.amvvm.login.LoginViewModle;
import com.cydero.m95xiu.bean.DynamicBean;
import com.cydero.m95xiu.fragment.MyDynamicFragment;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** F5: an anchor's own posts (mine), praising and deleting one; someone's posts (DynamicOfTa). */
public class DynamicActivityV2Test extends AppTest {

    static void logIn(String name, String password) throws Exception {
        // the device's clock has run on since the last test's taps (the router drops a tap on the
        // same screen within a second of the last one)
        SystemClock.setCurrentTimeMillis(java.time.Instant.now().toEpochMilli());
        AppHost.launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        AppHost.run(3000);
        while (AppHost.nextStarted() != null) {
            // the start page's next screens are not needed here
        }
        Activity login = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), LoginTypeActivity.class));
        ((LoginViewModle) ((LoginTypeActivity) login).vm()).loginByAccount(name, password);
        AppHost.run(4000);
        assertTrue(AppUser.getInstance().isLoggedIn());
    }

    static List<String> ids(List<?> beans) {
        List<String> out = new ArrayList<>();
        for (Object o : beans) {
            out.add(((DynamicBean) o).getId());
        }
        return out;
    }

    static View itemView(RecyclerView rv, int position, int id) {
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
        return server.Server.store().find("posts", "id", id);
    }

    @Test
    public void anchorSeesOwnPostsPraisesAndDeletesOne() throws Exception {
        logIn("anchor_lily", "lily1234");
        FragmentActivity screen = (FragmentActivity) AppHost.launch(
                new Intent(RuntimeEnvironment.getApplication(), DynamicActivityV2.class));
        AppHost.run(3000);
        BaseMVVMRecyclerViewFragment list = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyDynamicFragment) {
                list = (BaseMVVMRecyclerViewFragment) f;
            }
        }
        assertNotNull(list);
        // 莉莉's posts in data.json, newest first
        assertEquals(List.of("1", "3"), ids(list.getDatas()));

        itemView(list.getRecyclerView(), 0, R.id.tv_praise_num).performClick();
        AppHost.run(2000);
        assertTrue(((List<?>) post(1).get("likes")).contains(100001L));
        assertEquals(3, ((DynamicBean) list.getDatas().get(0)).getPraiseCount());

        itemView(list.getRecyclerView(), 0, R.id.tv_dynamic_delete).performClick();
        AppHost.run(1000);
        DialogFragment ask = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("NormalDialogFragment");
        assertNotNull(ask);
        ask.getDialog().findViewById(R.id.tv_sure).performClick();
        AppHost.run(2000);
        assertNull(post(1));
        assertEquals(List.of("3"), ids(list.getDatas()));
    }

    @Test
    public void someonesPostsListOnlyTheirs() throws Exception {
        logIn("testuser1", "123456");
        DynamicOfTa screen = (DynamicOfTa) AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), DynamicOfTa.class)
                .putExtra("uid", "100003"));
        AppHost.run(3000);
        // 阿豪's post and video, newest first
        assertEquals(List.of("5", "2"), ids(screen.getDatas()));
    }

    @Test
    public void praisingTwiceWithdrawsThePraise() throws Exception {
        logIn("testuser1", "123456");
        DynamicOfTa screen = (DynamicOfTa) AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), DynamicOfTa.class)
                .putExtra("uid", "100001"));
        AppHost.run(3000);
        // testuser1 already praised post 1: a click withdraws it, a second click gives it again
        itemView(screen.getRecyclerView(), 0, R.id.ll_praise_num).performClick();
        AppHost.run(2000);
        assertFalse(((List<?>) post(1).get("likes")).contains(100010L));
        itemView(screen.getRecyclerView(), 0, R.id.ll_praise_num).performClick();
        AppHost.run(2000);
        assertTrue(((List<?>) post(1).get("likes")).contains(100010L));
    }
}
