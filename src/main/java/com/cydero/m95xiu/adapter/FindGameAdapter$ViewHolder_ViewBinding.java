/*
 * Wires the grid item's menu image view into a FindGameAdapter.ViewHolder and clears it again on
 * unbind.
 */
package com.cydero.m95xiu.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class FindGameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FindGameAdapter.ViewHolder target;

  public FindGameAdapter$ViewHolder_ViewBinding(FindGameAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_menu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'iv_menu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindGameAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws, so each binding is released
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_menu = null;
  }
}
