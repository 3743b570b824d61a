/*
 * Displays a tab's video clips in a two-column staggered grid inside a refreshable RecyclerView.
 * AvclipSubViewModle, or a subclass's view model chosen through the VM type parameter, supplies
 * the data list, tab name and item listener. onBindingReady hands off to initViews, which sets the
 * background, builds the grid through setupRecyclerView and then calls the base onBindingReady.
 * Subclasses customise the fragment by overriding getAssist and createAdapter. The
 * visible-position and scroll methods give callers access to the staggered layout manager and
 * reduce its per-column results to a single position.
 */
package com.cydero.m95xiu.avclip.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.FragmentVideoSubBinding;
import com.welraro.android.sdk.AppEnviron;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewFragment;
import com.cydero.library.dobyfunction.base.abs.IBaseFrgRecyclerView;
import com.cydero.m95xiu.amain.view.abs.IAvclipSubView;
import com.cydero.m95xiu.amain.vm.AvclipSubViewModle;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.avclip.adapter.VideoSubAdapter;
import com.cydero.m95xiu.avclip.adapter.VideoSubAdapterV2;

public class AvClipSubFragment<VM extends AvclipSubViewModle<? extends IBaseFrgRecyclerView> >
		extends BaseMVVMRecyclerViewFragment
		implements IAvclipSubView {


    protected StaggeredGridLayoutManager layoutManager;

	protected VideoSubAdapter adapter;

	@Override public String getPageName() {
		return ((AvclipSubViewModle) getViewModel()).getTabName();
	}

	@Override
	protected ViewDataBinding createBinding(LayoutInflater inflater) {
		return inflateBinding(inflater);
	}

	@Override
	protected void onBindingReady(ViewDataBinding binding) {
		initViews((FragmentVideoSubBinding) binding);
	}

	@Override
	protected BaseFragmentViewModel createViewModel() {
		return getAssist();
	}

	protected FragmentVideoSubBinding inflateBinding(LayoutInflater inflater) {
		return DataBindingUtil.inflate(inflater, R.layout.fragment_video_sub, null, false);
	}

	/**
	 * The cast to VM is unchecked, so a subclass whose VM is a narrower view model type has to
	 * override this to return an instance of that type.
	 */
	protected VM getAssist() {
		return (VM) new AvclipSubViewModle<>(this);
	}

	protected void initViews(FragmentVideoSubBinding binding) {
		rootView.setBackgroundColor(ContextCompat.getColor(LokApp.app(), R.color.white));
		setupRecyclerView();
		getSmartRefreshLayout().a(true);
		getSmartRefreshLayout().e(true);
		if (AppEnviron.isKumiBuild()) {
			getSmartRefreshLayout().setPadding(0, ScreenUtils.dp2px(15.0F), 0, 0);
		}
		super.onBindingReady(binding);
	}

	protected void setupRecyclerView() {
		layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		setBaseLayoutManager(layoutManager);
		// With gap handling off, the manager won't move items to close gaps on its own. That is
		// why the scroll listener below calls invalidateSpanAssignments once scrolling settles.
		layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
		getRecyclerView().setLayoutManager(getLayoutManager());
		getRecyclerView().setPadding(ScreenUtils.dp2px(2.0F), 0, ScreenUtils.dp2px(2.0F), 0);
		getRecyclerView().setOverScrollMode(View.OVER_SCROLL_NEVER);
		adapter = createAdapter();
		setBaseAdapter(adapter);
		// createAdapter is an overridable hook. If it returns null, no listener is set and the
		// recycler view gets a null adapter. The view model must implement
		// VideoSubAdapter.IVideoMainListener for the cast to succeed.
		if (adapter != null) {
			adapter.setListener((VideoSubAdapter.IVideoMainListener) getViewModel());
		}
		getRecyclerView().setAdapter(adapter);
		getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// re-layout the staggered columns once scrolling stops
				if (newState == RecyclerView.SCROLL_STATE_IDLE)
					layoutManager.invalidateSpanAssignments();
			}
		});
	}

	/**
	 * Returns the smallest entry. The array must be non-empty because into[0] is read first; for
	 * example, {7, 4} gives 4.
	 */
	private int findMin(int[] into) {
		int min = into[0];
		for (int value : into) {
			if (value < min)
				min = value;
		}
		return min;
	}

	private int findMax(int[] into) {
		int max = into[0];
		for (int value : into) {
			if (value > max)
				max = value;
		}
		return max;
	}

	/**
	 * Each of the two columns reports its first completely visible item, and the smallest value
	 * wins, so columns at {4, 3} give 3. A column with no fully visible item reports
	 * RecyclerView.NO_POSITION (-1), which then becomes the result. Before setupRecyclerView has
	 * run, the answer is 0.
	 */
	@Override
	public int findFirstVisibleItemPosition() {
		if (layoutManager != null) {
			int[] into = new int[layoutManager.getSpanCount()];
			layoutManager.findFirstCompletelyVisibleItemPositions(into);
			return findMin(into);
		} else {
			return 0;
		}
	}

	/**
	 * Mirrors findFirstVisibleItemPosition but uses each column's last completely visible item and
	 * takes the largest, so columns at {9, 10} give 10.
	 */
	@Override
	public int findLastVisibleItemPosition() {
		if (layoutManager != null) {
			int[] into = new int[layoutManager.getSpanCount()];
			layoutManager.findLastCompletelyVisibleItemPositions(into);
			return findMax(into);
		} else {
			return 0;
		}
	}

	@Override
	public void scrollToPositionWithOffset(int position, int offset) {
		if (layoutManager != null)
			layoutManager.scrollToPositionWithOffset(position, offset);
	}

	protected VideoSubAdapter createAdapter() {
		// Builds the grid adapter on the view model's data list. The flag passed is true on every
		// build except Kumi builds.
		return new VideoSubAdapterV2(((AvclipSubViewModle) getViewModel()).getDataList(), !AppEnviron.isKumiBuild());
	}

}
