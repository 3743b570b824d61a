/*
 * Shows a vertical list of anchors from getDatas() through SearchAnchorAdapter, reusing the
 * fragment_my_attend layout and binding class. Tapping a row opens that anchor's room with a
 * guard-list bundle. The bundle carries the list, the view model's page index, the position and a
 * new random session id, which is also stored in liveSessionId. On a LiveRoomOut event, the list,
 * page index, adapter, layout manager and that id go to AppUtil.refreshAnchorList, whose result is
 * passed to the view model's getItemPosition.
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
import com.cydero.m95xiu.views.abs.IMyGuard;
import com.cydero.m95xiu.vm.MyGuardViewModel;

import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyGuardFragment extends BaseMVVMRecyclerViewFragment implements IMyGuard {
    private SearchAnchorAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Null until the first row tap, then a new UUID string on each tap.
     */
    private String liveSessionId;

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected void onBindingReady(ViewDataBinding binding) {
        // The cast holds because inflateBinding inflates fragment_my_attend.
        setupViews((FragmentMyAttendBinding) binding);
    }

    @Override
    protected BaseFragmentViewModel createViewModel() {
        return getAssist();
    }

    protected FragmentMyAttendBinding inflateBinding(LayoutInflater inflater) {
        return (FragmentMyAttendBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_attend, null, false);
    }

    protected MyGuardViewModel getAssist() {
        return new MyGuardViewModel(this);
    }

    protected void setupViews(FragmentMyAttendBinding binding) {
        // The base setup runs before the recycler view and refresh layout are used.
        super.onBindingReady(binding);

        // Kept in a field so onEventLivingResult can pass it to refreshAnchorList.
        getRecyclerView().setLayoutManager(setBaseLayoutManager(layoutManager = new LinearLayoutManager(getActivity())));


        // Unlike MyFansGroupFragment, setShowFansLevel is not called here.
        adapter = new SearchAnchorAdapter(R.layout.item_search_anchor, getDatas());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // An out-of-range position or a failed cast is caught below and only printed,
                    // so nothing opens.
                    BaseAnchorBean mBaseAnchorBean = (BaseAnchorBean) getDatas().get(position);
                    // The id is assigned inside the argument list, so the bundle and the
                    // LiveRoomOut handler use the same value.
                    LiveAppUtil.openAnchorRoomWithBundle(activity, mBaseAnchorBean, LivePlayingViewModel.Factory.newGuardListBundle(getDatas(), ((MyGuardViewModel) getViewModel()).getPageIndex(), position, liveSessionId = UUID.randomUUID().toString()));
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
     * Runs on the main thread; with no tap since creation, it passes a null session id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLivingResult(LiveEvent.LiveRoomOut event) {
        ((MyGuardViewModel) getViewModel()).getItemPosition(AppUtil.refreshAnchorList(getDatas(), ((MyGuardViewModel) getViewModel()).getPageIndex(), event, adapter, layoutManager, liveSessionId));
    }

    @Override
    public String getPageName() {
        // Fixed page title.
        return "我守护的";
    }
}
