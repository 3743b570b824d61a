package com.cydero.m95xiu.activity.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cydero.app.messagelibs.db.bean.MessageCenterBean;
import com.cydero.m95xiu.MainFlow;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/** G4: the activity centre, and a family join request approved from a system notice. */
public class SystemMessageActivityTest extends AppTest {

    /** A notices screen with what the message centre's row of the given conversation hands it. */
    private static Activity open(String user, String password, Class<? extends Activity> screen, String conv)
            throws Exception {
        Activity main = MainFlow.loggedInMain(user, password);
        Activity a = AppHost.launch(new Intent(main, screen).putExtra("MSGID", conv).putExtra("TYPE", 1)
                .putExtra("RELEV_ID", 0L));
        AppHost.run(3000);
        return a;
    }

    /** The list's rows laid out as the screen draws them. */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    private static String rows(RecyclerView list) {
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < laidOut(list).getChildCount(); i++) {
            collect(list.getChildAt(i), out);
        }
        return out.toString();
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof android.widget.TextView) {
            out.add(((android.widget.TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Clicks the view of the list's first row that shows it. */
    private static void clickInList(RecyclerView list, int viewId) {
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(viewId);
            if (v != null && v.getVisibility() == View.VISIBLE) {
                v.performClick();
                AppHost.run(3000);
                return;
            }
        }
        throw new AssertionError("no row shows " + list.getResources().getResourceEntryName(viewId));
    }

    /** testuser2 applies to join 星光家族, as the family join page does: the request and its notice to the creator. */
    private static void testuser2Applies() {
        server.Server.store().insert("messages", server.Json.obj("id", 50, "conv", "s_100012", "kind", 1, "from", 100011L,
                "to", 100012L, "content", "小白 申请加入家族", "family_id", "1", "news_type", 3, "processing", "",
                "activate", 1, "ctime", 1700000300L));
    }

    @Test
    public void creatorAcceptsJoinRequestFromNotice() throws Exception {
        testuser2Applies();
        SystemMessageActivity notices = (SystemMessageActivity) open("fan_wang", "wang1234", SystemMessageActivity.class, "s_100012");
        assertTrue(rows(notices.getRecyclerView()), rows(notices.getRecyclerView()).contains("申请加入你的帮会"));
        clickInList(notices.getRecyclerView(), R.id.tv_sure);
        List<?> members = (List<?>) server.Server.store().find("families", "id", 1L).get("members");
        assertTrue(members.toString(), members.toString().contains("100011"));
        assertTrue(server.Server.store().all("family_applies", "uid", 100011L).isEmpty());
        assertTrue(rows(notices.getRecyclerView()), rows(notices.getRecyclerView()).contains("已接受"));
    }

    @Test
    public void withdrawnRequestIsNotAccepted() throws Exception {
        testuser2Applies();
        server.Server.store().t("family_applies").clear();
        SystemMessageActivity notices = (SystemMessageActivity) open("fan_wang", "wang1234", SystemMessageActivity.class, "s_100012");
        clickInList(notices.getRecyclerView(), R.id.tv_sure);
        List<?> members = (List<?>) server.Server.store().find("families", "id", 1L).get("members");
        assertTrue(members.toString(), !members.toString().contains("100011"));
    }

    @Test
    public void activityCentreListsNotices() throws Exception {
        SystemCenterActivity centre = (SystemCenterActivity) open("testuser1", "123456", SystemCenterActivity.class, "center");
        assertEquals(1, centre.getDatas().size());
        assertEquals("周星争霸开始了", ((MessageCenterBean) centre.getDatas().get(0)).getTitle());
    }
}
