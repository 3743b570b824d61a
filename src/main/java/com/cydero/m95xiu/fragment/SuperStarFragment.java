/*
 * Shows one super-star ranking list in a refreshable recycler page. An anonymous view model posts
 * the chart type and a fixed type to the guard-rank endpoint and turns each entry of the
 * response's data array into an AnchorBean. onBindingReady sets the header colors, a linear layout
 * manager and a ChartsStarAdapter over the shared data list. A tap opens the anchor's room with a
 * guard-rank bundle and a fresh random id. The main-thread LiveRoomOut handler passes that id, the
 * adapter and the layout manager to AppUtil.refreshAnchorList.
 */
package com.cydero.m95xiu.fragment;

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
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.base.BaseFrgRecyclerViewModle;
import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewFragment;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.library.dobyfunction.base.abs.IBaseFrgRecyclerView;
import com.cydero.m95xiu.adapter.ChartsStarAdapter;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.bean.BaseAnchorBean;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.vm.LivePlayingViewModel;
import com.cydero.m95xiu.util.AppUtil;

import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 超星排行
 */
public class SuperStarFragment extends BaseMVVMRecyclerViewFragment {

    /**
     * Both are created in onBindingReady and read by the exit-event handler, so they are null
     * until the view is bound.
     */
    private ChartsStarAdapter chartsAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Ensures the tip text is set only once per fragment instance, even if the binding is
     * recreated.
     */
    private boolean initialized = false;
    /**
     * Set by the injector from the time_passage argument. It is sent with each load and put into
     * each room bundle.
     */
    String chartType;
    /**
     * Random id of the latest tap; null before any tap.
     */
    private String uuid;


    @Override
    protected BaseFragmentViewModel createViewModel() {
        return getAssist();
    }

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_reputation_charts, null, false);
    }

    /**
     * 获取本页面适用的视图模型
     *
     * @return
     */
    protected BaseFrgRecyclerViewModle<AnchorBean, IBaseFrgRecyclerView> getAssist() {
        return new BaseFrgRecyclerViewModle<AnchorBean, IBaseFrgRecyclerView>(this) {

            /**
             * 加载超星榜单数据
             *
             * @param isRefresh        是否为刷新
             * @param conditionBuilder 用于请求数据时候辅助用的条件
             */
            @Override
            protected void loadData(boolean isRefresh, RecyclerViewModleAssist.Condition.Builder conditionBuilder) {
                AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
                params.putString("time_passage", chartType);
                params.putString("type", "2");
                loadAsyncWithCondition(isRefresh, "/app/anchorguard/guard_rank.php", params, conditionBuilder.build(), new RecyclerViewModleAssist.OnAsynLoadDataListener<JSONObject>() {
                    @Override
                    public boolean onDataLoaded(boolean isResponse, JSONObject response) {

                        if (ObjectUtils.isNotEmpty(new Object[]{response})) {
                            // optJSONArray returns null when data is missing or is not an array,
                            // and then nothing is added.
                            JSONArray list = response.optJSONArray("data");
                            if (ObjectUtils.isNotEmpty(list)) { //数据集合
                                for (int i = 0; i < list.length(); i++) {
                                    JSONObject jsonObject = list.optJSONObject(i);
                                    AnchorBean anchorBean = new AnchorBean(jsonObject);
                                    // Only index 0 gets item type 1. For three entries, the types
                                    // are 1 and then the AnchorBean default twice.
                                    if (i == 0)
                                        anchorBean.setItemType(1);
                                    // Entries are appended to the base model's list in response
                                    // order.
                                    getDataList().add(anchorBean);
                                }
                            }
                        }
                        // The base handler runs only after the items are in the list.
                        return super.onDataLoaded(isResponse, response);
                    }

                    @Override
                    protected String getTag() {
                        return "RQ_Knight_CHART";
                    }

                });
            }


        };
    }

    /**
     * 布局创建之后 初始化视图
     *
     * @param binding
     */
    @Override
    protected void onBindingReady(ViewDataBinding binding) {
        super.onBindingReady(binding);
        if (!initialized) {
            initialized = true;
            // The tip view is looked up in the host activity, not in this fragment's layout, so
            // the activity must contain tv_type.
            TextView textTip = (TextView) activity.findViewById(R.id.tv_type);
            textTip.setText("根据主播收到专属礼物金额排列");
        }
        getClassicsHeader().setBgColorRes(R.color.cc988f6);
        getClassicsHeader().setTextColorRes(R.color.ccf0daff);
        getRecyclerView().setLayoutManager(setBaseLayoutManager(layoutManager = new LinearLayoutManager(getActivity())));
        // A new adapter is built on every binding, but it works over the same data list.
        chartsAdapter = new ChartsStarAdapter(getDatas());
        chartsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int adapterPosition) {
                UmengSDKUtil.onEvent(LokApp.app(), "u_click__find_goddess");
                LiveAppUtil.openAnchorRoomWithBundle(activity, (BaseAnchorBean) getDatas().get(adapterPosition),
                        LivePlayingViewModel.Factory.newGuardRankBundle(getDatas(), chartType, adapterPosition,
                                uuid = UUID.randomUUID().toString()));
            }
        });
        getRecyclerView().setAdapter(setBaseAdapter(chartsAdapter));
        getSmartRefreshLayout().a(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLivingResult(LiveEvent.LiveRoomOut resultControl) {
        // Uses the adapter and layout manager from the latest binding and the id from the latest
        // tap.
        AppUtil.refreshAnchorList(getDatas(), 0, resultControl, chartsAdapter, layoutManager, uuid);
    }

    /**
     * 页面名称
     */
    @Override
    public String getPageName() {
        return "超星榜单";
    }

}
