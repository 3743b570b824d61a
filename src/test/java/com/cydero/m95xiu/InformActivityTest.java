package com.cydero.m95xiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cydero.m95xiu.live2.data.WSChater;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.Map;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** G5: reporting a user: the reasons chosen on the report page reach the server's reports. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class InformActivityTest extends AppTest {

    /** The report page as the live room's user card opens it for the given user. */
    private static Activity reportPage(int uid, String name) throws Exception {
        Activity main = MainFlow.loggedInMain("testuser1", "123456");
        WSChater chater = new WSChater();
        chater.setUid(uid);
        chater.setNickName(name);
        LiveAppUtil.reportUser(main, chater);
        return AppHost.launch(MainFlow.started());
    }

    @Test
    public void reportWithTypeAndReasonIsStored() throws Exception {
        Activity page = reportPage(100002, "默默");
        assertTrue(AppHost.texts(page).contains("默默"));
        // one tap at a time: the page's click listeners let through one tap a frame
        page.findViewById(R.id.iv_inform_porn).performClick();
        AppHost.run(100);
        page.findViewById(R.id.iv_inform_marketing).performClick();
        AppHost.run(100);
        ((EditText) page.findViewById(R.id.et_other_reason)).setText("刷屏广告");
        page.findViewById(R.id.tv_send_inform_info).performClick();
        AppHost.run(3000);
        Map<String, Object> report = server.Server.store().find("reports", "uid", 100010L);
        assertNotNull(report);
        assertEquals("1,3,4", report.get("type"));
        assertEquals("刷屏广告", report.get("content"));
        assertEquals(100002L, ((Number) report.get("target")).longValue());
        assertTrue(page.isFinishing());
    }

    @Test
    public void reportWithoutReasonIsRefusedAndPageStays() throws Exception {
        Activity main = MainFlow.loggedInMain("testuser1", "123456");
        Activity page = AppHost.launch(new Intent(main, InformActivity.class).putExtra("rid", 100002).putExtra("name", "默默"));
        page.findViewById(R.id.tv_send_inform_info).performClick();
        AppHost.run(3000);
        assertTrue(server.Server.store().t("reports").isEmpty());
        assertFalse(page.isFinishing());
    }
}
