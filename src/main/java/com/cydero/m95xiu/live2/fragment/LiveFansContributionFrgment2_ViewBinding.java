/*
 * Fills the fragment's indicator and pager fields from views in the given root, and on unbind
 * nulls them and drops the target, so a second unbind throws.
 */
package com.cydero.m95xiu.live2.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LiveFansContributionFrgment2_ViewBinding implements Unbinder {
  private LiveFansContributionFrgment2 target;

  public LiveFansContributionFrgment2_ViewBinding(LiveFansContributionFrgment2 target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_live_fans_contribution_mi, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_live_fans_contribution_vp, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LiveFansContributionFrgment2 target = this.target;
    // Unbinding works once: the target is dropped right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
