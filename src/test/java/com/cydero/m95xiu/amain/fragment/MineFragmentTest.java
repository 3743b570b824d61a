package com.cydero.m95xiu.amain.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.cydero.m95xiu.MainFlow;
import com.cydero.m95xiu.activity.like.MessageActivity;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import org.junit.Test;

/** D5: the Mine tab's header shows the logged-in user, and its message button opens the message centre. */
public class MineFragmentTest extends AppTest {

    @Test
    public void headerShowsUserAndMessageButtonOpensMessageCentre() throws Exception {
        FragmentActivity main = MainFlow.loggedInMain("testuser1", "123456");
        AppHost.tap(main.findViewById(R.id.rl_mine));
        AppHost.run(3000);
        AppHost.screenshot(main, "mine");
        MineFragment mine = MainFlow.find(main.getSupportFragmentManager(), MineFragment.class);
        assertNotNull(mine);
        assertTrue(AppHost.texts(main).toString(), AppHost.texts(main).containsAll(java.util.List.of("测试土豪", "ID:100010")));
        AppHost.tap(mine.getView().findViewById(R.id.btn_message));
        AppHost.run(2000);
        Intent next = MainFlow.started();
        assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());
    }
}
