/*
 * Wires the award row holder's five view fields to their views found by id in the inflated row,
 * and clears them again on unbind. Every lookup is required, so binding fails at once if the
 * layout lacks one of the ids or holds a view of another type.
 */
package com.cydero.m95xiu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class MyAwardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyAwardAdapter.ViewHolder target;

  public MyAwardAdapter$ViewHolder_ViewBinding(MyAwardAdapter.ViewHolder target, View source) {
    this.target = target;

    // The description string names the field in the error that Butter Knife throws when the view
    // is missing or of the wrong type.
    target.iv_award = Utils.findRequiredViewAsType(source, R.id.iv_award, "field 'iv_award'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_award_coin = Utils.findRequiredViewAsType(source, R.id.tv_award_coin, "field 'tv_award_coin'", TextView.class);
    target.bt_award = Utils.findRequiredViewAsType(source, R.id.bt_award, "field 'bt_award'", TextView.class);
    target.tv_tip_nums = Utils.findRequiredViewAsType(source, R.id.tv_tip_nums, "field 'tv_tip_nums'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAwardAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding no longer
    // holds the holder.
    this.target = null;

    target.iv_award = null;
    target.tv_title = null;
    target.tv_award_coin = null;
    target.bt_award = null;
    target.tv_tip_nums = null;
  }
}
