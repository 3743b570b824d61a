package com.cydero.m95xiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewFragment;
import com.cydero.m95xiu.live2.bean.BaseAnchorBean;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** E1: the wealth and star charts list the store's gift log, largest first (the "super" tab: all time). */
public class ChartsWealthActivityTest extends AppTest {

    private static List<String> superTab(Class<? extends Activity> screen) throws Exception {
        Activity a = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), screen));
        AppHost.run(3000);
        // the view pager's 4th page (index 3) is the all-time chart
        Fragment f = ((FragmentActivity) a).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp + ":3");
        assertNotNull(f);
        List<String> names = new ArrayList<>();
        for (Object o : ((BaseMVVMRecyclerViewFragment) f).getDatas()) {
            names.add(((BaseAnchorBean) o).getNickname());
        }
        return names;
    }

    @Test
    public void wealthChartShowsRichestFirst() throws Exception {
        // senders' totals in data.json: 老王 21800, 测试土豪 6000, 赵小姐 800, 小白 30; the chart shows the top 3
        assertEquals(List.of("老王", "测试土豪", "赵小姐"), superTab(ChartsWealthActivity.class));
    }

    @Test
    public void starChartShowsMostGiftedAnchorsFirst() throws Exception {
        // receivers' totals: 默默 25600, 莉莉 2700, 阿豪 300, 小雨 30; the top 3
        assertEquals(List.of("默默", "莉莉", "阿豪"), superTab(ChartsStarActivity.class));
    }

    @Test
    public void emptyGiftLogGivesEmptyChart() throws Exception {
        server.Server.store().t("gift_log").clear();
        assertTrue(superTab(ChartsWealthActivity.class).isEmpty());
    }
}
