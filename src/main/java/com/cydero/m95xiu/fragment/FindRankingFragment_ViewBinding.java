/*
 * Finds the TabLayout tl_ranking and the ViewPager vp_ranking in the source view and stores them
 * on the FindRankingFragment, which needs both in bindTabs. unbind nulls both fields and the
 * target, so a second unbind throws IllegalStateException rather than touching a released
 * fragment.
 */
package com.cydero.m95xiu.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.google.android.material.tabs.TabLayout;

public class FindRankingFragment_ViewBinding implements Unbinder {
  private FindRankingFragment target;

  public FindRankingFragment_ViewBinding(FindRankingFragment target, View source) {
    this.target = target;

    target.tlRanking = Utils.findRequiredViewAsType(source, R.id.tl_ranking, "field 'tlRanking'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_ranking, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FindRankingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlRanking = null;
    target.viewPager = null;
  }
}
