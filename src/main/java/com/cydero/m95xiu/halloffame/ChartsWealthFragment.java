/*
 * Shows a wealth ranking of users, ordered by spending according to its header text, in a
 * pull-to-refresh list. Tapping a row opens the room for that bean. createViewModel takes the list
 * view model from getAssist. Its loadData posts chartType and a wealth-specific count to a single
 * endpoint and appends "user_info" entries to the shared data list. onBindingReady writes the
 * activity's header once, styles the refresh header, and attaches a layout manager and a
 * ChartsWealthAdapter over that list before super. Unlike the anchor charts, it keeps no session
 * id, sends no analytics event and has no room-exit handler.
 */
package com.cydero.m95xiu.halloffame;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.base.BaseFrgRecyclerViewModle;
import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewFragment;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.library.dobyfunction.base.abs.IBaseFrgRecyclerView;
import com.cydero.m95xiu.adapter.ChartsWealthAdapter;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.bean.BaseAnchorBean;
import com.cydero.m95xiu.live2.util.LiveAppUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 富豪榜单
 *
 */
public class ChartsWealthFragment extends  BaseMVVMRecyclerViewFragment {
    /**
     * Period sent as "time_passage", injected from the arguments.
     */
    String chartType;
    /**
     * Makes the header text be set only on the first onBindingReady.
     */
    private boolean headerInitialized = false;

    @Override
    protected BaseFragmentViewModel createViewModel() {
        return getAssist();
    }

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_reputation_charts, null, false);
    }

    @Override
    protected void onBindingReady(ViewDataBinding binding) {
        if(! headerInitialized){
            headerInitialized = true;
            // tv_type is searched in the host activity. The null check skips writing when it is
            // absent.
            TextView tvType = (TextView) this.getCurrentActivity().findViewById(R.id.tv_type);
            if (tvType != null) {
                tvType.setText("根据用户消费额度进行排列");
            }
        }
        getClassicsHeader().setBgColorRes(R.color.cc988f6);
        getClassicsHeader().setTextColorRes(R.color.ccf0daff);
        getRecyclerView().setLayoutManager(setBaseLayoutManager(new LinearLayoutManager(getActivity())));
        // The adapter is held only locally. Its list is getDatas(), which loadData fills.
        ChartsWealthAdapter adapter = new ChartsWealthAdapter(getDatas());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the room with just the tapped bean, without the list bundle or session id
                // used by the other charts.
                LiveAppUtil.openAnchorRoom(activity, (BaseAnchorBean) getDatas().get(position));
            }
        });
        adapter.a(false);
        getRecyclerView().setAdapter(setBaseAdapter(adapter));
        getSmartRefreshLayout().a(false);
        super.onBindingReady(binding);
    }


    protected BaseFrgRecyclerViewModle<AnchorBean, IBaseFrgRecyclerView> getAssist() {
        return new BaseFrgRecyclerViewModle<AnchorBean, IBaseFrgRecyclerView>(this) {
            @Override
            protected void loadData(boolean isRefresh, RecyclerViewModleAssist.Condition.Builder condition) {
                AsyncHttpHelper.RequestParams requestParams = new AsyncHttpHelper.RequestParams();
                requestParams.putString("time_passage", chartType);
                // The count comes from top_rang_count_wealth, not the popularity count.
                requestParams.putInt("count", getResources().getInteger(R.integer.top_rang_count_wealth));

                // There is one endpoint and one request tag, with no mode flag.
                loadAsyncWithCondition(isRefresh, "/hall_fame/rich.php", requestParams, condition.build(), new RecyclerViewModleAssist.OnAsynLoadDataListener<JSONObject>() {

                    @Override
                    public boolean onDataLoaded(boolean isRefresh, JSONObject data) {
                        // Each "user_info" element becomes an AnchorBean appended to
                        // getDataList(), and only index 0 gets item type 1. A null or empty
                        // payload adds nothing before super.onDataLoaded runs.
                        if(ObjectUtils.isNotEmpty(data)){
                            JSONArray userInfo = data.optJSONArray("user_info");
                            if(ObjectUtils.isNotEmpty(userInfo)){
                                for(int i = 0; i < userInfo.length(); i ++){
                                    JSONObject jsonObject = userInfo.optJSONObject(i);
                                    AnchorBean anchorBean = new AnchorBean(jsonObject);
                                    if( i == 0){
                                        anchorBean.setItemType(1);
                                    }
                                    getDataList().add(anchorBean);
                                }
                            }
                        }
                        return super.onDataLoaded(isRefresh, data);
                    }

                    @Override
                    protected String getTag() {
                        return "RQ_WEALTH_CHART";
                    }
                });
            }
        };
    }

    @Override
    public String getPageName() {
        return "财富榜单";
    }
}
