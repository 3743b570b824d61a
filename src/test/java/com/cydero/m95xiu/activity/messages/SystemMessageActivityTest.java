/*
 * Drives a family join request across two accounts. The applicant taps join on the family join
 * page, and the creator's system messages then show the request with accept and refuse buttons.
 * Each step logs in through the shared test flows and taps views found by their drawn text. It
 * then runs the host clock and checks both the screen and the fake server's store. The second test
 * clears the store's apply table between the request and the accept, so the applicant's id must
 * not end up among the family's members.
 */
package com.cydero.m95xiu.activity.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cydero.m95xiu.FamilyActivity;
import com.cydero.m95xiu.FamilyJoinActivityTest;
import com.cydero.m95xiu.MainFlow;
import com.cydero.m95xiu.fragment.MessageMainFragmentTest;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** G4 with I1: a user applies to a family on the join page; its creator accepts in the system messages. */
public class SystemMessageActivityTest extends AppTest {

    /** The user applies to the family on the family join page (Find tab, 家族, its menu; the row's join button). */
    private static void appliesTo(String user, String password, String family) throws Exception {
        Activity join = FamilyJoinActivityTest.fromFamilyMenu(user, password, R.string.family_pop_add);
        View row = AppHost.shown(join.getWindow().getDecorView(), family);
        assertTrue(AppHost.texts(join).toString(), row != null);
        // The drawn family name is a text view inside its row; climbing parents until the parent
        // is the RecyclerView yields the row itself, which holds the join button.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // Counting toasts before the tap lets the check below take only the toasts this tap
        // caused: with 3 earlier toasts and 1 new one, subList(3, 4) holds just the new one.
        int before = ShadowToast.shownToastCount();
        AppHost.tap(row.findViewById(R.id.tv_join_group));
        AppHost.run(3000);
        // the success, and no other toast (no "network error")
        List<String> toasts = new java.util.ArrayList<>();
        for (android.widget.Toast t : org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts().subList(before, ShadowToast.shownToastCount())) {
            toasts.add(text(t.getView()));
        }
        // Comparing with a one-element list fails on any extra toast shown beside the success.
        assertEquals(List.of("申请成功"), toasts);
    }

    /**
     * Depth-first search that returns the text of the first TextView in the tree, since a toast's
     * view may wrap its message in layouts; null when the tree has no TextView.
     */
    private static String text(View v) {
        if (v instanceof android.widget.TextView) {
            return ((android.widget.TextView) v).getText().toString();
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            String t = text(((android.view.ViewGroup) v).getChildAt(i));
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** The system messages, as the message centre's row opens them. */
    private static Activity systemMessages(String user, String password) throws Exception {
        // The row is tapped by its label in the centre opened for that account, and the activity
        // it started is then taken from the started queue.
        AppHost.tap(MessageMainFragmentTest.messageCentre(user, password), "系统消息");
        return MessageMainFragmentTest.next();
    }

    @Test
    public void creatorAcceptsJoinRequestAndItsButtonsGo() throws Exception {
        appliesTo("testuser1", "123456", "星光家族");
        Activity notices = systemMessages("fan_wang", "wang1234");
        List<String> shown = AppHost.texts(notices);
        assertTrue(shown.toString(), shown.containsAll(List.of("测试土豪", "申请加入你的帮会", "接受", "拒绝")));
        AppHost.tap(notices, "接受");
        AppHost.run(3000);
        // Family 1 is looked up by id; its member list is checked in string form for the
        // applicant's id 100010.
        List<?> members = (List<?>) server.Server.store().find("families", "id", 1L).get("members");
        assertTrue(members.toString(), members.toString().contains("100010"));
        shown = AppHost.texts(notices);
        assertTrue(shown.toString(), shown.contains("已接受"));
        // After the accept the row shows only its state, and neither button label remains on the
        // screen.
        assertFalse(shown.toString(), shown.contains("接受") || shown.contains("拒绝"));

        // the applicant's notice: its avatar opens his family's home
        Activity mine = systemMessages("testuser1", "123456");
        View notice = AppHost.shown(mine.getWindow().getDecorView(), "你已加入家族 星光家族");
        assertTrue(AppHost.texts(mine).toString(), notice != null);
        // Same climb as in appliesTo, up to the notice's row, to reach its avatar.
        while (!(notice.getParent() instanceof RecyclerView)) {
            notice = (View) notice.getParent();
        }
        AppHost.tap(notice.findViewById(R.id.imgv_head));
        Activity home = MessageMainFragmentTest.next();
        assertEquals(FamilyActivity.class, home.getClass());
        AppHost.screenshot(home, "family-home-from-notice");
        assertTrue(AppHost.texts(home).toString(), AppHost.texts(home).contains("星光家族"));
    }

    @Test
    public void withdrawnRequestIsNotAccepted() throws Exception {
        appliesTo("testuser1", "123456", "星光家族");
        server.Server.store().table("family_applies").clear(); // testuser1 withdrew meanwhile
        Activity notices = systemMessages("fan_wang", "wang1234");
        AppHost.tap(notices, "接受");
        AppHost.run(3000);
        List<?> members = (List<?>) server.Server.store().find("families", "id", 1L).get("members");
        // The accept is still tapped on the shown notice, but with no apply left to match, 100010
        // must stay out of the members.
        assertFalse(members.toString(), members.toString().contains("100010"));
    }
}
