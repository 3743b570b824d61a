/*
 * Checks the service centre's list and the complaint page it leads to. Each test logs in through
 * StoreFlow, opens the centre by its router route and compares the list's drawn texts. It then
 * submits from the complaint page and reads the server store's "suggestions" table to see what was
 * kept or refused. The layout test also checks the vertical order of the page's parts by their
 * window positions.
 */
package com.cydero.m95xiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** K5: the service centre's list (/app/customerserver/customerserver.php) and a complaint sent from it (/app/complain/customer_service.php). */
public class SericeCenterActivityV2Test extends AppTest {

    /**
     * Gives all drawn texts of the list, one per row here.
     */
    private static List<String> names(SericeCenterActivityV2 a) {
        return AppHost.texts(a.getRecyclerView());
    }

    private static Activity suggestFromCenter() throws Exception {
        SericeCenterActivityV2 center = (SericeCenterActivityV2) StoreFlow.open(Go.serviceCenterV2Activity(RuntimeEnvironment.getApplication()));
        // The two service rows come from the server, while the complaints row is the app's own and
        // comes last.
        assertEquals(List.of("在线客服", "客服QQ", center.getString(R.string.complaints_and_suggestions)), names(center));
        AppHost.tap(center, center.getString(R.string.complaints_and_suggestions));
        return StoreFlow.started();
    }

    /** Where the view's top is drawn in the window. */
    private static int top(android.view.View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // A view that is not drawn fails here, so its position is never compared while hidden.
        assertTrue(AppHost.drawn(v));
        return at[1];
    }

    private static List<Map<String, Object>> suggestions() {
        return server.Server.store().table("suggestions");
    }

    @Test
    public void complaintSentFromTheServiceCentreIsStored() throws Exception {
        StoreFlow.startAndLogIn("testuser1", "123456");
        Activity suggest = suggestFromCenter();
        TextView submit = suggest.findViewById(R.id.tv_submit);
        // Submit stays disabled while the box is empty.
        assertTrue(!submit.isEnabled());
        // the page top-down, below the status bar: the title bar, the text box across the window with its hint,
        // the limit, submit
        EditText box = suggest.findViewById(R.id.edtv_suggest);
        TextView limit = suggest.findViewById(R.id.tv_limit);
        // Each part must start lower in the window than the one before it.
        assertTrue(top(suggest.findViewById(R.id.doby_statusbar_title_holder_id)) < top(suggest.findViewById(R.id.title_bar))
                && top(suggest.findViewById(R.id.title_bar)) < top(box) && top(box) < top(limit) && top(limit) < top(submit));
        assertTrue(box.getWidth() > suggest.getWindow().getDecorView().getWidth() / 2);
        assertEquals(suggest.getString(R.string.suggest_hint), box.getHint().toString());
        AppHost.tap(box);
        box.setText("礼物特效太慢");
        // The six characters typed leave 194 of the 200 allowed.
        assertEquals("您还能输入 194 个字", limit.getText().toString());
        AppHost.tap(submit);
        AppHost.run(3000);
        assertEquals(1, suggestions().size());
        assertEquals("礼物特效太慢", suggestions().get(0).get("content"));
        // The complaint is stored under the logged-in testuser1's id, 100010.
        assertEquals(100010L, server.Store.L(suggestions().get(0), "uid"));
        // A successful send closes the page.
        assertTrue(suggest.isFinishing());
    }

    @Test
    public void blankComplaintIsRefusedByTheServer() throws Exception {
        StoreFlow.startAndLogIn("testuser1", "123456");
        Activity suggest = suggestFromCenter();
        ((EditText) suggest.findViewById(R.id.edtv_suggest)).setText("   ");
        AppHost.tap(suggest.findViewById(R.id.tv_submit));
        AppHost.run(3000);
        assertTrue(suggestions().isEmpty());
        assertTrue(!suggest.isFinishing());
        // The server's refusal is shown as a toast, and the page stays open.
        assertEquals("内容不能为空", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void emptyServiceListStillOffersComplaints() throws Exception {
        StoreFlow.startAndLogIn("testuser1", "123456");
        // The service rows are cleared after login and before the centre opens, so its first load
        // sees an empty table.
        server.Server.store().table("customer_service").clear();
        SericeCenterActivityV2 center = (SericeCenterActivityV2) StoreFlow.open(Go.serviceCenterV2Activity(RuntimeEnvironment.getApplication()));
        assertEquals(List.of(center.getString(R.string.complaints_and_suggestions)), names(center));
    }
}
