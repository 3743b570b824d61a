/*
 * Lists anchors in an MVVM recycler fragment on the fragment_my_attend layout, backed by a
 * MyManagerViewModel that receives this fragment as its IMyManager view. Setup follows the
 * base-class order: createBinding inflates, onBindingReady forwards to setupView, and
 * createViewModel builds the view model. A row tap opens that anchor's live room with a bundle
 * that carries the whole list, the view model's page index, the position and a fresh UUID kept in
 * requestUuid. On a LiveRoomOut event the list is refreshed using that same UUID, and the result
 * is passed to the view model's getItemPosition.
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
import com.cydero.m95xiu.views.abs.IMyManager;
import com.cydero.m95xiu.vm.MyManagerViewModel;

import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyManageFragment extends
        BaseMVVMRecyclerViewFragment implements IMyManager {

    private LinearLayoutManager layoutManager;
    private SearchAnchorAdapter searchAdapter;

    /**
     * Holds the UUID made for the most recent room opened from this list. It is null until the
     * first tap and is replaced on every tap, so the event handler passes the last one to
     * refreshAnchorList.
     */
    private String requestUuid;

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected void onBindingReady(ViewDataBinding binding) {
        setupView((FragmentMyAttendBinding) binding);
    }

    @Override
    protected BaseFragmentViewModel createViewModel() {
        return getAssist();
    }

    protected FragmentMyAttendBinding inflateBinding(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_my_attend, null,
                false);
    }


    protected MyManagerViewModel getAssist() {
        return new MyManagerViewModel(this);
    }

    protected void setupView(FragmentMyAttendBinding fragmentBinding) {
        super.onBindingReady(fragmentBinding);
        // layoutManager is kept for the event handler and is also registered with the base class
        // through setBaseLayoutManager.
        getRecyclerView().setLayoutManager(setBaseLayoutManager(layoutManager = new LinearLayoutManager(getActivity())));
        searchAdapter = new SearchAnchorAdapter(R.layout.item_search_anchor, getDatas());
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any exception raised while reading the tapped item or opening the room, such as
                // a failed cast or an index out of range, is printed and the tap is dropped.
                try {
                    // The item is read from getDatas by adapter position, so the list and the
                    // adapter must stay in step.
                    BaseAnchorBean anchor = (BaseAnchorBean) getDatas().get(position);
                    // requestUuid is assigned while the arguments to newMyGuardBundle are
                    // evaluated, so the field already holds the new value even if building the
                    // bundle or opening the room then throws.
                    LiveAppUtil.openAnchorRoomWithBundle(
                            activity, anchor,
                            LivePlayingViewModel.Factory.newMyGuardBundle(
                                    getDatas(), ((MyManagerViewModel) getViewModel()).getPageIndex(),
                                    position, requestUuid = UUID.randomUUID().toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        getRecyclerView().setAdapter(setBaseAdapter(searchAdapter));
        getSmartRefreshLayout().a(true);
        getRefreshGuideTool().setTipsStyle(1.5f, 12.0F, ContextCompat.getColor(LokApp.app(), R.color.c999999));
    }

    @Override
    public String getPageName() {
        return "我管理的";
    }


    /**
     * Unlike the fragments that pass 0, this handler passes the view model's current page index.
     * The value returned by refreshAnchorList goes straight to getItemPosition.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLivingResult(LiveEvent.LiveRoomOut event) {
        ((MyManagerViewModel) getViewModel()).
                getItemPosition(AppUtil.refreshAnchorList(getDatas(), ((MyManagerViewModel) getViewModel()).getPageIndex(),
                        event, searchAdapter, layoutManager, requestUuid));
    }

}
