/*
 * Runs a family search screen. A search from the SearchView goes through onSearch to searchFamily,
 * which hides the keyboard and posts the name, uid and session_id through the list view model's
 * loadData. The reply's familyInfo entries become FamilyBean rows in getDatas(), the same list the
 * FamilyListAdapter displays. The view model's own doLoad is empty, so rows come only from
 * searches. Tapping a row opens that family by id, and both the back button and search-cancel
 * close the screen.
 */
package com.cydero.m95xiu;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.ActivityFamilySearchBinding;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle;
import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewActivity;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.library.dobyfunction.base.abs.IBaseActRecyclerView;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.bean.FamilyBean;
import com.cydero.m95xiu.adapter.FamilyListAdapter;
import com.cydero.m95xiu.live2.widget.SearchView;

import org.json.JSONArray;
import org.json.JSONObject;

// 帮会 查找搜索帮会界面
public class FamilySearchActivity extends BaseMVVMRecyclerViewActivity implements SearchView.SearchCallBack {
    /**
     * Package-visible so FamilySearchActivity_ViewBinding can assign these fields directly from
     * the sv_search and rl_contnet views.
     */
    @BindView(R.id.sv_search)
    SearchView svSearch;
    @BindView(R.id.rl_contnet)
    RelativeLayout rlContnet;

    @Override
    protected BaseViewModel createViewModel() {
        return createRecyclerViewModel();
    }

    @Override
    protected ViewDataBinding createBinding() {
        return getAssist();
    }

    protected ActivityFamilySearchBinding getAssist() {
        return DataBindingUtil.setContentView(this, R.layout.activity_family_search);
    }

    /**
     * The anonymous view model never fetches anything itself, because doLoad is empty. getTag2
     * supplies the no-results text, and isLoading returns false in every case.
     */
    protected BaseActRecyclerViewModle<FamilyBean, IBaseActRecyclerView> createRecyclerViewModel() {
        return new BaseActRecyclerViewModle<FamilyBean, IBaseActRecyclerView>(this) {
            @Override
            protected void doLoad(boolean isPullToRefreshLoad, RecyclerViewModleAssist.Condition.Builder builder) {
            }

            @Override
            public String getTag2() {
                return getString(R.string.no_search);
            }

            @Override
            public boolean isLoading() {
                return false;
            }
        };
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        svSearch.setSearchCallBack(this);
        svSearch.setSearchVisibility(View.VISIBLE);
        svSearch.setCancelVisibility(View.GONE);
        rlContnet.setBackgroundColor(getResources().getColor(R.color.black_alph60));
        getRecyclerView().setLayoutManager(setBaseLayoutManager(new LinearLayoutManager(this)));
        // The adapter is built over getDatas() itself, so the rows that onDataLoaded appends to
        // that list are the rows it shows.
        FamilyListAdapter adapter = new FamilyListAdapter(R.layout.group_list_item, getDatas(), false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored while the view model reports isEmpty2, and this check runs
                // before any row is indexed.
                if (((BaseActRecyclerViewModle) vm()).isEmpty2()) {
                    return;
                }
                // Null rows are skipped. The cast expects each non-null row to be a FamilyBean,
                // which holds for the rows searchFamily adds.
                if (getDatas().get(position) != null) {
                    Go.toFamily(FamilySearchActivity.this)
                            .withParam("family_id", ((FamilyBean) getDatas().get(position)).getId()).start();
                }
            }
        });
        getRecyclerView().setAdapter(setBaseAdapter(adapter));
        getSmartRefreshLayout().a(false);
        getSmartRefreshLayout().b(false);
        // The base initViews is called last, after the layout manager and adapter are attached.
        super.initViews(savedInstanceState);
    }

    /**
     * Null or empty text only shows the search-hint toast and sends no request. Otherwise clearOld
     * is passed straight to loadData, and onSearch always passes true.
     */
    private void searchFamily(boolean clearOld, String text, RecyclerViewModleAssist.Condition.Builder builder) {
        if (TextUtils.isEmpty(text)) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.family_pop_search_hint));
            return;
        }
        if (svSearch != null) {
            // The keyboard is hidden before the request is sent, so it does not cover the results.
            // The null check covers a view that is not bound.
            svSearch.hideKeyboard(this);
        }
        AsyncHttpHelper.RequestParams paramsData = new AsyncHttpHelper.RequestParams();
        paramsData.putInt("uid", AppUser.getInstance().getUser().getuId());
        paramsData.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
        paramsData.putString("name", text);
        builder.setMode(2);
        ((BaseActRecyclerViewModle) vm()).loadData(clearOld, "/app/family/familysearch.php", paramsData, builder.build(), new RecyclerViewModleAssist.OnAsynLoadDataListener<JSONObject>(this, true) {

            @Override
            public boolean onDataLoaded(boolean isClearData, JSONObject response) {
                // Parsed rows are appended before super.onDataLoaded is called. Entries that
                // FamilyBean.parseFromJson returns null for are skipped. An empty response leaves
                // both the list and the background as they were.
                if (ObjectUtils.isNotEmpty(response)) {
                    JSONArray jsonArray = response.optJSONArray("familyInfo");
                    if (ObjectUtils.isNotEmpty(jsonArray)) {
                        rlContnet.setBackgroundColor(getResources().getColor(R.color.black_alph60));
                        for (int i = 0; i < jsonArray.length(); i++) {
                            FamilyBean attBean = FamilyBean.parseFromJson(jsonArray.optJSONObject(i));
                            if (attBean != null) {
                                getDatas().add(attBean);
                            }

                        }
                    } else {
                        // With no usable "familyInfo" array, the content area turns white instead
                        // of the black_alph60 set in initViews. A later search with a usable array
                        // sets it back.
                        rlContnet.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                }
                return super.onDataLoaded(isClearData, response);
            }

            @Override
            protected String getTag() {
                return "FAMILY_SEARCH";
            }
        });
    }

    @Override
    public void onSearch(String text) {
        // Each search starts from a new Builder and clearOld true, so no condition from an earlier
        // search carries over.
        searchFamily(true, text, new RecyclerViewModleAssist.Condition.Builder());
    }

    /**
     * This and the other empty callbacks (onTextClean, onSearchKeyDown, afterTextChanged) mean
     * typing or clearing text triggers nothing; only onSearch sends a request.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onSearchCancel() {
        // Cancelling inside the search view closes the whole screen, the same as tv_back.
        finish();
    }

    @Override
    public void onTextClean() {

    }

    @Override
    public void onSearchKeyDown(String text) {
    }

    @OnClick(R.id.tv_back)
    public void onClick(View view) {
        // tv_back is the only view FamilySearchActivity_ViewBinding wires to this method, so the
        // default branch does nothing.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        // The keyboard is hidden before super.onPause so it does not stay open once the screen
        // leaves the foreground.
        if (svSearch != null) {
            svSearch.hideKeyboard(this);
        }
        super.onPause();
    }


    @Override
    public void afterTextChanged(Editable s) {

    }


    @Override
    public String getPageName() {
        return "搜索帮会";
    }


}
