/*
 * Binds FamilyMassRewardFragment's six @BindView fields to views under a root view, and nulls them
 * on unbind. The layout must contain every id, because each lookup is required and throws when its
 * view is missing or of another type.
 */
package com.cydero.m95xiu.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.view.FamilyDayRecordView;
import com.viewpagerindicator.CirclePageIndicator;

public class FamilyMassRewardFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private FamilyMassRewardFragment target;

  @UiThread
  public FamilyMassRewardFragment_ViewBinding(FamilyMassRewardFragment target, View source) {
    this.target = target;

    target.tv_family_level = Utils.findRequiredViewAsType(source, R.id.tv_family_level, "field 'tv_family_level'", TextView.class);
    target.tv_family_current_mass_tips = Utils.findRequiredViewAsType(source, R.id.tv_family_current_mass_tips, "field 'tv_family_current_mass_tips'", TextView.class);
    target.vp_box = Utils.findRequiredViewAsType(source, R.id.vp_box, "field 'vp_box'", ViewPager.class);
    target.cvpi = Utils.findRequiredViewAsType(source, R.id.cvpi, "field 'cvpi'", CirclePageIndicator.class);
    target.ll_family_mass_reward = Utils.findRequiredViewAsType(source, R.id.ll_family_mass_reward, "field 'll_family_mass_reward'", LinearLayout.class);
    // The field name differs from its id: day_record_view fills familyDayRecordView.
    target.familyDayRecordView = Utils.findRequiredViewAsType(source, R.id.day_record_view, "field 'familyDayRecordView'", FamilyDayRecordView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyMassRewardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding cannot be unbound twice.
    this.target = null;

    // Drops each view reference, including the pager and indicator, from the fragment.
    target.tv_family_level = null;
    target.tv_family_current_mass_tips = null;
    target.vp_box = null;
    target.cvpi = null;
    target.ll_family_mass_reward = null;
    target.familyDayRecordView = null;
  }
}
