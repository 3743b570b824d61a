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

    private static List<String> names(SericeCenterActivityV2 a) {
        return AppHost.texts(a.getRecyclerView());
    }

    private static Activity suggestFromCenter() throws Exception {
        SericeCenterActivityV2 center = (SericeCenterActivityV2) StoreFlow.open(Go.serviceCenterV2Activity(RuntimeEnvironment.getApplication()));
        assertEquals(List.of("在线客服", "客服QQ", center.getString(R.string.complaints_and_suggestions)), names(center));
        AppHost.tap(center, center.getString(R.string.complaints_and_suggestions));
        return StoreFlow.started();
    }

    private static List<Map<String, Object>> suggestions() {
        return server.Server.store().t("suggestions");
    }

    @Test
    public void complaintSentFromTheServiceCentreIsStored() throws Exception {
        StoreFlow.startAndLogIn("testuser1", "123456");
        Activity suggest = suggestFromCenter();
        TextView submit = suggest.findViewById(R.id.tv_submit);
        assertTrue(!submit.isEnabled());
        ((EditText) suggest.findViewById(R.id.edtv_suggest)).setText("礼物特效太慢");
        assertEquals("您还能输入 194 个字", ((TextView) suggest.findViewById(R.id.tv_limit)).getText().toString());
        AppHost.tap(submit);
        AppHost.run(3000);
        assertEquals(1, suggestions().size());
        assertEquals("礼物特效太慢", suggestions().get(0).get("content"));
        assertEquals(100010L, server.Store.L(suggestions().get(0), "uid"));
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
        assertEquals("内容不能为空", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void emptyServiceListStillOffersComplaints() throws Exception {
        StoreFlow.startAndLogIn("testuser1", "123456");
        server.Server.store().t("customer_service").clear();
        SericeCenterActivityV2 center = (SericeCenterActivityV2) StoreFlow.open(Go.serviceCenterV2Activity(RuntimeEnvironment.getApplication()));
        assertEquals(List.of(center.getString(R.string.complaints_and_suggestions)), names(center));
    }
}
