/*
 * Drives the family reward flow from the family page's manager menu to the member picker, then
 * checks the server store once a pick is confirmed. picker walks the screens in order, asserting
 * on the assignment screen's texts, title bar and wealth line, and returns the picker activity.
 * given reads the wealth gift's recipient list from the store's family_boxes row with id 1. One
 * test picks a member and confirms, expecting user 100001's wealth_integral to rise by 5000 and
 * one recipient; the other confirms with nobody picked and expects no recipient.
 */
package com.cydero.m95xiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cydero.m95xiu.view.FamilyRewardTitleView;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;
import host.Contrast;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/** I5: the family's creator hands a reward of the family's box (wealth exp) to a member he picks. */
public class FamilyRewardAssActivityTest extends AppTest {

    /** The family page's manager menu, its "帮会奖励", the box's "去分配", then the wealth reward's "分配>>". */
    private static FamilyRewardAllMemberActivity picker() throws Exception {
        FamilyRewardActivity rewards = (FamilyRewardActivity) FamilyDetailActivityTest.fromManagerMenu("帮会奖励");
        MainFlow.titleBar(rewards, "帮会奖励");
        AppHost.tap(rewards, "已获得 去分配");
        // MainFlow.started waits for the screen the tap started; launching that intent gives the
        // assignment screen.
        FamilyRewardAssActivity assign = (FamilyRewardAssActivity) AppHost.launch(MainFlow.started());
        AppHost.run(3000);
        List<String> texts = AppHost.texts(assign);
        // the box's three rewards, none handed out yet
        assertTrue(texts.toString(), texts.contains("尊贵VIP 7天") && texts.contains("钻石VIP 7天") && texts.contains("财富值 5000"));
        assertTrue(texts.toString(), texts.contains("每人限 1 份，共 3 份"));
        MainFlow.titleBar(assign, "奖励分配");
        // The wealth line must be drawn with a contrast of at least 4.5, not merely be present in
        // the view tree.
        assertTrue(Contrast.of(AppHost.shown(assign.getWindow().getDecorView(), "财富值 5000")) >= 4.5);
        // The picker opens from the wealth row's right-hand text, reached through the custom title
        // view rather than by its text.
        AppHost.tap(((FamilyRewardTitleView) assign.findViewById(R.id.item_wealth)).getTv_right());
        FamilyRewardAllMemberActivity picker = (FamilyRewardAllMemberActivity) AppHost.launch(MainFlow.started());
        AppHost.run(3000);
        return picker;
    }

    private static List<?> given() {
        // The store is queried directly, so the checks use the server's record rather than the
        // screen.
        Map<?, ?> box = server.Server.store().find("family_boxes", "id", 1L);
        for (Object g : (List<?>) box.get("gifts")) {
            if ("wealexp_5000".equals(((Map<?, ?>) g).get("id"))) {
                return (List<?>) ((Map<?, ?>) g).get("users");
            }
        }
        // Failing here means the box has no wealth gift at all, which differs from a gift with no
        // recipients.
        throw new AssertionError("no wealexp_5000");
    }

    @Test
    public void creatorHandsWealthToAMember() throws Exception {
        FamilyRewardAllMemberActivity picker = picker();
        List<String> texts = AppHost.texts(picker);
        // every member of 星光家族: the creator 老王, his deputy 赵小姐, the members 莉莉 and 100003
        assertTrue(texts.toString(), texts.contains("老王") && texts.contains("赵小姐") && texts.contains("莉莉"));
        // The baseline is read before the pick: for example, 1000 here must become 6000 after the
        // confirm.
        long before = ((Number) server.Server.store().user(100001).get("wealth_integral")).longValue();
        AppHost.tap(picker, "莉莉");
        AppHost.tap(picker, "确定");
        AppHost.run(3000);
        assertEquals(before + 5000, ((Number) server.Server.store().user(100001).get("wealth_integral")).longValue());
        // Exactly one recipient, so the single pick was recorded once.
        assertEquals(1, given().size());
        assertEquals(picker.getString(R.string.xiu_distribution_sucess), MainFlow.toast());
        // After a successful assignment the picker closes itself.
        assertTrue(picker.isFinishing());
    }

    @Test
    public void nothingPickedSendsNothing() throws Exception {
        FamilyRewardAllMemberActivity picker = picker();
        // Confirm with no member picked; the screen answers with its select-a-user toast and the
        // recipient list stays empty.
        AppHost.tap(picker, "确定");
        AppHost.run(2000);
        assertEquals(picker.getString(R.string.xiu_select_not_user), MainFlow.toast());
        assertEquals(0, given().size());
    }
}
