/*
 * Binds FamilyDetailFragment's nine annotated view fields from a root view by id and type, and
 * clears them again on unbind. The fragment's code relies on these fields being non-null between
 * the two calls.
 */
package com.cydero.m95xiu.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.view.FamilyHeadView;
import com.viewpagerindicator.CirclePageIndicator;

public class FamilyDetailFragment_ViewBinding implements Unbinder {
  private FamilyDetailFragment target;

  public FamilyDetailFragment_ViewBinding(FamilyDetailFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails when a view is missing or has another type, so the layout
    // must contain all nine ids with matching classes.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.mFamilyHeadView = Utils.findRequiredViewAsType(source, R.id.view_family, "field 'mFamilyHeadView'", FamilyHeadView.class);
    target.tv_elite_all = Utils.findRequiredViewAsType(source, R.id.tv_elite_all, "field 'tv_elite_all'", TextView.class);
    target.tv_anchor_all = Utils.findRequiredViewAsType(source, R.id.tv_anchor_all, "field 'tv_anchor_all'", TextView.class);
    target.vp_anchor = Utils.findRequiredViewAsType(source, R.id.vp_anchor, "field 'vp_anchor'", ViewPager.class);
    target.cvpi = Utils.findRequiredViewAsType(source, R.id.cvpi, "field 'cvpi'", CirclePageIndicator.class);
    target.ll_star = Utils.findRequiredViewAsType(source, R.id.ll_star, "field 'll_star'", LinearLayout.class);
    target.ll_record = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'll_record'", LinearLayout.class);
    target.tv_record_all = Utils.findRequiredViewAsType(source, R.id.tv_record_all, "field 'tv_record_all'", TextView.class);
  }

  @Override
  public void unbind() {
    FamilyDetailFragment target = this.target;
    // A second unbind finds target already null and throws, so unbind may be called at most once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // holds the fragment.
    this.target = null;

    target.scrollview = null;
    target.mFamilyHeadView = null;
    target.tv_elite_all = null;
    target.tv_anchor_all = null;
    target.vp_anchor = null;
    target.cvpi = null;
    target.ll_star = null;
    target.ll_record = null;
    target.tv_record_all = null;
  }
}
