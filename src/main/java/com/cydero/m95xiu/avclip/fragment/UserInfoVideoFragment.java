/*
 * Shows a user's videos in a three-column staggered grid, built on the list handling of its parent
 * fragment class. The UserInfoVideoViewModle made by createViewModel31 supplies the adapter's data
 * list and acts as the adapter's listener. setVideoState passes a uid to it to load, stopVideo
 * clears its list, and getPageName returns its tab name. An item decoration adds 1.5dp gaps
 * between cells. The fragment finishes its activity when it starts without arguments.
 */
package com.cydero.m95xiu.avclip.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.xiu.R;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.m95xiu.amain.view.abs.IUserInfoVideoView;
import com.cydero.m95xiu.amain.vm.AvclipSubViewModle;
import com.cydero.m95xiu.amain.vm.UserInfoVideoViewModle;
import com.cydero.m95xiu.avclip.adapter.UserInfoVideoAdapter;
import com.cydero.m95xiu.avclip.adapter.VideoSubAdapter;
import com.cydero.m95xiu.view.TitleScrollView;
import com.cydero.m95xiu.views.abs.IUserInfoVideo;

import java.util.List;

public class UserInfoVideoFragment extends AvClipSubFragment implements View.OnClickListener, IUserInfoVideoView, TitleScrollView.onScrollChangedListener,IUserInfoVideo{
/**
 * Gives every cell a 1.5dp top gap, but horizontal insets only to span 1, the middle of spans 0 to
 * 2, so a cell in span 0 or span 2 ends up with just the top inset.
 */
private static class VideoDecoration extends RecyclerView.ItemDecoration{
	@Override
	public void getItemOffsets(Rect outRect, View view,
			RecyclerView parent, RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		// The cast holds only while the RecyclerView uses the StaggeredGridLayoutManager set in
		// setupRecyclerView; any other layout manager would make it throw ClassCastException.
		StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
		int spanIndex = lp.getSpanIndex();
		// the middle column gets horizontal spacing on both sides
		if(1 == spanIndex){
			outRect.left = ScreenUtils.dp2px(1.5f);
			outRect.right = ScreenUtils.dp2px(1.5f);
		}
		outRect.top = ScreenUtils.dp2px(1.5f);
	}
}

	@Override
	public void onScrolled(int scrolY) {

	}

	@Override
	public void initState() {
		// Returns the grid to its first item with zero offset.
		scrollToPositionWithOffset(0, 0);
	}

	@Override
	protected BaseFragmentViewModel createViewModel() {
		return createViewModel31();
	}

	@Override
	protected AvclipSubViewModle getAssist() {
		return createViewModel31();
	}

	/**
	 * Each call builds a new UserInfoVideoViewModle bound to this fragment; no instance is stored
	 * here.
	 */
	protected UserInfoVideoViewModle createViewModel31()
	{
		return new UserInfoVideoViewModle(this);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// With no arguments the hosting activity is finished right after creation.
		if(null == getArguments()) getCurrentActivity().finish();
	}
	
	@Override
	protected void setupRecyclerView() {
		layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
		setBaseLayoutManager(layoutManager);
		// 0 is StaggeredGridLayoutManager's GAP_HANDLING_NONE, so the manager does not move items
		// to close gaps that open between columns.
		layoutManager.setGapStrategy(0);
		getRecyclerView().setLayoutManager(getLayoutManager());
		getRecyclerView().setOverScrollMode(View.OVER_SCROLL_NEVER);
		getRecyclerView().addItemDecoration(new VideoDecoration());;
		adapter = createAdapter();
		setBaseAdapter(adapter);
		if(adapter !=null){
			// The adapter listens to the fragment's view model cast to the adapter's listener
			// type, so that view model must implement it.
			adapter.setListener((VideoSubAdapter.IVideoMainListener) getViewModel2());
		}
		getRecyclerView().setAdapter(adapter);
	}
	
	
	@Override
	public void setVideoState(int uid) {
		((UserInfoVideoViewModle)getViewModel2()).setUidAndLoad(uid);
	}

	@Override
	public void stopVideo() {
		((UserInfoVideoViewModle)getViewModel2()).clearVideoList();
	}
	
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.back_tv){
			finish();
		}
	}

	@Override
	protected VideoSubAdapter createAdapter(){
		return new UserInfoVideoAdapter(((UserInfoVideoViewModle)getViewModel2()).getDataList(), true, true);	
	}
	
	@Override
	public void onLoadDataFinish(boolean isLoadMore, List dataList, boolean isLoadAll, int count) {
		super.onLoadDataFinish(isLoadMore, dataList, isLoadAll,count);
	}
	
	@Override
	public String getPageName() {
		return ((UserInfoVideoViewModle)getViewModel2()).getTabName();
	}
	
}
