package com.cydero.m95xiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.PopupWindow;
import android.view.View;
import android.app.Activity;
import android.widget.EditText;

import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.List;

import org.junit.Test;

/** I1: the families to join, applying to one, and finding one by name. */
public class FamilyJoinActivityTest extends AppTest {

    /**
     * The families' menu of the family home (FamilyActivity, for a user with no family its ranking; its opener on the
     * Find tab, FindMenuAdapter, is not joined yet, so the home is opened as that adapter opens it): join, create,
     * search.
     */
    private static View familyMenu(String user, String password) throws Exception {
        MainFlow.loggedInMain(user, password);
        Activity home = AppHost.launch(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                FamilyActivity.class));
        AppHost.run(4000);
        AppHost.tap(home.findViewById(R.id.iv_menu));
        PopupWindow menu = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        return menu.getContentView();
    }

    /** One entry of that menu (join, search, create) and the screen it opens. */
    static Activity fromFamilyMenu(String user, String password, int entry) throws Exception {
        View menu = familyMenu(user, password);
        View item = AppHost.shown(menu, menu.getContext().getString(entry));
        assertNotNull(AppHost.texts(menu).toString(), item);
        AppHost.tap(item);
        Activity screen = AppHost.launch(MainFlow.started());
        AppHost.run(3000);
        return screen;
    }

    @Test
    public void userAppliesToAFamilyFromTheList() throws Exception {
        FamilyJoinActivity screen = (FamilyJoinActivity) fromFamilyMenu("testuser1", "123456", R.string.family_pop_add);
        List<String> texts = AppHost.texts(screen);
        assertTrue(texts.toString(), texts.contains("星光家族") && texts.contains("快乐家族"));

        AppHost.tap(DynamicActivityV2Test.row(screen.getRecyclerView(), "星光家族").findViewById(R.id.tv_join_group));
        AppHost.run(3000);
        assertEquals(1, server.Server.store().all("family_applies", "uid", 100010L).size());
        assertEquals(1L, server.Server.store().all("family_applies", "uid", 100010L).get(0).get("family_id"));
        assertTrue(AppHost.texts(screen).toString(), AppHost.texts(screen).contains("申请中"));
    }

    @Test
    public void searchFindsFamilyByName() throws Exception {
        FamilySearchActivity screen = (FamilySearchActivity) fromFamilyMenu("testuser1", "123456", R.string.family_pop_search);
        ((EditText) screen.findViewById(R.id.et_search)).setText("快乐");
        AppHost.run(300);
        AppHost.tap(screen, "搜索");
        AppHost.run(3000);
        List<String> texts = AppHost.texts(screen);
        assertTrue(texts.toString(), texts.contains("快乐家族") && !texts.contains("星光家族"));
    }
}
