package com.cydero.m95xiu.avclip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.cydero.m95xiu.avclip.AvClipFlow;
import com.cydero.m95xiu.bean.AnchorLabelBean;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** C7: impression labels of an anchor, opened from her page's labels; at most 3, saved by "complete". */
public class ImpressionLabelActivityTest extends AppTest {

    private static Activity labelsOfLily(String user) throws Exception {
        Activity page = AvClipFlow.userPage(AvClipFlow.logInToMain(user), 100001);
        AvClipFlow.tapItem((RecyclerView) page.findViewById(R.id.rv_anchor_label), 0);
        return AvClipFlow.open(ImpressionLabelActivity.class);
    }

    private static List<Integer> chosen(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            AnchorLabelBean b = (AnchorLabelBean) ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).g().get(i);
            if (b.getU_status() == 1) {
                ids.add(b.getId());
            }
        }
        return ids;
    }

    private static List<Object> savedTags(long uid) {
        for (Map<String, Object> row : server.Server.store().t("impressions")) {
            if (((Number) row.get("anchor")).longValue() == 100001 && ((Number) row.get("uid")).longValue() == uid) {
                return new ArrayList<>((List<?>) row.get("tags"));
            }
        }
        return null;
    }

    @Test
    public void addThirdLabelAndSave() throws Exception {
        Activity labels = labelsOfLily("testuser1");
        RecyclerView list = labels.findViewById(R.id.rv_impression);
        assertEquals(4, list.getAdapter().getItemCount());
        // his earlier choice: 声音好听, 颜值高
        assertEquals(List.of(1, 2), chosen(list));
        AvClipFlow.tapItem(list, 2);
        assertEquals(List.of(1, 2, 3), chosen(list));
        labels.findViewById(R.id.title_bar).findViewWithTag(R.string.common_complete).performClick();
        AppHost.run(2000);
        assertEquals(List.of(1L, 2L, 3L), savedTags(100010));
        assertTrue(labels.isFinishing());
    }

    @Test
    public void fourthLabelIsRefused() throws Exception {
        Activity labels = labelsOfLily("testuser1");
        RecyclerView list = labels.findViewById(R.id.rv_impression);
        AvClipFlow.tapItem(list, 2);
        AvClipFlow.tapItem(list, 3);
        assertEquals(List.of(1, 2, 3), chosen(list));
        assertEquals(labels.getString(R.string.xiu_select_label_limit), AvClipFlow.toast());
    }

    @Test
    public void userWithoutPhoneCannotSave() throws Exception {
        Activity labels = labelsOfLily("testuser2");
        RecyclerView list = labels.findViewById(R.id.rv_impression);
        AvClipFlow.tapItem(list, 3);
        labels.findViewById(R.id.title_bar).findViewWithTag(R.string.common_complete).performClick();
        AppHost.run(2000);
        assertEquals(null, savedTags(100011));
        assertEquals(labels.getString(R.string.xiu_comment_need_bind_phone), AvClipFlow.toast());
    }
}
