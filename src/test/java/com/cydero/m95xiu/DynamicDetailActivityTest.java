/*
 * Logs in as testuser1, opens DynamicDetailActivity as a comment notice would (entry 5 with a
 * weibo_id), and reads the comment rows by scrolling each one to the top. New comments are sent
 * through the screen's InputView. The four tests cover the opening layout and a new comment, the
 * empty-comments row, a blank comment that is not sent, and a deleted post that shows no comments.
 */
package com.cydero.m95xiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydero.m95xiu.live2.widget.InputView;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** F6: a post's detail with its comments, as a comment notice opens it (entry 5), and commenting on it. */
public class DynamicDetailActivityTest extends AppTest {

    private DynamicDetailActivity open(int weiboId) throws Exception {
        // Each test logs in again, so every opened screen belongs to testuser1 (id 100010).
        DynamicActivityV2Test.logIn("testuser1", "123456");
        DynamicDetailActivity screen = (DynamicDetailActivity) AppHost.launch(new Intent(RuntimeEnvironment.getApplication(),
                DynamicDetailActivity.class).putExtra("entry", 5).putExtra("weibo_id", weiboId));
        AppHost.run(3000);
        return screen;
    }

    private static List<String> comments(DynamicDetailActivity screen) {
        // the user scrolls past the post through its comments, one at the top at a time
        RecyclerView list = screen.getRecyclerView();
        List<String> out = new ArrayList<>();
        // Position 0 is the post itself, so the loop starts at 1. Each later position is scrolled
        // to offset 0, and its content is read only if the row has a view_comment view.
        for (int p = 1; p < list.getAdapter().getItemCount(); p++) {
            ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(p, 0);
            AppHost.run(300);
            android.view.View row = list.getLayoutManager().findViewByPosition(p).findViewById(R.id.view_comment);
            if (row != null) {
                out.addAll(AppHost.texts(row.findViewById(R.id.tv_content)));
            }
        }
        return out;
    }

    private static void send(DynamicDetailActivity screen, String text) {
        InputView input = screen.getInputView();
        // The text is put into the input's EditText and the send button is tapped; the host then
        // runs 3000 ms for the request.
        input.getEditText().setText(text);
        AppHost.tap(input.findViewById(R.id.btn_send_chat));
        AppHost.run(3000);
    }

    @Test
    public void postShowsItsCommentsAndTakesANewOne() throws Exception {
        DynamicDetailActivity screen = open(1);
        // on opening, the post's comments are drawn under it, with no scrolling
        List<String> opening = AppHost.texts(screen);
        assertTrue(opening.toString(), opening.contains("评论（2）") && opening.stream().anyMatch(t -> t.contains("谢谢支持")));
        AppHost.screenshot(screen, "post-detail");
        // each comment carries its time line, as the post does
        android.view.View first = screen.getRecyclerView().getLayoutManager().findViewByPosition(1);
        List<String> time = AppHost.texts(first.findViewById(R.id.tv_time));
        // Each comment's time line is checked against the pattern yyyy-MM-dd HH:mm:ss.
        assertTrue(time.toString(), time.size() == 1 && time.get(0).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        List<String> shown = comments(screen);
        assertEquals(shown.toString(), 2, shown.size());
        assertTrue(shown.contains("一定来"));
        assertTrue(shown.toString(), shown.get(0).contains("谢谢支持") || shown.get(1).contains("谢谢支持"));

        send(screen, "我也来");
        // Polls up to 50 times at 200 ms each (about 10 s) until the store holds a third comment
        // for post 1, then runs 1000 ms more so the screen can refresh.
        for (int i = 0; i < 50 && server.Server.store().all("comments", "weibo_id", 1L).size() < 3; i++) {
            AppHost.run(200);
        }
        AppHost.run(1000);
        List<java.util.Map<String, Object>> stored = server.Server.store().all("comments", "weibo_id", 1L);
        assertEquals(3, stored.size());
        // The new comment is the third row the store returns for the post, stored with testuser1's
        // id.
        assertEquals("我也来", stored.get(2).get("content"));
        assertEquals(100010L, stored.get(2).get("uid"));
        // A sent comment clears the input box.
        assertEquals("", screen.getInputView().getEditText().getText().toString());
        // the new comment is listed, drawn among the others
        List<String> listed = comments(screen);
        assertTrue(listed.toString(), listed.size() == 3 && listed.stream().anyMatch(c -> c.contains("我也来")));
    }

    @Test
    public void postWithNoCommentsShowsTheEmptyRowUnderIt() throws Exception {
        DynamicDetailActivity screen = open(6);
        AppHost.screenshot(screen, "post-detail-empty");
        List<String> opening = AppHost.texts(screen);
        // Post 6 has no comments, so the header reads a count of zero and the empty-state tip is
        // drawn.
        assertTrue(opening.toString(), opening.contains("评论（0）") && opening.contains(screen.getString(R.string.state_tip_empty_comment)));
        // the animation is drawn whole inside the window
        android.view.View animation = screen.findViewById(R.id.lav_empty);
        // A visible rectangle as large as the view itself means the empty-state animation is not
        // clipped by the window.
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue(AppHost.drawn(animation) && animation.getGlobalVisibleRect(seen)
                && seen.width() == animation.getWidth() && seen.height() == animation.getHeight());
    }

    @Test
    public void blankCommentIsNotSent() throws Exception {
        DynamicDetailActivity screen = open(1);
        // A whitespace-only comment is not stored; post 1 keeps its 2 comments.
        send(screen, "   ");
        assertEquals(2, server.Server.store().all("comments", "weibo_id", 1L).size());
    }

    @Test
    public void deletedPostShowsNoComments() throws Exception {
        // Post 1 is removed from the store before the screen opens, so the screen has no comment
        // rows to list.
        server.Server.store().table("posts").remove(server.Server.store().find("posts", "id", 1L));
        assertTrue(comments(open(1)).isEmpty());
    }
}
