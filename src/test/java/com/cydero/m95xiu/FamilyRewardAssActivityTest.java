package com.cydero.m95xiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.cydero.m95xiu.view.FamilyRewardTitleView;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** I5: the family creator hands a reward box's coins out to the members he picks. */
public class FamilyRewardAssActivityTest extends AppTest {

    private static FamilyRewardAllMemberActivity picker() throws Exception {
        DynamicActivityV2Test.logIn("fan_wang", "wang1234");
        FamilyRewardAssActivity rewards = (FamilyRewardAssActivity) AppHost.launch(
                new Intent(RuntimeEnvironment.getApplication(), FamilyRewardAssActivity.class).putExtra("boxId", 1));
        AppHost.run(3000);
        ((FamilyRewardTitleView) rewards.findViewById(R.id.item_wealth)).getTv_right().performClick();
        AppHost.run(1000);
        Intent next = AppHost.nextStarted();
        assertNotNull(next);
        FamilyRewardAllMemberActivity picker = (FamilyRewardAllMemberActivity) AppHost.launch(next);
        AppHost.run(3000);
        return picker;
    }

    private static void pick(FamilyRewardAllMemberActivity picker, int position) {
        DynamicActivityV2Test.itemView(picker.getRecyclerView(), position, R.id.tv_sure);
        picker.getRecyclerView().findViewHolderForAdapterPosition(position).itemView.performClick();
        AppHost.run(300);
    }

    private static Map<String, Object> box() {
        return server.Server.store().find("family_boxes", "id", 1L);
    }

    @Test
    public void creatorHandsOutTheBox() throws Exception {
        FamilyRewardAllMemberActivity picker = picker();
        // the creator (老王) and his deputy (赵小姐)
        assertEquals(2, picker.getDatas().size());
        pick(picker, 0);
        picker.findViewById(R.id.tv_sure).performClick();
        AppHost.run(3000);
        // the box's 3000 coins to the one chosen
        assertEquals(23000L, server.Server.store().user(100012).get("gold"));
        assertEquals(0L, ((Number) box().get("sends_left")).longValue());
        assertEquals(true, picker.isFinishing());
    }

    @Test
    public void nothingPickedSendsNothing() throws Exception {
        FamilyRewardAllMemberActivity picker = picker();
        // the deputy's row is not open to the reward
        pick(picker, 1);
        picker.findViewById(R.id.tv_sure).performClick();
        AppHost.run(2000);
        assertEquals(1L, ((Number) box().get("sends_left")).longValue());
        assertEquals(8000L, server.Server.store().user(100013).get("gold"));
    }
}
