package com.cydero.m95xiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydero.m95xiu.db.bean.SearchHistoryBean;
import com.cydero.m95xiu.db.table.SearchHistoryTable;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** D2: searching anchors by name; each search goes to the history, newest first. */
public class SearchActivityTest extends AppTest {

    private SearchActivity screen;

    @Before
    public void open() throws Exception {
        SearchHistoryTable.getInstance().deleteAll();
        // the live tab's search button opens it
        Activity main = AppHost.launch(MainFlow.mainIntent());
        AppHost.run(2000);
        while (AppHost.nextStarted() != null) {
            // what the main screen opens on its own
        }
        AppHost.tap(main.findViewById(R.id.iv_search));
        screen = (SearchActivity) AppHost.launch(MainFlow.started());
        AppHost.run(1000);
    }

    private List<String> search(String text) {
        EditText box = screen.findViewById(R.id.et_search);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.run(3000);
        // the result rows as drawn: each row's name, then its signature and audience count
        List<String> out = new ArrayList<>();
        RecyclerView rows = screen.findViewById(R.id.smart_recyclerview);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.item_search_anchor_name_tv);
            if (name != null && AppHost.drawn(name)) {
                out.add(name.getText().toString());
            }
        }
        return out;
    }

    private static List<String> history() {
        List<String> out = new ArrayList<>();
        for (SearchHistoryBean b : SearchHistoryTable.getInstance().loadHistory()) {
            out.add(b.getKeyword());
        }
        return out;
    }

    // one test: the start can run once a JVM (the main screen's pages are kept from the first start)
    @Test
    public void findsAnchorByNameAndKeepsHistory() throws Exception {
        assertEquals(List.of("莉莉"), search("莉莉"));
        assertEquals(List.of("默默"), search("默默"));
        // 小 is also in users' names (小白, 赵小姐): only the anchor is listed
        assertEquals(List.of("小雨"), search("小"));
        assertEquals(List.of("小", "默默", "莉莉"), history());
        // an earlier keyword searched again comes to the front
        search("莉莉");
        assertEquals(List.of("莉莉", "小", "默默"), history());
        // no match shows no row but is remembered; an empty keyword sends nothing
        assertTrue(search("没有这个人").isEmpty());
        assertTrue(search("").isEmpty());
        assertEquals(List.of("没有这个人", "莉莉", "小", "默默"), history());
    }
}
