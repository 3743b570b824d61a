package com.cydero.m95xiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewActivity;
import com.cydero.m95xiu.avclip.AvClipFlow;
import com.cydero.m95xiu.live2.bean.BadgeIconBean;
import com.cydero.m95xiu.view.BadgeDescDialog;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** C5: a user's badge wall (from her page): held badges first, a tap shows the badge's card. */
public class BadgeActivityTest extends AppTest {

    @Test
    public void herBadgesShowHeldFirstAndTapShowsCard() throws Exception {
        // 莉莉's page, its info tab's badge row
        Activity page = AvClipFlow.userPage(AvClipFlow.logInToMain("testuser1"), 100001);
        page.findViewById(R.id.item_badge).performClick();
        Activity wall = AvClipFlow.open(BadgeActivity.class);

        List<Integer> ids = new ArrayList<>();
        for (Object o : ((BaseMVVMRecyclerViewActivity) wall).getDatas()) {
            ids.add(((BadgeIconBean) o).getId());
        }
        // category 1: her badge 1 first, then the rest of the catalogue (badge 2, unlit)
        assertEquals(List.of(1, 2), ids);

        RecyclerView list = ((BaseMVVMRecyclerViewActivity) wall).getRecyclerView();
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.run(1000);
        BadgeDescDialog card = (BadgeDescDialog) ((FragmentActivity) wall).getSupportFragmentManager()
                .findFragmentByTag("BadgeDescDialog");
        List<String> texts = new ArrayList<>();
        collect(card.getView(), texts);
        assertTrue(texts.toString(), texts.contains("元老"));
        assertTrue(texts.toString(), texts.contains("注册满一年"));
    }

    private static void collect(android.view.View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
