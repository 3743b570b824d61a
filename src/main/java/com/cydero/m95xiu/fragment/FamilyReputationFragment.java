/*
 * Shows a family reputation ranking in a recycler list. The view model is an anonymous recycler
 * model that posts chartsType and a count to the ranking endpoint, parses each "msg" entry into a
 * FamilyBean and marks the first parsed entry as a special item type. onBindingReady sets up the
 * layout manager and adapter, maps row taps to family beans and turns the refresh guide on or off
 * by host activity. getPageName builds the page title from chartsType.
 */
package com.cydero.m95xiu.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.base.BaseFrgRecyclerViewModle;
import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewFragment;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.library.dobyfunction.base.abs.IBaseFrgRecyclerView;
import com.cydero.library.user.bean.FamilyBean;
import com.cydero.m95xiu.adapter.FamilyReputationAdapter;
import com.cydero.m95xiu.amain.view.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class FamilyReputationFragment extends BaseMVVMRecyclerViewFragment {

    /**
     * "day" selects the daily board; any other non-empty value is treated as the total board by
     * getPageName.
     */
    String chartsType;

    @Override
    protected BaseFragmentViewModel createViewModel() {
        // The view model is the anonymous recycler model built by getAssist, which holds the
        // loading logic.
        return getAssist();
    }

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_reputation_charts, null, false);
    }

    protected BaseFrgRecyclerViewModle<FamilyBean, IBaseFrgRecyclerView> getAssist() {
        return new BaseFrgRecyclerViewModle<FamilyBean, IBaseFrgRecyclerView>(this) {
            @Override
            protected void loadData(boolean isRefresh, RecyclerViewModleAssist.Condition.Builder builder) {
                AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
                params.putString("type", chartsType);
                params.putString("needcheck","2");
                // The number of entries requested comes from an integer resource rather than a
                // literal.
                params.putInt("count",getResources().getInteger(R.integer.top_rang_count_wealth));

                // The refresh flag and the built condition are passed on, so the base model
                // decides how paging and replacing of the list work.
                loadAsyncWithCondition(isRefresh, "/app/charts/family_reputationv2.php", params, builder.build(), new RecyclerViewModleAssist.OnAsynLoadDataListener<JSONObject>() {
                    @Override
                    protected String getTag() {
                        return "RQ_BANGHUI_REPUTATION";
                    }

                    @Override
                    public boolean onDataLoaded(boolean loadFromCache, JSONObject data) {
                        // Parses only when the response and its "msg" array are non-empty; entries
                        // that parse to null are skipped.
                        if (ObjectUtils.isNotEmpty(data)){
                            JSONArray list =data.optJSONArray("msg");
                            if(ObjectUtils.isNotEmpty(list)) {
                                for (int i = 0; i < list.length(); i++) {
                                    FamilyBean u = FamilyBean.parseFromJson(list.optJSONObject(i));
                                    if (u != null){
                                        // Only array index 0 gets item type 1. If that entry fails
                                        // to parse, no item gets the type.
                                        if(i == 0){
                                            u.setItemType(1);
                                        }
                                        getDataList().add(u);
                                    }
                                }
                            }

                        }
                        // The super call runs after the beans are appended, so it sees the filled
                        // data list.
                        return super.onDataLoaded(loadFromCache, data);
                    }
                });

            }
        };
    }

    @Override
    protected void onBindingReady(ViewDataBinding binding) {
        getRecyclerView().setLayoutManager(setBaseLayoutManager(new LinearLayoutManager(getActivity())));
        FamilyReputationAdapter adapter = new FamilyReputationAdapter(getDatas(),getPageName());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // Row 0 is the header, so a tap on it does nothing.
                if(position == 0){
                    return;
                }
                // the first row shows the top three families together
                FamilyBean familyBean = (FamilyBean) getDatas().get(position+2);
                if(familyBean != null){
                    Go.familyDetailActivity(getCurrentActivity()).put("family_id",familyBean.getId()).navigate();
                }
            }
        });
        getRecyclerView().setAdapter(setBaseAdapter(adapter));
        getSmartRefreshLayout().a(false);
        // The super call runs only after the layout manager and adapter are set on the recycler
        // view.
        super.onBindingReady(binding);
        // The refresh guide is off when hosted in MainActivity and on in any other activity.
        if(activity instanceof MainActivity){
            getRefreshGuideTool().setEnabled(false);
        }else {
            getRefreshGuideTool().setEnabled(true);
        }
    }

    @Override
    public String getPageName() {
        // A null or empty chartsType gives the generic title; "day" gives the daily title and any
        // other value the total title.
        if(!TextUtils.isEmpty(chartsType)){
            return chartsType.equals("day")?"帮会声望日榜":"帮会声望总榜";
        }
        return "帮会声望榜";
    }
}
