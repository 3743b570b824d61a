package com.cydero.m95xiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.cydero.m95xiu.live2.bean.BaseAnchorBean;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** I3: the family's creator takes in an applicant, renames the family (costs coins) and edits its notice. */
public class FamilyApplyManageActivityTest extends AppTest {

    private static Map<String, Object> family() {
        return server.Server.store().find("families", "id", 1L);
    }

    private static FragmentActivity rename(String name) throws Exception {
        FragmentActivity alter = (FragmentActivity) AppHost.launch(
                new Intent(RuntimeEnvironment.getApplication(), FamilyAlterActivity.class));
        alter.findViewById(R.id.rl_family_name).performClick();
        AppHost.run(1000);
        DialogFragment d = (DialogFragment) alter.getSupportFragmentManager().findFragmentByTag("EditableDialogFragment");
        ((EditText) d.getDialog().findViewById(R.id.et_content)).setText(name);
        d.getDialog().findViewById(R.id.tv_sure).performClick();
        AppHost.run(3000);
        return alter;
    }

    @Test
    public void creatorAcceptsApplicant() throws Exception {
        DynamicActivityV2Test.logIn("fan_wang", "wang1234");
        FamilyApplyManageActivity screen = (FamilyApplyManageActivity) AppHost.launch(
                new Intent(RuntimeEnvironment.getApplication(), FamilyApplyManageActivity.class));
        AppHost.run(3000);
        assertEquals(1, screen.getDatas().size());
        assertEquals("小白", ((BaseAnchorBean) screen.getDatas().get(0)).getNickname());

        DynamicActivityV2Test.itemView(screen.getRecyclerView(), 0, R.id.tv_agree).performClick();
        AppHost.run(3000);
        assertTrue(((List<?>) family().get("members")).contains(100011L));
        assertTrue(server.Server.store().t("family_applies").isEmpty());
        assertTrue(screen.getDatas().isEmpty());
    }

    @Test
    public void creatorRenamesFamilyAndEditsNotice() throws Exception {
        DynamicActivityV2Test.logIn("fan_wang", "wang1234");
        rename("星光大家族");
        assertEquals("星光大家族", family().get("name"));
        // family_rename_price 3000, as the rename dialog says
        assertEquals(17000L, server.Server.store().user(100012).get("gold"));

        Activity notice = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), FamilySignatureActivity.class)
                .putExtra("content_public", "欢迎加入星光家族"));
        ((EditText) notice.findViewById(R.id.edit_content)).setText("每周五家族活动");
        FansGroupSettingActivityTest.tap(notice, R.string.save);
        assertEquals("每周五家族活动", family().get("publish"));
    }

    @Test
    public void renameWithTooFewCoinsIsNotSent() throws Exception {
        server.Server.store().user(100012).put("gold", 1000L);
        DynamicActivityV2Test.logIn("fan_wang", "wang1234");
        rename("星光大家族");
        assertEquals("星光家族", family().get("name"));
        assertEquals(1000L, server.Server.store().user(100012).get("gold"));
    }
}
