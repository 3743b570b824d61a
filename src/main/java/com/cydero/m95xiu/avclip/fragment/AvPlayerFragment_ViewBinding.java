/*
 * Binds AvPlayerFragment's annotated view fields to views found by id in the inflated layout, and
 * clears them again on unbind. The constructor fills every field at once. The required-view
 * lookups throw if a view is missing or, for the typed lookups, has the wrong type.
 */
package com.cydero.m95xiu.avclip.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.avclip.widget.AvPlayer;
import com.cydero.m95xiu.view.praise.PraiseLayout;

public class AvPlayerFragment_ViewBinding implements Unbinder {

	private AvPlayerFragment target;

	public AvPlayerFragment_ViewBinding(AvPlayerFragment target, View source) {
		this.target = target;

		// titleHolder is looked up as a plain View; every other field is checked against its
		// declared class.
		target.titleHolder = Utils.findRequiredView(source, R.id.doby_statusbar_title_holder_id, "field 'titleHolder'");
		target.tv_resume = Utils.findRequiredViewAsType(source, R.id.tv_resume, "field 'tv_resume'", TextView.class);
		target.tv_pause = Utils.findRequiredViewAsType(source, R.id.tv_pause, "field 'tv_pause'", TextView.class);
		target.tv_isplaying = Utils.findRequiredViewAsType(source, R.id.tv_isplaying, "field 'tv_isplaying'", TextView.class);
		target.tv_jump = Utils.findRequiredViewAsType(source, R.id.tv_jump, "field 'tv_jump'", TextView.class);
		target.tv_clear_cache = Utils.findRequiredViewAsType(source, R.id.tv_clear_cache, "field 'tv_clear_cache'", TextView
				.class);
		target.tv_release = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tv_release'", TextView.class);
		target.plPraise = Utils.findRequiredViewAsType(source, R.id.pl_praise, "field 'plPraise'", PraiseLayout.class);
		target.mAvPlayer = Utils.findRequiredViewAsType(source, R.id.ap_player, "field 'mAvPlayer'", AvPlayer.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AvPlayerFragment target = this.target;
		// A second unbind finds target already null and throws, so each binding must be unbound
		// exactly once. Clearing the fields afterwards drops the fragment's references to the
		// views.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.titleHolder = null;
		target.tv_resume = null;
		target.tv_pause = null;
		target.tv_isplaying = null;
		target.tv_jump = null;
		target.tv_clear_cache = null;
		target.tv_release = null;
		target.plPraise = null;
		target.mAvPlayer = null;
	}

}
