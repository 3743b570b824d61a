/*
 * Shows a refreshable list of dynamic posts on top of the base MVVM recycler fragment.
 * createBinding inflates dynamic_atten_main, and createViewModel supplies an
 * AttendDynamicViewModel bound to this view. onBindingReady configures the recycler with a linear
 * layout manager, a DynamicAdapterV2 over the base data list and the view model's scroll listener,
 * then hands control back to the base class.
 */
package com.cydero.m95xiu.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.DynamicAttenMainBinding;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewFragment;
import com.cydero.m95xiu.adapter.DynamicAdapter;
import com.cydero.m95xiu.adapter.DynamicAdapterV2;
import com.cydero.m95xiu.views.abs.IAttendDynamicView;
import com.cydero.m95xiu.vm.AttendDynamicViewModel;

public class AttendDynamicFragment  extends BaseMVVMRecyclerViewFragment implements IAttendDynamicView {
    /**
     * Filled from the "position" route argument by the ARouter injector; it keeps -1 only if
     * injection never runs.
     */
    int mIndex = -1;
    private DynamicAdapter dynamicAdapter;
    private LinearLayoutManager layoutManager;

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected void onBindingReady(ViewDataBinding binding) {
        setupRecyclerView((DynamicAttenMainBinding) binding);
    }

    @Override
    protected BaseFragmentViewModel createViewModel() {
        return getAssist();
    }



    /**
     * Protected so a subclass can inflate a different layout that yields the same binding type.
     */
    protected DynamicAttenMainBinding inflateBinding(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dynamic_atten_main, null, false);
    }

    protected AttendDynamicViewModel getAssist() {
        return new AttendDynamicViewModel(this);
    }

    protected void setupRecyclerView(DynamicAttenMainBinding binding) {

        getRecyclerView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        layoutManager = new LinearLayoutManager(getActivity());
        getRecyclerView().setLayoutManager(setBaseLayoutManager(layoutManager));
        // The adapter is built over the base class's getDatas list, so items placed in that list
        // show here once the adapter is notified.
        dynamicAdapter = new DynamicAdapterV2(getSafeActivity(),getDatas(),1);
        getRecyclerView().setAdapter(setBaseAdapter(dynamicAdapter));
        getSmartRefreshLayout().a(true);
        getSmartRefreshLayout().e(true);

        // The cast relies on getViewModel returning the AttendDynamicViewModel produced by
        // createViewModel through getAssist.
        getRecyclerView().addOnScrollListener(((AttendDynamicViewModel) getViewModel()).createScrollListener());
        // The base onBindingReady runs last, after the layout manager, adapter and scroll listener
        // are in place.
        super.onBindingReady(binding);
    }

    @Override
    public String getPageName() {
        return "关注动态";
    }

}
