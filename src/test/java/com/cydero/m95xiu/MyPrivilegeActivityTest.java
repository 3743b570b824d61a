package com.cydero.m95xiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.Properties;

import host.AppHost;
import host.AppTest;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * J6: my tools (/tool/update_tool.php: the tools held, the VIP days), my privileges
 * (/myprofile/myprivilege.php) with the way to the level privileges page, the good-number privileges page.
 */
public class MyPrivilegeActivityTest extends AppTest {

    @Test
    public void myToolsShowsVipDaysAndHeldToolsOnly() throws Exception {
        StoreFlow.startAndLogIn("testuser1", "123456");   // VIP 20 days, 2 小喇叭
        Activity a = StoreFlow.open(Go.myToolsActivity(RuntimeEnvironment.getApplication()));
        AppHost.run(2000);
        List<String> shown = AppHost.texts(a);
        assertTrue(shown.toString(), shown.contains("普通VIP") && shown.contains("20天"));
        assertTrue(shown.toString(), shown.contains("小喇叭"));
        assertFalse(shown.toString(), shown.contains("改名卡") || shown.contains("小锤子"));
        assertEquals(View.GONE, a.findViewById(R.id.ll_no_tools).getVisibility());
    }

    @Test
    public void userWithNothingSeesTheEmptyPage() throws Exception {
        StoreFlow.startAndLogIn("testuser2", "123456");
        Activity a = StoreFlow.open(Go.myToolsActivity(RuntimeEnvironment.getApplication()));
        AppHost.run(2000);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_no_tools).getVisibility());
        a.findViewById(R.id.btn_look_tools).performClick();   // off to the store's tool page
        Intent store = StoreFlow.asked();
        assertEquals(3, store.getIntExtra("item", -1));
    }

    @Test
    public void myPrivilegesListsWhatTheServerCountsAndLeadsToLevels() throws Exception {
        StoreFlow.startAndLogIn("testuser1", "123456");   // VIP, a car, a guard
        Activity a = StoreFlow.open(Go.myPrivilegeActivity(RuntimeEnvironment.getApplication()));
        AppHost.run(2000);
        android.widget.GridView held = a.findViewById(R.id.current_privilege_gridview);
        List<String> shown = new java.util.ArrayList<>();
        for (int i = 0; i < held.getAdapter().getCount(); i++) {
            shown.add(String.valueOf(held.getAdapter().getItem(i)));
        }
        assertEquals(List.of("专属标识", "进场特效", "专属座驾", "守护"), shown);
        assertEquals(View.GONE, a.findViewById(R.id.tv_no_vip).getVisibility());

        a.findViewById(R.id.bt_level_introduction).performClick();
        Activity levels = StoreFlow.started();
        assertTrue(levels instanceof LevelPrivilegeActivity);
        WebView web = (WebView) ((android.view.ViewGroup) levels.findViewById(R.id.fl_parent)).getChildAt(0);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.toLowerCase().contains("/userlevelprivilege/phoneprivilege"));
    }

    @Test
    public void userWithoutVipIsOfferedOne() throws Exception {
        StoreFlow.startAndLogIn("testuser2", "123456");
        Activity a = StoreFlow.open(Go.myPrivilegeActivity(RuntimeEnvironment.getApplication()));
        AppHost.run(2000);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_no_vip).getVisibility());
        a.findViewById(R.id.tv_no_vip).performClick();
        assertEquals(0, StoreFlow.asked().getIntExtra("item", -1));
    }

    @Test
    public void goodNumberPrivilegesShowTheDailyApples() throws Exception {
        Activity a = StoreFlow.open(Go.privilegeActivity(RuntimeEnvironment.getApplication()));
        assertTrue(AppHost.texts(a).contains("小苹果双倍累积,平时" + Properties.minSize + "个/天,周末" + Properties.maxSize + "个/天"));
    }
}
