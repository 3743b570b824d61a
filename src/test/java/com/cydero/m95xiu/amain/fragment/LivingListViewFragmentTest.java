package com.cydero.m95xiu.amain.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.m95xiu.adapter.PopGridViewAdapter2;
import com.cydero.m95xiu.amain.view.MainActivity;
import com.cydero.m95xiu.amain.vm.LivingListViewModle;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.db.bean.TitleBean;

import host.AppHost;
import host.AppTest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** D1: the live tab's hot list shows the store's anchors, live and crowded first, and pages on. */
public class LivingListViewFragmentTest extends AppTest {

    private static LivingListViewFragment find(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof LivingListViewFragment
                    && ((LivingListViewModle) ((LivingListViewFragment) f).getViewModel()).getTitleId() == 9) {
                return (LivingListViewFragment) f;
            }
            LivingListViewFragment in = f.isAdded() ? find(f.getChildFragmentManager()) : null;
            if (in != null) {
                return in;
            }
        }
        return null;
    }

    private static String tree(FragmentManager fm) {
        StringBuilder sb = new StringBuilder("[");
        for (Fragment f : fm.getFragments()) {
            sb.append(f.getClass().getSimpleName()).append(f.getArguments()).append(f.isAdded() ? tree(f.getChildFragmentManager()) : "-").append(' ');
        }
        return sb.append(']').toString();
    }

    private static LivingListViewFragment hotList() throws Exception {
        // the start as the launcher does it: the session's config names the halls' tabs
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
        AppHost.run(3000);
        LivingListViewFragment f = find(main.getSupportFragmentManager());
        assertNotNull(tree(main.getSupportFragmentManager()), f);
        return f;
    }

    /** A fling that takes the list to its end, then the finger pulls its end up past the footer and lets go. */
    private static void swipeToEnd(LivingListViewFragment f) {
        f.getRecyclerView().scrollBy(0, 100000);
        AppHost.run(300);
        android.view.View layout = f.getRecyclerView();
        while (!(layout instanceof com.scwang.smartrefresh.layout.SmartRefreshLayout)) {
            layout = (android.view.View) layout.getParent();
        }
        long t = android.os.SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() * 0.8f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 30, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 300, 0));
        AppHost.run(3000);
    }

    @Test
    public void hotListShowsStoreAnchors() throws Exception {
        LivingListViewFragment f = hotList();
        // the cards as drawn, each with its name and audience count: the live room with the largest audience first
        List<String> drawn = AppHost.texts(f.getRecyclerView());
        assertEquals(List.of("莉莉", "1200", "默默", "600"), drawn);
        // the next row below them, as the user scrolls down to it
        assertNotNull(AppHost.scrolledTo(f.getRecyclerView(), "大大"));
        drawn = AppHost.texts(f.getRecyclerView());
        assertEquals(List.of("阿豪", "230", "大大", "80"), drawn.subList(drawn.indexOf("阿豪"), drawn.indexOf("阿豪") + 4));
        // scrolled to its end: the offline one last
        f.getRecyclerView().scrollToPosition(4);
        AppHost.run(300);
        drawn = AppHost.texts(f.getRecyclerView());
        assertTrue(drawn.toString(), drawn.indexOf("小雨") > drawn.indexOf("大大"));
    }

    /** 20 more anchors in the store: 25 in all, pages of 20. */
    private static void twentyMoreAnchors() {
        for (int i = 0; i < 20; i++) {
            long id = 200000 + i;
            Map<String, Object> u = new LinkedHashMap<>(server.Server.store().find("users", "id", 100002));
            u.put("id", id);
            u.put("username", "more_" + i);
            u.put("nickname", "新主播" + i);
            server.Server.store().insert("users", u);
            Map<String, Object> room = new LinkedHashMap<>(server.Server.store().find("rooms", "uid", 100004));
            room.put("uid", id);
            room.put("rid", id);
            server.Server.store().insert("rooms", room);
        }
    }

    @Test
    public void nextPageAddsAnchorsAndEmptyPageEndsList() throws Exception {
        twentyMoreAnchors();
        LivingListViewFragment f = hotList();
        LivingListViewModle vm = (LivingListViewModle) f.getViewModel();
        assertEquals(20, f.getDatas().size());
        // swiped to the list's end, it loads the next page: the last new anchor drawn at the end
        swipeToEnd(f);
        assertEquals(25, f.getDatas().size());
        swipeToEnd(f);
        List<String> drawn = AppHost.texts(f.getRecyclerView());
        assertTrue(drawn.toString(), drawn.contains("新主播19"));
        swipeToEnd(f);
        // the empty third page adds nothing and the next load asks for it again
        assertEquals(25, f.getDatas().size());
        assertEquals(2, vm.getPageIndex());
    }

    @Test
    public void newConditionReplacesListWithItsFirstPage() throws Exception {
        twentyMoreAnchors();
        LivingListViewFragment f = hotList();
        assertEquals(20, f.getDatas().size());
        // a new search condition loads its first page in place of the list shown, not after it
        ((LivingListViewModle) f.getViewModel()).setCondition(new RecyclerViewModleAssist.Condition.Builder());
        AppHost.run(3000);
        assertEquals(20, f.getDatas().size());
        assertEquals(20, f.getRecyclerView().getAdapter().getItemCount());
    }

    @Test
    public void titleGridShowsItsTitles() throws Exception {
        Activity a = Robolectric.setupActivity(Activity.class);
        GridView grid = new GridView(a);
        grid.setAdapter(new PopGridViewAdapter2(a, List.of(new TitleBean("热门", 9), new TitleBean("新秀", 10))));
        a.setContentView(grid);
        AppHost.run(300);
        assertEquals(List.of("热门", "新秀"), AppHost.texts(grid));
    }
}
