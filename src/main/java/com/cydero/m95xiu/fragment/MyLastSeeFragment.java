/*
 * Shows a vertical list of anchors in an MVVM recycler fragment that inflates fragment_my_attend
 * and builds a MyLastSeeViewModel with this fragment as its IMyLastSee view. The base class drives
 * setup through createBinding, onBindingReady and createViewModel. onBindingReady only forwards to
 * setupView, which calls the base onBindingReady before it configures the list. The list from
 * getDatas backs the adapter. A LiveRoomOut event, handled on the main thread, passes that list,
 * the adapter and the layout manager to AppUtil.refreshAnchorList together with the view model's
 * visit UUID.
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
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.util.AppUtil;
import com.cydero.m95xiu.views.abs.IMyLastSee;
import com.cydero.m95xiu.vm.MyLastSeeViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyLastSeeFragment extends
        BaseMVVMRecyclerViewFragment implements IMyLastSee {


    /**
     * Kept as a field because onEventLivingResult passes it to refreshAnchorList; it is assigned
     * in setupView and is null before that.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Created in setupView and read again by onEventLivingResult, so that handler works on
     * whatever adapter setupView last built.
     */
    private SearchAnchorAdapter searchAdapter;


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
        // Inflated with no parent and not attached; createBinding returns it to the base class.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_my_attend, null,
                false);
    }


    protected MyLastSeeViewModel getAssist() {
        return new MyLastSeeViewModel(this);
    }

    protected void setupView(FragmentMyAttendBinding fragmentBinding) {
        // The base onBindingReady is called here because the override above only forwards to
        // setupView; without this call the base class's binding step would never run.
        super.onBindingReady(fragmentBinding);

        // One manager is stored in layoutManager, registered with the base class through
        // setBaseLayoutManager, and then set on the recycler view from that call's return value.
        getRecyclerView().setLayoutManager(setBaseLayoutManager(layoutManager = new LinearLayoutManager(getActivity())));
        // The adapter gets the list from getDatas, the same list the event handler later passes to
        // refreshAnchorList.
        searchAdapter = new SearchAnchorAdapter(R.layout.item_search_anchor, getDatas());
        searchAdapter.setShowAttend(true);
        // Both listeners cast getViewModel to MyLastSeeViewModel, which holds because
        // createViewModel returns one from getAssist.
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((MyLastSeeViewModel) getViewModel()).openLiveRoom(adapter, view, position);
            }
        });
        // Taps on child views inside a row go to toggleAttention instead of opening the room.
        searchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter menuAdapter, View view, int position) {
                ((MyLastSeeViewModel) getViewModel()).toggleAttention(menuAdapter, view, position);
            }
        });
        getRecyclerView().setAdapter(setBaseAdapter(searchAdapter));
        getSmartRefreshLayout().a(false);
        getRefreshGuideTool().setTipsStyle(1.5f, 12.0F, ContextCompat.getColor(LokApp.app(), R.color.c999999));
    }

    @Override
    public String getPageName() {
        return "看过";
    }


    /**
     * Runs on the main thread because the adapter and layout manager are handed to
     * refreshAnchorList. The page index is 0 here, and the request id comes from the view model's
     * getVisitUuid rather than from a field set on click.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLivingResult(LiveEvent.LiveRoomOut event) {
        AppUtil.refreshAnchorList(getDatas(), 0, event, searchAdapter, layoutManager, ((MyLastSeeViewModel) getViewModel()).getVisitUuid());
    }

}
