/*
 * Runs the search screen: text from the SearchView goes to SearchViewModel, results fill the base
 * class's list through SearchAnchorAdapter, and past keywords from SearchHistoryTable appear as
 * centered chips that rerun a search when tapped. createBinding sets the content view through
 * getAssist, and initViewModel builds the SearchViewModel that every vm() call is later cast back
 * to. initViews sets up both lists and the guess-like section before handing over to
 * super.initViews. After each load the search bar's action text becomes a cancel label, and
 * clearing history empties both the table and the in-memory list.
 */
package com.cydero.m95xiu;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.ActivitySearchBinding;
import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewActivity;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.adapter.SearchAnchorAdapter;
import com.cydero.m95xiu.adapter.SearchHistoryAdapter;
import com.cydero.m95xiu.db.bean.SearchHistoryBean;
import com.cydero.m95xiu.db.table.SearchHistoryTable;
import com.cydero.m95xiu.live2.bean.BaseAnchorBean;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.widget.SearchView;
import com.cydero.m95xiu.view.GuessLikeTool;
import com.cydero.m95xiu.views.abs.ISearch;
import com.cydero.m95xiu.vm.SearchViewModel;

import java.util.List;

public class SearchActivity extends BaseMVVMRecyclerViewActivity implements SearchView.SearchCallBack, ISearch {

    @BindView(R.id.sv_search)
    SearchView svSearch;
    @BindView(R.id.ll_recommend)
    View llRecommend;
    @BindView(R.id.tv_clear_search_history)
    TextView tvClearSearchHistory;
    @BindView(R.id.rv_search_history)
    RecyclerView rvSearchHistory;
    @BindView(R.id.rl_search_history)
    RelativeLayout rlSearchHistory;
    @BindView(R.id.rl_contnet)
    RelativeLayout rlContnet;
    @BindView(R.id.activity_search_guess_like_tv)
    TextView tvGuessLike;

    /**
     * Must return a SearchViewModel, because every vm() call in this class is cast to that type.
     */
    protected BaseViewModel initViewModel() {
        return createViewModel();
    }

    @Override
    protected ViewDataBinding createBinding() {
        return getAssist();
    }

    protected SearchViewModel createViewModel() {
        return new SearchViewModel(this);
    }

    protected ActivitySearchBinding getAssist() {
        // Sets the content view and returns its binding in one step.
        return (ActivitySearchBinding) DataBindingUtil.setContentView(this, R.layout.activity_search);
    }

    /**
     * Built on the base class's getDatas() list, so item click positions index straight into that
     * list.
     */
    private SearchAnchorAdapter anchorAdapter;

    /**
     * The same list instance the history adapter shows; it is cleared in place so the adapter sees
     * the change.
     */
    private List<SearchHistoryBean> historyList;
    private SearchHistoryAdapter historyAdapter;

    private GuessLikeTool guessLikeTool;

    private boolean isSearching = false;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        svSearch.setSearchCallBack(this);
        svSearch.setSearchVisibility(View.VISIBLE);
        svSearch.setCancelVisibility(View.GONE);
        rlContnet.setBackgroundColor(getResources().getColor(R.color.white));
        // Adds a 5 dp top gap, converted to pixels, above the result list.
        getSmartRefreshLayout().setPadding(0, ScreenUtils.dp2px(5.0F), 0, 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        getRecyclerView().setLayoutManager(setBaseLayoutManager(linearLayoutManager));
        anchorAdapter = new SearchAnchorAdapter(R.layout.item_search_anchor, getDatas());
        anchorAdapter.setShowAttend(true);
        getRecyclerView().setAdapter(setBaseAdapter(anchorAdapter));
        getSmartRefreshLayout().a(false);
        getSmartRefreshLayout().b(false);
        anchorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position indexes getDatas() and the element is cast to
                // BaseAnchorBean before the room opens.
                LiveAppUtil.openAnchorRoom(SearchActivity.this,
                        (BaseAnchorBean) getDatas()
                                .get(position)
                );
            }
        });

        // Child-view clicks such as the attend button are handed to the view model together with
        // the adapter and position.
        anchorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, int position) {
                ((SearchViewModel) vm()).onAttendClick(adapter, view, position);
            }
        });

        historyList = SearchHistoryTable.getInstance().loadHistory();
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(this)
                .a(Gravity.TOP)
                .a(true)
                .setGravityResolver(new IChildGravityResolver(){
                    @Override
                    public int getItemGravity(int position) {
                        // Every history chip is centered.
                        return Gravity.CENTER;
                    }
                })
                .build();
        rvSearchHistory.setLayoutManager(chipsLayoutManager);
        historyAdapter = new SearchHistoryAdapter(R.layout.item_search_history, historyList);
        rvSearchHistory.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Item and keyword are checked before the search text is set; the query sent is
                // then read back from the view through getTextInput.
                if (historyAdapter.getItem(position) != null
                        && !TextUtils.isEmpty(historyAdapter.getItem(position).getKeyword())
                        && svSearch != null) {
                    svSearch.setSearchText(historyAdapter.getItem(position).getKeyword());
                    ((SearchViewModel) vm()).search(svSearch, svSearch.getTextInput());
                }
            }
        });
        // The history section shows only when the loaded list has entries; visibility is set again
        // only when history is cleared.
        if (historyList.size() > 0) {
            rlSearchHistory.setVisibility(View.VISIBLE);
        } else {
            rlSearchHistory.setVisibility(View.GONE);
        }
        guessLikeTool = new GuessLikeTool(getContext(), root(), false);
        guessLikeTool.setupRecyclerView();

        // The base class's initViews runs after this screen's own setup.
        super.initViews(savedInstanceState);
    }

    @Override
    public String getPageName() {
        return "搜索";
    }

    @Override
    public void onLoadDataFinish(boolean success, final List params, boolean isListFinish, int errorCode) {
        // The background is reset to white only when the view model reports more pages.
        if (((SearchViewModel) vm()).hasMore()) {
            if (rlContnet != null) {
                rlContnet.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
        if (svSearch != null) {
            // After a load the bar's action text becomes the cancel string in black.
            svSearch.setTvSearchText(LanguageUtils.getString(R.string.common_cancel));
            svSearch.setTvSearchTextColor(getResources().getColor(R.color.black));
        }

        super.onLoadDataFinish(success, params, isListFinish, errorCode);

    }

    @Override
    public void onSearch(String text) {
        // Submitting and the key-down path run the same search with the view and the text.
        isSearching = true;
        ((SearchViewModel) vm()).search(svSearch, text);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onSearchCancel() {
        // Only this cancel callback closes the screen; onCancel and onTextClean do nothing.
        finish();
    }

    @Override
    public void onTextClean() {

    }

    @Override
    public void onSearchKeyDown(String text) {
        isSearching = true;
        ((SearchViewModel) vm()).search(svSearch, text);
    }

    @OnClick(R.id.tv_clear_search_history)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_clear_search_history) {
            // The table is wiped first, then the shared list is emptied, the adapter refreshed and
            // the section hidden.
            SearchHistoryTable.getInstance().deleteAll();
            historyList.clear();
            historyAdapter.notifyDataSetChanged();
            rlSearchHistory.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        if (svSearch != null) {
            // The keyboard is hidden before the base class pauses.
            svSearch.hideKeyboard(this);
        }
        super.onPause();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void showSearchResult() {
        // Hides the recommendation area once results are shown.
        llRecommend.setVisibility(View.GONE);
    }
}
