/*
 * Binds the icon, name and tip views of MineBottomItemView to its fields by id, and sets them back
 * to null on unbind.
 */
package com.cydero.m95xiu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class MineBottomItemView_ViewBinding implements Unbinder {
  private MineBottomItemView target;

  public MineBottomItemView_ViewBinding(MineBottomItemView target) {
    // The item view itself is the root in which the three ids are searched.
    this(target, target);
  }

  public MineBottomItemView_ViewBinding(MineBottomItemView target, View source) {
    this.target = target;

    // Fails with an exception naming the field when the id is missing or its view is of another
    // type.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
  }

  @Override
  public void unbind() {
    MineBottomItemView target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_name = null;
    target.tv_tip = null;
  }
}
