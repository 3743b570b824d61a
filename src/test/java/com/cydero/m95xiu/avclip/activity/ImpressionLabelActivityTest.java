/*
 * Drives the impression label screen of anchor 100001 end to end. Each test logs in through
 * AvClipFlow, opens the anchor's user page and taps one of her labels to start the label screen,
 * then taps labels and the complete button. Results are read from three places: the labels drawn
 * with the checked background, the latest toast, and the impressions row that the server store
 * keeps for that anchor and user. testuser1 is uid 100010 and testuser2 is uid 100011.
 */
package com.cydero.m95xiu.avclip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydero.m95xiu.avclip.AvClipFlow;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** C7: impression labels of an anchor, opened from her page's labels; at most 3, saved by "complete". */
public class ImpressionLabelActivityTest extends AppTest {

    /**
     * A label on the anchor's page leads to the label screen. open then waits up to 50 rounds of
     * 100 ms for that screen's intent and launches it.
     */
    private static Activity labelsOfLily(String user) throws Exception {
        Activity page = AvClipFlow.userPage(AvClipFlow.logInToMain(user), 100001);
        tapLabel(page.findViewById(R.id.rv_anchor_label), "声音好听");
        return AvClipFlow.open(ImpressionLabelActivity.class);
    }

    /** The drawn labels shown as chosen (their checked background). */
    private static List<String> chosen(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_item_anchor_impression);
            // Only drawn rows count. A label is chosen when its background was created from the
            // checked drawable resource, so rows scrolled away and unselected labels are left out.
            if (AppHost.drawn(t) && org.robolectric.Shadows.shadowOf(t.getBackground()).getCreatedFromResId()
                    == R.drawable.item_impression_user_check_bg) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    private static void tapLabel(RecyclerView list, String label) {
        AppHost.reveal(list);   // the user scrolls the page to the labels
        TextView t = AppHost.shown(list, label);
        // If the label is missing, the failure message lists every text the list shows.
        assertNotNull(AppHost.texts(list).toString(), t);
        AppHost.tap(t);
    }

    private static List<Object> savedTags(long uid) {
        for (Map<String, Object> row : server.Server.store().table("impressions")) {
            // Only the first row for anchor 100001 and this uid is used, and a copy of its tags is
            // returned. Null means nothing was saved.
            if (((Number) row.get("anchor")).longValue() == 100001 && ((Number) row.get("uid")).longValue() == uid) {
                return new ArrayList<>((List<?>) row.get("tags"));
            }
        }
        return null;
    }

    @Test
    public void addThirdLabelAndSave() throws Exception {
        Activity labels = labelsOfLily("testuser1");
        RecyclerView list = labels.findViewById(R.id.rv_impression);
        assertTrue(AppHost.texts(list).toString(), AppHost.texts(list).containsAll(List.of("声音好听(2)", "颜值高(1)", "幽默", "耐心")));
        // his earlier choice: 声音好听, 颜值高
        assertEquals(List.of("声音好听(2)", "颜值高(1)"), chosen(list));
        tapLabel(list, "幽默");
        assertEquals(List.of("声音好听(2)", "颜值高(1)", "幽默"), chosen(list));
        AppHost.tap(labels, labels.getString(R.string.common_complete));
        AppHost.run(2000);
        // The stored tags are compared as Long values, and saving also finishes the screen.
        assertEquals(List.of(1L, 2L, 3L), savedTags(100010));
        assertTrue(labels.isFinishing());
    }

    @Test
    public void fourthLabelIsRefused() throws Exception {
        Activity labels = labelsOfLily("testuser1");
        RecyclerView list = labels.findViewById(R.id.rv_impression);
        tapLabel(list, "幽默");
        // With three labels already chosen, the tap on 耐心 is refused: the chosen list keeps three
        // and the limit toast shows.
        tapLabel(list, "耐心");
        assertEquals(List.of("声音好听(2)", "颜值高(1)", "幽默"), chosen(list));
        assertEquals(labels.getString(R.string.xiu_select_label_limit), AvClipFlow.toast());
    }

    @Test
    public void userWithoutPhoneCannotSave() throws Exception {
        Activity labels = labelsOfLily("testuser2");
        RecyclerView list = labels.findViewById(R.id.rv_impression);
        tapLabel(list, "耐心");
        AppHost.tap(labels, labels.getString(R.string.common_complete));
        AppHost.run(2000);
        // For uid 100011 no impressions row exists after complete, and the toast asks the user to
        // bind a phone.
        assertEquals(null, savedTags(100011));
        assertEquals(labels.getString(R.string.xiu_comment_need_bind_phone), AvClipFlow.toast());
    }
}
