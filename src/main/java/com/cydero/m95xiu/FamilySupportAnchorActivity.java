/*
 * Lists the anchors tied to one family, identified by familyID, and opens a tapped anchor's live
 * room. The view model's doLoad requests pages keyed by page_index starting at 1, and parses the
 * reputation array into HonerUserBean rows in getDatas(), which FamilySupportAdapter shows. A tap
 * builds a family-rank bundle from the list, the page index, the position and a fresh
 * liveSessionId. When a LiveRoomOut event arrives, that list, the adapter, the layout manager and
 * the same id are passed to AppUtil.refreshAnchorList.
 */
package com.cydero.m95xiu;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.ActivityFamilySupportAnchorBinding;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle;
import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewActivity;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.library.dobyfunction.base.abs.IBaseActRecyclerView;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.adapter.FamilySupportAdapter;
import com.cydero.m95xiu.live2.bean.BaseAnchorBean;
import com.cydero.m95xiu.live2.bean.HonerUserBean;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.vm.LivePlayingViewModel;
import com.cydero.m95xiu.util.AppUtil;

import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

// 冠名主播
public class FamilySupportAnchorActivity extends BaseMVVMRecyclerViewActivity {
    /**
     * Set from the family_id extra by the ARouter injector. doLoad and the tap bundle both read
     * it.
     */
    String familyID;
    private FamilySupportAdapter adapter;
    /**
     * Kept so the LiveRoomOut handler can pass the same layout manager to
     * AppUtil.refreshAnchorList.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Null until the first tap, and each tap replaces it with a new random UUID. The event handler
     * therefore always sees the id of the most recently opened room.
     */
    private String liveSessionId;

    @Override
    protected BaseViewModel createViewModel() {
        return createRecyclerViewModel();
    }

    @Override
    protected ViewDataBinding createBinding() {
        return getAssist();
    }

    protected ActivityFamilySupportAnchorBinding getAssist() {
        return DataBindingUtil.setContentView(this, R.layout.activity_family_support_anchor);
    }

    protected BaseActRecyclerViewModle<HonerUserBean, IBaseActRecyclerView> createRecyclerViewModel() {
        return new BaseActRecyclerViewModle<HonerUserBean, IBaseActRecyclerView>(this) {

            @Override
            protected void doLoad(boolean isPullToRefreshLoad, RecyclerViewModleAssist.Condition.Builder builder) {
                AsyncHttpHelper.RequestParams paramsData = new AsyncHttpHelper.RequestParams();
                // String concatenation turns an unset familyID into the text "null" rather than
                // failing here.
                paramsData.putString("family_id", "" + familyID);
                builder.setStartPage(1);
                builder.setPageKey("page_index");
                // isPullToRefreshLoad goes into the first slot of loadData, the same slot where
                // FamilySearchActivity passes its clearOld flag.
                loadData(isPullToRefreshLoad, "/app/family/checkallfamilybang_detail.php", paramsData, builder.build(), new RecyclerViewModleAssist.OnAsynLoadDataListener<JSONObject>() {
                    @Override
                    public boolean onDataLoaded(boolean isClearData, JSONObject response) {
                        if (ObjectUtils.isNotEmpty(response)) {
                            JSONArray jsonArray = response.optJSONArray("reputation");
                            if (ObjectUtils.isNotEmpty(jsonArray)) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Each array element becomes a row with no null check after
                                    // construction, unlike the search screen's parsed beans.
                                    HonerUserBean news = new HonerUserBean(jsonArray.optJSONObject(i));
                                    getDataList().add(news);
                                }
                            }
                        }
                        return super.onDataLoaded(isClearData, response);
                    }

                    @Override
                    protected String getTag() {
                        return "GROUP_FAMILY_BANG_LIST";
                    }
                });
            }

        };
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        getRecyclerView().setLayoutManager(setBaseLayoutManager(layoutManager = new LinearLayoutManager(this)));
        adapter = new FamilySupportAdapter(R.layout.family_support_item, getDatas());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (getDatas().get(position) != null) {
                    // liveSessionId is assigned inside the argument list, before the bundle is
                    // built, so the bundle and a later LiveRoomOut refresh carry the same id.
                    LiveAppUtil.openAnchorRoomWithBundle(FamilySupportAnchorActivity.this, (BaseAnchorBean) getDatas().get(position), LivePlayingViewModel.Factory.newFamilyRankBundle(getDatas(), familyID, ((BaseActRecyclerViewModle) vm()).getPageIndex(), position, liveSessionId = UUID.randomUUID().toString()));
                } else {
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_position_no_anchor));
                }
            }
        });
        getRecyclerView().setAdapter(setBaseAdapter(adapter));
        getSmartRefreshLayout().a(true);
        getSmartRefreshLayout().b(true);
        // The base initViews runs only after the adapter and layout manager are attached.
        super.initViews(savedInstanceState);
    }

    @Override
    protected void setTitleBar() {
        if (titleBarView != null) {
            titleBarView.setTitle("冠名主播");
        }
    }

    /**
     * Runs on the main thread because it hands the adapter and layout manager to
     * refreshAnchorList. The value that refreshAnchorList returns is then passed to the view
     * model's getItemCountOf.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLivingResult(LiveEvent.LiveRoomOut event) {
        ((BaseActRecyclerViewModle) vm()).getItemCountOf(AppUtil.refreshAnchorList(getDatas(), ((BaseActRecyclerViewModle) vm()).getPageIndex(), event, adapter, layoutManager, liveSessionId));
    }

    @Override
    public String getPageName() {
        return "冠名主播";
    }
}
