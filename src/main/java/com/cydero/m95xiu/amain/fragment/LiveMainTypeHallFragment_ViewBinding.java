/*
 * ButterKnife binder that finds the tab layout and pager in the inflated view and assigns them to
 * the fragment; unbind clears both fields.
 */
package com.cydero.m95xiu.amain.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.google.android.material.tabs.TabLayout;

public class LiveMainTypeHallFragment_ViewBinding implements Unbinder {
  private LiveMainTypeHallFragment target;

  public LiveMainTypeHallFragment_ViewBinding(LiveMainTypeHallFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_live_main_type_all_tl, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_live_main, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LiveMainTypeHallFragment target = this.target;
    // unbind may run only once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
