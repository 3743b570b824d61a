package com.cydero.m95xiu;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewActivity;
import com.cydero.m95xiu.avclip.AvClipFlow;
import com.cydero.m95xiu.view.BadgeDescDialog;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.List;

import org.junit.Test;

/** C5: a user's badge wall (from her page): held badges first, a tap shows the badge's card. */
public class BadgeActivityTest extends AppTest {

    @Test
    public void herBadgesShowHeldFirstAndTapShowsCard() throws Exception {
        // 莉莉's page, its info tab's badge row
        Activity page = AvClipFlow.userPage(AvClipFlow.logInToMain("testuser1"), 100001);
        AppHost.tap(page.findViewById(R.id.item_badge));
        Activity wall = AvClipFlow.open(BadgeActivity.class);

        // category 1: her badge 元老 first, then the rest of the catalogue (土豪, unlit)
        RecyclerView list = ((BaseMVVMRecyclerViewActivity) wall).getRecyclerView();
        List<String> rows = AppHost.texts(list);
        assertTrue(rows.toString(), rows.indexOf("元老") == 0 && rows.contains("土豪"));

        AppHost.tap(AppHost.shown(list, "元老"));
        AppHost.run(1000);
        BadgeDescDialog card = (BadgeDescDialog) ((FragmentActivity) wall).getSupportFragmentManager()
                .findFragmentByTag("BadgeDescDialog");
        List<String> texts = AppHost.texts(card.getDialog().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("元老"));
        assertTrue(texts.toString(), texts.contains("注册满一年"));
    }
}
