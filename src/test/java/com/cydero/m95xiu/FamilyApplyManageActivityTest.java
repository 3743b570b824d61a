/*
 * Tests that drive the family-management screens through the UI as the creator and then check both
 * the server's in-memory store and the texts drawn on screen. The `rename` helper opens the
 * settings screen from the creator's manager menu, types a new name into the editable dialog and
 * confirms it. Two tests use `rename`; the other accepts an applicant from the review list.
 */
package com.cydero.m95xiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/** I3: the family's creator takes in an applicant, renames the family (costs coins) and edits its notice. */
public class FamilyApplyManageActivityTest extends AppTest {

    /**
     * Reads family 1 from the store on each call, so every assert sees the state left by the
     * screen's last request.
     */
    private static Map<String, Object> family() {
        return server.Server.store().find("families", "id", 1L);
    }

    /**
     * Waits 1000 ms so the dialog is attached before it is looked up by tag, and 3000 ms after
     * confirming so the rename request has finished. It returns the settings screen so the caller
     * can read its texts or close it.
     */
    private static FragmentActivity rename(String name) throws Exception {
        FragmentActivity alter = (FragmentActivity) FamilyDetailActivityTest.fromManagerMenu("帮会设置");
        AppHost.tap(alter.findViewById(R.id.rl_family_name));
        AppHost.run(1000);
        DialogFragment d = (DialogFragment) alter.getSupportFragmentManager().findFragmentByTag("EditableDialogFragment");
        ((EditText) d.getDialog().findViewById(R.id.et_content)).setText(name);
        AppHost.tap(d.getDialog().findViewById(R.id.tv_sure));
        AppHost.run(3000);
        return alter;
    }

    @Test
    public void creatorAcceptsApplicant() throws Exception {
        FamilyApplyManageActivity screen = (FamilyApplyManageActivity) FamilyDetailActivityTest.fromManagerMenu("审核申请");
        assertTrue(AppHost.texts(screen).toString(), AppHost.texts(screen).contains("小白"));

        // Row 0 of the list is the only pending application, 小白's, so tapping its agree button
        // accepts that applicant.
        AppHost.tap(DynamicActivityV2Test.itemView(screen.getRecyclerView(), 0, R.id.tv_agree));
        AppHost.run(3000);
        // After accepting, the applicant's uid is in the members list, the application table is
        // empty and the row has left the screen.
        assertTrue(((List<?>) family().get("members")).contains(100011L));
        assertTrue(server.Server.store().table("family_applies").isEmpty());
        assertFalse(AppHost.texts(screen).contains("小白"));
    }

    @Test
    public void creatorRenamesFamilyAndEditsNotice() throws Exception {
        FragmentActivity alter = rename("星光大家族");
        assertEquals("星光大家族", family().get("name"));
        assertTrue(AppHost.texts(alter).contains("星光大家族"));
        // family_rename_price 3000, as the rename dialog says
        assertEquals(17000L, server.Server.store().user(100012).get("gold"));
        // Tapping the title bar's back closes the settings screen.
        AppHost.tap(MainFlow.titleBar(alter, "帮会设置"));
        assertTrue(alter.isFinishing());

        // the notice, from the family page's "修改"
        Activity page = FamilyDetailActivityTest.open("fan_wang", "wang1234");
        FamilyDetailActivityTest.scrollAndTap(page, "修改");
        // The notice editor is the activity that the "修改" tap started.
        Activity notice = AppHost.launch(MainFlow.started());
        AppHost.run(1000);
        // the old notice 欢迎加入星光家族 (8 characters) stands in the box, and the counter reads what is left
        assertTrue(AppHost.texts(notice).toString(), AppHost.texts(notice).contains("您还能输入42 个字"));
        ((EditText) notice.findViewById(R.id.edit_content)).setText("每周五家族活动");
        FansGroupSettingActivityTest.tap(notice, R.string.save);
        assertEquals("每周五家族活动", family().get("publish"));
    }

    @Test
    public void renameWithTooFewCoinsIsNotSent() throws Exception {
        // A balance of 1000 is below the 3000 rename price.
        server.Server.store().user(100012).put("gold", 1000L);
        rename("星光大家族");
        // The name and balance are both unchanged, so the rename request never reached the store.
        assertEquals("星光家族", family().get("name"));
        assertEquals(1000L, server.Server.store().user(100012).get("gold"));
    }
}
