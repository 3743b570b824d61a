/*
 * Tests the comment panel of post 3 on user 100001's video. Each flow test logs in, opens the
 * video from her grid and taps the comment button. shown reads the tv_content texts of the rows
 * that the panel's RecyclerView has attached. write types into the input bar and taps send. stored
 * reads the server store's comments for post 3 by one uid, so each check compares the screen with
 * the store. The last test builds the panel's content view on its own and checks its layout.
 */
package com.cydero.m95xiu.avclip.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cydero.m95xiu.avclip.AvClipFlow;
import com.cydero.m95xiu.avclip.widget.AvClipCommentListContentView;
import com.cydero.m95xiu.avclip.widget.AvClipCommentListView;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** F3: a short video's comments: read, write, delete after the confirm dialog (comment/talk/delComment_video.php). */
public class CommentFeatureTest extends AppTest {

    /**
     * Depth-first search that tests v itself first, then each child in order. It returns the first
     * view of the type, or null if there is none.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** 莉莉's video 新歌试唱 (post 3) with its comment list open. */
    private static Activity commentsOfLilysVideo(String user) throws Exception {
        Activity watch = AvClipFlow.watchFromUserPage(user, 100001);
        AppHost.tap(watch.findViewById(R.id.tv_comment));
        AppHost.run(2000);
        return watch;
    }

    private static List<String> shown(Activity watch) {
        // The panel holds the RecyclerView. Only attached children are read, in their layout
        // order, so rows scrolled away are missing.
        RecyclerView list = find(find(watch.getWindow().getDecorView(), AvClipCommentListView.class), RecyclerView.class);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.addAll(AppHost.texts(list.getChildAt(i).findViewById(R.id.tv_content)));
        }
        return out;
    }

    private static void write(Activity watch, String text) {
        // Tapping the panel's input row opens the input bar, which is then looked up in the
        // activity's window under iv_input. The one-second run gives it time to appear.
        AppHost.tap(find(watch.getWindow().getDecorView(), AvClipCommentListView.class).findViewById(R.id.ll_input));
        AppHost.run(1000);
        View input = watch.findViewById(R.id.iv_input);
        ((TextView) input.findViewById(R.id.et_chat_edit)).setText(text);
        AppHost.tap(input.findViewById(R.id.btn_send_chat));
        AppHost.run(2000);
    }

    private static List<String> stored(long uid) {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> c : server.Server.store().table("comments")) {
            if (((Number) c.get("weibo_id")).longValue() == 3 && ((Number) c.get("uid")).longValue() == uid) {
                out.add(String.valueOf(c.get("content")));
            }
        }
        return out;
    }

    @Test
    public void readWriteAndDeleteOwnComment() throws Exception {
        Activity watch = commentsOfLilysVideo("testuser1");
        assertEquals(List.of("好听"), shown(watch));
        AppHost.screenshot(watch, "F3-comments-open");
        // the comment's time line is drawn under it
        RecyclerView list = find(find(watch.getWindow().getDecorView(), AvClipCommentListView.class), RecyclerView.class);
        List<String> time = AppHost.texts(list.getChildAt(0).findViewById(R.id.tv_time));
        // There must be exactly one time text, made of a four-digit year and two-digit month, day,
        // hour, minute and second.
        assertTrue(time.toString(), time.size() == 1 && time.get(0).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));

        write(watch, "期待新歌");
        assertEquals(List.of("期待新歌"), stored(100010));
        // The new comment is listed above the older one.
        assertEquals(List.of("期待新歌", "好听"), shown(watch));

        // a tap on his own comment's text asks first; "sure" deletes it
        AppHost.tap(AppHost.shown(list, "期待新歌"));
        DialogFragment ask = null;
        // The last DialogFragment among the activity's top-level fragments is taken as the confirm
        // dialog.
        for (Fragment f : ((FragmentActivity) watch).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                ask = (DialogFragment) f;
            }
        }
        AppHost.tap(ask.getDialog().findViewById(R.id.tv_sure));
        AppHost.run(2000);
        assertTrue(stored(100010).isEmpty());
        assertEquals(List.of("好听"), shown(watch));
    }

    @Test
    public void userWithoutBoundPhoneIsToldToBindFirst() throws Exception {
        Activity watch = commentsOfLilysVideo("testuser2");
        write(watch, "沙发");
        assertTrue(stored(100011).isEmpty());
        // The toast text is compared with a literal string, not a resource.
        assertEquals("请先绑定手机", AvClipFlow.toast());
    }

    @Test
    public void commentPanelLaidOutAboveItsRecordedTopStaysAtIt() {
        AvClipCommentListContentView content = new AvClipCommentListContentView(RuntimeEnvironment.getApplication());
        content.recordOrigPosition(0, 300);
        // Laid out with a top of 120, above the recorded 300, the view still reports 300 as its
        // top.
        content.layout(0, 120, 720, 1200);
        assertEquals(300, content.getTop());
    }
}
