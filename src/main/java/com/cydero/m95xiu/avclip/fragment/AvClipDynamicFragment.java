/*
 * Shows a vertical list of clip dynamics in a refreshable RecyclerView, driven by
 * AvClipDynamicViewModel. createBinding and createViewModel supply the layout and view model.
 * onBindingReady hands off to initViews, which wires the layout manager, adapter, item listener
 * and scroll listener, then finishes with the base onBindingReady. The view model is both the
 * adapter's item listener and the source of the scroll listener, so it must fill both roles.
 */
package com.cydero.m95xiu.avclip.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.FragmentAvClipDynamicBinding;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewFragment;
import com.cydero.m95xiu.adapter.DynamicAdapter;
import com.cydero.m95xiu.adapter.DynamicAdapterV2;
import com.cydero.m95xiu.avclip.vm.AvClipDynamicViewModel;
import com.cydero.m95xiu.views.abs.IAvClipDynamicView;

public class AvClipDynamicFragment extends
		BaseMVVMRecyclerViewFragment implements IAvClipDynamicView {

	/**
	 * Stays -1 until ARouter injection copies in the "position" argument.
	 */
	int mIndex = -1;

	private DynamicAdapter dynamicAdapter;

	@Override
	protected ViewDataBinding createBinding(LayoutInflater inflater) {
		return inflateBinding(inflater);
	}

	@Override
	protected void onBindingReady(ViewDataBinding binding) {
		initViews((FragmentAvClipDynamicBinding) binding);
	}

	@Override
	protected BaseFragmentViewModel createViewModel() {
		return getAssist();
	}

	protected FragmentAvClipDynamicBinding inflateBinding(LayoutInflater inflater) {
		return DataBindingUtil.inflate(inflater, R.layout.fragment_av_clip_dynamic, null, false);
	}

	protected AvClipDynamicViewModel getAssist() {
		return new AvClipDynamicViewModel(this);
	}

	@Override public String getPageName() {
		return "视频动态";
	}

	protected void initViews(FragmentAvClipDynamicBinding binding) {
		getRecyclerView().setOverScrollMode(View.OVER_SCROLL_NEVER);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		getRecyclerView().setLayoutManager(setBaseLayoutManager(layoutManager));
		dynamicAdapter = new DynamicAdapterV2(getSafeActivity(), getDatas(), 0);
		// The cast requires the view model from createViewModel to implement
		// DynamicAdapter.DynamicListener; otherwise it throws ClassCastException.
		dynamicAdapter.setListener((DynamicAdapter.DynamicListener) getViewModel());
		getRecyclerView().setAdapter(setBaseAdapter(dynamicAdapter));
		getSmartRefreshLayout().a(true);
		getSmartRefreshLayout().e(true);
		getRecyclerView().addOnScrollListener(((AvClipDynamicViewModel) getViewModel()).createScrollListener());
		// Called last, so the base setup runs only after the recycler view has its layout manager,
		// adapter and scroll listener.
		super.onBindingReady(binding);
	}

}
