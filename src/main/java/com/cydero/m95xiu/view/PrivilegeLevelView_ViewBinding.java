/*
 * Connects PrivilegeLevelView's five package-private view fields to their views by id under
 * source, and unbind sets them back to null. A missing id or wrong view type makes the lookup
 * throw an IllegalStateException naming the field. A second unbind throws because target is
 * already cleared.
 */
package com.cydero.m95xiu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class PrivilegeLevelView_ViewBinding implements Unbinder {
  private PrivilegeLevelView target;

  public PrivilegeLevelView_ViewBinding(PrivilegeLevelView target, View source) {
    this.target = target;

    target.tv_up_level = Utils.findRequiredViewAsType(source, R.id.tv_up_level, "field 'tv_up_level'", TextView.class);
    target.tv_up_tip = Utils.findRequiredViewAsType(source, R.id.tv_up_tip, "field 'tv_up_tip'", TextView.class);
    target.iv_wealth_level = Utils.findRequiredViewAsType(source, R.id.iv_wealth_level, "field 'iv_wealth_level'", ImageView.class);
    // This view must be a RoundProgressBar, since both refresh methods call setMax and setProgress
    // on it.
    target.wealth_progress = Utils.findRequiredViewAsType(source, R.id.wealth_progress, "field 'wealth_progress'", RoundProgressBar.class);
    target.tv_wealth_title = Utils.findRequiredViewAsType(source, R.id.tv_wealth_title, "field 'tv_wealth_title'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivilegeLevelView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_up_level = null;
    target.tv_up_tip = null;
    target.iv_wealth_level = null;
    target.wealth_progress = null;
    target.tv_wealth_title = null;
  }
}
