/*
 * Binds FamilyMassRewardBoxFragment's twelve @BindView fields to views found under a root view,
 * and nulls them again on unbind. The binding holds the fragment in target between the two calls,
 * and unbind may run only once.
 */
package com.cydero.m95xiu.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class FamilyMassRewardBoxFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as already cleared.
   */
  private FamilyMassRewardBoxFragment target;

  @UiThread
  public FamilyMassRewardBoxFragment_ViewBinding(FamilyMassRewardBoxFragment target, View source) {
    this.target = target;

    target.iv_box = Utils.findRequiredViewAsType(source, R.id.iv_box, "field 'iv_box'", ImageView.class);
    target.tv_box_name = Utils.findRequiredViewAsType(source, R.id.tv_box_name, "field 'tv_box_name'", TextView.class);
    target.tv_box_explian = Utils.findRequiredViewAsType(source, R.id.tv_box_explian, "field 'tv_box_explian'", TextView.class);
    target.tv_diamond_vip_number = Utils.findRequiredViewAsType(source, R.id.tv_diamond_vip_number, "field 'tv_diamond_vip_number'", TextView.class);
    target.ll_wealth = Utils.findRequiredViewAsType(source, R.id.ll_wealth, "field 'll_wealth'", LinearLayout.class);
    target.tv_wealth = Utils.findRequiredViewAsType(source, R.id.tv_wealth, "field 'tv_wealth'", TextView.class);
    target.tv_wealth_number = Utils.findRequiredViewAsType(source, R.id.tv_wealth_number, "field 'tv_wealth_number'", TextView.class);
    target.tv_svip_number = Utils.findRequiredViewAsType(source, R.id.tv_svip_number, "field 'tv_svip_number'", TextView.class);
    target.ll_box_content = Utils.findRequiredViewAsType(source, R.id.ll_box_content, "field 'll_box_content'", LinearLayout.class);
    target.btn_disctribut = Utils.findRequiredViewAsType(source, R.id.btn_disctribut, "field 'btn_disctribut'", Button.class);
    target.ib_right = Utils.findRequiredViewAsType(source, R.id.ib_right, "field 'ib_right'", ImageButton.class);
    target.ib_left = Utils.findRequiredViewAsType(source, R.id.ib_left, "field 'ib_left'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target before touching the fields, so a second unbind throws instead of
    // running again.
    FamilyMassRewardBoxFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each of the fragment's view references, so the fragment no longer points at the views
    // after unbinding.
    target.iv_box = null;
    target.tv_box_name = null;
    target.tv_box_explian = null;
    target.tv_diamond_vip_number = null;
    target.ll_wealth = null;
    target.tv_wealth = null;
    target.tv_wealth_number = null;
    target.tv_svip_number = null;
    target.ll_box_content = null;
    target.btn_disctribut = null;
    target.ib_right = null;
    target.ib_left = null;
  }
}
