/*
 * Shows a star ranking of anchors, whose header text says they are ordered by gift amount, and
 * opens an anchor's room from a tapped row. createViewModel takes the list view model from
 * getAssist. Its loadData posts chartType and a count to an endpoint chosen by isfromRanking, then
 * parses "user_info" into AnchorBeans appended to the shared data list. onBindingReady fills the
 * activity's header once, styles the refresh header, and attaches a layout manager and an adapter
 * over that list before super. A tap records a new session id that the main-thread room-exit
 * handler later passes along.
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
 * 明星榜单
 *
 */
public class ChartsStarFragment extends BaseMVVMRecyclerViewFragment {

    /**
     * Period sent as "time_passage". It is injected from the arguments and is null when absent.
     */
    String chartType;
    /**
     * Picks the endpoint, the request tag and the room bundle's mode flag.
     */
    boolean isfromRanking;
    private ChartsStarAdapter adapter;
    /**
     * Makes the header text be written only once per fragment instance.
     */
    private boolean headerInitialized = false;

    private LinearLayoutManager layoutManager;
    /**
     * Set on every item click and also sent in the room bundle. It stays null before any click.
     */
    private String liveSessionId;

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
            // The TextView belongs to the host activity's layout. The null check skips the text
            // when that layout has no tv_type.
            TextView tvType = (TextView) this.getCurrentActivity().findViewById(R.id.tv_type);
            if (tvType != null) {
                tvType.setText("根据主播收到的礼物金额排列");
            }
        }
        getClassicsHeader().setBgColorRes(R.color.cc988f6);
        getClassicsHeader().setTextColorRes(R.color.ccf0daff);
        layoutManager = new LinearLayoutManager(getActivity());
        getRecyclerView().setLayoutManager(setBaseLayoutManager(layoutManager));
        // Rows and click positions both index getDatas(), the list that loadData appends to.
        adapter = new ChartsStarAdapter(getDatas());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UmengSDKUtil.onEvent(LokApp.app(), "u_click__find_star");
                // Uses newHallFameBundle rather than the popularity bundle. The fresh UUID is both
                // stored in liveSessionId and sent with the list, chart type, flag and position.
                LiveAppUtil.openAnchorRoomWithBundle(activity, (BaseAnchorBean) getDatas().get(position), LivePlayingViewModel.Factory.newHallFameBundle(getDatas(), chartType, isfromRanking, position, liveSessionId = UUID.randomUUID().toString()));
            }
        });
        adapter.a(false);
        getRecyclerView().setAdapter(setBaseAdapter(adapter));
        getSmartRefreshLayout().a(false);
        // super is called only after the adapter and layout manager are attached.
        super.onBindingReady(binding);
    }

    protected BaseFrgRecyclerViewModle<AnchorBean, IBaseFrgRecyclerView> getAssist() {
        return new BaseFrgRecyclerViewModle<AnchorBean, IBaseFrgRecyclerView>(this) {
            @Override
            protected void loadData(boolean isRefresh, RecyclerViewModleAssist.Condition.Builder condition) {
                AsyncHttpHelper.RequestParams requestParams = new AsyncHttpHelper.RequestParams();
                requestParams.putString("time_passage", chartType);
                // The row count reuses the popularity count resource.
                requestParams.putInt("count", getResources().getInteger(R.integer.top_rang_count_popular));
                // isfromRanking true uses the weekly phone endpoint; false uses the hall-of-fame
                // star endpoint.
                loadAsyncWithCondition(isRefresh, isfromRanking ? "/hall_fame/phone_week.php" : "/hall_fame/star.php", requestParams, condition.build(), new RecyclerViewModleAssist.OnAsynLoadDataListener<JSONObject>() {
                    @Override
                    public boolean onDataLoaded(boolean isRefresh, JSONObject data) {
                        if(ObjectUtils.isNotEmpty(data)){
                            try {
                                JSONArray userInfo = data.optJSONArray("user_info");
                                if(ObjectUtils.isNotEmpty(userInfo)){
                                    for(int i = 0; i < userInfo.length(); i ++){
                                        // get(i) with a cast throws if an element is not a JSON
                                        // object. The catch prints the trace and ends the loop.
                                        // Beans already added stay, and super.onDataLoaded still
                                        // runs.
                                        JSONObject jsonObject = ((JSONObject)userInfo.get(i));
                                        AnchorBean anchorBean = new AnchorBean(jsonObject);
                                        if( i == 0 ){
                                            // Only index 0 is given item type 1. Example: a
                                            // five-element array gives one type-1 bean followed by
                                            // four default ones.
                                            anchorBean.setItemType(1);
                                        }
                                        getDataList().add(anchorBean);
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        return super.onDataLoaded(isRefresh, data);
                    }

                    @Override
                    protected String getTag() {
                        // The tag follows the same flag as the endpoint.
                        return isfromRanking ? "RQ_STAR_CHART2" : "RQ_STAR_CHART";
                    }
                });
            }
        };
    }

    /**
     * 接收事件总线传过来的直播间返回的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLivingResult(LiveEvent.LiveRoomOut liveRoomOut) {
        // Main-thread handler for room exit. It hands AppUtil the shared list at offset 0, the
        // adapter, the layout manager and the last click's session id.
        AppUtil.refreshAnchorList(getDatas(), 0, liveRoomOut, adapter, layoutManager, liveSessionId);
    }

    @Override
    public String getPageName() {
        return "明星榜单";
    }
}
