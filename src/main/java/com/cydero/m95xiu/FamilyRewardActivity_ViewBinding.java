/*
 * ButterKnife binder for FamilyRewardActivity. The constructor finds the required R.id.vp view as
 * a ViewPager and stores it in the target; unbind clears that field and the target, and returns
 * early if already unbound.
 */
package com.cydero.m95xiu;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class FamilyRewardActivity_ViewBinding implements Unbinder {
  private FamilyRewardActivity target;

  public FamilyRewardActivity_ViewBinding(FamilyRewardActivity target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FamilyRewardActivity target = this.target;
    if (target == null) return;
    this.target = null;

    target.vp = null;
  }
}
