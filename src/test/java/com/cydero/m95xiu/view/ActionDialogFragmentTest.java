package com.cydero.m95xiu.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.cydero.m95xiu.MainFlow;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.Map;

import org.junit.Test;

/** D6: the promotional popup on the main screen's first start, and the live tab's headline gift. */
public class ActionDialogFragmentTest extends AppTest {

    @Test
    public void popupShowsAtStartAndOpensItsPage() throws Exception {
        FragmentActivity main = (FragmentActivity) AppHost.launch(MainFlow.mainIntent());
        AppHost.run(3000);
        ActionDialogFragment popup = MainFlow.find(main.getSupportFragmentManager(), ActionDialogFragment.class);
        assertNotNull(popup);
        while (AppHost.nextStarted() != null) {
            // what the main screen opened on its own
        }
        AppHost.tap(popup.getDialog().findViewById(R.id.imgv_action));
        Intent web = MainFlow.started();
        assertTrue(String.valueOf(web.getExtras()), String.valueOf(web.getExtras()).contains("/web/weekstar.html"));
    }

    @Test
    public void headlineGiftGoesToBackpackOncePerDay() throws Exception {
        // the headline gift shows from 20:00 to 21:59 (and 12:00 to 13:59): the phone's clock is in a zone where it is 20:xx now
        AppHost.atHour(20, this::headlineGift);
    }

    private void headlineGift() throws Exception {
        FragmentActivity main = MainFlow.loggedInMain("testuser1", "123456");
        // the start's popup closed first
        ActionDialogFragment popup = MainFlow.find(main.getSupportFragmentManager(), ActionDialogFragment.class);
        if (popup != null && popup.getDialog() != null) {
            AppHost.tap(popup.getDialog().findViewById(R.id.imgv_close));
        }
        AppHost.tap(main.findViewById(R.id.iv_headlines_gift));
        AppHost.run(3000);
        Map<String, Object> user = server.Server.store().user(100010);
        // the seed backpack holds 3 of the headline gift (105)
        assertEquals(4L, ((Number) ((Map<?, ?>) user.get("backpack")).get("105")).longValue());
        assertEquals(main.getString(R.string.xiu_package_look), MainFlow.toast());
        // taken, the icon goes for this time slot; it comes back in the day's other slot (12:xx, same day), where
        // the server refuses a second gift the same day
        assertFalse(AppHost.drawn(main.findViewById(R.id.iv_headlines_gift)));
        // (the same day's 12:xx: a zone 8 hours behind, GMT-17 to GMT+6, which Java's clock takes)
        int noon = java.util.TimeZone.getDefault().getRawOffset() / 3600000 - 8;
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(String.format("GMT%+d", noon)));
        AppHost.tap(main, "关注");
        AppHost.tap(main, "直播");
        AppHost.tap(main.findViewById(R.id.iv_headlines_gift));
        AppHost.run(3000);
        assertEquals("今天已经领取过了", MainFlow.toast());
        assertEquals(4L, ((Number) ((Map<?, ?>) user.get("backpack")).get("105")).longValue());
    }
}
