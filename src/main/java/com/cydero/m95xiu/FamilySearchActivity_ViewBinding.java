/*
 * Connects FamilySearchActivity to its layout for ButterKnife. The constructor looks up sv_search
 * and rl_contnet into the activity's fields and routes tv_back clicks to onClick through a
 * debouncing listener. unbind reverses all three. The lookups are the required kind, so the source
 * view must contain every one of these ids.
 */
package com.cydero.m95xiu;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.live2.widget.SearchView;

public class FamilySearchActivity_ViewBinding implements Unbinder {
	private FamilySearchActivity target;

	private View tvBack;

	public FamilySearchActivity_ViewBinding(final FamilySearchActivity target, View source) {
		this.target = target;

		View view;
		target.svSearch = Utils.findRequiredViewAsType(source, R.id.sv_search, "field 'svSearch'", SearchView.class);
		target.rlContnet = Utils.findRequiredViewAsType(source, R.id.rl_contnet, "field 'rlContnet'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
		// tvBack is kept so that unbind can detach its click listener.
		tvBack = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
	}

    @Override
	public void unbind() {
		FamilySearchActivity target = this.target;
		// target is cleared on the first unbind, so a second call throws instead of nulling the
		// fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.svSearch = null;
		target.rlContnet = null;

		tvBack.setOnClickListener(null);
		tvBack = null;
	}
}
