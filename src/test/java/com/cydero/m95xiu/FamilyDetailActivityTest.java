package com.cydero.m95xiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;
import host.Contrast;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/** I4: a family's page, a member's daily sign-in, and the families' ranking from it. */
public class FamilyDetailActivityTest extends AppTest {

    /** 星光家族's page (by its name now) as the user opens it: its entry on the Find tab's 家族 page (the day chart's first three). */
    static Activity open(String name, String password) throws Exception {
        android.view.View chart = FamilyJoinActivityTest.familyPage(name, password).getView();
        AppHost.tap(AppHost.shown(chart, (String) server.Server.store().find("families", "id", 1L).get("name")));
        Intent next = MainFlow.started();
        assertEquals(FamilyDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity page = AppHost.launch(next);
        AppHost.run(3000);
        return page;
    }

    /** The creator's family page, its manager menu (iv_manager) and the entry's screen (帮会奖励, 审核申请, 帮会设置). */
    static Activity fromManagerMenu(String entry) throws Exception {
        Activity page = open("fan_wang", "wang1234");
        while (AppHost.nextStarted() != null) {
            // nothing else is wanted here
        }
        AppHost.tap(page.findViewById(R.id.iv_manager));
        android.widget.PopupWindow menu = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.TextView item = AppHost.shown(menu.getContentView(), entry);
        org.junit.Assert.assertNotNull(AppHost.texts(menu.getContentView()).toString(), item);
        AppHost.tap(item);
        Activity screen = AppHost.launch(MainFlow.started());
        AppHost.run(3000);
        return screen;
    }

    /** Scrolls the page down until the text is drawn (as the user does), and gives the texts drawn then. */
    static List<String> scrolledTo(Activity page, String text) {
        android.widget.ScrollView scroll = page.findViewById(R.id.scrollview);
        for (int y = 0; y <= 3000 && AppHost.shown(scroll, text) == null; y += 100) {
            scroll.scrollTo(0, y);
        }
        return AppHost.texts(page);
    }

    /** Scrolls the page to its text and taps it. */
    static void scrollAndTap(Activity page, String text) {
        List<String> texts = scrolledTo(page, text);
        View v = AppHost.shown(page.getWindow().getDecorView(), text);
        assertTrue(text + " not on the page: " + texts, v != null);
        AppHost.tap(v);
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
        // the day chart counts what is given today: at 14:xx the seed's gifts of the last ten hours are today's
        AppHost.atHour(14, FamilyDetailActivityTest::signInAndRanking);
    }

    private static void signInAndRanking() throws Exception {
        Activity page = open("fan_wang", "wang1234");
        assertTrue(AppHost.texts(page).toString(), AppHost.texts(page).contains("星光家族"));

        AppHost.tap(page, "签到");
        AppHost.run(3000);
        assertEquals(1, signedToday());
        assertEquals(5010L, server.Server.store().find("families", "id", 1L).get("integral"));
        assertTrue(AppHost.texts(page).contains("已签到"));
        assertFalse(page.findViewById(R.id.btn_sign).isEnabled());

        while (AppHost.nextStarted() != null) {
            // nothing else is wanted here
        }
        AppHost.tap(page.findViewById(R.id.rl_rank));
        Intent next = MainFlow.started();
        assertEquals(FamilyRankActivity.class.getName(), next.getComponent().getClassName());
        Activity rank = AppHost.launch(next);
        AppHost.run(3000);
        List<String> texts = AppHost.texts(rank);
        assertTrue(texts.toString(), texts.contains("星光家族") && texts.contains("快乐家族"));
        // its day chart: today's gifts of its members (26) and the sign-in (10)
        assertTrue(texts.toString(), texts.contains("声望：36"));
    }

    @Test
    public void pageShowsTheFamilysAnchorsAndElite() throws Exception {
        Activity page = open("fan_wang", "wang1234");
        // the anchors its members gave to, with what they gave (three fit on the page: no "all anchors"), its elite 老王 before 赵小姐
        List<String> texts = scrolledTo(page, "贡献值：300");
        assertTrue(texts.toString(), texts.containsAll(List.of("默默", "贡献值：20600", "莉莉", "贡献值：1700", "阿豪", "贡献值：300"))
                && !page.findViewById(R.id.tv_anchor_all).isShown());
        // the numbers read on the anchors' cards
        android.widget.TextView given = AppHost.shown(page.getWindow().getDecorView(), "贡献值：20600");
        assertTrue(Contrast.of(given, 4, 9) >= 3);
        texts = scrolledTo(page, "赵小姐");
        assertTrue(texts.toString(), texts.indexOf("老王") >= 0 && texts.indexOf("老王") < texts.indexOf("赵小姐"));
    }

    /** A family that gave to more than three anchors (小白 100011, who gave 小雨 30, joins): "all anchors" lists them all. */
    @Test
    public void allSupportedAnchorsOpenFromTheFamilyPage() throws Exception {
        @SuppressWarnings("unchecked")
        List<Object> members = (List<Object>) server.Server.store().find("families", "id", 1L).get("members");
        members.add(100011L);
        Activity page = open("fan_wang", "wang1234");
        while (AppHost.nextStarted() != null) {
            // nothing else is wanted here
        }
        assertTrue(scrolledTo(page, "贡献值：300").containsAll(List.of("默默", "贡献值：20600", "莉莉", "贡献值：1700", "阿豪")));
        scrollAndTap(page, "全部主播 >");
        FamilySupportAnchorActivity all = (FamilySupportAnchorActivity) AppHost.launch(MainFlow.started());
        AppHost.run(3000);
        AppHost.screenshot(all, "I4-family-support-anchors");
        List<String> texts = AppHost.texts(all);
        assertTrue(texts.toString(), texts.contains("冠名主播") && texts.containsAll(List.of("默默", "贡献值：20600", "莉莉",
                "贡献值：1700", "阿豪", "贡献值：300", "小雨", "贡献值：30")));
        assertTrue(Contrast.of(AppHost.shown(all.getWindow().getDecorView(), "贡献值：20600"), 4, 9) >= 3);
    }

    @Test
    public void allRallyRecordsOpenFromTheFamilyPage() throws Exception {
        Activity page = open("fan_wang", "wang1234");
        while (AppHost.nextStarted() != null) {
            // nothing else is wanted here
        }
        // the page lists three of the family's four records; "all" opens the rest
        assertFalse(AppHost.texts(page).toString(), AppHost.texts(page).contains("05-04 22:00 老王在\"阿豪\"的直播间集结成功"));
        scrollAndTap(page, "全部记录 >");
        MassActivity all = (MassActivity) AppHost.launch(MainFlow.started());
        AppHost.run(2000);
        assertTrue(AppHost.texts(all).toString(), AppHost.texts(all).contains("05-04 22:00 老王在 阿豪 的直播间\n集结成功"));
        AppHost.tap(MainFlow.titleBar(all, "集结记录"));
        assertTrue(all.isFinishing());
    }

    @Test
    public void creatorKicksAMemberFromTheMembersList() throws Exception {
        Activity page = open("fan_wang", "wang1234");
        while (AppHost.nextStarted() != null) {
            // nothing else is wanted here
        }
        scrollAndTap(page, "全部成员 >");
        FamilyMemberManageActivity members = (FamilyMemberManageActivity) AppHost.launch(MainFlow.started());
        AppHost.run(3000);
        // the creator's name reads on his row
        assertTrue(Contrast.of(AppHost.shown(members.getWindow().getDecorView(), "老王")) >= 4.5);
        // row 0: the creator and the deputy; then the members 莉莉 (100001) and 100003, scrolled to
        members.getRecyclerView().scrollToPosition(1);
        AppHost.run(300);
        assertTrue(AppHost.texts(members).toString(), AppHost.texts(members).contains("莉莉"));
        View row = members.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_content);
        assertTrue(AppHost.drawn(row));
        row.performLongClick();
        AppHost.run(1000);
        DialogFragment menu = (DialogFragment) members.getSupportFragmentManager().findFragmentByTag("ModifyHeadDialogFragment");
        AppHost.tap(menu.getDialog().findViewById(R.id.tv_bottom));
        AppHost.run(1000);
        DialogFragment sure = (DialogFragment) members.getSupportFragmentManager().findFragmentByTag("NormalDialogFragment");
        AppHost.tap(sure.getDialog().findViewById(R.id.tv_sure));
        AppHost.run(3000);
        List<?> left = (List<?>) server.Server.store().find("families", "id", 1L).get("members");
        assertEquals(List.of(100003L), left);
        assertFalse(AppHost.texts(members).contains("莉莉"));
        AppHost.tap(MainFlow.titleBar(members, "全部成员"));
        assertTrue(members.isFinishing());
    }

    @Test
    public void outsiderIsOfferedToApplyNotToSignIn() throws Exception {
        Activity page = open("testuser1", "123456");
        assertTrue(AppHost.texts(page).toString(), AppHost.texts(page).contains("申请加入") && !AppHost.texts(page).contains("签到"));
        // no family of his own: no notice to edit
        assertFalse(page.findViewById(R.id.tv_public_change).isShown());
        AppHost.tap(page, "申请加入");
        AppHost.run(3000);
        // an application, not a sign-in
        assertEquals(1, server.Server.store().all("family_applies", "uid", 100010L).size());
        assertEquals(0, signedToday());
    }
}
