package com.cydero.m95xiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cydero.m95xiu.db.bean.SearchHistoryBean;
import com.cydero.m95xiu.db.table.SearchHistoryTable;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** D2: searching anchors by name; each search goes to the history, newest first. */
public class SearchActivityTest extends AppTest {

    private SearchActivity screen;

    @Before
    public void open() throws Exception {
        SearchHistoryTable.getInstance().deleteAll();
        screen = (SearchActivity) AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        AppHost.run(1000);
    }

    private List<String> search(String text) {
        EditText box = screen.findViewById(R.id.et_search);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.run(3000);
        List<String> out = new ArrayList<>();
        for (Object o : screen.getDatas()) {
            out.add(((AnchorBean) o).getNickname());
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

    @Test
    public void findsAnchorByNameAndKeepsHistory() throws Exception {
        assertEquals(List.of("莉莉"), search("莉莉"));
        assertEquals(List.of("默默"), search("默默"));
        assertEquals(List.of("默默", "莉莉"), history());
    }

    @Test
    public void searchingAnEarlierKeywordAgainBringsItToTheFront() throws Exception {
        search("莉莉");
        search("默默");
        search("莉莉");
        assertEquals(List.of("莉莉", "默默"), history());
    }

    @Test
    public void noMatchShowsNothingButIsRemembered() throws Exception {
        assertTrue(search("没有这个人").isEmpty());
        assertEquals(List.of("没有这个人"), history());
    }

    @Test
    public void emptyKeywordSendsNothing() throws Exception {
        assertTrue(search("").isEmpty());
        assertTrue(history().isEmpty());
    }
}
