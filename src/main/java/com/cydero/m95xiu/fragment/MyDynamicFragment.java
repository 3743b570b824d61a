/*
 * Shows a vertical list over getDatas() through DynamicAdapterV2, with scrolling handled by a
 * listener the view model creates. Setup runs from onBindingReady into setupViews, which calls the
 * base onBindingReady first. notifyDynamicChanged reloads through the view model's refresh.
 * onClick opens the dynamic editor when the tapped view is iv_send_dynamic.
 */
package com.cydero.m95xiu.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.FragmentMyDynamicBinding;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewFragment;
import com.cydero.m95xiu.adapter.DynamicAdapterV2;
import com.cydero.m95xiu.views.abs.IMyDynamicView;
import com.cydero.m95xiu.vm.MyDynamicViewModel;

public class MyDynamicFragment extends BaseMVVMRecyclerViewFragment implements View.OnClickListener, IMyDynamicView {

    private DynamicAdapterV2 adapter;

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected void onBindingReady(ViewDataBinding binding) {
        // The cast holds because inflateBinding inflates fragment_my_dynamic.
        setupViews((FragmentMyDynamicBinding) binding);
    }

    @Override
    protected BaseFragmentViewModel createViewModel() {
        return getAssist();
    }

    protected FragmentMyDynamicBinding inflateBinding(LayoutInflater inflater) {
        return (FragmentMyDynamicBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_dynamic, null, false);
    }

    /**
     * getAssist is protected, so a subclass can supply a different view model.
     */
    protected MyDynamicViewModel getAssist() {
        return new MyDynamicViewModel(this);
    }

    protected void setupViews(FragmentMyDynamicBinding binding) {
        // The base setup runs before the recycler view and refresh layout are used.
        super.onBindingReady(binding);

        // Turns off the over-scroll effect at the list ends.
        getRecyclerView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        getRecyclerView().setLayoutManager(setBaseLayoutManager(layoutManager));

        adapter = new DynamicAdapterV2(getSafeActivity(), getDatas(), 3);
        getRecyclerView().setAdapter(setBaseAdapter(adapter));

        getSmartRefreshLayout().a(true);
        getSmartRefreshLayout().e(true);

        // The scroll listener is created by the view model, so scroll-driven behavior is handled
        // there, not in this fragment.
        getRecyclerView().addOnScrollListener(((MyDynamicViewModel) getViewModel()).createScrollListener());
    }

    @Override
    public void notifyDynamicChanged() {
        ((MyDynamicViewModel) getViewModel()).refresh();
    }

    @Override
    public void onClick(View view) {
        // Any view id other than iv_send_dynamic is ignored.
        if (view.getId() == R.id.iv_send_dynamic) {
            Go.dynamicEditActivity(activity).navigate();
        }
    }

    @Override
    public String getPageName() {
        // Fixed page title.
        return "我的动态";
    }
}
