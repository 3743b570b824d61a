package com.cydero.m95xiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.cydero.library.user.bean.FamilyBean;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** I1: the families to join, applying to one, and finding one by name. */
public class FamilyJoinActivityTest extends AppTest {

    private static List<String> names(List<?> beans) {
        List<String> out = new ArrayList<>();
        for (Object o : beans) {
            out.add(((FamilyBean) o).getFamilyName());
        }
        return out;
    }

    @Test
    public void userAppliesToAFamilyFromTheList() throws Exception {
        DynamicActivityV2Test.logIn("testuser1", "123456");
        FamilyJoinActivity screen = (FamilyJoinActivity) AppHost.launch(
                new Intent(RuntimeEnvironment.getApplication(), FamilyJoinActivity.class));
        AppHost.run(3000);
        List<String> shown = names(screen.getDatas());
        assertEquals(shown.toString(), 2, shown.size());
        int star = shown.indexOf("星光家族");
        assertTrue(star >= 0);

        DynamicActivityV2Test.itemView(screen.getRecyclerView(), star, R.id.tv_join_group).performClick();
        AppHost.run(3000);
        assertEquals(1, server.Server.store().all("family_applies", "uid", 100010L).size());
        assertEquals(1L, server.Server.store().all("family_applies", "uid", 100010L).get(0).get("family_id"));
        assertEquals(2, ((FamilyBean) screen.getDatas().get(star)).getFamilyStatus());
    }

    @Test
    public void familyCreatorCannotApplyElsewhere() throws Exception {
        DynamicActivityV2Test.logIn("fan_wang", "wang1234");
        FamilyJoinActivity screen = (FamilyJoinActivity) AppHost.launch(
                new Intent(RuntimeEnvironment.getApplication(), FamilyJoinActivity.class));
        AppHost.run(3000);
        int happy = names(screen.getDatas()).indexOf("快乐家族");
        DynamicActivityV2Test.itemView(screen.getRecyclerView(), happy, R.id.tv_join_group).performClick();
        AppHost.run(3000);
        assertTrue(server.Server.store().all("family_applies", "uid", 100012L).isEmpty());
    }

    @Test
    public void searchFindsFamilyByName() throws Exception {
        DynamicActivityV2Test.logIn("testuser1", "123456");
        FamilySearchActivity screen = (FamilySearchActivity) AppHost.launch(
                new Intent(RuntimeEnvironment.getApplication(), FamilySearchActivity.class));
        ((EditText) screen.findViewById(R.id.et_search)).setText("快乐");
        AppHost.run(300);
        screen.findViewById(R.id.tv_search).performClick();
        AppHost.run(3000);
        assertEquals(List.of("快乐家族"), names(screen.getDatas()));
    }
}
