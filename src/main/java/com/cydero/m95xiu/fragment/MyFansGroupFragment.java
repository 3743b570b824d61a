/*
 * Shows a vertical list of anchors from getDatas() through SearchAnchorAdapter with fans level
 * shown, reusing the fragment_my_attend layout and its binding class. Tapping a row opens that
 * anchor's room with a fans-club bundle. The bundle is built from the list, the view model's page
 * index, the position and a fresh random session id, which is also kept in liveSessionId. A
 * LiveRoomOut event delivered on the main thread passes the list, page index, adapter, layout
 * manager and that id to AppUtil.refreshAnchorList, and gives the result to the view model's
 * getItemPosition.
 */
package com.cydero.m95xiu.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.FragmentMyAttendBinding;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewFragment;
import com.cydero.m95xiu.adapter.SearchAnchorAdapter;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.live2.bean.BaseAnchorBean;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.vm.LivePlayingViewModel;
import com.cydero.m95xiu.util.AppUtil;
import com.cydero.m95xiu.views.abs.IMyFansGroup;
import com.cydero.m95xiu.vm.MyFansGroupViewModel;

import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的真爱团
 */

public class MyFansGroupFragment extends BaseMVVMRecyclerViewFragment implements IMyFansGroup {
    private SearchAnchorAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Null until the first row tap, then replaced by a new UUID on every tap.
     */
    private String liveSessionId;

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected void onBindingReady(ViewDataBinding binding) {
        // The cast holds because inflateBinding inflates fragment_my_attend, whose generated
        // binding is FragmentMyAttendBinding.
        setupViews((FragmentMyAttendBinding) binding);
    }

    @Override
    protected BaseFragmentViewModel createViewModel() {
        return getAssist();
    }

    protected FragmentMyAttendBinding inflateBinding(LayoutInflater inflater) {
        return (FragmentMyAttendBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_attend, null, false);
    }

    protected MyFansGroupViewModel getAssist() {
        return new MyFansGroupViewModel(this);
    }

    protected void setupViews(FragmentMyAttendBinding binding) {
        // The base setup runs before the recycler view and refresh layout are used.
        super.onBindingReady(binding);


        // The manager is kept in a field because onEventLivingResult passes it to
        // refreshAnchorList.
        getRecyclerView().setLayoutManager(setBaseLayoutManager(layoutManager = new LinearLayoutManager(getActivity())));


        adapter = new SearchAnchorAdapter(R.layout.item_search_anchor, getDatas());
        adapter.setShowFansLevel(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // An out-of-range position or a failed cast is caught below and only printed,
                    // so the tap opens nothing.
                    BaseAnchorBean mBaseAnchorBean = (BaseAnchorBean) getDatas().get(position);
                    // The id is assigned inside the argument list, so the id in the bundle and the
                    // one kept for the LiveRoomOut event are the same.
                    LiveAppUtil.openAnchorRoomWithBundle(activity, mBaseAnchorBean, LivePlayingViewModel.Factory.newFansClubBundle(getDatas(), ((MyFansGroupViewModel) getViewModel()).getPageIndex(), position, liveSessionId = UUID.randomUUID().toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        getRecyclerView().setAdapter(setBaseAdapter(adapter));

        getSmartRefreshLayout().a(true);
        getRefreshGuideTool().setTipsStyle(1.5f, 12f, ContextCompat.getColor(LokApp.app(), R.color.c999999));
    }

    /**
     * Runs on the main thread; if no row was tapped yet, it passes a null session id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLivingResult(LiveEvent.LiveRoomOut event) {
        ((MyFansGroupViewModel) getViewModel()).getItemPosition(AppUtil.refreshAnchorList(getDatas(), ((MyFansGroupViewModel) getViewModel()).getPageIndex(), event, adapter, layoutManager, liveSessionId));
    }

    @Override
    public String getPageName() {
        // Fixed page title.
        return "真爱团";
    }


}
