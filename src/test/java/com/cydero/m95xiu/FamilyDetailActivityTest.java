package com.cydero.m95xiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** I4: a family's page, a member's daily sign-in, and the families' ranking from it. */
public class FamilyDetailActivityTest extends AppTest {

    private static Activity open(String name, String password) throws Exception {
        DynamicActivityV2Test.logIn(name, password);
        Activity page = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), FamilyDetailActivity.class)
                .putExtra("family_id", "1"));
        AppHost.run(3000);
        return page;
    }

    private static int signedToday() {
        Map<?, ?> signs = (Map<?, ?>) server.Server.store().find("families", "id", 1L).get("signs");
        int n = 0;
        for (Object day : signs.values()) {
            n += ((List<?>) day).size();
        }
        return n;
    }

    @Test
    public void memberSignsInAndOpensTheRanking() throws Exception {
        Activity page = open("fan_wang", "wang1234");
        assertEquals("星光家族", ((TextView) page.findViewById(R.id.tv_family_name)).getText().toString());
        TextView sign = page.findViewById(R.id.btn_sign);
        assertTrue(sign.isEnabled());

        sign.performClick();
        AppHost.run(3000);
        assertEquals(1, signedToday());
        assertEquals(5010L, server.Server.store().find("families", "id", 1L).get("integral"));
        assertEquals("已签到", sign.getText().toString());
        assertFalse(sign.isEnabled());

        while (AppHost.nextStarted() != null) {
            // nothing else is wanted here
        }
        page.findViewById(R.id.rl_rank).performClick();
        AppHost.run(1000);
        Intent next = AppHost.nextStarted();
        assertEquals(FamilyRankActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anchorsTheFamilySupportsMostFirst() throws Exception {
        Activity page = open("fan_wang", "wang1234");
        while (AppHost.nextStarted() != null) {
            // nothing else is wanted here
        }
        page.findViewById(R.id.tv_anchor_all).performClick();
        AppHost.run(1000);
        FamilySupportAnchorActivity anchors = (FamilySupportAnchorActivity) AppHost.launch(AppHost.nextStarted());
        AppHost.run(3000);
        List<String> names = new java.util.ArrayList<>();
        for (Object o : anchors.getDatas()) {
            names.add(((com.cydero.m95xiu.live2.bean.HonerUserBean) o).getNickname());
        }
        // the members' gifts in data.json: 默默 20600, 莉莉 1700, 阿豪 300
        assertEquals(List.of("默默", "莉莉", "阿豪"), names);
    }

    @Test
    public void allRallyRecordsOpenFromTheFamilyPage() throws Exception {
        Activity page = open("fan_wang", "wang1234");
        while (AppHost.nextStarted() != null) {
            // nothing else is wanted here
        }
        // the page lists three of the family's four records; "all" opens the rest
        page.findViewById(R.id.tv_record_all).performClick();
        AppHost.run(1000);
        MassActivity all = (MassActivity) AppHost.launch(AppHost.nextStarted());
        assertEquals(4, all.getDatas().size());
        assertEquals("05-04 22:00 老王在 阿豪 的直播间\n集结成功", ((TextView) DynamicActivityV2Test.itemView(
                all.getRecyclerView(), 3, R.id.tv_mass_item)).getText().toString());
    }

    @Test
    public void creatorKicksAMemberFromTheMembersList() throws Exception {
        Activity page = open("fan_wang", "wang1234");
        while (AppHost.nextStarted() != null) {
            // nothing else is wanted here
        }
        page.findViewById(R.id.tv_elite_all).performClick();
        AppHost.run(1000);
        FamilyMemberManageActivity members = (FamilyMemberManageActivity) AppHost.launch(AppHost.nextStarted());
        AppHost.run(3000);
        // row 0: the creator and the deputy; then the members 莉莉 (100001) and 100003
        DynamicActivityV2Test.itemView(members.getRecyclerView(), 1, R.id.rl_content).performLongClick();
        AppHost.run(1000);
        DialogFragment menu = (DialogFragment) members.getSupportFragmentManager().findFragmentByTag("ModifyHeadDialogFragment");
        menu.getDialog().findViewById(R.id.tv_bottom).performClick();
        AppHost.run(1000);
        DialogFragment sure = (DialogFragment) members.getSupportFragmentManager().findFragmentByTag("NormalDialogFragment");
        sure.getDialog().findViewById(R.id.tv_sure).performClick();
        AppHost.run(3000);
        List<?> left = (List<?>) server.Server.store().find("families", "id", 1L).get("members");
        assertEquals(List.of(100003L), left);
        assertEquals(2, members.getRecyclerView().getAdapter().getItemCount());
    }

    @Test
    public void familyTabShowsTheMembersOwnFamily() throws Exception {
        DynamicActivityV2Test.logIn("fan_wang", "wang1234");
        Activity tab = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), FamilyActivity.class));
        AppHost.run(4000);
        assertEquals("星光家族", ((TextView) tab.findViewById(R.id.tv_family_name)).getText().toString());
    }

    @Test
    public void outsiderIsOfferedToApplyNotToSignIn() throws Exception {
        Activity page = open("testuser1", "123456");
        assertEquals("申请加入", ((TextView) page.findViewById(R.id.btn_sign)).getText().toString());
        assertEquals(0, signedToday());
    }
}
