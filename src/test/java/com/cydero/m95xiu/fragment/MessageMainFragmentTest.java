package com.cydero.m95xiu.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cydero.app.messagelibs.db.bean.MessageMainBean;
import com.cydero.app.messagelibs.db.table.MessageMainTable;
import com.cydero.m95xiu.MainFlow;
import com.cydero.m95xiu.activity.like.MessageActivity;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** G1: the message centre (friends' chats aside) lists testuser1's conversations, keeps them in its table, and deletes one. */
public class MessageMainFragmentTest extends AppTest {

    static FragmentActivity messageCentre() throws Exception {
        FragmentActivity main = MainFlow.loggedInMain("testuser1", "123456");
        FragmentActivity a = (FragmentActivity) AppHost.launch(new Intent(main, MessageActivity.class));
        AppHost.run(4000);
        return a;
    }

    private static List<String> names(List<?> rows) {
        List<String> out = new ArrayList<>();
        for (Object o : rows) {
            out.add(((MessageMainBean) o).getNickname());
        }
        return out;
    }

    @Test
    public void listShowsConversationsStoresThemAndDeletesOne() throws Exception {
        // 阿豪 is followed by testuser1 but does not follow back: his chat is not a friend's
        server.Server.store().insert("messages", server.Json.obj("id", 60, "conv", "p_100003_100010", "kind", 4,
                "from", 100003L, "to", 100010L, "content", "来看直播吗", "ctime", 1700000300L));
        MessageMainFragment f = MainFlow.find(messageCentre().getSupportFragmentManager(), MessageMainFragment.class);
        assertNotNull(f);
        assertTrue(names(f.getDatas()).toString(), names(f.getDatas()).contains("阿豪"));
        assertTrue(names(MessageMainTable.getInstance().queryByPage(100010, 0, 10, MessageMainBean.typeValues)).contains("阿豪"));

        int row = names(f.getDatas()).indexOf("阿豪");
        RecyclerView list = f.getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.btnDelete).performClick();
        AppHost.run(3000);

        assertFalse(names(f.getDatas()).contains("阿豪"));
        assertFalse(names(MessageMainTable.getInstance().queryByPage(100010, 0, 10, MessageMainBean.typeValues)).contains("阿豪"));
        for (Map<String, Object> m : server.Server.store().t("messages")) {
            if ("p_100003_100010".equals(m.get("conv"))) {
                assertTrue(String.valueOf(m), String.valueOf(m.get("deleted_by")).contains("100010"));
            }
        }
    }
}
