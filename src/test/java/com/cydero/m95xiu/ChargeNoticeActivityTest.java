/*
 * Seeds an expiry notice (news type 7) into the server store's messages table, logs in, opens the
 * system-notice list for conversation s_100010, finds that notice's row by its text, clicks it,
 * and checks that the page it opens shows the same text.
 */
package com.cydero.m95xiu;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydero.m95xiu.activity.messages.SystemMessageActivity;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import org.junit.Test;

/** G4: an expiry notice among the system notices opens its own page with the notice's text. */
public class ChargeNoticeActivityTest extends AppTest {

    @Test
    public void expiryNoticeOpensItsPage() throws Exception {
        // an expiry notice (news type 7), older than the welcome notice
        server.Server.store().insert("messages", server.Json.obj("id", 51, "conv", "s_100010", "kind", 1, "news_type", 7,
                "from", 0, "to", 100010L, "content", "你的靓号将在3天后到期", "activate", 1, "ctime", 1700000050L));
        Activity main = MainFlow.loggedInMain("testuser1", "123456");
        SystemMessageActivity notices = (SystemMessageActivity) AppHost.launch(new Intent(main, SystemMessageActivity.class)
                .putExtra("MSGID", "s_100010").putExtra("TYPE", 1).putExtra("RELEV_ID", 0L));
        AppHost.run(3000);
        RecyclerView list = notices.getRecyclerView();
        // The list is measured and laid out by hand at 480 by 1600 so that its rows exist as
        // children; without this pass the loop below would see no rows to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        View row = null;
        // Rows without a tv_content view are skipped, and the last row whose text matches is kept.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.tv_content);
            if (content != null && "你的靓号将在3天后到期".equals(content.getText().toString())) {
                row = list.getChildAt(i);
            }
        }
        assertTrue(row != null);
        row.findViewById(R.id.llyt_content).performClick();
        // The click starts the notice's page; launching that started intent brings it up so its
        // drawn texts can be read.
        Activity page = AppHost.launch(MainFlow.started());
        assertTrue(AppHost.texts(page).toString(), AppHost.texts(page).contains("你的靓号将在3天后到期"));
    }
}
