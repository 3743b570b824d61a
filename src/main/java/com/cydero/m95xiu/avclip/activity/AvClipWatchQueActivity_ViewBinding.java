/*
 * ButterKnife binding for the watch activity: the constructor finds the required pager view by its
 * id and assigns it to the activity's field, and unbind clears both the target reference and that
 * field, so a second unbind throws IllegalStateException.
 */
package com.cydero.m95xiu.avclip.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.avclip.widget.AvClipPositiveViewPager;

public class AvClipWatchQueActivity_ViewBinding implements Unbinder {
  private AvClipWatchQueActivity target;

  public AvClipWatchQueActivity_ViewBinding(AvClipWatchQueActivity target, View source) {
	this.target = target;

	target.vpViewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'vpViewpager'", AvClipPositiveViewPager.class);
  }

  @Override
  public void unbind() {
	AvClipWatchQueActivity target = this.target;
	if (target == null) throw new IllegalStateException("Bindings already cleared.");
	this.target = null;

	target.vpViewpager = null;
  }
}
