/*
 * Connects the menu row holder's item-view field to the view with id mine_bottom_item_view inside
 * the row, and clears it again on unbind. findRequiredViewAsType throws if that view is absent or
 * has a different type.
 */
package com.cydero.m95xiu.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.view.MineBottomItemView;

public class MineBottomAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineBottomAdapter.ViewHolder target;

  public MineBottomAdapter$ViewHolder_ViewBinding(MineBottomAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mineBottomItemView = Utils.findRequiredViewAsType(source, R.id.mine_bottom_item_view, "field 'mineBottomItemView'", MineBottomItemView.class);
  }

  @Override
  public void unbind() {
    MineBottomAdapter.ViewHolder target = this.target;
    // Unbinding a second time throws. The target is nulled before the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineBottomItemView = null;
  }
}
