/*
 * Drives the report page from a live room's user card and directly by intent, then checks the
 * server store's reports table. The first test has a chat peer enter the room and opens the room
 * as a second user. It then opens the peer's card, picks two reasons by their labels, fills the
 * other-reason box to its limit and submits. It expects a stored report with the type codes, the
 * typed text and the target's id. The second test submits with nothing picked and expects no
 * report and a page still open.
 */
package com.cydero.m95xiu;

import static com.cydero.m95xiu.live2.view.LiveRoomHost.find;
import static com.cydero.m95xiu.live2.view.LiveRoomHost.tap;
import static com.cydero.m95xiu.live2.view.LiveRoomHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cydero.m95xiu.live2.view.ChatPeer;
import com.cydero.m95xiu.live2.view.LivePlayingActivity;
import com.cydero.m95xiu.live2.view.LiveRoomHost;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;

/** G5: reporting a user from the room's user card: the reasons chosen on the report page reach the server's reports. */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class InformActivityTest extends AppTest {

    /**
     * Closing the room after each test keeps one test's open room from affecting the next.
     */
    @After
    public void leaveRoom() {
        LiveRoomHost.close();
    }

    @Test
    public void reportFromUserCardWithTypeAndReasonIsStored() throws Exception {
        ChatPeer other = ChatPeer.enter(100001, 100010);
        LivePlayingActivity room = LiveRoomHost.open("testuser2", "123456", "莉莉");
        LiveRoomHost.openCard(room, "测试土豪");
        // The card's report entry appears asynchronously, so it is polled for up to 8000 ms.
        assertTrue(waitFor(() -> find(room, "举报") != null, 8000));
        tap(find(room, "举报"));
        Activity page = AppHost.launch(MainFlow.started());
        AppHost.run(1000);

        assertTrue(AppHost.texts(page).toString(), AppHost.texts(page).contains("测试土豪"));
        // each reason picked by tapping its drawn label
        for (String reason : new String[] {"色情", "营销"}) {
            AppHost.tap(page, reason);
        }
        // 50 characters typed, then a 51st: the box keeps 50 and the page says its limit
        EditText box = page.findViewById(R.id.et_other_reason);
        AppHost.tap(box);
        // Four characters plus 46 repeats make exactly 50, the box's limit.
        String reason = "刷屏广告" + "广".repeat(46);
        box.setText(reason);
        // The 51st character is committed through an input connection the way a keyboard types it,
        // so the box's limit and its toast come into play.
        box.onCreateInputConnection(new EditorInfo()).commitText("告", 1);
        AppHost.run(300);
        assertTrue(AppHost.texts(page).contains(reason));
        assertEquals(page.getString(R.string.xiu_50_word_limit), MainFlow.toast());
        AppHost.tap(page, "提交");
        AppHost.run(3000);
        Map<String, Object> report = server.Server.store().find("reports", "uid", 100011L);
        assertNotNull(report);
        // The expected type string holds three comma-separated codes, although only two labels
        // were tapped.
        assertEquals("1,3,4", report.get("type"));
        assertEquals(reason, report.get("content"));
        assertEquals(100010L, ((Number) report.get("target")).longValue());
        assertTrue(page.isFinishing());
        other.leave();
    }

    @Test
    public void reportWithoutReasonIsRefusedAndPageStays() throws Exception {
        Activity main = MainFlow.loggedInMain("testuser1", "123456");
        Activity page = AppHost.launch(new Intent(main, InformActivity.class).putExtra("rid", 100002).putExtra("name", "默默"));
        AppHost.tap(page, "提交");
        AppHost.run(3000);
        // The whole reports table must stay empty, not only the rows for this user.
        assertTrue(server.Server.store().table("reports").isEmpty());
        assertFalse(page.isFinishing());
    }
}
