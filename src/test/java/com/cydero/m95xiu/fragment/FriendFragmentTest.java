package com.cydero.m95xiu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.cydero.app.messagelibs.db.bean.MessageMainBean;
import com.cydero.m95xiu.MainFlow;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** G3: the message centre's friends page lists chats with users who follow each other. */
public class FriendFragmentTest extends AppTest {

    private static List<String> friendChats() throws Exception {
        FragmentActivity a = MessageMainFragmentTest.messageCentre();
        ((ViewPager) a.findViewById(R.id.vp_like)).setCurrentItem(1);
        AppHost.run(4000);
        FriendFragment f = MainFlow.find(a.getSupportFragmentManager(), FriendFragment.class);
        assertNotNull(f);
        List<String> out = new ArrayList<>();
        for (Object o : f.getDatas()) {
            out.add(((MessageMainBean) o).getNickname());
        }
        return out;
    }

    @Test
    public void friendsPageListsChatWithMutualFollower() throws Exception {
        assertEquals(List.of("莉莉"), friendChats());
    }

    @Test
    public void chatWithOneWayFollowerIsNotAFriendChat() throws Exception {
        server.Server.store().t("follows").removeIf(r -> ((Number) r.get("uid")).longValue() == 100001L);
        assertEquals(List.of(), friendChats());
    }
}
