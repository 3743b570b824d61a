/*
 * Shows a popularity ranking of anchors in a pull-to-refresh list and opens an anchor's room when
 * a row is tapped. createViewModel hands the base fragment the list view model from getAssist. Its
 * loadData posts chartType and a count to one of two endpoints chosen by isFromRanking, and turns
 * the "user_info" array into AnchorBeans in the shared data list. onBindingReady sets the header
 * text, colours, layout manager and adapter over that same list before calling super. Each tap
 * stores a new session id, which the room-exit event handler later passes on.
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
 * 人气列表
 *
 */
public class ChartsPopularFragment extends BaseMVVMRecyclerViewFragment {
    /**
     * Chart period sent as "time_passage". The ARouter injector sets it from the fragment
     * arguments, so it is null if that key was absent.
     */
    String chartType;
    /**
     * Chooses the endpoint and request tag in loadData and the header wording, and is forwarded in
     * the room bundle. It is false unless the "isFromRanking" argument is true.
     */
    boolean isFromRanking;
    private ChartsStarAdapter adapter;
    /**
     * Makes the header text be set only on the first onBindingReady of this instance, even if the
     * binding is created again.
     */
    private boolean headerInitialized = false;

    /**
     * Kept so that onEventLivingResult can hand the list's layout manager to AppUtil.
     */
    private LinearLayoutManager layoutManager;
    /**
     * A random UUID is created on each item click and also placed in the opened room's bundle. It
     * is null until the first click.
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
        if (!headerInitialized) {
            headerInitialized = true;
            // tv_type is looked up in the host activity's layout, not in this fragment's binding.
            TextView tvType = (TextView) activity.findViewById(R.id.tv_type);
            if (isFromRanking) {
                tvType.setText("根据主播收到的糖果数量排列");
            } else {
                tvType.setText("根据主播收到的小苹果数量排列");
            }

        }
        getClassicsHeader().setBgColorRes(R.color.cc988f6);
        getClassicsHeader().setTextColorRes(R.color.ccf0daff);

        layoutManager = new LinearLayoutManager(getActivity());
        getRecyclerView().setLayoutManager(setBaseLayoutManager(layoutManager));
        // The adapter wraps getDatas(), the same list that loadData fills, so a click position
        // indexes the rows shown.
        adapter = new ChartsStarAdapter(getDatas());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UmengSDKUtil.onEvent(LokApp.app(), "u_click__find_popularity");
                // The bundle carries the whole list, chart type, mode, position and a fresh
                // session id. The assignment keeps that id in liveSessionId for the later
                // room-exit event.
                LiveAppUtil.openAnchorRoomWithBundle(activity, (BaseAnchorBean) getDatas().get(position), LivePlayingViewModel.Factory.newPopularityBundle(getDatas(), chartType, isFromRanking, position, liveSessionId = UUID.randomUUID().toString()));
            }
        });
        adapter.a(false);
        getRecyclerView().setAdapter(setBaseAdapter(adapter));
        getSmartRefreshLayout().a(false);
        // super runs last, after the recycler view has its layout manager and adapter.
        super.onBindingReady(binding);
    }

    /**
     * loadData reads chartType and isFromRanking at request time, not when the view model is
     * built, so each load uses the fields' current values.
     */
    protected BaseFrgRecyclerViewModle<AnchorBean, IBaseFrgRecyclerView> getAssist() {
        return new BaseFrgRecyclerViewModle<AnchorBean, IBaseFrgRecyclerView>(this) {
            @Override
            protected void loadData(boolean isRefresh, RecyclerViewModleAssist.Condition.Builder condition) {
                AsyncHttpHelper.RequestParams requestParams = new AsyncHttpHelper.RequestParams();
                requestParams.putString("time_passage", chartType);
                // The row count comes from the same integer resource that the star chart uses.
                requestParams.putInt("count", getResources().getInteger(R.integer.top_rang_count_popular));

                // isFromRanking true selects the phone-room popularity list; false selects the
                // hall-of-fame popularity endpoint.
                loadAsyncWithCondition(isRefresh, isFromRanking ? "/app/phoneroom/phonepopularlist.php" : "/hall_fame/popularity.php" , requestParams, condition.build(), new RecyclerViewModleAssist.OnAsynLoadDataListener<JSONObject>() {
                    @Override
                    public boolean onDataLoaded(boolean isRefresh, JSONObject data) {
                        // Beans are appended to getDataList() before super.onDataLoaded runs with
                        // the same data. A null or empty response, or a missing "user_info", adds
                        // nothing. Example: a three-element array adds three beans, and only the
                        // first gets item type 1.
                        if(ObjectUtils.isNotEmpty(data)){
                            JSONArray userInfo = data.optJSONArray("user_info");
                            if(ObjectUtils.isNotEmpty(userInfo)){
                                for(int i = 0; i < userInfo.length(); i ++){
                                    JSONObject jsonObject = userInfo.optJSONObject(i);
                                    AnchorBean anchorBean = new AnchorBean(jsonObject);
                                    if( i == 0 ){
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
                        // Each endpoint gets its own request tag.
                        return isFromRanking ? "RQ_CHARM_POPULAR2" : "RQ_CHARM_POPULAR";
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
        // Runs on the main thread for each LiveRoomOut event. It passes offset 0, the list,
        // adapter, layout manager and the session id from the most recent click.
        AppUtil.refreshAnchorList(getDatas(), 0, liveRoomOut, adapter, layoutManager, liveSessionId);
    }

    @Override
    public String getPageName() {
        return "人气榜单";
    }
}
