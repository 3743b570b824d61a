/*
 * Connects the layout's views to the four view fields of VerticalPlayListFragment and clears them
 * again. The constructor looks up each view by id with ButterKnife's required lookup, which throws
 * when an id is absent or has the wrong type. unbind nulls those fields and the stored target, so
 * a second unbind throws IllegalStateException.
 */
package com.cydero.m95xiu.avclip.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.avclip.widget.AvClipVerticalViewPager;
import com.cydero.m95xiu.avclip.widget.PlanStateFrameLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VerticalPlayListFragment_ViewBinding implements Unbinder {
	/**
	 * Null after unbind; this null check is what marks the bindings as already cleared.
	 */
	private VerticalPlayListFragment target;

	public VerticalPlayListFragment_ViewBinding(VerticalPlayListFragment target, View source) {
		this.target = target;

		target.verticalViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'verticalViewPager'", AvClipVerticalViewPager.class);
		target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source,R.id.smart_refreshlayout,"field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
		target.mPlanStateFrameLayout = Utils.findRequiredViewAsType(source,R.id.fl_content,"field 'mPlanStateFrameLayout'", PlanStateFrameLayout.class);
		target.tv_limit = Utils.findRequiredViewAsType(source,R.id.tv_limit,"field 'tv_limit'", TextView.class);
	}

	@Override
	public void unbind() {
		VerticalPlayListFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.verticalViewPager = null;
		target.mSmartRefreshLayout=null;
		target.mPlanStateFrameLayout=null;
		target.tv_limit=null;
	}
}
